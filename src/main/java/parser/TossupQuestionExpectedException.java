/*
 * A checked exception, so any method that throws it must declare it and callers must catch or
 * rethrow it; its constructors hand a message, a cause, or both straight to Exception.
 */
package parser;

/**
 * Signals that a tossup question is expected.
 */
public class TossupQuestionExpectedException extends Exception 
{

	///////////////////////////////////////////////////////////
	//							FIELDS						 //
	///////////////////////////////////////////////////////////
	
	private static final long serialVersionUID = 1298296350880366537L;

	///////////////////////////////////////////////////////////
	//						CONSTRUCTORS					 //
	///////////////////////////////////////////////////////////
	
	public TossupQuestionExpectedException() 
	{
	}
	
	public TossupQuestionExpectedException(String message) 
	{
		super(message);
	}
	
	/**
	 * With only a cause, Exception sets the message to the cause's string form.
	 */
	public TossupQuestionExpectedException(Throwable cause) 
	{
		super(cause);
	}
	
	public TossupQuestionExpectedException(String message, Throwable cause) 
	{
		super(message, cause);
	}

}
