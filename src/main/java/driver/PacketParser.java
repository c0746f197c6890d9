/*
 * Builds a Swing window that converts either one packet file or every accepted file in a directory
 * into one of three output formats chosen from a combo box. The constructor lays out a mode row
 * and a grid of path fields, format box and buttons, then wires listeners that keep shared state
 * in step: the format box sets curConverter, and the radio buttons relabel the path fields. On
 * Convert, ConvertListener reads both paths and sends each source/destination pair through
 * writePacket, which calls curConverter and turns each caught parser or I/O exception into an
 * error dialog. Closing the window and pressing Exit both go through exit(), which asks before
 * quitting.
 */
package driver;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import parser.AnswerExpectedException;
import parser.BonusPartExpectedException;
import parser.BonusQuestionExpectedException;
import parser.ExpectedMoreTokensException;
import parser.PacketConverter;
import parser.PacketConverterToBot;
import parser.PacketConverterToHTML;
import parser.PacketConverterToQBML;
import parser.ParserFileFilter;
import parser.TossupQuestionExpectedException;

public class PacketParser extends WindowAdapter
{
   // Class Constants
   private static final String VERSION = "1.01";
   
   private static final String CONVERT_TEXT = "Convert";

   private static final String TYPE_LABEL_TEXT = "Type:";
   private static final String FILE_BUTTON_TEXT = "File";
   private static final String FOLDER_BUTTON_TEXT = "Folder";
   private static final String INPUT_LABEL_TEXT_FILE = "Packet: ";
   private static final String INPUT_LABEL_TEXT_FOLDER = "Packet Directory: ";
   private static final String OUTPUT_LABEL_TEXT_FILE = "Output File: ";
   private static final String OUTPUT_LABEL_TEXT_FOLDER = "Output Folder: ";
   private static final String FORMAT_LABEL_TEXT = "Output Format: ";

   /**
    * Display names for the format box; the selected index is used directly as an index into
    * converters, so the two arrays must stay the same length and order.
    */
   private static final String[] TRANSFORMER_CHOICES =
      new String[]{"QBBot", "QBML", "HTML"};

   private static final int DEFAULT_WIDTH = 480;
   private static final int DEFAULT_HEIGHT = 200;
   // End Class Constants

   // Members
   private JFrame mainContainer;
   private JPanel optionsWindow;
   private JPanel typeWindow;
   private JLabel typeLabel;
   private JLabel inputLabel;
   private JLabel outputLabel;
   private JLabel formatLabel;
   private JRadioButton fileButton;
   private JRadioButton folderButton;
   private ButtonGroup typeGroup;
   private JComboBox formatBox;
   private JTextField inputText;
   private JTextField outputText;
   private JButton convertButton;
   private JButton exitButton;
   
   /**
    * Constructing the object builds and shows the whole window; nothing else is done with the
    * reference.
    */
   public static void main(String[] args)
   {
      @SuppressWarnings("unused")
      PacketParser parser = new PacketParser();
   }
   
