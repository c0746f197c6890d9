package parser;

import java.io.File;
import java.io.FilenameFilter;

/** filenameFilter representing the set of acceptable packet files in a directory.
 * 
 * 
 *
 */
public class ParserFileFilter implements FilenameFilter {
	
	public static final String DOC_DESCRIPTION = "Microsoft Word 97 - 2003 Document";
	public static final String DOCX_DESCRIPTION = "Microsoft Word Document";
	public static final String TXT_DESCRIPTION = "Text Document";
	public static final String DOC_EXTENSION = ".doc";
	
	
	public ParserFileFilter() {
		
	}
	
	public ParserFileFilter(boolean absolute) {
		
	}
	
	/**
	 * Determines if a file name has the .doc extension
	 */
	@Override
	public boolean accept(File dir, String name) {
		if(name.toLowerCase().endsWith(DOC_EXTENSION)) //.doc
			return true;
		else return false;
	}

}
