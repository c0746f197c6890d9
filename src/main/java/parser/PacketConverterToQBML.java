package parser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/** PacketConverterToQBML is a class capable of converting a packet into a QBML formatted file.
 * 
 *
 */

public class PacketConverterToQBML implements PacketConverter {

	@Override
	public void convertPacket(String sourceFile, String destFile) throws IOException, ExpectedMoreTokensException, BonusPartExpectedException, TossupQuestionExpectedException, AnswerExpectedException, BonusQuestionExpectedException {
		// Both the interface entry point and main share the same static writePacket.
		writePacket(sourceFile, destFile);
	}
	
	public static void main(String[] args) {
		if(args.length != 2) {
			// Exits with status 1 only on a wrong argument count. Other failures are printed, and
			// main then returns normally.
			System.err.println("Usage: java PacketToQBML source_file destination_file");
			System.exit(1);
		}
		
		String sourceFile = args[0];
		String destFile = args[1];
		
		try{
			writePacket(sourceFile, destFile);
		} catch (IOException e) {
			printException(e);
		} catch (ExpectedMoreTokensException e) {
			printException(e);
		} catch (BonusPartExpectedException e) {
			printException(e);
		} catch (BonusQuestionExpectedException e) {
			printException(e);
		} catch (TossupQuestionExpectedException e) {
			printException(e);
		} catch (AnswerExpectedException e) {
			printException(e);
		}
	}
	
	/** Actual logic to write a packet to a QBML formatted file.
	 * @param sourceFile - the name of the packet file to be converted.
	 * @param destFile - the output file for the QBML document.
	 * @throws IOException
	 * @throws ExpectedMoreTokensException
	 * @throws BonusPartExpectedException
	 * @throws TossupQuestionExpectedException
	 * @throws AnswerExpectedException
	 * @throws BonusQuestionExpectedException
	 */
	public static void writePacket(String sourceFile, String destFile) 
				   throws IOException, ExpectedMoreTokensException, BonusPartExpectedException, 
						TossupQuestionExpectedException, AnswerExpectedException, BonusQuestionExpectedException {
		// Parses with the IdentityTransformer, so the QBMLTransformer sees the packet as read.
		PacketNode packet = Parser.parseFile(sourceFile);
    	Transformer transformer = new QBMLTransformer();
    	String packetQBML = transformer.transform(packet);
    	File parentDirectory = new File(destFile).getParentFile();
    	// A bare file name has no parent, so the file is written to the working directory.
    	if(parentDirectory != null)
    		parentDirectory.mkdirs();
    	// The bytes use QBMLTransformer.ENCODING rather than the platform default that the HTML
    	// and bot converters rely on.
    	BufferedWriter writer = new BufferedWriter(
    				new OutputStreamWriter(new FileOutputStream(destFile), Charset.forName(QBMLTransformer.ENCODING)));
        writer.write(packetQBML);
        writer.flush();
        writer.close();
	}
	
	private static void printException(Exception e) {
		System.err.println(e.getMessage());
		e.printStackTrace();
	}

}
