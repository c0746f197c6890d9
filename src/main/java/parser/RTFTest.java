/*
 * Reads an RTF file from a fixed local path into a Swing Document through RTFEditorKit, takes its
 * plain text and prints it line by line, printing a stack trace on read or offset errors.
 */
package parser;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * Demonstrates how to use RTFEditorKit and reading files in Java.
 */
public class RTFTest {
  
  public static void main(String[] args) {
    try {
      BufferedReader reader = new BufferedReader(new FileReader("C:\\javafiles\\Bees\\2008EFT12.rtf"));
      RTFEditorKit rtfReader = new RTFEditorKit();
      Document doc = rtfReader.createDefaultDocument();
      rtfReader.read(reader, doc, 0);
      // Taking from offset 0 for the full length returns all the text with styling dropped.
      String document = doc.getText(0, doc.getLength());
      
      for(String line : document.split("\n")) {
        System.out.println(line);
      }
      
    } catch (IOException e) {
      e.printStackTrace();
    } catch (BadLocationException e) {
      e.printStackTrace();
    }
  }

}
