package com.h5g.math;

import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.context.Context;

/**
 * A spin request: the player's context, the bet and, for a predefined spin, a gaffe.
 */
public class EngineRequest {
	
	private Context context;
	/**
	 * No setter exists for bet or gaffe, so only Gson fills them, from a request's JSON.
	 */
	private int bet;
	private Gaffe gaffe;
	
	/**
	 * @return Get the player's context.
	 */
	public Context getContext() {
		return context;
	}
	
	/**
	 * Set the player's context.
	 */
	public void setContext(final Context context) {
		this.context = context;
	}
	
	/**
	 * @return Get the bet.
	 */
	public int getBet() {
		return bet;
	}
	
	/**
	 * @return Get the gaffe, or null for a random spin.
	 */
	public Gaffe getGaffe() {
		return gaffe;
	}
	
}
