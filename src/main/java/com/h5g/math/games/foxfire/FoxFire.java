package com.h5g.math.games.foxfire;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.beans.context.MatrixContext;
import com.h5g.math.util.beans.context.State;
import com.h5g.math.util.beans.outcome.ContextOutcome;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.Memory;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

public class FoxFire extends SlotEngine {
	
	private short[][] pays;
	private byte[][] activatedReelStrips;
	private byte[][] schemas;
	private ArrayList<Integer> schemaWeights;
	private ArrayList<Integer> activatedSchemaWeights;
	private int activatedSymbolIndex;
	private int bonusSymbolType;
	private int blankSymbolIndex;
	private int emptySymbolIndex;
	private int stopIncrement;
	private int defaultStops;
	private int[] expansionCounter;
	private int lockedSpins;
	private int[][] defaultContextMatrix;
	
	/**
	 * Constructor. It is empty; please, define its source of truth in the method initializeEngine().
	 */
	public FoxFire(){}
	
	/**
	 * Initialization of the FoxFire game.
	 */
	@Override
	public void initializeEngine() {
		defaultVisibleWindow = VisibleWindow.generateVisibleWindow(getDefaultReelStops(), getReelStrips(), getNumberOfReels() , getNumberOfStops());
		defaultContextMatrix = ((MatrixContext) createContext()).getTheMatrix();
	}

