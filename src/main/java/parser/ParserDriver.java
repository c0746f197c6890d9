/*
 * Asks for a file name on standard input, parses it with Parser.parseFile and prints the resulting
 * tree through PrintNode, rendering leaf text with a QBBotTransformer. Each listed parse exception
 * and IOException is passed to printException, after which main returns normally.
 */
package parser;

import java.io.IOException;
import java.util.Scanner;

/** Test driver program for the Parser utility object.
 * 
 *
 */

public class ParserDriver {
	public static void main(String[] args) {
		Scanner sc = new Scanner(System.in);
		
		System.out.print("File to load: ");
		String filename = sc.nextLine();
		System.out.println("-----");
		
		// Parsing and printing share one try block, so any caught failure during parsing means
		// nothing is printed after the "-----" line.
		try {
			PacketNode packetNode = Parser.parseFile(filename);
			PrintNode.printPacket(packetNode, new QBBotTransformer());
		} catch(ExpectedMoreTokensException e) {
			printException(e);
		} catch(BonusPartExpectedException e) {
			printException(e);
		} catch(BonusQuestionExpectedException e) {
			printException(e);
		} catch(TossupQuestionExpectedException e) {	
			printException(e);
		} catch(AnswerExpectedException e) {
			printException(e);
		} catch(IOException e) {
			printException(e);
		}
		
	}
	
	/**
	 * Writes the message and then the stack trace to standard error; a null message is printed as
	 * the text "null".
	 */
	private static void printException(Exception e) {
		System.err.println(e.getMessage());
		e.printStackTrace();
	}
}
