package com.h5g.math.util.logic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * The mystery replacement of the blank symbols.
 */
public class Replacement {
	
	/**
	 * @return A new array of numberOfReels symbols: the schema picked at random by its weight.
	 */
	public static byte[] randomReplacement(final Random rng, final int numberOfReels, final byte[][] schemas, final ArrayList<Integer> weights) {
		// Weights 2, 0, 3 give picks 0-1 to schema 0 and 2-4 to schema 2; a zero weight is never
		// picked.
		int pick = rng.nextInt(weights.stream().mapToInt(Integer::intValue).sum());
		int schema = 0;
		while(pick >= weights.get(schema))
			pick -= weights.get(schema++);
		// A copy, so edits leave schemas intact; a short schema pads with 0.
		return Arrays.copyOf(schemas[schema], numberOfReels);
	}
	
	/**
	 * Turns, in place, every blank symbol on reel r into replacement[r].
	 */
	public static void performReplacement(final byte[][] visibleWindow, final byte[] replacement, final int blankSymbolIndex) {
		for(int reel = 0; reel < visibleWindow.length; reel++)
			for(int stop = 0; stop < visibleWindow[reel].length; stop++)
				if(visibleWindow[reel][stop] == blankSymbolIndex)
					visibleWindow[reel][stop] = replacement[reel];
	}
	
}
