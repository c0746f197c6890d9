package parser;

import java.util.List;

/**
 * Transforms a QBHierarchy tree into a string as defined by the XML
 * representation of the question.
 */
public class QBMLTransformer implements Transformer {
  
  /**
   * The XML representation of an element representing a packet.
   */
  private static final String PACKET_PROPERTY = "packet";
  
  /**
   * The XML representation of an element representing an answer.
   */
  private static final String ANSWER_PROPERTY = "answer";
  
  /**
   * The XML representation of an element representing a prompt.
   */
  private static final String LEADIN_PROPERTY = "leadin";
  
  /**
   * The XML representation of an element representing a list of tossups.
   */
  private static final String TOSSUPS_PROPERTY = "tossups";
  
  /**
   * The XML representation of an element representing a list of bonuses.
   */
  private static final String BONUSES_PROPERTY = "bonuses";
  
  /**
   * The XML representation of an element representing a tossup.
   */
  private static final String TU_PROPERTY = "tossup";
  
  /**
   * The XML representation of an element representing a bonus. 
   */
  private static final String BONUS_PROPERTY = "bonus";
  
  /**
   * The XML representation of required text.
   */
  private static final String REQUIRED_PROPERTY = "req";
  
  /**
   * The XML representation of italic text.
   */
  private static final String ITALIC_PROPERTY = "i";
  
  /**
   * The beginning of the opening tag of a part of a bonus.
   */
  private static final String PART_OPEN_TAG = "<part";
  
  /**
   * The closing part tag of a part of a bonus.
   */
  private static final String PART_CLOSE_TAG = "</part>";
  
  /**
   * The text on the opening tag of a part that indicates that 
   * a value follows.
   */
  private static final String PART_VALUE_OPEN_TEXT = " value = \"";
  
  /**
   * The text after the value on the opening tag of a part that indicates 
   * the value is over.
   */
  private static final String PART_VALUE_CLOSE_TEXT = "\">";
  
  /**
   * The text that lies between values of a part.
   */
  private static final String PART_VALUE_SEPARATOR = ", ";
  
  /**
   * Opening tags for required text.
   */
  private static final String POWER_OPEN_TAG = "<b><u>";
  
  /**
   * Closing tags for required text.
   */
  private static final String POWER_CLOSE_TAG = "</u></b>";
  
  /**
   * The default file encoding for the packets.
   */
  public static final String ENCODING = "UTF-8";
  
  /**
   * The XML declaration, must be at the top of the file.
   */
  private static final String XML_DECLARATION = "<?xml version='1.0' encoding='" + ENCODING + "' ?> ";
  
  /**
   * Greater than symbol.
   */
  private static final String GREATER_THAN = ">";
  
  /**
   * Less than symbol.
   */
  private static final String LESS_THAN = "<";
  
  /**
   * Ampersand symbol.
   */
  private static final String AMPERSAND = "&";
  
  /**
   * Greater than symbol escape sequence.
   */
  private static final String GREATER_THAN_REPLACEMENT = "&gt;";
  
  /**
   * Less than symbol escape sequence.
   */
  private static final String LESS_THAN_REPLACEMENT = "&lt;";
  
  /**
   * Ampersand symbol escape sequence.
   */
  private static final String AMPERSAND_REPLACEMENT = "&amp;";

  @Override
  public String transform(AnswerNode answer) {
    StringBuilder answerString = new StringBuilder(openTag(ANSWER_PROPERTY));
    answerString.append(getAnswerText(answer.getAnswer()));
    answerString.append(closeTag(ANSWER_PROPERTY));
    return answerString.toString();
  }
  
  /**
   * Gets a string for the answer. All required text is enclosed by
   * according tags.
   * @param answer The answer to be transformed.
   * @return The string for the answer.
   */
  private String getAnswerText(PropertyString answer) {
    return getFormattedText(answer, openTag(REQUIRED_PROPERTY), closeTag(REQUIRED_PROPERTY)).trim();
  }
  
  @Override
  public String transform(BonusNode bonus) {
    StringBuilder bonusString = new StringBuilder(openTag(BONUS_PROPERTY));
    bonusString.append(transform(bonus.getPrompt()));
    for(BonusPartNode part : bonus.getBonusParts()) {
      bonusString.append(transform(part));
      bonusString.append(NEWLINE);
    }
    bonusString.append(closeTag(BONUS_PROPERTY));
    return bonusString.toString();
  }
  
  @Override
  public String transform(BonusPartNode part) {
    StringBuilder partString = new StringBuilder(); 
    partString.append(PART_OPEN_TAG);
    partString.append(partValuesToString(part));
    partString.append(transform(part.getPart()));
    partString.append(PART_CLOSE_TAG);
    return partString.toString();
  }
  
  /**
   * Converts a bonus part's values to a string as defined by the XML
   * specifications.
   * @param part The part containing the values.
   * @return The string representation of the part's values.
   */
  private String partValuesToString(BonusPartNode part) {
    List<Integer> values = part.getValues();
    StringBuilder valueStrings = new StringBuilder(PART_VALUE_OPEN_TEXT);
    int partNumber = 0;
    for(int val : values) {
      String prefix = "";
      if(partNumber > 0) {
        prefix = PART_VALUE_SEPARATOR;
      }
      valueStrings.append(new StringBuilder(prefix).append(val).toString());
      ++partNumber;
    }
    return valueStrings.append(PART_VALUE_CLOSE_TEXT).toString();
  }
  
