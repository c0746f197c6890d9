package parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a bonus part and the potential values given with it.
 */
public class BonusPartNode implements Node
{
   // Static Constants
   private static final int DEFAULT_PART_VALUE = 10;
   
   // Instance Data
   private List<Integer> values;
   private QuestionNode part;
   
   /**
    * Creates a new BonusPartNode with the default value.
    * @param question Question this part contains.
    */
   public BonusPartNode(QuestionNode question)
   {
      init(question);
      
      values.add(DEFAULT_PART_VALUE);
   }
   
   /**
    * Creates a new BonusPartNode with the given part-value.
    * @param question Question this part contains.
    * @param value Single value answer is worth.
    */
   public BonusPartNode(QuestionNode question, int value)
   {
      init(question);
      
      values.add(value);
   }
   
   /**
    * Creates a new BonusPartNode with the given list of possible values.
    * @param question Question this part contains.
    * @param partValues List of possible values for this question.
    */
   public BonusPartNode(QuestionNode question, List<Integer> partValues)
   {
      init(question);
      
      values = new ArrayList<Integer>(partValues);
   }
   
   private void init(QuestionNode question)
   {
      setPart(question);
      values = new ArrayList<Integer>();
   }
   
   /**
    * Gets the question part.
    * @return The question part.
    */
   public QuestionNode getPart()
   {
      return part;
   }
   
   /**
    * Gets possible part values.
    * @return List of possible values.
    */
   public List<Integer> getValues()
   {
      return values;
   }

   /**
    * Sets the question part.
    * @param part The new question part.
    */
   public void setPart(QuestionNode part)
   {
      this.part = part;
   }
   
   /**
    * Sets possible part values.
    * @param values The new list of possible values.
    */
   public void setValues(List<Integer> values)
   {
      this.values = values;
   }
}
