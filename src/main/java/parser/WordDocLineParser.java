package parser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Parses Word .doc packets through Apache POI HWPF. Each token is a PropertyString whose text
 * pieces keep the bold, italic and underline of the run they came from.
 */
public class WordDocLineParser extends LineParser {

	///////////////////////////////////////////////////////////
	//							FIELDS						 //
	///////////////////////////////////////////////////////////
	/** Characters stripped from every piece of text read from the document. */
	private static final String WORD_DOC_NEWLINES = " *\\f| *\\r| *\\u00A0";
	/** Separates lines within a single paragraph. */
	private static final String VERTICAL_TAB = String.valueOf((char) 11);
	
	///////////////////////////////////////////////////////////
	//							METHODS						 //
	///////////////////////////////////////////////////////////
	
	/**
	 * Tries to parse an answer.
	 * If the answer doesn't start with "ANSWER:", an answer expected exception is thrown.
	 * 
	 * @param tokenLines the list of tokens read from the tossup question
	 * @param transformer determines the transformations to make to this node
	 */
	@Override
	AnswerNode parseAnswer(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException, AnswerExpectedException 
	{
		PropertyString answer = (PropertyString) this.removeNextLine(tokenLines);
		String answerConstant = answer.getText(0);
		// Only the first text piece is searched, so the answer prefix must sit wholly in one
		// formatting run. Leading whitespace in that piece is skipped.
		while(answerConstant.length() > 0 && answerConstant.substring(0, 1).matches("\\s"))
		{
			answerConstant = answerConstant.substring(1);
		}
		if(answerConstant.length() >= ANSWER_CONSTANT_LENGTH && 
		   answerConstant.substring(0, ANSWER_CONSTANT_LENGTH).equalsIgnoreCase(ANSWER_CONSTANT))
		{
			// The prefix is cut from the first piece and the same PropertyString becomes the
			// answer. The answer therefore keeps its formatting, unlike prompts and question
			// texts.
			answer.setText(0, answerConstant.substring(ANSWER_CONSTANT_LENGTH));
			return(new AnswerNode(answer));
		}
		if(answer.getNumberOfTextPieces() > 1) //Include the following text piece in the error
		{
			throw(new AnswerExpectedException(answerConstant + "," + answer.getText(1)));
		}
		throw(new AnswerExpectedException(answerConstant));
	}

	/**
	 * Tries to parse a bonus question.  If an exception is thrown, it is returned to the user.
	 * Lines that don't start a bonus are skipped.
	 * If there aren't enough tokens for a bonus question, this simply returns null.
	 * 
	 * @param tokenLines the list of tokens read from the bonus question
	 * @param transformer determines what transformations to make
	 * @return a bonus node representing the bonus
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 * @throws BonusPartExpectedException
	 */
	@Override
	BonusNode parseBonus(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException, AnswerExpectedException,
			BonusPartExpectedException 
	{
		PropertyString prompt = (PropertyString) this.peek(tokenLines);
		while(prompt != null)
		{
			// Unnumbered lines are consumed and discarded until a numbered line or the end of the
			// list. The tossup reader, by contrast, stops at them.
			if(!prompt.getText(0).matches(Parser.QUESTION_NUMBER_PATTERN))
			{
				removeNextLine(tokenLines);
				prompt = (PropertyString) this.peek(tokenLines);
			}
			else
			{
				this.removeNextLine(tokenLines);
				String promptLine = prompt.getText(0);
				promptLine = promptLine.substring(promptLine.indexOf('.') + 1);
				prompt.setText(0, promptLine);
				tokenLines.add(0, prompt);
				PromptNode pNode = parsePrompt(tokenLines, transformer);
				List<BonusPartNode> bonusParts = new ArrayList<BonusPartNode>();
				PropertyString question = (PropertyString) this.peek(tokenLines);
				// An empty list leaves qLine as "", which skips the loop and throws
				// BonusPartExpectedException with an empty message.
				String qLine = (question == null) ? "" : question.getText(0);
				while(qLine.matches(Parser.PART_VALUE_PATTERN))
				{
					BonusPartNode bpNode = parseBonusPart(tokenLines, transformer);
					bonusParts.add(bpNode);
					// Stops before peeking past the end, since getText is called on the peeked
					// token.
					if(tokenLines.isEmpty())
					{
						break;
					}
					question = (PropertyString) this.peek(tokenLines);
					qLine = question.getText(0);
				}

				if(bonusParts.isEmpty())
				{
					throw(new BonusPartExpectedException(qLine));
				}
				return(new BonusNode(pNode,bonusParts));
			}
		}
		return(null); //If the prompt is null, we're at the end of the tokens and there was no bonus to read.
	}
	
	/**
	 * Tries to parse the series of bonuses.
	 * If the end of the stream is reached while trying to parse any of the bonus parts for the bonus questions,
	 * or another type expectation is not met, an exception will be thrown.
	 * Normal behavior is to return the exception to the user if it is not caught.
	 * 
	 * @param tokenLines the list of tokens read from bonus questions
	 * @param transformer determines how to transform this node
	 * @return a list of bonuses
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 * @throws BonusPartExpectedException
	 */
	@Override
	BonusesNode parseBonuses(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException, AnswerExpectedException,
			BonusPartExpectedException 
	{
		LinkedList<BonusNode> bonuses = new LinkedList<BonusNode>();
		BonusNode bNode = parseBonus(tokenLines, transformer);
		while(bNode != null)
		{
			bonuses.addLast(bNode);
			bNode = parseBonus(tokenLines, transformer);
		}
		return(new BonusesNode(bonuses));
	}

	/**
	 * Tries to parse a part of the bonus question (i.e. an individual tossup question).
	 * If the end of the stream is reached while trying to parse a part of the bonus question,
	 * or the bonus question part doesn't start with the correct format, an exception is thrown.
	 * (The part must start with a bracketed digit or comma separated series of digits)
	 * 
	 * @param tokenLines the list of tokens read from the bonus question
	 * @param transformer determines how to transform this node
	 * @return the bonus part node of this bonus question
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 */
	@Override
	BonusPartNode parseBonusPart(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException, AnswerExpectedException 
	{
		PropertyString partLine = (PropertyString) this.removeNextLine(tokenLines);
		String qLine = partLine.getText(0);
		// A line without a part value throws ExpectedMoreTokensException carrying DURING_BONUSES
		// and the line text.
		if(!qLine.matches(Parser.PART_VALUE_PATTERN))
		{
			throw(new ExpectedMoreTokensException(ExpectedMoreTokensException.DURING_BONUSES + qLine));
		}
		List<Integer> values = new LinkedList<Integer>();
		// values receives the part's point values. The remaining text replaces the first piece,
		// and the line goes back at the head for parseQuestion.
		qLine = Parser.ParseBonusPartValue(qLine, values);
		partLine.setText(0, qLine);
		tokenLines.add(0, partLine);
		QuestionNode qNode = parseQuestion(tokenLines, transformer);  
		return(new BonusPartNode(qNode,values));
	}
	
	/**
	 * Tries to parse the next packet.  If the information for the packet runs out before the tossups
	 * information is reached, runs out before the kind of questions are reached, or this information
	 * isn't met, an exception is thrown.
	 * 
	 * @param tokenLines the list of tokens read from the packet
	 * @param transformer determines what to transform this node to
	 * @return A packet node object that represents the information from the packet
	 * @throws ExpectedMoreTokensException
	 * @throws TossupQuestionExpectedException
	 * @throws BonusQuestionExpectedException
	 * @throws BonusPartExpectedException
	 */
	@Override
	PacketNode parsePacket(List<Object> tokenLines, Transformer transformer)
			throws TossupQuestionExpectedException,
			ExpectedMoreTokensException, BonusQuestionExpectedException, AnswerExpectedException,
			BonusPartExpectedException 
	{
		PacketInfoNode pIntroInfo = parsePacketInfo(tokenLines, transformer);
		// The header is compared on the combined text, so it may span several formatting runs.
		String tuLine = ((PropertyString) removeNextLine(tokenLines)).getCombinedText();
		if(tuLine.length() < TOSSUPS_CONSTANT_LENGTH || 
		   !tuLine.substring(0, TOSSUPS_CONSTANT_LENGTH).equalsIgnoreCase(TOSSUPS_CONSTANT))
		{
			throw(new TossupQuestionExpectedException(tuLine));
		}
		TossupsNode tus = parseTossups(tokenLines, transformer);
		// Consumes any lines between the last tossup and the bonuses header. The returned text is
		// discarded.
		parsePacketInfo(tokenLines, transformer);
		String bonusLine = ((PropertyString) removeNextLine(tokenLines)).getCombinedText();
		if(bonusLine.length() < BONUSES_CONSTANT_LENGTH || 
		   !bonusLine.substring(0, BONUSES_CONSTANT_LENGTH).equalsIgnoreCase(BONUSES_CONSTANT))
		{
			throw(new BonusQuestionExpectedException(bonusLine));
		}
		BonusesNode bonuses = parseBonuses(tokenLines, transformer);
		PacketNode packet = new PacketNode(pIntroInfo, tus, bonuses);
		return packet;
	}

	/**
	 * Tries to parse the packet introduction.
	 * If the end of the stream is reached while reading
	 * the packet introduction, an exception is thrown.
	 * 
	 * @param tokenLines the list of tokens read from the packet 
	 * @param transformer determines what transformations to make to this node
	 * @return a PacketInfoNode object representing the information found in the packet
	 */
	@Override
	PacketInfoNode parsePacketInfo(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException 
	{
		if(this.peek(tokenLines) == null)
		{
			return(new PacketInfoNode(new PropertyString("")));
		}
		StringBuilder info = new StringBuilder();
		String curLine = ((PropertyString) this.peek(tokenLines)).getCombinedText();
		// Stops at a line starting with either header and leaves that line in the list for
		// parsePacket.
		while((curLine.length() < TOSSUPS_CONSTANT_LENGTH || !curLine.substring(0, TOSSUPS_CONSTANT_LENGTH).equalsIgnoreCase(TOSSUPS_CONSTANT)) &&
			  (curLine.length() < BONUSES_CONSTANT_LENGTH || !curLine.substring(0, BONUSES_CONSTANT_LENGTH).equalsIgnoreCase(BONUSES_CONSTANT)))
		{ 
			this.removeNextLine(tokenLines);
			info.append(curLine);
			info.append(NEWLINE);
			if(this.peek(tokenLines) == null)
			{
				// Running out after the first line throws, while an empty list at the start yields
				// empty info.
				throw(new ExpectedMoreTokensException(ExpectedMoreTokensException.DURING_PACKET_INFO));
			}
			curLine = ((PropertyString) this.peek(tokenLines)).getCombinedText();
		}
		return(new PacketInfoNode(new PropertyString(info.toString().trim())));
	}
	
	/**
	 * A prompt is composed of a single line of text.
	 * 
	 * @param lines the list of strings read from up to this point
	 * @return a prompt containing the line of text for this tossup
	 * @throws ExpectedMoreTokensException
	 */
	@Override
	PromptNode parsePrompt(List<Object> lines, Transformer transformer)
			throws ExpectedMoreTokensException 
	{
		PropertyString prompt = (PropertyString) removeNextLine(lines);
		// The pieces are merged and a new PropertyString is built from the plain text, so the
		// prompt's formatting is not kept.
		String promptText = prompt.getCombinedText().trim();
		return(new PromptNode(new PropertyString(promptText)));
	}
	
	/**
	 * Tries to parse a tossup question with a known prompt at the beginning of the list of tokens.
	 * This throws an exception if the question text cannot be parsed or the answer cannot be parsed.
	 * If the exception is not caught, it will be returned to the user. 
	 * 
	 * @param tokenLines The list of tokens read up to this point
	 */
	@Override
	QuestionNode parseQuestion(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException, AnswerExpectedException 
	{
		QuestionTextNode qtNode = this.parseQuestionText(tokenLines, transformer);
		// The answer is the token right after the single question-text token.
		AnswerNode ansNode = this.parseAnswer(tokenLines, transformer);
		return(new QuestionNode(qtNode, ansNode));
	}
	
	/**
	 * Tries to parse the text of a question by reading the tokens up until this point.
	 * A question text is composed of a single line.
	 * 
	 * @param tokenLines the list of tokens read for the tossup question up until this point
	 * @param transformer determines how the question text should be transformed
	 * @return the QuestionTextNode representation of the question text
	 * @throws ExpectedMoreTokensException
	 */
	@Override
	QuestionTextNode parseQuestionText(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException 
	{
		PropertyString question = (PropertyString) removeNextLine(tokenLines);
		// Only the trimmed combined text is kept, so the question's formatting is dropped.
		String questionText = question.getCombinedText().trim();
		return new QuestionTextNode(new PropertyString(questionText));
	}
	
	/**
	 * Tries to parse a tossup question.
	 * If the tossup question cannot be parsed because of the end of the stream or an answer did not start with the correct
	 * format, an exception that caused the problem will be returned.
	 *  
	 * @param tokenLines list of tokens read for a tossup question up until this point
	 * @param transformer determines the transformations to make to the question
	 * @return the tossup node representation of the tossup question
	 * 
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 */
	@Override
	TossupNode parseTossup(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException, AnswerExpectedException 
	{
		PropertyString questionText = (PropertyString) peek(tokenLines);
		// The first text piece and the combined line must both match the question-number pattern.
		// Otherwise nothing is removed and null ends the tossups.
		if(questionText == null || !questionText.getText(0).matches(Parser.QUESTION_NUMBER_PATTERN))
		{
			return(null);
		}
		String questionTextLine = questionText.getCombinedText();
		if(questionTextLine == null || !questionTextLine.matches(Parser.QUESTION_NUMBER_PATTERN))
		{
			return(null);
		}
		this.removeNextLine(tokenLines);
		// Only the first piece loses its number and first '.', so formatting in later pieces is
		// kept while parseQuestion reads the line.
		questionTextLine = questionText.getText(0).substring(questionText.getText(0).indexOf('.') + 1);
		questionText.setText(0,questionTextLine);
		tokenLines.add(0,questionText);
		QuestionNode qNode = parseQuestion(tokenLines, transformer); 
		return(new TossupNode(qNode));
	}
	
	/**
	 * Tries to parse the series of tossup questions
	 * If the tossups could not be parsed for any reason, an exception is raised.
	 * 
	 * @param tokenLines the list of tokens read during parsing of the tossup questions up to this point.
	 * @param transformer determines what to transform the tossups to
	 * @return a TossupsNode representing the tossups questions
	 */
	@Override
	TossupsNode parseTossups(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException, AnswerExpectedException
	{
		LinkedList<TossupNode> tossups = new LinkedList<TossupNode>();
		TossupNode tu = parseTossup(tokenLines, transformer);
		while(tu != null)
		{
			tossups.addLast(tu);
			tu = parseTossup(tokenLines, transformer);
		}
		return(new TossupsNode(tossups));
	}
	
	/** 
	 * Reads in the Word Document, splits its paragraphs into lines and parses
	 * those lines as a packet.
	 */
	@Override
	PacketNode parseFile(String filename, Transformer transformer) 
			throws ExpectedMoreTokensException, BonusPartExpectedException,
			BonusQuestionExpectedException, TossupQuestionExpectedException,
			AnswerExpectedException, FileNotFoundException, IOException 
	{
		FileInputStream input = new FileInputStream(filename);
		POIFSFileSystem file = new POIFSFileSystem(input);
		HWPFDocument document = new HWPFDocument(file);
		Range packetRange = document.getRange();
		LinkedList<Object> lines = getParagraphs(packetRange);
		// Parsing runs on a new WordDocLineParser instance, not on this one.
		return(new WordDocLineParser().parsePacket(lines,transformer));
	}
	
	/**
	 * Reads in the Word Document and parses the text into lines.  Parsing into lines is a set aspect
	 * of the program and cannot be changed for Word Doc files.  This method does not apply transformations.
	 * 
	 * @param packetRange packet information from Word Document after being put into the file system
	 * @return a list of lines or group of characters instead of lines if the characters are differently formatted
	 */
	private static LinkedList<Object> getParagraphs(Range packetRange)
	{
		LinkedList<Object> lines = new LinkedList<Object>();
		Paragraph paragraph = null;
		CharacterRun paragraphRun = null;
		int numParagraphs = packetRange.numParagraphs();
		List<String> lineText;
		List<Set<TextProperty>> lineProperties;
		for(int i = 0; i < numParagraphs; i++)
		{
			lineText = new LinkedList<String>();
			lineProperties = new LinkedList<Set<TextProperty>>();
			try
			{
				paragraph = packetRange.getParagraph(i);
			}
			catch(ArrayIndexOutOfBoundsException e)
			{
				// A paragraph whose lookup throws is skipped rather than ending the read.
				continue;
			}
			int numCharacterRuns = paragraph.numCharacterRuns();
			String text;
			PropertyString currentLine;
			Set<TextProperty> properties; 
			String prefix = "";
			if(paragraph.getIlfo() > 0) //Indicates if the paragraph is numbered
			{
				// The prefix gives numbered list paragraphs a leading number and period like a
				// typed question number. The parse methods later drop everything up to the first
				// '.'.
				prefix = "0. ";
			}
			for(int j = 0; j < numCharacterRuns; j++)
			{
				paragraphRun = paragraph.getCharacterRun(j);
				text = paragraphRun.text();
				if(j == 0)
				{
					text = prefix + text; //Happens only to the first run
				}
				properties = getProperties(paragraphRun);
				int curIndex = 0;
				// Each vertical tab ends the current line, and pieces gathered from earlier runs
				// of the same paragraph join it. For example, runs "Hi " (bold) and "there",
				// vertical tab, "next" give the line ["Hi ", "there"], and "next" starts the
				// following line.
				while(curIndex < text.length() && text.indexOf(VERTICAL_TAB, curIndex) != -1)
				{
					int substringEnd = text.indexOf(VERTICAL_TAB, curIndex);
					String textPiece = text.substring(curIndex, substringEnd);
					curIndex = substringEnd + 1;
					lineText.add(textPiece.replaceAll(WORD_DOC_NEWLINES, ""));
					lineProperties.add(properties);
					currentLine = new PropertyString(lineText, lineProperties);
					// Lines whose text is only whitespace are dropped, both here and at the
					// paragraph end.
					if(currentLine.getCombinedText().trim().length() > 0)
					{
						lines.add(currentLine);
					}
					lineText.clear();
					lineProperties.clear();
				}
				if(curIndex < text.length())
				{
					String textPiece = text.substring(curIndex, text.length());
					lineText.add(textPiece.replaceAll(WORD_DOC_NEWLINES, ""));
					lineProperties.add(properties);
				}
			}
			// The paragraph end closes the last line even without a vertical tab.
			PropertyString line = new PropertyString(lineText, lineProperties);
			String combinedText = line.getCombinedText();
			if(combinedText.trim().length() > 0)
			{
				lines.add(line);
			}
		}
		return(lines);
	}
	
	/**
	 * Determines the properties of the given character run
	 * 
	 * @param run A section of characters with the same properties for formatting
	 * @return a set of properties associated with the character run
	 */
	private static Set<TextProperty> getProperties(CharacterRun run)
	{
		List<TextProperty> properties = new LinkedList<TextProperty>();
		if(run.isBold())
		{
			properties.add(TextProperty.BOLD);
		}
		if(run.isItalic())
		{
			properties.add(TextProperty.ITALIC);
		}
		if(run.getUnderlineCode() > 0) //An underline code of 0 means no underline
		{
			properties.add(TextProperty.UNDERLINE);
		}
		// EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not an
		// EnumSet, so the empty case uses noneOf.
		if(properties.isEmpty())
		{
			return(EnumSet.noneOf(TextProperty.class));
		}
		return(EnumSet.copyOf(properties));
	}

}
