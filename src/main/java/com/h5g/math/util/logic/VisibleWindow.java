package com.h5g.math.util.logic;

import java.util.Arrays;

/**
 * The visible window of a spin: what each reel shows, by reel.
 */
public class VisibleWindow {
	
	/**
	 * @return The visible window, where every reel shows numberOfStops stops.
	 */
	public static byte[][] generateVisibleWindow(final int[] stops, final byte[][] reelStrips, final int numberOfReels, final int numberOfStops) {
		final int[] reelStops = new int[numberOfReels];
		// One height for all reels.
		Arrays.fill(reelStops, numberOfStops);
		return generateVisibleWindow(stops, reelStrips, numberOfReels, reelStops);
	}
	
	/**
	 * @return The visible window, where reel r shows numberOfStops[r] stops of its strip from stops[r] on, wrapping round its end.
	 */
	public static byte[][] generateVisibleWindow(final int[] stops, final byte[][] reelStrips, final int numberOfReels, final int[] numberOfStops) {
		// Fresh arrays, so Replacement.performReplacement() may write in place without touching
		// reelStrips.
		final byte[][] visibleWindow = new byte[numberOfReels][];
		for(int reel = 0; reel < numberOfReels; reel++){
			visibleWindow[reel] = new byte[numberOfStops[reel]];
			for(int stop = 0; stop < numberOfStops[reel]; stop++)
				visibleWindow[reel][stop] = reelStrips[reel][(stops[reel] + stop) % reelStrips[reel].length];
		}
		return visibleWindow;
	}
	
}
