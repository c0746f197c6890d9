/*
 * JUnit tests that hand malformed documents from the tests directory to Parser.parseFile and check
 * that each fails with a specific exception type. Each test builds a relative path, creates an
 * instance of the expected exception only so its class can be compared, and asserts through a
 * shared helper.
 */
package parser.tests;

import junit.framework.Assert;

import org.junit.Test;

import parser.AnswerExpectedException;
import parser.BonusPartExpectedException;
import parser.BonusQuestionExpectedException;
import parser.ExpectedMoreTokensException;
import parser.Parser;
import parser.TossupQuestionExpectedException;

public class NegativeParserTests {
	/**
	 * Read from the system property so the same path works with either separator style.
	 */
	private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	/**
	 * Relative, so it resolves against the working directory the tests run in.
	 */
	private static final String TESTS_DIRECTORY = "tests";
	
	@Test
	public void answerExpectedTest() {
		String filename = getFile("zotbowlAEE.doc");
		Assert.assertTrue(exceptionRaised(filename, new AnswerExpectedException()));
	}
	@Test
	public void bonusQuestionExpectedTest() {
		String filename = getFile("zotbowlBQEE.doc");
		Exception ex = new BonusQuestionExpectedException();
		Assert.assertTrue(exceptionRaised(filename, ex));
	}
	@Test
	public void tossupQuestionExpectedTest() {
		String filename = getFile("zotbowlTQEE.doc");
		Exception ex = new TossupQuestionExpectedException();
		Assert.assertTrue(exceptionRaised(filename, ex));
	}
	@Test
	public void bonusPartExpectedTest() {
		String filename = getFile("zotbowlBPEE.doc");
		Exception ex = new BonusPartExpectedException();
		Assert.assertTrue(exceptionRaised(filename, ex));
	}
	@Test
	public void expectedMoreTokensPacketInfoTest() {
		String filename = getFile("zotbowlEMTE-PI.doc");
		Exception ex = new ExpectedMoreTokensException();
		Assert.assertTrue(exceptionRaised(filename, ex));
	}
	@Test
	public void expectedMoreTokensAllTossupsTest() {
		String filename = getFile("zotbowlEMTE-allTU.doc");
		Exception ex = new ExpectedMoreTokensException();
		Assert.assertTrue(exceptionRaised(filename, ex));
	}
	
	// Parses the file and reports whether it failed with an exception of the given kind.
	private boolean exceptionRaised(String filename, Exception ex) {
		boolean exceptionRaised = false;
		try {
			Parser.parseFile(filename);
		}
		catch (Exception parseFileException) {
			// Passes when the thrown exception is the expected class or a subclass of it. A parse
			// that succeeds or throws an unrelated exception leaves the result false.
			if(ex.getClass().isAssignableFrom(parseFileException.getClass())) {
				exceptionRaised = true;
			}
		}
		
		return exceptionRaised;
	}
	
	private String getFile(String filename) {
		// For example, "zotbowlAEE.doc" becomes "tests/zotbowlAEE.doc" where the separator is "/".
		return new StringBuilder(TESTS_DIRECTORY).append(FILE_SEPARATOR).append(filename).toString();
	}
}
