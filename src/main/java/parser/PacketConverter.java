package parser;

import java.io.IOException;

/** PacketConverter is an interface representing all classes capable of converting a packet to some output format
 * 
 *
 */
public interface PacketConverter {
	
	public void convertPacket(String sourceFile, String destinationFile) throws IOException, ExpectedMoreTokensException, BonusPartExpectedException, TossupQuestionExpectedException, AnswerExpectedException, BonusQuestionExpectedException;
}
