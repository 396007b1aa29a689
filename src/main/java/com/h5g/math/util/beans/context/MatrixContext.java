package com.h5g.math.util.beans.context;

/**
 * A context that holds a matrix.
 */
public class MatrixContext extends Context {
	
	/**
	 * Kept by reference, so writes into the caller's array change this context.
	 */
	private int[][] theMatrix;
	
	/**
	 * @return Get the matrix of this context.
	 */
	public int[][] getTheMatrix() {
		return theMatrix;
	}
	
	/**
	 * @param theMatrix the matrix to set.
	 */
	public void setTheMatrix(final int[][] theMatrix) {
		this.theMatrix = theMatrix;
	}
	
}
