package parser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Parses plain-text packets in which every non-empty file line is one String token. The parse
 * methods take tokens from the head of the list and remove the ones they consume.
 */
public class TextLineParser extends LineParser
{
	/**
	 * Tries to parse an answer line (from the given list of tokens).
	 * The parts of the list of tokens which composed that line are removed.
	 * 
	 * @param tokenLines the list of tokens read from the tossup question
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return an answer node representing the answer
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 */
	@Override
	public AnswerNode parseAnswer(List<Object> tokenLines, Transformer transformer)
				throws ExpectedMoreTokensException, AnswerExpectedException
	{
		String ansLine = (String) removeNextLine(tokenLines);
		ansLine = ansLine.trim();
		// The prefix is compared case-insensitively after trimming, so leading spaces are allowed
		// but any other text before it throws.
		if(ansLine.length() >= ANSWER_CONSTANT_LENGTH && 
		ansLine.substring(0, ANSWER_CONSTANT_LENGTH).equalsIgnoreCase(ANSWER_CONSTANT))
		{
			// The answer is trimmed again so a space after the prefix is not kept.
			ansLine = ansLine.substring(ANSWER_CONSTANT_LENGTH).trim();
			return(new AnswerNode(new PropertyString(ansLine)));
		}
		throw(new AnswerExpectedException(ansLine));
	}
	
