package com.h5g.math.util.beans.outcome;

/**
 * A ways win: a symbol on each of the first reels in a row, its ways and its win.
 */
public class WaysOutcome extends Outcome {
	
	private final String symbol;
	private final int reels;
	private final int ways;
	
	/**
	 * win comes in already multiplied out: pay times ways times bet.
	 */
	public WaysOutcome(final String symbol, final int reels, final int ways, final long win) {
		this.symbol = symbol;
		this.reels = reels;
		this.ways = ways;
		this.win = win;
	}
	
}
