/*
 * Checks that Parser.ParseBonusPartValue puts the bracketed numbers into the given list and
 * returns the text after the closing bracket, and that it refuses empty brackets.
 */
package parser;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The bonus part values that Parser reads off a "[10, 20] ..." line. */
public class BonusPartValueTests {

	@Test
	public void readsEachValueAndKeepsTheRest() throws Exception {
		List<Integer> values = new ArrayList<Integer>();
		// The leading spaces are dropped, but the space after "]" and the trailing space stay.
		assertEquals(" He wrote the ", Parser.ParseBonusPartValue("  [10, 20] He wrote the ", values));
		assertEquals(Arrays.asList(10, 20), values);
	}

	@Test(expected = ExpectedMoreTokensException.class)
	public void emptyBracketsAreRefused() throws Exception {
		Parser.ParseBonusPartValue("[] question", new ArrayList<Integer>());
	}
}
