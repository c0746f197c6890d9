package parser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import javax.swing.JFileChooser;

import org.apache.poi.poifs.filesystem.FileMagic;

/** Parser is a utility class for packet parsing.
 * 
 * 
 */
public class Parser {

	public static final String TOSSUPS_CONSTANT = "Tossups";
	public static final int TOSSUPS_CONSTANT_LENGTH = TOSSUPS_CONSTANT.length();
	public static final String BONUSES_CONSTANT = "Bonuses";
	public static final int BONUSES_CONSTANT_LENGTH = BONUSES_CONSTANT.length();
	public static final String ANSWER_CONSTANT = "Answer:";
	public static final int ANSWER_CONSTANT_LENGTH = ANSWER_CONSTANT.length();
	public static final String NEWLINE = System.getProperty("line.separator");
	public static final String DOC_EXTENSION = ".doc";
	public static final String DOCX_EXTENSION = ".docx";
	public static final int DOC_EXTENSION_LENGTH = DOC_EXTENSION.length();
	/**
	 * Matches lines such as "  [10, 20, 10] text": optional leading whitespace, then bracketed
	 * digit groups separated by commas. Spaces may appear only after a comma, and any text may
	 * follow the bracket.
	 */
	protected final static String PART_VALUE_PATTERN = "^\\s*\\[(\\d)+(, *\\d+)*\\].*";
	protected final static char PART_OPEN_BRACE = '[';
	protected final static char PART_CLOSE_BRACE = ']';
	protected final static char COMMA_TOKEN = ',';
	/**
	 * Matches a question number such as "12. ..." or "TB. ...", where \x2E is the period.
	 */
	protected final static String QUESTION_NUMBER_PATTERN = "^\\s*((\\d)+|TB)(\\x2E).*";
	
	public static PacketNode[] parseFiles(String filename) throws FileNotFoundException, IOException, ExpectedMoreTokensException, BonusPartExpectedException, BonusQuestionExpectedException, TossupQuestionExpectedException, AnswerExpectedException {
		return parseFiles(filename, new IdentityTransformer());
	}
	
	/**
	 * A directory yields one packet per file that ParserFileFilter accepts, in the order listFiles
	 * returns them. The first failing file aborts the whole call. Any other path yields a
	 * one-element array.
	 */
	public static PacketNode[] parseFiles(String filename, Transformer transformer) throws FileNotFoundException, IOException, ExpectedMoreTokensException, BonusPartExpectedException, BonusQuestionExpectedException, TossupQuestionExpectedException, AnswerExpectedException {
		PacketNode[] packets = null;
		File packetFiles = new File(filename);
		if(packetFiles.isDirectory()) {
			File[] filteredPacketFiles = packetFiles.listFiles(new ParserFileFilter());
			packets = new PacketNode[filteredPacketFiles.length];
			for(int i = 0; i < packets.length; i++) {
				packets[i] = Parser.parseFile(filteredPacketFiles[i].getPath(), transformer);
			}
		}
		else {
			packets = new PacketNode[1];
			packets[0] = Parser.parseFile(filename, transformer);
		}
		return packets;
	}

    public static PacketNode parseFile(String filename) 
    		throws IOException, ExpectedMoreTokensException, BonusPartExpectedException, BonusQuestionExpectedException, TossupQuestionExpectedException, AnswerExpectedException, FileNotFoundException, IOException {
    	return parseFile(filename, new IdentityTransformer());
    }
    
    public static PacketNode parseFile(String filename, Transformer transformer) 
    		throws IOException, ExpectedMoreTokensException, BonusPartExpectedException, BonusQuestionExpectedException, TossupQuestionExpectedException, AnswerExpectedException, FileNotFoundException {
    	
    	File packet = new File(filename);
		ParserFileFilter filter = new ParserFileFilter(true);
		
		// Both existence and the filter must pass before any parser is chosen.
		if(packet.exists() && filter.accept(packet, filename)) {
			// the system's file type description decides between the .doc and the text parser
			JFileChooser chooser = new JFileChooser();
			
			String fileType = chooser.getTypeDescription(packet);
			
			// A file whose header is OLE2 goes to the Word parser even when the system description
			// differs.
			if(ParserFileFilter.DOC_DESCRIPTION.equals(fileType) || FileMagic.valueOf(packet) == FileMagic.OLE2) {
				return new WordDocLineParser().parseFile(filename, transformer);
			}
			else {
				return new TextLineParser().parseFile(filename, transformer);
			}
		}
		else {
			// A missing file gives FileNotFoundException. An existing file the filter rejects
			// gives IOException.
			if(!packet.exists()) 
				throw new FileNotFoundException(filename);
			else //packet.exists() but not a 97-2003 document
				throw new IOException(filename + " - file not a 97-2003 Word Document.");
		}
	}
	
	/**
     * Attempt to parse a bonus part line (i.e. "[10, 20, 10]")
     * Returns, in the provided values collection, a list of question values.
     * @param bonusPartLine
     * @param values
     * @return the provided bonusPartLine, minus the substring that has
     *         been successfully matched.
     * @throws ExpectedMoreTokensException
     */
    protected static String ParseBonusPartValue(String bonusPartLine, List<Integer> values) throws ExpectedMoreTokensException {
        // first trim the leading whitespace if any
        bonusPartLine = bonusPartLine.replaceAll("^\\s+", "");
        
        // remove the opening brace
        bonusPartLine = bonusPartLine.substring(1);
        
        // now begin parsing out numbers
        int curValue = 0;
        // Precondition: the first non-whitespace character is the opening brace, because
        // substring(1) drops that character unchecked. Without a closing brace, charAt(0)
        // eventually runs past the end of the string.
        char curToken;
        // Example: "[10, 20] Name" adds 10 and 20 to values and returns " Name". The digits '1'
        // and '0' build 1 and then 1*10+0 = 10.
        while(true) {
            // grab the next character
            curToken = bonusPartLine.charAt(0);
            
            // remove it on successive iterations
            bonusPartLine = bonusPartLine.substring(1);
            
            // A comma counts only after a positive value. "[,10]" or "[0,5]" reaches the final
            // else and throws.
            if(curToken == COMMA_TOKEN && curValue > 0) {
                // if we encounter a comma after a value, then add the new value
                values.add(curValue);
                
                // and then reset curValue to 0
                curValue = 0;
            }
            else if(curToken == PART_CLOSE_BRACE) {
                // make sure we got a value
                if(curValue <= 0) {
                    // A zero or missing value before ']' (for example "[]" or "[0]") is rejected,
                    // and the message carries the text left after the brace.
                    String errorString = ExpectedMoreTokensException.DURING_BONUSES + bonusPartLine;
                    throw new ExpectedMoreTokensException(errorString);
                }
                else {
                    // save this value and stop processing number tokens
                    values.add(curValue);
                    break;
                }
            }
            else if(Character.isDigit(curToken)) {
                // if it's a digit, get the integer value
                int curTokenValue = Integer.parseInt(Character.toString(curToken));
                
                // add it to the current set of values
                curValue = (curValue * 10) + curTokenValue;
            }
            else if(Character.isWhitespace(curToken)) {
                // if it's whitespace then ignore the token
            }
            else {
                // if none of these things are true, throw an exception since all is not well
                throw new ExpectedMoreTokensException(bonusPartLine);
            }
        }
        
        // Everything after the closing brace is returned, leading whitespace included.
        return bonusPartLine;
    }
}
