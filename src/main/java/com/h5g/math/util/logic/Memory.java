package com.h5g.math.util.logic;

import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.beans.context.MatrixContext;
import com.h5g.math.util.beans.context.State;

/**
 * What a player's context remembers from one spin to the next.
 */
public class Memory {
	
	/**
	 * @return A new context that holds the matrix.
	 */
	public static MatrixContext createNewMatrixContext(final int[][] matrix) {
		final MatrixContext context = new MatrixContext();
		// Kept by reference: later writes to this array show in the new context.
		context.setTheMatrix(matrix);
		return context;
	}
	
	/**
	 * Makes the MatrixContext hold the new matrix, and sets its state to Updated.
	 */
	public static void updateMatrixContext(final Context context, final int[][] matrix) {
		((MatrixContext) context).setTheMatrix(matrix);
		// Reached only when context is a MatrixContext; any other type throws at the cast first.
		context.setState(State.Updated);
	}
	
}
