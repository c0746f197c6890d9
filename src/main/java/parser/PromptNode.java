package parser;

/** PromptNode is used to represent the prompt of a bonus.
 * 
 * 
 */
public class PromptNode implements Node {
	
	/**
	 * May be null; the constructor stores its argument as given.
	 */
	private PropertyString prompt;
	
	public PromptNode(PropertyString prmpt) {
		setPrompt(prmpt);
	}

	public void setPrompt(PropertyString prompt) {
		this.prompt = prompt;
	}

	public PropertyString getPrompt() {
		return prompt;
	}

}