	/**
	 * Performs a spin. If the request carries a gaffe, its predefined stops, replacement and option
	 * are used instead of random ones.
	 * @param request The EngineRequest object that contains all the info needed to define the spin.
	 * @return The EngineResponse object with the result of the spin.
	 */
	@Override
	public EngineResponse doSpin(final EngineRequest request) {
		
		final EngineResponse response = new EngineResponse();
		// The request's matrix is copied, so the context does not change until
		// Memory.updateMatrixContext runs below. Row 0 holds each reel's visible height, row 1 the
		// expansions left, row 2 the locked spins left, and row 3 the heights from before this
		// spin.
		final int[][] reelMatrix = ArrayHelper.deepCopyIntMatrix(((MatrixContext)request.getContext()).getTheMatrix());
		//------------------- DEFAULT -------------------
		final int[] stops = (request.getGaffe() != null) ? 
			ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips()) :
				ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
		final byte[] replacement = (request.getGaffe() != null && request.getGaffe().getReplacement() != null) ? 
			request.getGaffe().getReplacement() : 
				Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getSchemaWeights());
		// Both the base and the activated windows are always drawn at the pre-spin heights. This
		// means the RNG is used the same way whatever state the reels are in.
		byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(), reelMatrix[0]);
		Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());
		//------------------- ACTIVATED -------------------
		final int[] activatedStops = (request.getGaffe() != null) ? 
			ReelStops.gaffeBaseStops(request.getGaffe(), getActivatedReelStrips()) :
				ReelStops.randomStops(getRng(), getNumberOfReels(), getActivatedReelStrips());
		// With a gaffe replacement, the base and activated draws share the same replacement.
		final byte[] activatedReplacement = (request.getGaffe() != null && request.getGaffe().getReplacement() != null) ? 
			request.getGaffe().getReplacement() : 
				Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getActivatedSchemaWeights());
		byte[][] activatedVisibleWindow = VisibleWindow.generateVisibleWindow(activatedStops, getActivatedReelStrips(), getNumberOfReels(), reelMatrix[0]);
		Replacement.performReplacement(activatedVisibleWindow, activatedReplacement, getBlankSymbolIndex());
		
		// An empty option has the wrong length, so no reel is forced into a lock.
		String lockedActivator = "";
		if(request.getGaffe() != null && request.getGaffe().getOption() != null)
			lockedActivator = request.getGaffe().getOption();
		
		// This stays true when the length is wrong. The length check on each reel is what rules
		// such options out.
		boolean validLockedActivator = true;
		if(lockedActivator.length() == getNumberOfReels())
			for(int reel = 0; reel < getNumberOfReels(); reel++)
				if(lockedActivator.charAt(reel) != '0' && lockedActivator.charAt(reel) != '1'){
					validLockedActivator = false;
					break;
				}
		
		// This keeps the heights from before any reel is changed below.
		reelMatrix[3] = reelMatrix[0].clone();
		
		//For each reel, at most one of the following branches applies
		for(int reel = 0; reel < getNumberOfReels(); reel++){
			// A gaffe option of exactly one '0' or '1' per reel forces a lock. For example,
			// "01000" on five reels locks only the second reel, and only when it has no locked
			// spins left. The lock clears the expansion counter and keeps the current height and
			// the base window.
			if(validLockedActivator && lockedActivator.length() == getNumberOfReels() && lockedActivator.charAt(reel) == '1' && reelMatrix[2][reel] == 0){
				reelMatrix[1][reel] = 0;
				reelMatrix[2][reel] = getLockedSpins();
			}
			else if(reelMatrix[0][reel] == 3 && hasActivatedSymbol(visibleWindow[reel], getActivatedSymbolIndex()))
				reelMatrix[0][reel] = reelMatrix[0][reel] + 1;
			else if(reelMatrix[0][reel] != 3){
				// Every reel not at height 3 takes its stops, replacement and window from the
				// activated draw, so the recorded stops match what is shown.
				stops[reel] = activatedStops[reel];
				replacement[reel] = activatedReplacement[reel];
				visibleWindow[reel] = activatedVisibleWindow[reel];
				// At full height, a locked reel keeps its height and counts down its locked spins.
				if(reelMatrix[2][reel] > 0 && reelMatrix[0][reel] == getNumberOfStops())
					reelMatrix[2][reel]--;
				else if(reelMatrix[2][reel] == 0 && reelMatrix[1][reel] == 0){
					reelMatrix[0][reel] = getDefaultStops();
					reelMatrix[1][reel] = getExpansionCounter()[reel];
				}
				else if(reelMatrix[0][reel] == getNumberOfStops() - 1 && reelMatrix[1][reel] != 0){
					reelMatrix[0][reel] = reelMatrix[0][reel] + getStopIncrement();
					reelMatrix[1][reel] = reelMatrix[1][reel] - 1;
					if(reelMatrix[1][reel] == 0)
						reelMatrix[2][reel] = getLockedSpins();
				}
				else
					reelMatrix[0][reel] = (reelMatrix[0][reel] == getNumberOfStops()) ? getDefaultStops() : reelMatrix[0][reel] + getStopIncrement();
			}
		}
		
		final SpinRecord baseSpin = new SpinRecord(stops, replacement);
		baseSpin.addOutcomes(WaysEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(), getPays()));
		// Wins are evaluated on the uneven window first. It is padded to full height only for
		// display.
		visibleWindow = generateVisibleWindow(visibleWindow);
		baseSpin.setVisibleWindow(visibleWindow);
		// This outcome is added before the context is updated below.
		baseSpin.addOutcome(new ContextOutcome(request.getContext()));
		Memory.updateMatrixContext(request.getContext(), reelMatrix);
		response.addSpin(baseSpin);
		
		// The context is reset and marked final only when every reel is back to the default height
		// with a full counter and no lock.
		if(request.getContext().getState() == State.Updated){
			boolean resetFlag = true;
			for(int i = 0; i < getNumberOfReels(); i++){
				if(reelMatrix[0][i] != getDefaultStops() || reelMatrix[1][i] != getExpansionCounter()[i] || reelMatrix[2][i] != 0){
					resetFlag = false;
					break;
				}
			}
			if(resetFlag){
				request.getContext().setState(State.Reset);
				request.getContext().setFinal(true);
			}
			else
				request.getContext().setFinal(false);
		}
		
		response.countCriteria(request, getSymbols());
		return response;
	}
	
	/**
	 * Evaluates if a list of symbols contains the activatedSymbolIndex
	 * @param visibleReel A visible reel
	 * @param activatedSymbolIndex The symbol index of the activatedSymbol
	 * @return true if the visible reel contains the activatedSymbol
	 */
	private static boolean hasActivatedSymbol(final byte[] visibleReel, final int activatedSymbolIndex){
		// The symbols are signed bytes, so an index outside -128..127 never matches.
		for(final byte symbol : visibleReel)
			if(symbol == activatedSymbolIndex)
				return true;
		return false;
	}
	
	/**
	 * Create a visibleWindow after the evaluation phase, where some rows of some reels could be empty.
	 * @param evaluatedVisibleWindow The input visible window that is already been evaluated. (Wins has been already evaluated, but this is a visibleWindow).
	 * @return A proper visible window.
	 */
	public byte[][] generateVisibleWindow(final byte[][] evaluatedVisibleWindow){
		final byte[][] visibleWindow = new byte[getNumberOfReels()][getNumberOfStops()];
		for(int reel=0;reel<getNumberOfReels();reel++){
			final int numberToFillBlank = getNumberOfStops() - evaluatedVisibleWindow[reel].length;
			final int numberToFill = evaluatedVisibleWindow[reel].length;
			for(int stop=0;stop<getNumberOfStops();stop++){
				// Padding goes on top. For example, with 6 stops and 4 evaluated rows, stops 0 and
				// 1 are empty and stops 2 to 5 take rows 0 to 3.
				visibleWindow[reel][stop] = (stop<numberToFillBlank)?(byte)getEmptySymbolIndex():evaluatedVisibleWindow[reel][stop+numberToFill-getNumberOfStops()];
			}
		}
		return visibleWindow;
	}
	
	/**
	 * Create a new Matrix for the Context.
	 * @return A new context.
	 */
	public Context createContext() {
		final int[][] defaultReelMatrix = new int[4][getNumberOfReels()];
		for(int i = 0; i < defaultReelMatrix[2].length; i++){
			defaultReelMatrix[0][i] = getDefaultStops();
			defaultReelMatrix[3][i] = getDefaultStops();
		}
		// Row 1 is the expansionCounter array itself, not a copy. Writing into this row would
		// change the configuration.
		defaultReelMatrix[1] = getExpansionCounter();
		// Row 2 always has six entries, whatever the number of reels. Only the first
		// getNumberOfReels() entries are read.
		defaultReelMatrix[2] = new int[6];
		return Memory.createNewMatrixContext(defaultReelMatrix);
	}
	
	/**
	 * @return Get the current pays set for this game.
	 */
	public short[][] getPays() {
		return pays;
	}

	/**
	 * @return Get the current activatedReelStrips set for this game.
	 */
	public byte[][] getActivatedReelStrips() {
		return activatedReelStrips;
	}
	
	/**
	 * @return Get the current schemas set for this game.
	 */
	public byte[][] getSchemas() {
		return schemas;
	}
	
	/**
	 * @return Get the current schemaWeights set for this game.
	 */
	public ArrayList<Integer> getSchemaWeights() {
		return schemaWeights;
	}
	
	/**
	 * @return Get the current activatedSchemaWeights set for this game.
	 */
	public ArrayList<Integer> getActivatedSchemaWeights() {
		return activatedSchemaWeights;
	}

	/**
	 * @return Get the current activatedSymbolIndex set for this game.
	 */
	public int getActivatedSymbolIndex() {
		return activatedSymbolIndex;
	}

	/**
	 * @return Get the bonusSymbolType set for this game.
	 */
	public int getBonusSymbolType() {
		return bonusSymbolType;
	}

	/**
	 * @return Get the current blankSymbolIndex set for this game.
	 */
	public int getBlankSymbolIndex() {
		return blankSymbolIndex;
	}

	/**
	 * @return Get the current emptySymbolIndex set for this game.
	 */
	public int getEmptySymbolIndex() {
		return emptySymbolIndex;
	}

	/**
	 * @return Get the current stopIncrement set for this game.
	 */
	public int getStopIncrement() {
		return stopIncrement;
	}

	/**
	 * @return Get the current defaultStops set for this game.
	 */
	public int getDefaultStops() {
		return defaultStops;
	}
	
	/**
	 * @return Get the current expansionCounter set for this game.
	 */
	public int[] getExpansionCounter() {
		return expansionCounter;
	}

	/**
	 * @return Get the current lockedSpins set for this game.
	 */
	public int getLockedSpins() {
		return lockedSpins;
	}

	/**
	 * @return Get the current defaultContextMatrix set for this game.
	 */
	public int[][] getDefaultContextMatrix() {
		return defaultContextMatrix;
	}
	
	/**
	 * @return Get the physical or base reelStrips of the ACTIVATED feature set for this game.
	 */
	@Override
	protected byte[][][] getAuxBonusReelStrips() {
		// The activated strips are the only auxiliary set.
		final byte[][][] auxBonusReelStrips = new byte[1][][];
		auxBonusReelStrips[0] = getActivatedReelStrips();
		return auxBonusReelStrips;
	}
	
	/**
	 * Set the new pays for this game.
	 * @param pays the pays to set.
	 */
	public void setPays(final short[][] pays) {
		this.pays = pays;
	}

	/**
	 * Set the new activatedReelStrips for this game.
	 * @param activatedReelStrips the activatedReelStrips to set.
	 */
	public void setActivatedReelStrips(final byte[][] activatedReelStrips) {
		this.activatedReelStrips = activatedReelStrips;
	}
	
	/**
	 * Set the new schemas for this game.
	 * @param schemas the schemas to set.
	 */
	public void setSchemas(final byte[][] schemas) {
		this.schemas = schemas;
	}
	
	/**
	 * Set the new schemaWeights for this game.
	 * @param schemaWeights the schemaWeights to set.
	 */
	public void setSchemaWeights(final ArrayList<Integer> schemaWeights) {
		this.schemaWeights = schemaWeights;
	}
	
	/**
	 * Set the new activatedSchemaWeights for this game.
	 * @param activatedSchemaWeights the activatedSchemaWeights to set.
	 */
	public void setActivatedSchemaWeights(final ArrayList<Integer> activatedSchemaWeights) {
		this.activatedSchemaWeights = activatedSchemaWeights;
	}

	/**
	 * Set the new activatedSymbolIndex for this game.
	 * @param activatedSymbolIndex the activatedSymbolIndex to set.
	 */
	public void setActivatedSymbolIndex(final int activatedSymbolIndex) {
		this.activatedSymbolIndex = activatedSymbolIndex;
	}

	/**
	 * Set the new bonusSymbolType for this game.
	 * @param bonusSymbolType the bonusSymbolType to set.
	 */
	public void setBonusSymbolType(final int bonusSymbolType) {
		this.bonusSymbolType = bonusSymbolType;
	}

	/**
	 * Set the new blankSymbolIndex for this game.
	 * @param blankSymbolIndex the blankSymbolIndex to set.
	 */
	public void setBlankSymbolIndex(final int blankSymbolIndex) {
		this.blankSymbolIndex = blankSymbolIndex;
	}

	/**
	 * Set the new emptySymbolIndex for this game.
	 * @param emptySymbolIndex the emptySymbolIndex to set.
	 */
	public void setEmptySymbolIndex(final int emptySymbolIndex) {
		this.emptySymbolIndex = emptySymbolIndex;
	}

	/**
	 * Set the new stopIncrement for this game.
	 * @param stopIncrement the stopIncrement to set.
	 */
	public void setStopIncrement(final int stopIncrement) {
		this.stopIncrement = stopIncrement;
	}

	/**
	 * Set the new defaultStops for this game.
	 * @param defaultStops the defaultStops to set.
	 */
	public void setDefaultStops(final int defaultStops) {
		this.defaultStops = defaultStops;
	}
	
	/**
	 * Set the new expansionCounter for this game.
	 * @param expansionCounter the expansionCounter to set.
	 */
	public void setExpansionCounter(final int[] expansionCounter) {
		this.expansionCounter = expansionCounter;
	}

	/**
	 * Set the new lockedSpins for this game.
	 * @param lockedSpins the lockedSpins to set.
	 */
	public void setLockedSpins(final int lockedSpins) {
		this.lockedSpins = lockedSpins;
	}

	/**
	 * Set the new defaultContextMatrix for this game.
	 * @param defaultContextMatrix the defaultContextMatrix to set.
	 */
	public void setDefaultContextMatrix(final int[][] defaultContextMatrix) {
		this.defaultContextMatrix = defaultContextMatrix;
	}
	
}
