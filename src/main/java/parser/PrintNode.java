/*
 * Prints a parsed packet tree to standard output as an indented outline, starting at printPacket
 * and descending through tossups, bonuses and bonus parts down to question text and answers. Each
 * method takes the current tab level, prints its own header at that depth plus one-tab-deeper
 * field labels, and hands a higher level to its children. Leaf text comes from the Transformer, so
 * the caller decides how leaves are rendered. Because tabLevel is passed by value, raising it
 * inside one method never shifts its caller or siblings.
 */
package parser;

/** PrintNode is a static utility class for printing Node objects. Method names correspond to the signature of the Node
 * that they are printing, and recursion is used to print complex Nodes
 * 
 *
 */
public class PrintNode {
	
	/**
	 * Returns tabLevel tab characters; zero or a negative level gives an empty string.
	 */
	private static String multiTab(int tabLevel) {
		StringBuilder tabs = new StringBuilder();
		for(int i = 0; i < tabLevel; i++) {
			tabs.append("\t");
		}
		
		return tabs.toString();
	}
	
	public static void printPacket(PacketNode pNode, Transformer transformer) {
		// Starts at 2 so that child headers sit one tab deeper than the single-tab field labels
		// printed here.
		int tabLevel = 0;
		tabLevel+=2;
		System.out.println("PacketNode:");
		System.out.println("\tPacketInfo field: ");
		printPacketInfoNode(pNode.getPacketInfo(), tabLevel, transformer);
		System.out.println("\tTossups field: ");
		printTossupsNode(pNode.getTus(), tabLevel, transformer);
		System.out.println("\tBonuses field: ");
		printBonusesNode(pNode.getBonuses(), tabLevel, transformer);
	}
	
	private static void printBonusesNode(BonusesNode bonuses, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "BonusesNode:");
		// With an incoming level of 2, the header gets 2 tabs, the label below gets 3 and each
		// BonusNode gets 4.
		tabLevel+=2;
		
		System.out.println(tabs + "\tBonuses field:");
		for(BonusNode bNode: bonuses.getBonuses()) {
			printBonusNode(bNode, tabLevel, transformer);
		}
	}

	private static void printBonusNode(BonusNode bNode, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "BonusNode:");
		tabLevel+=2;
		
		System.out.println(tabs + "\tPrompt: ");
		printPromptNode(bNode.getPrompt(), tabLevel, transformer);
		System.out.println(tabs + "\tBonusParts field: ");
		for(BonusPartNode bpNode: bNode.getBonusParts()) {
			printBonusPartNode(bpNode, tabLevel, transformer);
		}
	}

	private static void printPromptNode(PromptNode pNode, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "PromptNode:");
		
		// The transformed prompt is printed on the same line as its label.
		System.out.println(tabs + "\tPrompt field: " + transformer.transform(pNode));
	}

	private static void printBonusPartNode(BonusPartNode bNode, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "BonusPartNode:");
		
		// This label has no extra tab, so it lines up with the BonusPartNode header rather than
		// one level deeper like the labels in other methods.
		System.out.print(tabs + "Values Field: ");
		// Every value is followed by a comma; for example, values 10 and 20 print as "10,20,", and
		// an empty list prints an empty line.
		String values = "";
		for(int val: bNode.getValues()) 
			values +=  (Integer.toString(val) + ",");
		System.out.println(values);

		// Raised by only one, so the QuestionNode header sits one tab under the BonusPartNode
		// header.
		tabLevel++;
		printQuestionNode(bNode.getPart(), tabLevel, transformer);
	}
	
	private static void printQuestionNode(QuestionNode qNode, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "QuestionNode:");
		// With an incoming level of 5, the header gets 5 tabs, the labels get 6 and the text and
		// answer nodes get 7.
		tabLevel+=2;
		
		System.out.println(tabs + "\tQuestionText field: ");
		printQuestionTextNode(qNode.getQuestionText(), tabLevel, transformer);
		
		System.out.println(tabs + "\tAnswer field: ");
		printAnswerNode(qNode.getAnswer(), tabLevel, transformer);
	}
	
	private static void printTossupsNode(TossupsNode tus, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "TossupsNode:");
		tabLevel+=2;
		
		System.out.println(tabs + "\tTossups field: ");
		for(TossupNode tNode: tus.getTossups()) {
			printTossupNode(tNode, tabLevel, transformer);
		}
	}
	
	private static void printTossupNode(TossupNode tNode, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "TossupNode:");
		// As with bonus parts, the question is nested only one tab deeper than the TossupNode
		// header.
		tabLevel++;
		printQuestionNode(tNode.getQuestion(), tabLevel, transformer);
	}
	
	private static void printAnswerNode(AnswerNode answer, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "AnswerNode:");
		
		// The transformer renders the answer node; its result follows the label on the same line.
		System.out.println(tabs + "\tAnswer field: " + transformer.transform(answer));
	}
	
	private static void printQuestionTextNode(QuestionTextNode questionText, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "QuestionTextNode:");
		
		System.out.println(tabs + "\tQuestionText field: " + transformer.transform(questionText));
	}

	private static void printPacketInfoNode(PacketInfoNode packetInfo, int tabLevel, Transformer transformer) {
		String tabs = multiTab(tabLevel);
		System.out.println(tabs + "PacketInfoNode:");
		// Unlike the other composite nodes, packet info is rendered whole by the transformer
		// rather than broken into children.
		System.out.println(tabs + "\tPacketInfo field: " + transformer.transform(packetInfo));
	}
}
