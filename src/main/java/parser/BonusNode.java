package parser;

import java.util.List;

/**
 * Represents one bonus in the source.  Contains the prompt as well as a list of the bonus parts
 * as <code>BonusPartNode</code>s.
 */
public class BonusNode implements Node
{
   private PromptNode prompt;
   private List<BonusPartNode> bonusParts;
   
   /**
    * Creates a new <code>BonusNode</code> out of the given prompt and the list of bonus parts.
    * @param pNode PromptNode of bonus.
    * @param bonusList List of BonusPartNodes.
    */
   public BonusNode(PromptNode pNode, List<BonusPartNode> bonusList)
   {
      prompt = pNode;
      bonusParts = bonusList;
   }

   /**
    * Gets the prompt of this bonus.
    * @return Prompt of bonus.
    */
   public PromptNode getPrompt()
   {
      return prompt;
   }

   /**
    * Sets the prompt of this bonus.
    * @param prompt The new prompt.
    */
   public void setPrompt(PromptNode prompt)
   {
      this.prompt = prompt;
   }

   /**
    * Returns the list of bonus parts.
    * @return List of bonus parts.
    */
   public List<BonusPartNode> getBonusParts()
   {
      return bonusParts;
   }

   /**
    * Sets the list of bonus parts.
    * @param bonusParts New list of bonus parts.
    */
   public void setBonusParts(List<BonusPartNode> bonusParts)
   {
      this.bonusParts = bonusParts;
   }
}
