package parser;

import java.util.List;

public class TossupsNode implements Node 
{
	///////////////////////////////////////////////////////////
	//							FIELDS						 //
	///////////////////////////////////////////////////////////
	
	private List<TossupNode> tossups;
	
	///////////////////////////////////////////////////////////
	//							CONSTRUCTOR					 //
	///////////////////////////////////////////////////////////
	
	/**
	 * Creates a tossups object with the given tossups.
	 * 
	 * @param tus the tossups to add to the list of tossups node
	 */
	public TossupsNode(List<TossupNode> tus)
	{
		this.setTossups(tus);
	}
	
	///////////////////////////////////////////////////////////
	//					GETTERS AND SETTERS					 //
	///////////////////////////////////////////////////////////
	
	/**
	 * Sets the tossups in this list of tossups.
	 * 
	 * @param tus tossups in the list of tossups
	 */
	public void setTossups(List<TossupNode> tus)
	{
		this.tossups = tus;
	}
	
	/**
	 * Returns the tossups for this tossups object.
	 * 
	 * @return the list of tossups
	 */
	public List<TossupNode> getTossups()
	{
		return(tossups);
	}
}
