/*
 * Parses the source packet with the default IdentityTransformer, renders the whole packet tree as
 * HTML, and writes the result to the destination file.
 */
package parser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** PacketConverterToHTML is a class capable of converting a packet into an HTML-formatted file
 * 
 *
 */
public class PacketConverterToHTML implements PacketConverter {

	@Override
	public void convertPacket(String sourceFile, String destFile) throws IOException, ExpectedMoreTokensException, BonusPartExpectedException, TossupQuestionExpectedException, AnswerExpectedException, BonusQuestionExpectedException {
		PacketNode packet = Parser.parseFile(sourceFile);
    	Transformer transformer = new HTMLTransformer();
    	String packetHTML = transformer.transform(packet);
    	// Creates any missing parent directories first. A bare file name has a null parent and is
    	// written relative to the working directory.
    	File parentDirectory = new File(destFile).getParentFile();
    	if(parentDirectory != null)
    		parentDirectory.mkdirs();
    	BufferedWriter writer = new BufferedWriter(new FileWriter(destFile));
        writer.write(packetHTML);
        writer.flush();
        writer.close();	
	}

}
