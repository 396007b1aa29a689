package com.h5g.math.util.beans;

/**
 * A predefined spin: its stops, and optionally its replacement and option.
 */
public class Gaffe {
	
	/**
	 * May pass a strip's end: gaffeBaseStops() wraps each, so 4 on a 3-stop strip gives 1.
	 */
	private int[] stops;
	private byte[] replacement;
	private String option;
	
	/**
	 * @return Get the stops, by reel.
	 */
	public int[] getStops() {
		return stops;
	}
	
	/**
	 * @return Get the replacement symbol of each reel, or null.
	 */
	public byte[] getReplacement() {
		return replacement;
	}
	
	/**
	 * @return Get the option, or null.
	 */
	public String getOption() {
		return option;
	}
	
}
