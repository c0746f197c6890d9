package parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Represents the bonuses of the source.  Contains a list of bonuses as
 * BonusNodes.  Also contains methods to manipulate the bonus list.
 */
public class BonusesNode implements Node
{
   private List<BonusNode> bonuses;

   /**
    * Creates a new <code>BonusesNode</code> using the given list of bonuses.
    * @param bList List of bonuses.
    */
   public BonusesNode(List<BonusNode> bList)
   {
      bonuses = bList;
   }
   
   /**
    * Creates a new <code>BonusesNode</code> using the given collection of bonuses.
    * @param bCollection Collection of bonuses.
    */
   public BonusesNode(Collection<BonusNode> bCollection)
   {
      bonuses = new ArrayList<BonusNode>(bCollection);
   }   
   
   /**
    * Gets the list of bonuses.
    * @return The list of bonuses.
    */
   public List<BonusNode> getBonuses()
   {
      return bonuses;
   }

   /**
    * Sets the list of bonuses.
    * @param bonuses The new list of bonuses.
    */
   public void setBonuses(List<BonusNode> bonuses)
   {
      this.bonuses = bonuses;
   }
}