	/**
	 * Tries to parse the next part of the bonus question.  If there isn't enough text for
	 * a bonus question, this simply returns null.  If an exception is thrown
	 * as a result of trying to parse the next part of a bonus question,
	 * the parsing will abort and the exception will be returned to the user.
	 * 
	 * @param tokenLines the list of tokens read from the bonus question
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return the bonus node representing the bonus question
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 * @throws BonusPartExpectedException
	 */
	@Override
	public BonusNode parseBonus(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException, AnswerExpectedException,
			BonusPartExpectedException 
	{
		String promptLine = (String) peek(tokenLines);
		if(promptLine == null || !promptLine.matches(Parser.QUESTION_NUMBER_PATTERN))
		{
			// A line that is not numbered ends the bonuses. That line and any lines after it stay
			// in the list and are not read by parsePacket.
			return(null);
		}
		tokenLines.remove(0);
		// Everything up to and including the first '.' is dropped, and the rest goes back at the
		// head of the list so parsePrompt reads the prompt without its number. For example, "3.
		// Name these rivers." becomes " Name these rivers.", which is trimmed later.
		promptLine = promptLine.substring(promptLine.indexOf('.') + 1);
		tokenLines.add(0, promptLine);
		PromptNode pNode = parsePrompt(tokenLines, transformer);
		List<BonusPartNode> bonusParts = new ArrayList<BonusPartNode>();
		// An empty list leaves qLine as "", which skips the loop and throws
		// BonusPartExpectedException with an empty message.
		String qLine = tokenLines.isEmpty() ? "" : (String) peek(tokenLines);
		while(qLine.matches(Parser.PART_VALUE_PATTERN))
		{
			BonusPartNode bpNode = parseBonusPart(tokenLines, transformer);
			bonusParts.add(bpNode);
			// Stops before peeking past the final token, since the loop condition calls matches on
			// the peeked value.
			if(tokenLines.isEmpty())
			{
				break;
			}
			qLine = (String) peek(tokenLines);
		}

		if(bonusParts.isEmpty())
		{
			throw(new BonusPartExpectedException(qLine));
		}
		return(new BonusNode(pNode,bonusParts));
	}
	
	/**
	 * Tries to parse the series of bonuses.  If there isn't enough text for a bonus,
	 * an empty list is returned.  If an exception is thrown for trying to parse
	 * a part of a bonus question, it will be returned to the user.
	 * 
	 * @param tokenLines the list of tokens read from the bonus questions.
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return a list of bonuses
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 * @throws BonusPartExpectedException
	 */
	@Override
	public BonusesNode parseBonuses(List<Object> tokenLines, Transformer transformer) 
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
	 * If an exception is thrown for trying to parse a part of a bonus question,
	 * it will be returned to the user.
	 * 
	 * @param tokenLines the list of tokens read from the bonus question.
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return the bonus part node of the bonus question
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 */
	@Override
	public BonusPartNode parseBonusPart(List<Object> tokenLines, Transformer transformer) 
			throws ExpectedMoreTokensException, AnswerExpectedException
	{
		String qLine = (String) removeNextLine(tokenLines);
		// This is only checked when assertions are enabled; parseBonus tests the same pattern
		// before calling.
		assert qLine.matches(Parser.PART_VALUE_PATTERN); 
		List<Integer> values = new LinkedList<Integer>();
		// Fills values with the part's point values and returns the remaining text. That text is
		// pushed back so parseQuestion reads it as the question text.
		qLine = Parser.ParseBonusPartValue(qLine, values);
		tokenLines.add(0, qLine);
		QuestionNode qNode = parseQuestion(tokenLines, transformer);  
		return(new BonusPartNode(qNode,values));
	}
	
	/**
	 * Tries to parse the next packet.  If an exception is thrown as a result,
	 * this exception will be returned to the user.
	 * 
	 * @param tokenLines the list of tokens read from the packet
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return a packet node encompassing the entire packet.
	 * @throws ExpectedMoreTokensException
	 * @throws TossupQuestionExpectedException
	 * @throws BonusQuestionExpectedException
	 * @throws BonusPartExpectedException
	 */
	@Override
	public PacketNode parsePacket(List<Object> tokenLines, Transformer transformer)
				throws TossupQuestionExpectedException, ExpectedMoreTokensException, 
				BonusQuestionExpectedException, AnswerExpectedException,
				BonusPartExpectedException
	{
		// parsePacketInfo stops at either header, so a packet whose first header is the bonuses
		// header fails the tossups check below.
		PacketInfoNode pIntroInfo = parsePacketInfo(tokenLines, transformer);
		String tuLine = (String) removeNextLine(tokenLines);
		if(tuLine.length() < TOSSUPS_CONSTANT_LENGTH || 
		   !tuLine.substring(0, TOSSUPS_CONSTANT_LENGTH).equalsIgnoreCase(TOSSUPS_CONSTANT))
		{
			throw(new TossupQuestionExpectedException(tuLine));
		}
		TossupsNode tus = parseTossups(tokenLines, transformer);
		// Consumes any lines between the last tossup and the bonuses header. The returned text is
		// discarded and not stored in the packet.
		parsePacketInfo(tokenLines, transformer);
		String bonusLine = (String) removeNextLine(tokenLines);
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
	 * Tries to parse the packet introduction, up to the 'Tossups' or 'Bonuses' line.
	 * Throws an exception if the end of the tokens is reached before such a line is found.
	 * 
	 * @param tokenLines the list of tokens read from the packet introduction.
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return a packet info node of the information in the packet
	 * @throws ExpectedMoreTokensException
	 */
	@Override
	public PacketInfoNode parsePacketInfo(List<Object> tokenLines, Transformer transformer)
				throws ExpectedMoreTokensException
	{
		StringBuilder info = new StringBuilder();
		String curLine = (String) peek(tokenLines);
		// An empty list yields empty info rather than an exception. Running out after reading at
		// least one line throws below.
		if(curLine == null)
		{
			return(new PacketInfoNode(new PropertyString("")));
		}
		do
		{
			if((curLine.length() >= TOSSUPS_CONSTANT_LENGTH && curLine.substring(0, TOSSUPS_CONSTANT_LENGTH).equalsIgnoreCase(TOSSUPS_CONSTANT))
			|| (curLine.length() >= BONUSES_CONSTANT_LENGTH && curLine.substring(0, BONUSES_CONSTANT_LENGTH).equalsIgnoreCase(BONUSES_CONSTANT)))
			{
				// The header line is left in the list for parsePacket to remove and check.
				return(new PacketInfoNode(new PropertyString(info.toString().trim())));
			} 
			tokenLines.remove(0);
			info.append(curLine);
			// Lines are joined with NEWLINE, and the final trim drops the trailing separator.
			info.append(NEWLINE);
			curLine = (String) peek(tokenLines);
		}while(curLine != null);
		throw(new ExpectedMoreTokensException(ExpectedMoreTokensException.DURING_PACKET_INFO));
	}
	
	/**
	 * A prompt is composed of a single line of text.
	 * 
	 * @param lines the list of strings read from up to this point
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return the prompt for a tossup question
	 * @throws ExpectedMoreTokensException
	 */
	@Override
	public PromptNode parsePrompt(List<Object> lines, Transformer transformer) 
				throws ExpectedMoreTokensException
	{
		String prompt = (String) removeNextLine(lines);
		prompt = prompt.trim();
		return(new PromptNode(new PropertyString(prompt)));
	}
	
	/**
	 * Tries to parse a tossup question with a known prompt at the beginning of the list of tokens.
	 * If the end of the stream is reached when trying to parse the answer (i.e. the question is the last one in the packet),
	 * or an exception is thrown for trying to parse an answer, this exception will be passed along to the user. 
	 * 
	 * @param tokenLines the list of tokens read from the tossup question
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return a question node object consisting of the question text and answer
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 */
	@Override
	public QuestionNode parseQuestion(List<Object> tokenLines, Transformer transformer)
			   throws ExpectedMoreTokensException, AnswerExpectedException
	{
		QuestionTextNode qtNode = parseQuestionText(tokenLines, transformer);
		// The answer must be the line right after the single question-text line, so a question
		// spread over two lines fails here with AnswerExpectedException.
		AnswerNode ansNode = parseAnswer(tokenLines, transformer);
		return(new QuestionNode(qtNode, ansNode));
	}
	
	/**
	 * Tries to parse the text of a question.
	 * A question text is composed of a single line.
	 * 
	 * @param tokenLines the list of tokens read from the tossup question
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return a question text node representing the text of the question
	 * @throws ExpectedMoreTokensException
	 */
	@Override
	public QuestionTextNode parseQuestionText(List<Object> tokenLines, Transformer transformer)
			throws ExpectedMoreTokensException
	{
		String questionText = (String) removeNextLine(tokenLines);
		questionText = questionText.trim();
		return(new QuestionTextNode(new PropertyString(questionText)));
	}
	
	/**
	 * Tries to parse a tossup question with a known prompt at the beginning of the list of tokens.
	 * If the end of the stream is reached while trying to parse the tossup question,
	 * or an answer expected exception is thrown, this exception gets passed on to the user.
	 * 
	 * @param tokenLines the list of tokens read from the tossup question
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return a tossup node containing the question for the tossup
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 */
	@Override
	public TossupNode parseTossup(List<Object> tokenLines, Transformer transformer)
				throws ExpectedMoreTokensException, AnswerExpectedException
	{
		String questionTextLine = (String) peek(tokenLines);
		if(questionTextLine == null || !questionTextLine.matches(Parser.QUESTION_NUMBER_PATTERN))
		{
			return(null);
		}
		tokenLines.remove(0);
		// The number and the first '.' are removed, and the remainder is pushed back so
		// parseQuestion reads it as the question text.
		questionTextLine = questionTextLine.substring(questionTextLine.indexOf('.') + 1);
		tokenLines.add(0,questionTextLine);
		QuestionNode qNode = parseQuestion(tokenLines, transformer); 
		return(new TossupNode(qNode));
	}
	
	/**
	 * Tries to parse the series of tossup questions
	 * If the end of the stream is reached, the stream ends without being able to fully parse the tossup question,
	 * or trying to parse an answer results in incomplete information,
	 * an exception is thrown. If it is not caught, it will be returned to the user.
	 *  
	 * @param tokenLines the list of tokens read from the tossup question
	 * @param transformer an object responsible for carrying out transformations.
	 * Ignored for this parser.
	 * @return a tossups node with a list of tossups
	 * @throws ExpectedMoreTokensException
	 * @throws AnswerExpectedException
	 */
	@Override
	public TossupsNode parseTossups(List<Object> tokenLines, Transformer transformer)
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
	 * Reads in the packet file.  Each non-empty line is added to the list
	 * of lines representing the given packet file.
	 * 
	 * @param filename the name of the packet file to parse
	 * @param transformer determines how the questions should be transformed
	 * @return a packet node representing the file
	 * @throws ExpectedMoreTokensException
	 * @throws BonusPartExpectedException
	 * @throws BonusQuestionExpectedException
	 * @throws TossupQuestionExpectedException
	 * @throws AnswerExpectedException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	@Override
	public PacketNode parseFile(String filename, Transformer transformer)
			throws ExpectedMoreTokensException, BonusPartExpectedException,
			BonusQuestionExpectedException, TossupQuestionExpectedException,
			AnswerExpectedException, FileNotFoundException, IOException 
	{
		LinkedList<Object> packetLines = new LinkedList<Object>();
		BufferedReader reader = new BufferedReader(new FileReader(filename));
		String line;
		try
		{
			while((line = reader.readLine()) != null)
			{
				// Only zero-length lines are dropped; lines holding only spaces remain as tokens.
				if(line.length() > 0)
				{
					packetLines.add(line);
				}
			}
		}
		finally
		{
			// The reader is closed in finally so the file is released even when a read fails.
			reader.close();
		}
		// This parser's methods never use the transformer, so null is passed.
		return(this.parsePacket(packetLines, null));
	}
}
