package parser;

/**
 * Represents the text of a question in the hierarchy.
 */
public class QuestionTextNode implements Node {
  
  /**
   * The text of the question.
   */
  private PropertyString questionText;
  
  /**
   * Instantiates the question text with the given text.
   * @param qText The question text.
   */
  public QuestionTextNode (PropertyString qText) {
    questionText = qText;
  }
  
  /**
   * Gets the text of the question.
   * @return The text of the question.
   */
  public PropertyString getQuestionText() {
    return questionText;
  }
  
  /**
   * Sets the text of the question.
   * @param qt The text to be set.
   */
  public void setQuestionText(PropertyString qt) {
    questionText = qt;
  }
}