   public PacketParser()
   {
      mainContainer = new JFrame("Packet Parser " + VERSION);
      // The frame never closes by itself; windowClosing, registered below through
      // addWindowListener(this), decides, so the close box gets the same confirmation as the Exit
      // button.
      mainContainer.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      mainContainer.setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
      typeWindow = new JPanel(new GridLayout(1, 3, 10, 10));
      mainContainer.add(typeWindow, BorderLayout.NORTH);
      // GridLayout fills left to right, top to bottom, so the add order below pairs each label
      // with its control: input, output, format, then Convert beside Exit.
      optionsWindow = new JPanel(new GridLayout(4, 2, 10, 10));
      mainContainer.add(optionsWindow, BorderLayout.SOUTH);
      mainContainer.addWindowListener(this);
      
      typeLabel = new JLabel(TYPE_LABEL_TEXT);
      fileButton = new JRadioButton(FILE_BUTTON_TEXT);
      fileButton.addActionListener(new FileButtonListener());
      // File mode starts selected, matching the file-mode label texts used when the labels are
      // created below.
      fileButton.setSelected(true);
      folderButton = new JRadioButton(FOLDER_BUTTON_TEXT);
      folderButton.addActionListener(new FolderButtonListener());
      // The group makes the two radio buttons mutually exclusive, so only one mode is selected at
      // a time.
      typeGroup = new ButtonGroup();
      typeGroup.add(fileButton);
      typeGroup.add(folderButton);
      typeWindow.add(typeLabel);
      typeWindow.add(fileButton);
      typeWindow.add(folderButton);
      
      inputLabel = new JLabel(INPUT_LABEL_TEXT_FILE);
      optionsWindow.add(inputLabel);
      inputText = new JTextField();
      optionsWindow.add(inputText);
      outputLabel = new JLabel(OUTPUT_LABEL_TEXT_FILE);
      optionsWindow.add(outputLabel);
      outputText = new JTextField();
      optionsWindow.add(outputText);
      formatLabel = new JLabel(FORMAT_LABEL_TEXT);
      optionsWindow.add(formatLabel);
      formatBox = new JComboBox(TRANSFORMER_CHOICES);
      formatBox.addActionListener(new FormatBoxListener());
      optionsWindow.add(formatBox);
      convertButton = new JButton(CONVERT_TEXT);
      convertButton.addActionListener(new ConvertListener());
      optionsWindow.add(convertButton);
      exitButton = new JButton("Exit");
      exitButton.addActionListener(new ActionListener(){
         @Override
         public void actionPerformed(ActionEvent e)
         {
            exit();
         }
      });
      optionsWindow.add(exitButton);
      
      mainContainer.repaint();
      mainContainer.setVisible(true);
   }
   
   @Override
   public void windowClosing(WindowEvent e)
   {
      exit();
   }
   
   private void exit()
   {
      // The dialog has no parent frame; any answer other than Yes, including dismissing the
      // dialog, leaves the program running.
      int choice = JOptionPane.showConfirmDialog(null, "Exit?", "Exit?", JOptionPane.YES_NO_OPTION);
      if (choice == JOptionPane.YES_OPTION)
         System.exit(0);
   }
   
   // Available converters, in the same order as TRANSFORMER_CHOICES
   private static final PacketConverter[] converters = {new PacketConverterToBot(),
                                     new PacketConverterToQBML(),
                                     new PacketConverterToHTML()};
   /**
    * Starts at index 0 to match the combo box's initial selection, and is replaced only by
    * FormatBoxListener.
    */
   private PacketConverter curConverter = converters[0];
   
   /**
    * Picks the output extension by comparing the current converter's identity against the
    * converters array; anything other than the first two falls through to html.
    */
   private String getFileType()
   {
      if (curConverter == converters[0]) // To bot
         return "txt";
      else if (curConverter == converters[1]) // To QBML
         return "xml";
      else // To HTML
         return "html";
   }
   
