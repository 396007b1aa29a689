package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.outcome.WaysOutcome;

import java.util.ArrayList;

/**
 * Evaluation of ways wins, from the first reel on.
 */
public class WaysEvaluation {
	
	/**
	 * A symbol wins when it shows on each of the first N reels in a row; its ways are the product of its counts there.
	 * @return The wins, each pays[symbol][N - 1] times its ways times the bet.
	 */
	public static ArrayList<WaysOutcome> evaluate(final byte[][] visibleWindow, final int bet, final String[] symbols, final short[][] pays) {
		final ArrayList<WaysOutcome> wins = new ArrayList<>();
		for(int symbol = 0; symbol < symbols.length; symbol++){
			int reels = 0;
			int ways = 1;
			// The first reel without the symbol ends the run; e.g. counts 2, 1, 2, 0 give 3 reels
			// and 4 ways.
			for(; reels < visibleWindow.length; reels++){
				int count = 0;
				for(final byte stop : visibleWindow[reels])
					if(stop == symbol)
						count++;
				if(count == 0)
					break;
				ways *= count;
			}
			// Reels 0 means reel 1 lacks the symbol; a zero pay adds no outcome.
			if(reels > 0 && pays[symbol][reels - 1] > 0)
				wins.add(new WaysOutcome(symbols[symbol], reels, ways, (long) pays[symbol][reels - 1] * ways * bet));
		}
		return wins;
	}
	
}
