package com.h5g.math.util.beans.outcome;

import com.h5g.math.util.beans.context.Context;

/**
 * An outcome that holds the player's context.
 */
public class ContextOutcome extends Outcome {
	
	/**
	 * It sets no win, so it adds 0 to a spin's total.
	 */
	private final Context context;
	
	/**
	 * @param context The player's context.
	 */
	public ContextOutcome(final Context context) {
		this.context = context;
	}
	
}
