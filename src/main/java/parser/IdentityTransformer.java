/*
 * Turns a parsed packet tree back into plain text by walking it from the top: the packet info, a
 * Tossups heading, every tossup, a Bonuses heading, then every bonus with its prompt and parts.
 * Each overload renders one node type and delegates to the overloads for its children, ending
 * pieces with NEWLINE.
 */
package parser;

public class IdentityTransformer implements Transformer
{
   @Override
   public String transform(BonusNode bonus)
   {
      StringBuilder returnStr = new StringBuilder();   
      // Reads the prompt text directly instead of calling transform(PromptNode); both give the
      // same combined text.
      returnStr.append(bonus.getPrompt().getPrompt().getCombinedText());
      returnStr.append(NEWLINE);
      
      for (BonusPartNode part : bonus.getBonusParts())
      {
         returnStr.append(this.transform(part));
         returnStr.append(NEWLINE);
      }
      
      return returnStr.toString();
   }

   @Override
   public String transform(BonusesNode bonuses)
   {
      StringBuilder returnStr = new StringBuilder();
      
      for (BonusNode bonus : bonuses.getBonuses())
      {
         returnStr.append(this.transform(bonus));
         returnStr.append(NEWLINE);
      }
      
      return returnStr.toString();
   }

   @Override
   public String transform(BonusPartNode bonusPart)
   {
      // A bonus part is rendered as its question, so it gets the same number, text and answer
      // lines as a tossup.
      return this.transform(bonusPart.getPart());
   }

   @Override
   public String transform(PacketNode packet)
   {
      StringBuilder returnStr = new StringBuilder();
      // Each of the five pieces, headings included, is followed by NEWLINE; the list sections
      // already end every item with one, so a blank line follows each list.
      String[] parts = {
         this.transform(packet.getPacketInfo()),
         "Tossups",
         this.transform(packet.getTus()),
         "Bonuses",
         this.transform(packet.getBonuses())
      };
      
      for (String part : parts)
      {
         returnStr.append(part);
         returnStr.append(NEWLINE);
      }
      
      return returnStr.toString();
   }

   @Override
   public String transform(PacketInfoNode packetInfo)
   {
      return packetInfo.getPacketInfo().getCombinedText();
   }

   @Override
   public String transform(PromptNode prompt)
   {
      return prompt.getPrompt().getCombinedText();
   }

   @Override
   public String transform(QuestionTextNode questionText)
   {
      return questionText.getQuestionText().getCombinedText();
   }

   @Override
   public String transform(TossupNode tossup)
   {
      return this.transform(tossup.getQuestion());
   }

   @Override
   public String transform(TossupsNode tossups)
   {
      StringBuilder returnStr = new StringBuilder();
      
      for (TossupNode tu : tossups.getTossups())
      {
         returnStr.append(this.transform(tu));
         returnStr.append(NEWLINE);
      }
      
      return returnStr.toString();
   }

   @Override
   public String transform(AnswerNode answer)
   {
      // Prefixes the answer text with an "Answer: " label; transform(QuestionNode) reads the
      // answer text itself and so does not include this label.
      return "Answer: " + answer.getAnswer().getCombinedText();
   }

   @Override
   public String transform(QuestionNode question)
   {
      StringBuilder returnStr = new StringBuilder();
      // Produces three lines per question: a fixed "0. " number, then the question text, then the
      // answer text.
      String[] parts = {
            "0. ", // We don't actually keep track of this, so it will just be a zero
            question.getQuestionText().getQuestionText().getCombinedText(),
            question.getAnswer().getAnswer().getCombinedText()
      };
      
      for (String part : parts)
      {
         returnStr.append(part);
         returnStr.append(NEWLINE);
      }
      
      return returnStr.toString();
   }

}
