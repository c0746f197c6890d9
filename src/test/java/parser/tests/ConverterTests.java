/*
 * Runs each packet converter, the parser and ParserDriver end to end on the Word and plain-text
 * packets in tests/, writing into a JUnit temporary folder that is deleted after each test. The
 * converters are checked by reading their files back: bot lines, parsed XML counts and attributes,
 * and HTML fragments. ParserDriver gets a packet path on standard input and its standard output is
 * captured. Parser.parseFile and parseFiles are checked on a folder of packets, a missing file and
 * a file that is not a Word document.
 */
package parser.tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import parser.PacketConverterToBot;
import parser.PacketConverterToHTML;
import parser.PacketConverterToQBML;
import parser.PacketNode;
import parser.Parser;
import parser.ParserDriver;

/** Runs each job on the packets in tests/ as the program does. */
public class ConverterTests {
	/**
	 * These paths are relative, so the tests must run from the folder that holds tests/.
	 */
	private static final String WORD_PACKET = "tests/zotbowl.doc";
	private static final String TEXT_PACKET = "tests/zotbowl-text.doc";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void wordPacketToQBBot() throws Exception {
		File dest = new File(folder.getRoot(), "bot.txt");
		new PacketConverterToBot().convertPacket(WORD_PACKET, dest.getPath());
		// Each tossup becomes one ;;question;;answer line, with & left unescaped.
		assertEquals(Arrays.asList(
				";;This Russian author of Dead Souls also wrote & published The Overcoat.;;(Nikolai) Gogol",
				";;This element with symbol Fe is the main part of steel.;;iron"),
				Files.readAllLines(dest.toPath()));
		// The bot converter also writes bonus-bot.txt next to the given file, one line per bonus,
		// with @@ before the lead-in and before each part; only the second bonus starts with a
		// value prefix, (15, 15).
		assertEquals(Arrays.asList(
				"@@Answer these questions about rivers, for 10 points each."
						+ "@@[10] ;;This river flows through Cairo.;;Nile"
						+ "@@[10] ;;This river flows through Baghdad.;;Tigris"
						+ "@@[10] ;;Name the two rivers that join to form the Ganges.;;Bhagirathi (and) Alaknanda",
				"(15, 15)@@Name these composers, for 15 points each."
						+ "@@[15] ;;He wrote the Moonlight Sonata.;;(Ludwig van) Beethoven"
						+ "@@[15] ;;He wrote The Magic Flute.;;(Wolfgang Amadeus) Mozart"),
				Files.readAllLines(new File(folder.getRoot(), "bonus-bot.txt").toPath()));
	}

	@Test
	public void wordPacketToQBML() throws Exception {
		File dest = new File(folder.getRoot(), "packet.xml");
		new PacketConverterToQBML().convertPacket(WORD_PACKET, dest.getPath());
		Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dest);
		assertEquals(2, xml.getElementsByTagName("tossup").getLength());
		assertEquals("Gogol", xml.getElementsByTagName("req").item(0).getTextContent());
		// The third part element in document order carries its value list as the text "5, 5".
		assertEquals("5, 5", xml.getElementsByTagName("part").item(2).getAttributes().getNamedItem("value").getNodeValue());
		// The tossup text starts with the question followed by a newline, before the answer
		// content.
		assertTrue(xml.getElementsByTagName("tossup").item(0).getTextContent()
				.startsWith("This Russian author of Dead Souls also wrote & published The Overcoat.\n"));
	}

	@Test
	public void wordPacketToHTML() throws Exception {
		File dest = new File(folder.getRoot(), "packet.html");
		new PacketConverterToHTML().convertPacket(WORD_PACKET, dest.getPath());
		String html = new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8);
		// Unlike the bot output, the HTML escapes & as &amp;, and each question opens with
		// <ol><li>.
		assertTrue(html, html.contains("<ol><li>This Russian author of Dead Souls also wrote &amp; published The Overcoat.<br>"));
		// The required part of the answer, Gogol, is bold and underlined, and the optional Nikolai
		// is plain.
		assertTrue(html, html.contains("Nikolai <b><u>Gogol</u></b><br>"));
		assertTrue(html, html.contains("<ol><li>Answer these questions about rivers, for 10 points each.<br>"));
	}

	@Test
	public void parserDriverPrintsTextPacketTree() {
		// Keeps the real streams so that the finally block can restore them even if main throws;
		// otherwise later tests would use the swapped streams.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			// The driver reads the packet path as one line from standard input.
			System.setIn(new ByteArrayInputStream((TEXT_PACKET + "\n").getBytes()));
			System.setOut(new PrintStream(printed));
			ParserDriver.main(new String[0]);
		}
		finally {
			System.setIn(in);
			System.setOut(out);
		}
		String tree = printed.toString();
		assertTrue(tree, tree.contains("QuestionText field: This planet is known as the Red Planet."));
		assertTrue(tree, tree.contains("Answer field: (Mars)"));
		// Each value is printed followed by a comma, so 10 and 20 give "10,20,".
		assertTrue(tree, tree.contains("Values Field: 10,20,"));
		assertTrue(tree, tree.contains("QuestionText field: This ocean lies between Africa and Australia."));
	}

	@Test
	public void parseFilesReadsEveryDocInAFolder() throws Exception {
		Files.copy(new File(WORD_PACKET).toPath(), new File(folder.getRoot(), "word.doc").toPath());
		// The upper-case .DOC name checks that the extension test ignores case; notes.txt should
		// be skipped.
		Files.copy(new File(TEXT_PACKET).toPath(), new File(folder.getRoot(), "text.DOC").toPath());
		folder.newFile("notes.txt");
		PacketNode[] packets = Parser.parseFiles(folder.getRoot().getPath());
		int[] tossupCounts = new int[packets.length];
		for(int i = 0; i < packets.length; i++) {
			tossupCounts[i] = packets[i].getTus().getTossups().size();
		}
		// Sorting makes the check independent of the order in which the folder lists files: the
		// text packet holds one tossup and the Word packet two.
		Arrays.sort(tossupCounts);
		assertArrayEquals(new int[] {1, 2}, tossupCounts);
	}

	@Test(expected = FileNotFoundException.class)
	public void parseFileOnMissingFile() throws Exception {
		Parser.parseFile("tests/no-such-packet.doc");
	}

	@Test
	public void parseFileOnFileNotNamedDoc() throws Exception {
		// The test passes only on an IOException with this message; if parsing succeeds, the
		// AssertionError fails it.
		try {
			Parser.parseFile("pom.xml");
		}
		catch(IOException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("file not a 97-2003 Word Document."));
			return;
		}
		throw new AssertionError("pom.xml was parsed");
	}
}
