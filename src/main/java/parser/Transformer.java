package parser;

/**
 * This interface provides the necessary transformation methods that must be implemented to provide a fully functioning
 * transformer class.
 */
public interface Transformer 
{
	/** Creates a line separator that is used in both this class and the classes implementing this interface.*/
	public static final String NEWLINE = System.getProperty("line.separator");
	
	/**
	 * Transforms the bonus question represented by the given node object
	 * to a string representation matching the desired one.
	 * 
	 * @param bNode represents the bonus question to transform
	 * @return a string representation of the new bonus question
	 */
	public String transform(BonusNode bNode);
	
	/**
	 * Transforms the bonuses question represented by the given node object
	 * to a string representation matching the desired one.
	 * 
	 * @param bNodes represents the bonus questions to transform
	 * @return a string representation of the new bonus questions
	 */
	public String transform(BonusesNode bNodes);
	
	/**
	 * Transforms the bonus part represented by the give node object
	 * to a string representation matching the desired one.
	 * 
	 * @param bpNode represents the bonus part to transform
	 * @return string representation of the new bonus part
	 */
	public String transform(BonusPartNode bpNode);
	
	/**
	 * Transforms the entire packet represented by the given node object
	 * to a string representation matching the desired one.
	 * 
	 * @param packetNode node object representing a packet
	 * @return string representation of the new packet
	 */
	public String transform(PacketNode packetNode);
	
	/**
	 * Transforms the question represented by the given node object
	 * to a string representation matching the desired one.
	 * 
	 * @param qNode node representing a question
	 * @return string representation of the new question
	 */
	public String transform(QuestionNode qNode);
	
	/**
	 * Transforms the tossup question represented by the given node object
	 * to a string representation matching the desired one.
	 * 
	 * @param tNode represents the tossup question
	 * @return string representation of the new tossup question
	 */
	public String transform(TossupNode tNode);
	
	/**
	 * Transforms the tossups question represented by the given node object
	 * to a string representation matching the desired one.
	 * 
	 * @param tNode represents the tossups questions
	 * @return string representation of the new tossups question
	 */
	public String transform(TossupsNode tNode);
	
	/**
	 * Transforms the answer for the question represented by the node object
	 * to a string representation matching the desired one.
	 * 
	 * @param aNode node representing the answer
	 * @return string representation of the new answer
	 */
	public String transform(AnswerNode aNode);

	/**
	 * Transforms the information about the question represented by the node object
	 * to a string representation matching the desired one.
	 *  
	 * @param piNode node representing the information about the packet
	 * @return string representation of the new information
	 */
	public String transform(PacketInfoNode piNode);
	
	/**
	 * Transforms the prompt for the question represented by the node object
	 * to a string representation matching the desired one.
	 * 
	 * @param pNode node representing the prompt of the question
	 * @return string representation of the new prompt
	 */
	public String transform(PromptNode pNode);
	
	/**
	 * Transforms the question text for the question represented by the node object
	 * to a string representation matching the desired one.
	 * 
	 * @param qtNode node representing the question text
	 * @return string representation of the new question text
	 */
	public String transform(QuestionTextNode qtNode);
}
