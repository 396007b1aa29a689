package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

/**
 * One spin: its stops, its replacement, its visible window and its outcomes.
 */
public class SpinRecord {
	
	private final int[] stops;
	private final byte[] replacement;
	/**
	 * Null until setVisibleWindow(); EngineResponse.countCriteria() reads it, so it must be set
	 * before counting.
	 */
	private byte[][] visibleWindow;
	private final ArrayList<Outcome> outcomes = new ArrayList<>();
	
	/**
	 * Constructor of a spin, with its stops and replacement.
	 */
	public SpinRecord(final int[] stops, final byte[] replacement) {
		// Both arrays are kept, not copied, so later writes by the caller show in this record.
		this.stops = stops;
		this.replacement = replacement;
	}
	
	/**
	 * Adds the outcomes to this spin.
	 */
	public void addOutcomes(final List<? extends Outcome> outcomes) {
		this.outcomes.addAll(outcomes);
	}
	
	/**
	 * Adds the outcome to this spin.
	 */
	public void addOutcome(final Outcome outcome) {
		outcomes.add(outcome);
	}
	
	/**
	 * Set the visibleWindow of this spin.
	 */
	public void setVisibleWindow(final byte[][] visibleWindow) {
		this.visibleWindow = visibleWindow;
	}
	
	/**
	 * @return Get the stop of each reel.
	 */
	public int[] getStops() {
		return stops;
	}
	
	/**
	 * @return Get the replacement symbol of each reel.
	 */
	public byte[] getReplacement() {
		return replacement;
	}
	
	/**
	 * @return Get the visibleWindow of this spin.
	 */
	public byte[][] getVisibleWindow() {
		return visibleWindow;
	}
	
	/**
	 * @return Get the outcomes of this spin.
	 */
	public ArrayList<Outcome> getOutcomes() {
		// The live list: changes made through it alter what countCriteria() will sum.
		return outcomes;
	}
	
}
