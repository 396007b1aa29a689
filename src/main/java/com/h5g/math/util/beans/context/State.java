package com.h5g.math.util.beans.context;

/**
 * The state of a player's context.
 */
public enum State {
	/**
	 * A context starts New; Memory.updateMatrixContext() sets Updated.
	 */
	New, Updated, Reset
}
