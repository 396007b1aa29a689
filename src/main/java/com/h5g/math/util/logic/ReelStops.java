package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;

/**
 * The stops of a spin.
 */
public class ReelStops {
	
	/**
	 * @return A random stop within each strip.
	 */
	public static int[] randomStops(final Random rng, final int numberOfReels, final byte[][] reelStrips) {
		final int[] stops = new int[numberOfReels];
		for(int reel = 0; reel < numberOfReels; reel++)
			stops[reel] = rng.nextInt(reelStrips[reel].length);
		return stops;
	}
	
	/**
	 * @return A new array of the gaffe's stops, each wrapped into its strip's length.
	 */
	public static int[] gaffeBaseStops(final Gaffe gaffe, final byte[][] reelStrips) {
		final int[] stops = new int[reelStrips.length];
		for(int reel = 0; reel < stops.length; reel++)
			stops[reel] = gaffe.getStops()[reel] % reelStrips[reel].length;
		return stops;
	}
	
}
