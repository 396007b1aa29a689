package com.h5g.math;

import java.security.SecureRandom;
import java.util.Random;

/**
 * The base of a slot game's math engine. Its settings are read from the game's settings file.
 */
public abstract class SlotEngine {
	
	/**
	 * These settings have no setters; Gson fills them from the game's settings file, as the tests
	 * do with foxfire.json.
	 */
	private byte[][] reelStrips;
	private int numberOfStops;
	private int[] defaultReelStops;
	private String[] symbols;
	/**
	 * transient makes Gson skip this field, so the settings file neither sets nor prints it.
	 */
	private final transient Random rng = new SecureRandom();
	/**
	 * Null until a subclass's initializeEngine() sets it.
	 */
	protected byte[][] defaultVisibleWindow;
	
	/**
	 * Initialization of the game, once its settings are read.
	 */
	public abstract void initializeEngine();
	
	/**
	 * @return The result of the spin that the request defines.
	 */
	public abstract EngineResponse doSpin(EngineRequest request);
	
	/**
	 * @return Get the reelStrips of the bonus features of this game.
	 */
	protected abstract byte[][][] getAuxBonusReelStrips();
	
	/**
	 * @return Get the physical or base reelStrips set for this game.
	 */
	public byte[][] getReelStrips() {
		return reelStrips;
	}
	
	/**
	 * @return Get the number of reels of this game.
	 */
	public int getNumberOfReels() {
		// One strip per reel, so reelStrips must be loaded before this is called.
		return reelStrips.length;
	}
	
	/**
	 * @return Get the most stops that a reel of this game shows.
	 */
	public int getNumberOfStops() {
		return numberOfStops;
	}
	
	/**
	 * @return Get the defaultReelStops set for this game.
	 */
	public int[] getDefaultReelStops() {
		return defaultReelStops;
	}
	
	/**
	 * @return Get the symbol names of this game, by symbol index.
	 */
	public String[] getSymbols() {
		return symbols;
	}
	
	/**
	 * @return Get the random number generator of this engine.
	 */
	public Random getRng() {
		return rng;
	}
	
	/**
	 * @return Get the defaultVisibleWindow set by initializeEngine().
	 */
	public byte[][] getDefaultVisibleWindow() {
		return defaultVisibleWindow;
	}
	
}
