package com.h5g.math.util.beans.outcome;

/**
 * The base of what a spin brings: it pays no win unless it sets one.
 */
public class Outcome {
	
	/**
	 * Stays 0 unless a subclass sets it, as WaysOutcome does.
	 */
	protected long win;
	
	/**
	 * @return Get the win this outcome pays.
	 */
	public long getWin() {
		return win;
	}
	
}
