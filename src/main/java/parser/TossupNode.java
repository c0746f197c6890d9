package parser;

public class TossupNode implements Node 
{

	///////////////////////////////////////////////////////////
	//							FIELDS						 //
	///////////////////////////////////////////////////////////
	
	private QuestionNode question;
	
	///////////////////////////////////////////////////////////
	//							CONSTRUCTOR					 //
	///////////////////////////////////////////////////////////
	
	/**
	 * Creates a tossup node object with the given question.
	 * 
	 * @param qNode the question for the tossup question
	 */
	public TossupNode(QuestionNode qNode)
	{
		this.setQuestion(qNode);
	}
	
	///////////////////////////////////////////////////////////
	//						GETTERS AND SETTERS				 //
	///////////////////////////////////////////////////////////
	
	/**
	 * Sets the question for this tossup question.
	 * 
	 * @param q question node representing the tossup question
	 */
	public void setQuestion(QuestionNode q)
	{
		this.question = q;
	}
	
	/**
	 * Returns the question for this tossup question.
	 * 
	 * @return the question node for this tossup question
	 */
	public QuestionNode getQuestion()
	{
		return(this.question);
	}
}
