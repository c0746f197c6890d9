package parser;

import java.util.List;

/**
 * Transforms the given packet into an HTML document representative of the
 * information in the packet.  Tossups are transformed into an ordered list.
 * Bonuses are also transformed into an ordered list.
 */
public class HTMLTransformer implements Transformer
{
   private static final String HTML_PROPERTY = "html";
   private static final String BODY_PROPERTY = "body";
   private static final String BOLD_PROPERTY = "b";
   private static final String ITALIC_PROPERTY = "i";
   private static final String UNDERLINE_PROPERTY = "u";
   private static final String ORDERED_LIST_PROPERTY = "ol";
   private static final String LIST_ITEM_PROPERTY = "li";   

   private static final String GREATER_THAN= ">";
   private static final String LESS_THAN = "<";
   private static final String AMPERSAND = "&";

   private static final String GREATER_THAN_REPLACEMENT = "&gt;";
   private static final String LESS_THAN_REPLACEMENT = "&lt;";
   private static final String AMPERSAND_REPLACEMENT = "&amp;";

   private static final String PART_VALUE_SEPARATOR = ", ";
   private static final String NEWLINE_TAG = "<br>";
   private static final String LARGER_NEWLINE_TAG = "<p><br>";
   
   private static final String BONUS_VALUE_OPEN_TAG = "[";
   private static final String BONUS_VALUE_CLOSE_TAG = "]";

   private static final String ANSWER_INDICATOR = "ANSWER: ";
   
   private static final String TOSSUPS_HEADER = "Tossups";
   private static final String BONUSES_HEADER = "Bonuses";
   
   /**
    * Transforms the answer information into the HTML conversion
    * of a PropertyString.
    * @param answer The answer.
    * @return Generated HTML.
    */
   @Override
   public String transform(AnswerNode answer)
   {
      return ANSWER_INDICATOR + convertToHTML(answer.getAnswer());
   }

   /**
    * Converts the bonus's information into an HTML representation
    * of the prompt and all of the parts.
    * @param bonus Bonus to transform.
    * @return Returns an HTML list of the prompt and the parts of the bonus. 
    */
   @Override
   public String transform(BonusNode bonus)
   {
      StringBuilder bonusString = new StringBuilder(openTag(LIST_ITEM_PROPERTY));

      bonusString.append(this.transform(bonus.getPrompt()));
      this.addNewline(bonusString);

      for (BonusPartNode part : bonus.getBonusParts())
         bonusString.append(this.transform(part));

      bonusString.append(closeTag(LIST_ITEM_PROPERTY));

      return bonusString.toString();
   }

   /**
    * Converts the set of Bonuses into an HTML representation of this
    * information.
    * @param bonuses The list of bonuses.
    * @return Returns a generated HTML String that represents the list
    * of bonuses.
    */
   @Override
   public String transform(BonusesNode bonuses)
   {
      StringBuilder bonusesString = new StringBuilder();

      for (BonusNode bonus : bonuses.getBonuses())
      {
         bonusesString.append(this.transform(bonus));
         this.addLargerNewline(bonusesString);
      }

      return bonusesString.toString();
   }

   /**
    * Converts a part of a bonus into HTML representing the part, as well
    * as the point values associated with this part.
    * @param bonusPart The part.
    * @return Returns an HTML String that represents the part and value of
    * this part.
    */
   @Override
   public String transform(BonusPartNode bonusPart)
   {
      StringBuilder partString = new StringBuilder();

      partString.append(this.partValuesToString(bonusPart));
      partString.append(" ");
      partString.append(this.transform(bonusPart.getPart()));

      return partString.toString();
   }

   /**
    * Returns HTML that represents the point values that serve
    * as the value of the bonus part sent in.
    * @param part The BonusPart passed in.
    * @return A string representing the point values of the question part.
    */
   private String partValuesToString(BonusPartNode part)
   {
      List<Integer> values = part.getValues();

      StringBuilder valueStrings = new StringBuilder(BONUS_VALUE_OPEN_TAG);
      int partNumber = 0;
      String prefix;

      for (int val : values)
      {
         if (partNumber > 0)
            prefix = PART_VALUE_SEPARATOR;
         else
            prefix = "";

         valueStrings.append(prefix + val);
         partNumber++;
      }

      valueStrings.append(BONUS_VALUE_CLOSE_TAG);

      return valueStrings.toString();
   }

   /**
    * Creates an HTML file that has two ordered lists that represent
    * - by question - the tossups and bonuses in the source.
    * @param packet The packet to represent as HTML.
    * @return Returns an HTML String representing the two sets of questions.
    */
   @Override
   public String transform(PacketNode packet)
   {
      StringBuilder packetString = new StringBuilder();
      String[] parts = new String[]{
         openTag(HTML_PROPERTY),
         openTag(BODY_PROPERTY),
         TOSSUPS_HEADER,
         LARGER_NEWLINE_TAG,
         openTag(ORDERED_LIST_PROPERTY),
         this.transform(packet.getTus()),
         closeTag(ORDERED_LIST_PROPERTY),
         BONUSES_HEADER,
         LARGER_NEWLINE_TAG,
         openTag(ORDERED_LIST_PROPERTY),
         this.transform(packet.getBonuses()),
         closeTag(ORDERED_LIST_PROPERTY),
         closeTag(BODY_PROPERTY),
         closeTag(HTML_PROPERTY)
      };

      for (String part : parts)
         packetString.append(part);

      return packetString.toString();
   }

