package com.h5g.math.util;

/**
 * Helpers for arrays.
 */
public class ArrayHelper {
	
	/**
	 * @param matrix The matrix to copy.
	 * @return A copy of the matrix that shares no row with it.
	 */
	public static int[][] deepCopyIntMatrix(final int[][] matrix) {
		final int[][] copy = new int[matrix.length][];
		for(int row = 0; row < matrix.length; row++)
			copy[row] = matrix[row].clone();
		return copy;
	}
	
}
