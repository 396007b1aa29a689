/*
 * Tests the shared slot rules with small hand-built inputs: ways evaluation, weighted replacement
 * picking and blank replacement, and wrapping of gaffe stops and visible windows. A fixed Random
 * makes the weighted pick deterministic.
 */
package com.h5g.math.util;

import com.google.gson.Gson;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.outcome.WaysOutcome;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.*;

public class RulesTest {
	
	@Test
	public void waysMultiplyTheCountsUntilTheFirstReelWithoutTheSymbol() {
		// Symbol A counts are 2, 1 and 2 before reel 3 lacks it, giving 3 reels and 4 ways, so the
		// win is 10 * 4 * bet 2 = 80. B stops after 2 reels with 1 way, giving 5 * 2 = 10. C
		// reaches only one reel, and pays[2][0] is 0, so it yields no win.
		final byte[][] window = {{0, 0, 1, 2}, {1, 0}, {0, 0, 2}, {1}};
		final short[][] pays = {{0, 0, 10, 50}, {0, 5, 20, 40}, {0, 0, 0, 0}};
		final ArrayList<WaysOutcome> wins = WaysEvaluation.evaluate(window, 2, new String[]{"A", "B", "C"}, pays);
		assertEquals(2, wins.size());
		assertEquals(10 * 4 * 2, wins.get(0).getWin());
		assertEquals(5 * 2, wins.get(1).getWin());
	}
	
	@Test
	public void aReplacementIsPickedByWeightAndReplacesTheBlanksReelByReel() {
		final byte[][] schemas = {{0, 0}, {1, 1}, {2, 3}};
		// The weights total 5. A pick of 1 falls inside schema 0. A pick of 2 passes schema 0,
		// then passes the zero-weight schema 1 without any change, and lands in schema 2.
		final ArrayList<Integer> weights = new ArrayList<>(List.of(2, 0, 3));
		assertArrayEquals(schemas[0], Replacement.randomReplacement(fixed(1), 2, schemas, weights));
		final byte[] replacement = Replacement.randomReplacement(fixed(2), 2, schemas, weights);
		assertArrayEquals(schemas[2], replacement);
		assertNotSame(schemas[2], replacement);
		// Blank index 9 becomes 2 on reel 0 and 3 on reel 1; the 0 that is not blank is left
		// unchanged.
		final byte[][] window = {{9, 0}, {9, 9}};
		Replacement.performReplacement(window, replacement, 9);
		assertArrayEquals(new byte[][]{{2, 0}, {3, 3}}, window);
	}
	
	@Test
	public void gaffeStopsAndWindowsWrapRoundTheirStrips() {
		final byte[][] strips = {{0, 1, 2}, {3, 4}};
		// Stop 4 wraps to 4 % 3 = 1, and stop 1 stays 1 % 2 = 1. Reel 1's window then reads 4 and
		// wraps back to 3.
		final int[] stops = ReelStops.gaffeBaseStops(new Gson().fromJson("{\"stops\":[4,1]}", Gaffe.class), strips);
		assertArrayEquals(new int[]{1, 1}, stops);
		assertArrayEquals(new byte[][]{{1, 2, 0}, {4, 3}}, VisibleWindow.generateVisibleWindow(stops, strips, 2, new int[]{3, 2}));
	}
	
	private static Random fixed(final int pick) {
		// The stub also asserts that the bound passed to nextInt is the weight total of 5.
		return new Random(){
			@Override
			public int nextInt(final int bound) {
				assertEquals(5, bound);
				return pick;
			}
		};
	}
	
}
