package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;

/**
 * The result of a spin request: its spins, its total win and the count of each symbol shown.
 */
public class EngineResponse {
	
	private final ArrayList<SpinRecord> spins = new ArrayList<>();
	private long totalWin;
	/**
	 * Null until countCriteria() runs; spins added after it are not in the totals.
	 */
	private int[] symbolCounts;
	
	/**
	 * Adds the spin to this response.
	 */
	public void addSpin(final SpinRecord spin) {
		spins.add(spin);
	}
	
	/**
	 * Counts the total win of the spins' outcomes and how many times each symbol shows in their visible windows.
	 */
	public void countCriteria(final EngineRequest request, final String[] symbols) {
		// Reset first, so calling countCriteria() again recounts instead of adding.
		totalWin = 0;
		symbolCounts = new int[symbols.length];
		for(final SpinRecord spin : spins){
			for(final Outcome outcome : spin.getOutcomes())
				totalWin += outcome.getWin();
			// Each symbol byte indexes symbolCounts, so it must lie in 0 to symbols.length - 1, or
			// this throws.
			for(final byte[] reel : spin.getVisibleWindow())
				for(final byte symbol : reel)
					symbolCounts[symbol]++;
		}
	}
	
	/**
	 * @return Get the spins of this response.
	 */
	public ArrayList<SpinRecord> getSpins() {
		return spins;
	}
	
	/**
	 * @return Get the total win counted by countCriteria().
	 */
	public long getTotalWin() {
		return totalWin;
	}
	
	/**
	 * @return Get the count of each symbol, by symbol index, counted by countCriteria().
	 */
	public int[] getSymbolCounts() {
		return symbolCounts;
	}
	
}
