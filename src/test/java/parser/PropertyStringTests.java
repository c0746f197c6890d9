/*
 * Checks that the PropertyString copy constructor gives a copy whose text and property set at
 * index 0 change without touching the original, which keeps its text and an empty set.
 */
package parser;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;

import org.junit.Test;

/** A copied PropertyString changes on its own. */
public class PropertyStringTests {

	@Test
	public void changingACopyLeavesTheOriginal() {
		PropertyString original = new PropertyString("Gogol");
		PropertyString copy = new PropertyString(original);
		copy.setText(0, "Pushkin");
		copy.setProperties(0, EnumSet.of(TextProperty.BOLD));
		assertEquals("Gogol", original.getText(0));
		assertEquals(EnumSet.noneOf(TextProperty.class), original.getProperties(0));
	}
}
