package parser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** A PacketConverterToBot is a class capable of converting a packet into the expected formats for the current QBReader bot.
 * This example takes two arguments: the name of a source file, and the name of a destination file. The output of
 * this program will be one or two text files. The destination file will contain all of the TUs of the packet, and
 * the bonus file, whose name will be of the form "bonus-'destinationfile'", will contain all of the bonuses.
 * 
 *
 */

public class PacketConverterToBot implements PacketConverter {
	
	private static String FILE_SEPARATOR = System.getProperty("file.separator");
	private static String BONUS_DESIGNATOR = "bonus-";
	
	@Override
	public void convertPacket(String sourceFile, String destFile) throws IOException, ExpectedMoreTokensException, BonusPartExpectedException, TossupQuestionExpectedException, AnswerExpectedException, BonusQuestionExpectedException {
		writePacket(sourceFile, destFile);
	}
	
	public static void main(String[] args) {
		// A wrong argument count is the only case that exits with status 1. Parse and I/O failures
		// are printed, and main then returns normally.
		if(args.length != 2) {
			System.err.println("Usage: java PacketToBot source_file destination_file");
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
	
	/** Actual logic to convert a packet to the proper output format and write it to a file.
	 * @param sourceFile - the name of the packet to be converted.
	 * @param destFile - the name of the questions file for the packet.
	 * @throws IOException
	 * @throws ExpectedMoreTokensException
	 * @throws BonusPartExpectedException
	 * @throws TossupQuestionExpectedException
	 * @throws AnswerExpectedException
	 * @throws BonusQuestionExpectedException
	 */
	private static void writePacket(String sourceFile, String destFile) throws IOException, ExpectedMoreTokensException, BonusPartExpectedException, TossupQuestionExpectedException, AnswerExpectedException, BonusQuestionExpectedException {
		// Parsing already applies a QBBotTransformer. A second one then renders the tossup and
		// bonus nodes into text.
		PacketNode packet = Parser.parseFile(sourceFile, new QBBotTransformer());
		
    	Transformer transformer = new QBBotTransformer();
    	String tossups = transformer.transform(packet.getTus());
    	String bonuses = transformer.transform(packet.getBonuses());
    	File tuDestination = new File(destFile);
    	File parentDirectory = tuDestination.getParentFile();
    	// A bare file name has no parent, so nothing is created and the file lands in the working
    	// directory.
    	if(parentDirectory != null)
    		parentDirectory.mkdirs();
    	// FileWriter encodes with the platform default charset.
    	BufferedWriter writer = new BufferedWriter(new FileWriter(tuDestination));
        writer.write(tossups);
        writer.flush();
        writer.close();
        
        // When there are no bonuses, no bonus file is written, and any earlier one is left in
        // place.
        if(bonuses.length() > 0) {
        	String path = tuDestination.getParent();
        	String name = tuDestination.getName();
        	// For destFile "out/p1.txt" this gives "out/bonus-p1.txt". For a bare "p1.txt" it
        	// gives "bonus-p1.txt".
        	String bonusFile = (path == null ? "" : path + FILE_SEPARATOR) + BONUS_DESIGNATOR + name;
        	writer = new BufferedWriter(new FileWriter(bonusFile));
        	writer.write(bonuses);
        	writer.flush();
        	writer.close();
        }
	}
	
	private static void printException(Exception e) {
		System.err.println(e.getMessage());
		e.printStackTrace();
	}

}
