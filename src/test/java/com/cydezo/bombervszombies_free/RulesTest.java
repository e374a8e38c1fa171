/*
 * Plain JUnit checks, with no Robolectric, of rectangle overlap and of the bit-flag helpers used
 * for tip flags.
 */
package com.cydezo.bombervszombies_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest {
	@Test
	public void rectanglesThatTouchIntersectAndDisjointOnesGiveNegativeSize() {
		final Rectangle a = new Rectangle(0, 0, 10, 10);
		// The corners meet only at (10,10), yet this counts as intersecting, so touching edges are
		// included.
		assertTrue(Rectangle.isIntersects(a, new Rectangle(10, 10, 5, 5)));
		// A gap of half a unit on the right is enough to make them disjoint.
		assertFalse(Rectangle.isIntersects(a, new Rectangle(10.5f, 0, 5, 5)));
		// This box spans y from -6 to -1, wholly above a.
		assertFalse(Rectangle.isIntersects(a, new Rectangle(0, -6, 5, 5)));

		final Rectangle overlap = Rectangle.getIntersection(a, new Rectangle(5, 5, 10, 10));
		assertEquals(5, overlap.getX(), 0);
		assertEquals(5, overlap.getY(), 0);
		assertEquals(5, overlap.getWidth(), 0);
		assertEquals(5, overlap.getHeight(), 0);
		// Disjoint boxes still give an intersection, but with a negative width.
		assertTrue(Rectangle.getIntersection(a, new Rectangle(20, 0, 5, 5)).getWidth() < 0);
	}

	@Test
	public void boolLogicAddsRemovesAndChecksFlags() {
		long tips = BoolLogic.add(0, TipsShower.SPEED | TipsShower.KEY);
		assertTrue(BoolLogic.have(tips, TipsShower.KEY));
		// With a mask of several flags, have needs every one of them; BAT was never added.
		assertFalse(BoolLogic.have(tips, TipsShower.KEY | TipsShower.BAT));
		tips = BoolLogic.remove(tips, TipsShower.SPEED);
		assertFalse(BoolLogic.have(tips, TipsShower.SPEED));
		assertTrue(BoolLogic.have(tips, TipsShower.KEY));
	}
}
