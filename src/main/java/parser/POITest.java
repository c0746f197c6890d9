/*
 * Exercises Apache POI on one .doc file at a hard-coded path. It extracts and counts the
 * paragraphs, then walks every paragraph's character runs and reads their text, but none of the
 * branches act on it.
 */
package parser;

import java.io.FileInputStream;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/** This is a test program. Nothing to see here. Please move along.
 * 
 *
 */
public class POITest {
	public static void main(String[] args) {

		try {

			FileInputStream fis = new FileInputStream(
					"C:\\" + "javafiles\\BEeS\\" + "FixedEFT.doc");
			POIFSFileSystem pfs = new POIFSFileSystem(fis);
			HWPFDocument document = new HWPFDocument(pfs);
			WordExtractor we = new WordExtractor(document);

			// getParagraphText returns one string per paragraph, so the array length is the
			// paragraph count that gets printed.
			String[] paragraphs = we.getParagraphText();

			System.out.println("Word Document has " + paragraphs.length
					+ " paragraphs");

			Paragraph para = null;
			CharacterRun charrun = null;
			Range r = document.getRange();

			for (int i = 0; i < r.numParagraphs(); i++) {
				para = r.getParagraph(i);
				for (int j = 0; j < para.numCharacterRuns(); j++) {

					charrun = para.getCharacterRun(j);

					String text = charrun.text();

					// Empty runs and lone carriage returns fall into the first branch and a lone
					// newline into the second; both branches are empty.
					if (text.length() == 0 || text.equals("\r")) {

					} else if (text.equals("\n")) {

					}

				}

			}

			for (int i = 0; i < r.numCharacterRuns(); i++) {

			}

		} catch (Exception e) {
			// Any failure, from a missing file to a document POI cannot read, is printed, and the
			// method then returns normally.
			e.printStackTrace();
		}

		return;

	}
}