   /**
    * Converts a single question into an HTML representation of the question.
    * @param question The question to convert.
    * @return Returns an HTML String representing the question.
    */
   @Override
   public String transform(QuestionNode question)
   {
      StringBuilder questionString = new StringBuilder();

      questionString.append(this.transform(question.getQuestionText()));
      this.addNewline(questionString);
      questionString.append(this.transform(question.getAnswer()));
      this.addNewline(questionString);

      return questionString.toString();
   }

   /**
    * Converts a single tossup into a String representing the question.
    * @param tossup The TossupNode to transform.
    * @return An HTML String representing the question.
    */
   @Override
   public String transform(TossupNode tossup)
   {
      return this.transform(tossup.getQuestion());
   }

   /**
    * Converts the list of tossups into an HTML representation of this
    * information.
    * @param tossups The list of tossups.
    * @return Returns an HTML String representing the tossups as an
    * ordered list.
    */
   @Override
   public String transform(TossupsNode tossups)
   {
      StringBuilder tossupsString = new StringBuilder();

      for (TossupNode tossup : tossups.getTossups())
      {
         tossupsString.append(openTag(LIST_ITEM_PROPERTY));
	      tossupsString.append(this.transform(tossup));
         tossupsString.append(closeTag(LIST_ITEM_PROPERTY));
	      this.addLargerNewline(tossupsString);
      }
      
      return tossupsString.toString();
   }

   /**
    * Converts the packet information into HTML.  The packet information
    * is left out of the HTML output, so this is always an empty string.
    * @param packetInfo The packet-leaf node.
    * @return An empty string.
    */
   @Override
   public String transform(PacketInfoNode packetInfo)
   {
      return "";
   }

   /**
    * Converts a PromptNode into an HTML formatted string.
    * @param prompt The PromptNode passed in.
    * @return An HTML formatted string with required text in bold and
    * underlined.
    */
   @Override
   public String transform(PromptNode prompt)
   {
      return this.convertToHTML(prompt.getPrompt());
   }

   /**
    * Converts a QuestionTextNode into an HTML-formatted String.
    * @param questionText The QuestionTextNode to transform.
    * @return An HTML-formatted String representing the question.
    */
   @Override
   public String transform(QuestionTextNode questionText)
   {
      return this.convertToHTML(questionText.getQuestionText());
   }

   /**
    * Converts a PropertyString into an HTML-formatted String, with the
    * italic property as well as bold/underline for the required
    * portions of the text.
    * @param text The PropertyString to convert.
    * @return An HTML representation of the PropertyString passed in.
    */
   private String convertToHTML(PropertyString text)
   {
      int length = text.getNumberOfTextPieces();
      boolean isCurChunkItalic;
	   boolean isItalic = false;
      String curText;
      StringBuilder result = new StringBuilder();
		
      for (int i = 0; i < length; i++)
      {
         curText = this.sanitizeText(text.getText(i));

         if (curText.length() > 0)
         {
            isCurChunkItalic = text.getProperties(i).contains(TextProperty.ITALIC);

            if (!isItalic && isCurChunkItalic)
            {
               isItalic = true;
               result.append(this.openTag(ITALIC_PROPERTY));
            }
            else if (isItalic && !isCurChunkItalic)
            {
               isItalic = false;
               result.append(this.closeTag(ITALIC_PROPERTY));
            }
            
            if (text.getRequired(i))
            {
               result.append(this.openTag(BOLD_PROPERTY));
               result.append(this.openTag(UNDERLINE_PROPERTY));
               result.append(curText);
               
               result.append(this.closeTag(UNDERLINE_PROPERTY));
               result.append(this.closeTag(BOLD_PROPERTY));

            } else {
               result.append(curText);
            }
         }
      }
		
		if (isItalic)
		{
		   isItalic = false;
		   result.append(this.closeTag(ITALIC_PROPERTY));
		}

      return result.toString();
   }

   /**
    * Sanitizes the text of an HTML property string.
    * @param text The text to convert.
    * @return A String with HTML special characters escaped.
    */
   private String sanitizeText(String text)
   {
      text = text.replaceAll(AMPERSAND, AMPERSAND_REPLACEMENT);
      text = text.replaceAll(GREATER_THAN, GREATER_THAN_REPLACEMENT);
      text = text.replaceAll(LESS_THAN, LESS_THAN_REPLACEMENT);

      return text;
   }

   /**
    * Opens a property tag.
    * @param property The property to open in a tag.
    * @return The property in an opened HTML tag.
    */
   private String openTag(String property)
   {
      return "<" + property + ">";
   }

   /**
    * Closes a property tag.
    * @param property The property to close in a tag.
    * @return The property in a closed HTML tag.
    */
   private String closeTag(String property)
   {
      return "</" + property + ">";
   }

   /**
    * Adds a newline to an HTML String.
    * @param text The String to add a newline to.
    */
   private void addNewline(StringBuilder text)
   {
      text.append(NEWLINE_TAG);
      text.append(NEWLINE);
   }

   /**
    * Adds a larger newline to an HTML String.
    * @param text The String to add a larger newline to.
    */
   private void addLargerNewline(StringBuilder text)
   {
      text.append(LARGER_NEWLINE_TAG);
      text.append(NEWLINE);
   }
}
