package parser;

/**
 * Represents an answer line of a question in the source.  Contains a PropertyString representing
 * the answer text of the question.
 */
public class AnswerNode implements Node
{
   private PropertyString answer;
   
   /**
    * Creates a new <code>AnswerNode</code> from the given answer line.
    * @param ansLine The PropertyString representing the line with the answer on it.
    */
   public AnswerNode(PropertyString ansLine)
   {
      setAnswer(ansLine);
   }
   
   /**
    * Sets the answer to the given PropertyString.
    * @param ans The answer to the question the AnswerNode represents.
    */
   public void setAnswer(PropertyString ans)
   {
      answer = ans;
   }
   
   /**
    * Returns the answer of this <code>AnswerNode</code>, the actual text of the
    * answer line.
    * @return Answer.
    */
   public PropertyString getAnswer()
   {
      return answer;
   }
}