   /**
    * Keeps curConverter in step with the combo box by position, e.g. choosing HTML (index 2)
    * selects converters[2].
    */
   private class FormatBoxListener implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent act)
      {
         JComboBox source = (JComboBox)act.getSource();
         curConverter = converters[source.getSelectedIndex()];
      }
   }
   
   /**
    * Only changes the label texts; the mode itself is read from the radio buttons when Convert is
    * pressed.
    */
   private class FileButtonListener implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent act)
      {
         inputLabel.setText(INPUT_LABEL_TEXT_FILE);
         outputLabel.setText(OUTPUT_LABEL_TEXT_FILE);
      }
   }
   
   /**
    * Only changes the label texts to folder wording; no conversion state is touched.
    */
   private class FolderButtonListener implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent act)
      {
         inputLabel.setText(INPUT_LABEL_TEXT_FOLDER);
         outputLabel.setText(OUTPUT_LABEL_TEXT_FOLDER);
      }
   }
   
   private class ConvertListener implements ActionListener
   {
      /**
       * Joins the output folder and each generated file name in folder mode.
       */
      private final String FILE_SEPARATOR = System.getProperty("file.separator");

      private static final String IOE_FNF_MESSAGE = "Could not find the file ";
      private static final String IOE_TITLE = "File Error";
      private static final String IOE_MESSAGE = "File was found but could not be "
            + " worked on.  File: ";
      private static final String EMTE_TITLE = "Expected More Tokens";
      private static final String BPEE_MESSAGE = "Bonus part expected.  Error occurs "
         + "on the previous line with the following text: ";
      private static final String BPEE_TITLE = "Bonus Part Expected";
      private static final String TQEE_MESSAGE = "Tossup expected after 'Tossups' header. "
         + " Error occurs on the line with the following text: ";
      private static final String TQEE_TITLE = "Tossup Expected";
      private static final String AEE_MESSAGE = "Expected 'Answer:' at beginning of answer. "
         + " Error occurs on the line with the following text: ";
      private static final String AEE_TITLE = "Answer Expected";
      private static final String BQEE_MESSAGE = "Bonus expected after 'Bonuses' header. "
         + " Error occurs on the line with the following text: ";
      private static final String BQEE_TITLE = "Bonus Expected";
      
      @Override
      public void actionPerformed(ActionEvent act)
      {
         // Both paths are read when the button is clicked, so edits made between conversions take
         // effect on the next click.
         String sourceFile = inputText.getText();
         String destFile = outputText.getText();
         if (fileButton.isSelected()) // want to transform one file
         {
            // In file mode the output path is used exactly as typed, extension included;
            // getFileType is not consulted.
            writePacket(sourceFile, destFile);
         }
         else if (folderButton.isEnabled()) // want to transform one folder
         {
            File sourceDirFile = new File(sourceFile);
            File destDirFile = new File(destFile);
            // Only entries accepted by ParserFileFilter are converted; listFiles returns null when
            // the path is not a directory or cannot be read.
            File[] sourceFiles = sourceDirFile.listFiles(new ParserFileFilter());
            if (sourceFiles == null) // not an existing, readable directory
            {
               showError("Error in " + sourceFile + ": " + IOE_FNF_MESSAGE + sourceFile, IOE_TITLE);
               return;
            }
            for (File source : sourceFiles)
            {
               String filename = source.getName();
               // The output keeps the source's base name with the format's extension, e.g. round1
               // with HTML selected becomes round1.html.
               if (filename.indexOf('.') == -1)
               {
                  filename = filename + "." + getFileType();
               }
               else
               {
                  // Only the text after the last dot is replaced, so a.b.doc with QBML selected
                  // becomes a.b.xml.
                  int lastDot = filename.lastIndexOf('.');
                  filename = filename.substring(0, lastDot+1) + getFileType();
               }
               // Each file is converted on its own; an exception caught in writePacket shows a
               // dialog and the loop carries on with the next file.
               writePacket(source.getPath(), destDirFile + FILE_SEPARATOR + filename);
            }
         }
      }

      /**
       * Runs one conversion and reports a failure as a dialog whose message starts with the source
       * path; the exceptions are caught here and not rethrown, so callers keep going.
       */
      private void writePacket(String sourceFile, String destFile)
      {
         String message = "Error in " + sourceFile + ": ";
         try
         {
            curConverter.convertPacket(sourceFile, destFile);
         }
         catch (IOException e)
         {
            e.printStackTrace();
            // FileNotFoundException is a subclass of IOException, so it has to be told apart
            // inside this catch to get the not-found wording.
            if (e instanceof FileNotFoundException)
               message += IOE_FNF_MESSAGE + e.getMessage();
            else
               message += IOE_MESSAGE + e.getMessage();
            showError(message, IOE_TITLE);
         }
         catch (ExpectedMoreTokensException e)
         {
            e.printStackTrace();
            // This case adds no fixed explanation, so the exception's own message follows the
            // source-path prefix directly.
            showError(message + e.getMessage(), EMTE_TITLE);
         }
         catch (BonusPartExpectedException e)
         {
            e.printStackTrace();
            showError(message + BPEE_MESSAGE + e.getMessage(),
                      BPEE_TITLE);
         }
         catch (TossupQuestionExpectedException e)
         {
            e.printStackTrace();
            showError(message + TQEE_MESSAGE + e.getMessage(),
                      TQEE_TITLE);
         }
         catch (AnswerExpectedException e)
         {
            e.printStackTrace();
            showError(message + AEE_MESSAGE + e.getMessage(),
                      AEE_TITLE);
         }
         catch (BonusQuestionExpectedException e)
         {
            e.printStackTrace();
            showError(message + BQEE_MESSAGE + e.getMessage(),
                      BQEE_TITLE);
         }
      }

      private void showError(String message, String title)
      {
         // The message dialog is modal, so in folder mode each failing file's dialog must be
         // dismissed before the next file is converted.
         JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
      }
   }
}
