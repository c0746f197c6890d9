/*
 * Declares the contract for turning a packet's lines into a tree of nodes. There is one abstract
 * method for each node kind, from the whole packet down to answer, prompt and question text, and
 * each takes a mutable line list and a Transformer. Two static helpers read that list from its
 * front: peek only looks at the first line, and removeNextLine consumes it.
 */
package parser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/** LineParser is an abstract class containing only the logic necessary to convert text packets into internal 
 * Node structures.
 * 
 *
 */
public abstract class LineParser 
{
	/**
	 * Marker strings and their lengths for subclasses to match against. Each length is computed
	 * once when the class loads, so "Tossups", "Bonuses" and "Answer:" all give 7.
	 */
	public static String TOSSUPS_CONSTANT = "Tossups";
    public static int TOSSUPS_CONSTANT_LENGTH = TOSSUPS_CONSTANT.length();
    public static String BONUSES_CONSTANT = "Bonuses";
    public static int BONUSES_CONSTANT_LENGTH = BONUSES_CONSTANT.length();
    public static String ANSWER_CONSTANT = "Answer:";
    public static int ANSWER_CONSTANT_LENGTH = ANSWER_CONSTANT.length();
    /**
     * Platform line separator read from the system property, such as "\r\n" on Windows and "\n" on
     * Unix-like systems.
     */
    public static String NEWLINE = System.getProperty("line.separator");
    
    /**
     * FileNotFoundException is a subclass of IOException, so a caller can catch both with one
     * IOException clause.
     */
    abstract PacketNode parseFile(String filename, Transformer transform) throws ExpectedMoreTokensException, BonusPartExpectedException, BonusQuestionExpectedException, TossupQuestionExpectedException, AnswerExpectedException, FileNotFoundException, IOException;

    abstract PacketNode parsePacket(List<Object> lineList, Transformer transform) throws TossupQuestionExpectedException, ExpectedMoreTokensException, BonusQuestionExpectedException, AnswerExpectedException, BonusPartExpectedException;
    
    abstract TossupsNode parseTossups(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException, AnswerExpectedException;

    abstract TossupNode parseTossup(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException, AnswerExpectedException;

    abstract QuestionNode parseQuestion(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException, AnswerExpectedException;

    abstract BonusesNode parseBonuses(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException, AnswerExpectedException, BonusPartExpectedException;
    
    abstract BonusNode parseBonus(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException, AnswerExpectedException, BonusPartExpectedException;

    abstract BonusPartNode parseBonusPart(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException, AnswerExpectedException;

    abstract PacketInfoNode parsePacketInfo(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException;

    abstract AnswerNode parseAnswer(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException, AnswerExpectedException;

    abstract QuestionTextNode parseQuestionText(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException;

    abstract PromptNode parsePrompt(List<Object> lineList, Transformer transform) throws ExpectedMoreTokensException;
    
    /**
     * Consumes the first line. On an empty list it throws ExpectedMoreTokensException with the
     * DURING_PACKET_INFO message.
     */
    protected static Object removeNextLine(List<Object> tokenLines) throws ExpectedMoreTokensException {
        if (tokenLines.isEmpty()) {
            throw new ExpectedMoreTokensException(
                ExpectedMoreTokensException.DURING_PACKET_INFO);
        } else  {
            // remove(0) shifts the remaining lines down, so the next call returns the line that
            // followed this one.
            return tokenLines.remove(0);
        }
    }
    /**
     * Looks at the first line without consuming it. It returns null on an empty list, so callers
     * can test for end of input without catching the exception, though a null element in the list
     * looks the same.
     */
    protected static Object peek(List<Object> tokenLines) {
        if(tokenLines.isEmpty()) 
        	return null;
        else 
        	return tokenLines.get(0);
    }

}
