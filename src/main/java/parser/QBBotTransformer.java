package parser;

import java.util.List;

/**
 * Transforms a QBHierarchy tree into a string in the format that QBBot accepts.
 */
public class QBBotTransformer implements Transformer {
  
  /**
   * The string that should appear between different elements of a question.
   */
  private static final String QUESTION_SEPARATOR = ";;";
  
  /**
   * The string that should appear between different elements of a bonus.
   */
  private static final String BONUS_SEPARATOR = "@@";

  /**
   * Punctuation marks.
   */
  private static final String[] PUNCTUATION = {".", "?"};
  
  /**
   * The string that goes between the point values of bonus parts, as
   * indicated by the QBBot format.
   */
  private static final String PART_VALUE_SEPARATOR = ", ";
  
  /**
   * The default values for the bonus parts.
   */
  private static final String DEFAULT_PART_VALUES = "(10, 10, 10)";
  
  @Override 
  public String transform(AnswerNode answer) {
    PropertyString text = answer.getAnswer();
    int length = text.getNumberOfTextPieces();
    
    StringBuilder result = new StringBuilder();
    for(int i = 0; i < length; ++i) {
      String curText = text.getText(i).trim();
      if (curText.length() > 0) {
        if (text.getRequired(i)) {
          result.append(curText);
          result.append(" ");
        } else {
          result.append("(");
          result.append(curText);
          result.append(") ");
        }
      }
    }
    
    return result.toString().trim();
  }

  @Override
  public String transform(BonusNode bonus) {
    String partValues = getBonusPartValues(bonus);
    if(partValues.equals(DEFAULT_PART_VALUES)) {
      partValues = "";
    }
    StringBuilder bonusBuilder = new StringBuilder(partValues);
    String prompt = transform(bonus.getPrompt());
    bonusBuilder.append(new StringBuilder(BONUS_SEPARATOR).append(prompt).toString());  
    List<BonusPartNode> bonuses = bonus.getBonusParts();
    for(BonusPartNode bonusPart : bonuses) { 
      bonusBuilder.append(BONUS_SEPARATOR);
      bonusBuilder.append(transform(bonusPart));
    }
    return bonusBuilder.toString();
  }

  /**
   * Gets a string that contains the point values for the bonus parts.
   * @param bonus The bonus from which the point values are taken.
   * @return A string with the point values for the bonus parts.
   */
  private String getBonusPartValues(BonusNode bonus) {
    List<BonusPartNode> bonusParts = bonus.getBonusParts();
    StringBuilder valueStrings = new StringBuilder("(");
    boolean isFirstPart = true;
    for (BonusPartNode part : bonusParts) {
      List<Integer> values = part.getValues();
      
      int total = 0;
      for(int val : values) {
        total += val;
      }
      
      String prefix = "";
      if(isFirstPart) {
        isFirstPart = false;
      } else {
        prefix = PART_VALUE_SEPARATOR;
      }
      valueStrings.append(new StringBuilder(prefix).append(total).toString());
    }
    valueStrings.append(")");
    return valueStrings.toString();
  }

  @Override
  public String transform(BonusesNode bonuses) {
    StringBuilder bonusesBuilder = new StringBuilder();
    List<BonusNode> bonusList = bonuses.getBonuses();
    for(BonusNode bonus : bonusList) {
      bonusesBuilder.append(transform(bonus));
      bonusesBuilder.append(NEWLINE);
    }
    return bonusesBuilder.toString();
  }

  @Override
  public String transform(BonusPartNode bonusPart) {
    int total = 0;
    List<Integer> values = bonusPart.getValues();
    for (int val : values) { 
      total += val;
      }
    String worth = new StringBuilder("[").append(total).append("] ").toString();
    return new StringBuilder(worth).append(transform(bonusPart.getPart())).toString();
  }

  @Override
  public String transform(PacketNode packet) {
    StringBuilder packetString = new StringBuilder(transform(packet.getTus()));
    packetString.append(NEWLINE);
    packetString.append(transform(packet.getBonuses()));
    return packetString.toString();
  }

  @Override
  public String transform(PacketInfoNode packetInfo) {
    return packetInfo.getPacketInfo().getCombinedText();
  }

  @Override
  public String transform(PromptNode prompt) {
    return prompt.getPrompt().getCombinedText();
  }

  @Override
  public String transform(QuestionNode question) {
    String questionText = transform(question.getQuestionText());
    String answerText = transform(question.getAnswer());
    return new StringBuilder(QUESTION_SEPARATOR).append(questionText).append(QUESTION_SEPARATOR).append(answerText).toString();
  }
  
  /**
   * Return true if the provided string ends with punctuation and false
   * otherwise.
   * @param text The string to be checked for punctuation.
   * @return true if text ends with punctuation and false otherwise.
   */
  private boolean endsWithPunctuation(String text) {
    for (String punctuation : PUNCTUATION) {
      if (text.endsWith(punctuation)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String transform(QuestionTextNode questionText) {
    String text = questionText.getQuestionText().getCombinedText();
    if (!endsWithPunctuation(text)) {
      text += PUNCTUATION[0];
    }
    return text;
  }

  @Override
  public String transform(TossupNode tossup) {
    return transform(tossup.getQuestion());
  }

  @Override
  public String transform(TossupsNode tossups) {
    StringBuilder tusBuilder = new StringBuilder();
    List<TossupNode> tus = tossups.getTossups();
    for(TossupNode tossup : tus) {
      tusBuilder.append(transform(tossup));
      tusBuilder.append(NEWLINE);
    }
    return tusBuilder.toString();
  }

}