  @Override
  public String transform(BonusesNode bonuses) {
    StringBuilder bonusesString = new StringBuilder(openTag(BONUSES_PROPERTY));
    bonusesString.append(NEWLINE);
    for(BonusNode bonus : bonuses.getBonuses()) {
      bonusesString.append(transform(bonus));
      bonusesString.append(NEWLINE);
    }
    bonusesString.append(closeTag(BONUSES_PROPERTY));
    return bonusesString.toString();
  }
  
  @Override
  public String transform(PacketNode packet) {
    StringBuilder packetString = new StringBuilder(XML_DECLARATION);
    packetString.append(NEWLINE);
    packetString.append(openTag(PACKET_PROPERTY));
    packetString.append(NEWLINE);
    packetString.append(transform(packet.getTus()));
    packetString.append(NEWLINE);
    packetString.append(transform(packet.getBonuses()));
    packetString.append(closeTag(PACKET_PROPERTY));
    return packetString.toString();
  }
  
  @Override
  public String transform(PacketInfoNode packetInfo) {
    // Packet info is not part of the XML output.
    return "";
  }
  
  @Override
  public String transform(PromptNode prompt) {
    StringBuilder promptString = new StringBuilder(openTag(LEADIN_PROPERTY));
    promptString.append(sanitizeText(prompt.getPrompt().getCombinedText()));
    promptString.append(closeTag(LEADIN_PROPERTY));
    return promptString.toString();
  }
  
  @Override
  public String transform(QuestionNode question) {
    StringBuilder questionString = new StringBuilder();
    questionString.append(transform(question.getQuestionText()));
    questionString.append(NEWLINE);
    questionString.append(transform(question.getAnswer()));
    questionString.append(NEWLINE);
    return questionString.toString();
  }
  
  @Override
  public String transform(QuestionTextNode questionText) {
    PropertyString text = questionText.getQuestionText();
    return getFormattedText(text, POWER_OPEN_TAG, POWER_CLOSE_TAG);
  }
  
  @Override
  public String transform(TossupNode tossup) {
    StringBuilder tossupString = new StringBuilder(openTag(TU_PROPERTY));
    tossupString.append(transform(tossup.getQuestion()));
    tossupString.append(closeTag(TU_PROPERTY));
    return tossupString.toString();
  }
  
  @Override
  public String transform(TossupsNode tossups) {
    StringBuilder tossupsString = new StringBuilder(openTag(TOSSUPS_PROPERTY));
    tossupsString.append(NEWLINE);
    for(TossupNode tossup : tossups.getTossups()) {
      tossupsString.append(transform(tossup));
      tossupsString.append(NEWLINE);
    }
    tossupsString.append(closeTag(TOSSUPS_PROPERTY));
    return tossupsString.toString();
  }
  
  /**
   * Transforms text with properties to a string containing the
   * formatted text in XML.
   * @param text The text to be formatted in XML.
   * @param openRequiredTag The opening tag for required text.
   * @param closeRequiredTag The closing tag for required text.
   * @return The formatted text.
   */
  private String getFormattedText(PropertyString text, String openRequiredTag, String closeRequiredTag) {
    int length = text.getNumberOfTextPieces();
    boolean isItalic = false;
    
    StringBuilder result = new StringBuilder();
    for(int i = 0; i < length; ++i) {
      String curText = text.getText(i);
      curText = sanitizeText(curText);
      if(curText.length() > 0) {
        boolean isCurChunkItalic = text.getProperties(i).contains(TextProperty.ITALIC);
        if (!isItalic && isCurChunkItalic) {
          isItalic = true;
          result.append(openTag(ITALIC_PROPERTY));
        } else if (isItalic && !isCurChunkItalic) {
          isItalic = false;
          result.append(closeTag(ITALIC_PROPERTY));
        }
  
        if(text.getRequired(i)) {
          result.append(openRequiredTag);
          result.append(curText);
          result.append(closeRequiredTag);
        } else {
          result.append(curText);
        }
        
      }
    }
    
    if(isItalic) {
      isItalic = false;
      result.append(closeTag(ITALIC_PROPERTY));
    }
    
    return result.toString();
  }
  
  /**
   * Converts symbols (such as &, >, <) to their escape characters, so
   * they don't affect the XML file.
   * @param text The text to be converted.
   * @return The converted text.
   */
  private String sanitizeText(String text) {
    text = text.replaceAll(AMPERSAND, AMPERSAND_REPLACEMENT);
    text = text.replaceAll(GREATER_THAN, GREATER_THAN_REPLACEMENT);
    text = text.replaceAll(LESS_THAN, LESS_THAN_REPLACEMENT);
    
    return text;
  }
  
  /**
   * Returns an opening XML tag with the given property.
   * @param property The tag property.
   * @return The XML opening tag body.
   */
  private String openTag(String property) {
    return new StringBuilder(LESS_THAN).append(property).append(GREATER_THAN).toString();
  }
  
  /**
   * Returns a closing XML tag with the given property.
   * @param property The tag property.
   * @return The XML closing tag body.
   */
  private String closeTag(String property) {
    return new StringBuilder(LESS_THAN).append("/").append(property).append(GREATER_THAN).toString();
  }

}
