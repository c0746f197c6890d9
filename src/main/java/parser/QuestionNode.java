package parser;

/**
 * Represents a question in the hierarchy.
 */
public class QuestionNode implements Node {
  
  /**
   * The text of the question.
   */
  private QuestionTextNode questionText;
  /**
   * The answer to the question.
   */
  private AnswerNode answer;
  
  /**
   * Gets the text of the question.
   * @return The question text.
   */
  public QuestionTextNode getQuestionText() {
    return questionText;
  }

  /**
   * Sets the text of the question.
   * @param questionText The question text.
   */
  public void setQuestionText(QuestionTextNode questionText) {
    this.questionText = questionText;
  }

  /**
   * Gets the answer to the question.
   * @return The answer to the question.
   */
  public AnswerNode getAnswer() {
    return answer;
  }

  /**
   * Sets the answer to the question.
   * @param answer The answer to the question.
   */
  public void setAnswer(AnswerNode answer) {
    this.answer = answer;
  }

  /**
   * Instantiates the question node with the given question and answer texts.
   * @param qtNode The question text.
   * @param ansNode The answer text.
   */
  public QuestionNode(QuestionTextNode qtNode, AnswerNode ansNode) {
    this.questionText = qtNode;
    this.answer = ansNode;
  }
  
  /**
   * Instantiates the question node with the given question and answer texts.
   * @param qtNode The question text.
   * @param ansNode The answer text.
   * @param num This parameter is ignored.
   */
  public QuestionNode(QuestionTextNode qtNode, AnswerNode ansNode, int num) {
    this.questionText = qtNode;
    this.answer = ansNode;
  }
  
}
