/*
 * Tests FoxFire through its public engine calls. Each test loads an engine from foxfire.json,
 * initializes it and creates a context, then sends Gson-parsed requests through a helper that
 * binds that one context. The matrix held in the MatrixContext is then checked after each spin,
 * because the engine reads and updates it from spin to spin.
 */
package com.h5g.math.games.foxfire;

import com.google.gson.Gson;
import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.beans.context.MatrixContext;
import com.h5g.math.util.beans.context.State;
import com.h5g.math.util.beans.outcome.Outcome;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.*;

public class FoxFireTest {
	
	private static final Gson GSON = new Gson();
	/**
	 * The JSON is left open so that a test can append an option or close it with "}}"; NONE and
	 * FIRE differ only in the first reel's stop.
	 */
	private static final String NONE = "{\"bet\":1,\"gaffe\":{\"stops\":[0,0,0,0,0,0]";
	private static final String FIRE = "{\"bet\":1,\"gaffe\":{\"stops\":[13,0,0,0,0,0]";
	private FoxFire engine;
	private Context context;
	
	@Before
	public void load() {
		// Running per test gives each test a fresh engine and context, so one test's matrix
		// changes cannot leak into another.
		engine = GSON.fromJson(new InputStreamReader(FoxFire.class.getResourceAsStream("foxfire.json"), StandardCharsets.UTF_8), FoxFire.class);
		engine.initializeEngine();
		context = engine.createContext();
	}
	
	@Test
	public void initializeEngineSetsTheDefaultWindowAndContextMatrix() {
		assertArrayEquals(new byte[]{1, 6, 2, 3, 1, 6, 3}, engine.getDefaultVisibleWindow()[0]);
		assertArrayEquals(new byte[]{6, 4, 1, 0, 0, 3, 2}, engine.getDefaultVisibleWindow()[5]);
		assertArrayEquals(new int[][]{{3, 3, 3, 3, 3, 3}, {2, 1, 1, 1, 1, 1}, new int[6], {3, 3, 3, 3, 3, 3}}, engine.getDefaultContextMatrix());
	}
	
	@Test
	public void aGaffeSpinUsesItsWrappedStopsAndReplacement() {
		// The reel 5 entry of row 0 is raised from 3 to 4 before the spin, so the expected 5 there
		// shows the engine building on the stored value rather than the default.
		matrix()[0][5] = 4;
		final EngineResponse response = spin("{\"bet\":2,\"gaffe\":{\"stops\":[14,14,14,14,14,12],\"replacement\":[1,1,1,1,1,1]}}");
		final SpinRecord record = response.getSpins().get(0);
		assertArrayEquals(new int[]{0, 0, 0, 0, 0, 1}, record.getStops());
		assertArrayEquals(new byte[]{1, 1, 1, 1, 1, 1}, record.getReplacement());
		assertEquals(10 * 2 * 2, response.getTotalWin());
		assertArrayEquals(new byte[]{7, 7, 7, 7, 1, 1, 2}, record.getVisibleWindow()[0]);
		assertArrayEquals(new byte[]{7, 7, 7, 3, 1, 2, 1}, record.getVisibleWindow()[5]);
		assertArrayEquals(new int[][]{{3, 3, 3, 3, 3, 5}, {2, 1, 1, 1, 1, 1}, new int[6], {3, 3, 3, 3, 3, 4}}, matrix());
	}
	
	@Test
	public void aReelGrowsCountsLocksAndReturnsToTheDefault() {
		// FIRE is sent on spins 0, 5 and 10. The expected first-reel value climbs 4, 5, 6, 7,
		// drops to 3, climbs again, stays at 7 for spins 8 to 10, then drops to 3. The context is
		// final only after that last spin.
		final int[] heights = {4, 5, 6, 7, 3, 4, 5, 6, 7, 7, 7, 3};
		for(int spin = 0; spin < heights.length; spin++){
			spin((spin % 5 == 0 ? FIRE : NONE) + "}}");
			assertEquals(heights[spin], matrix()[0][0]);
			assertEquals(spin == heights.length - 1, context.isFinal());
		}
		assertEquals(State.Reset, context.getState());
	}
	
	@Test
	public void onlyAValidLockOptionLocksItsReels() {
		// A six-character option containing a non-digit, and a five-character option, both leave
		// the matrix at its default; only the six-digit one changes rows 1 and 2.
		spin(NONE + ",\"option\":\"01000x\"}}");
		spin(NONE + ",\"option\":\"01000\"}}");
		assertArrayEquals(engine.getDefaultContextMatrix(), matrix());
		spin(NONE + ",\"option\":\"010000\"}}");
		assertArrayEquals(new int[]{2, 0, 1, 1, 1, 1}, matrix()[1]);
		assertArrayEquals(new int[]{0, 2, 0, 0, 0, 0}, matrix()[2]);
		assertFalse(context.isFinal());
	}
	
	@Test
	public void aRandomSpinKeepsTheHeightsAndCountsItsWinsAndSymbols() {
		for(int spin = 0; spin < 50; spin++){
			final EngineResponse response = spin("{\"bet\":3}");
			long win = 0;
			for(final Outcome outcome : response.getSpins().get(0).getOutcomes())
				win += outcome.getWin();
			assertEquals(win, response.getTotalWin());
			int empty = 0;
			for(final int height : matrix()[3])
				empty += 7 - height;
			// The count of symbol index 7 must equal the sum of 7 minus each row 3 entry.
			assertEquals(empty, response.getSymbolCounts()[7]);
			assertEquals(0, response.getSymbolCounts()[6]);
			// 42 is the total number of symbols in six reels of seven stops, the same size as the
			// default window.
			assertEquals(42, Arrays.stream(response.getSymbolCounts()).sum());
			for(final int height : matrix()[0])
				assertTrue(height >= 3 && height <= 7);
		}
	}
	
	private EngineResponse spin(final String json) {
		final EngineRequest request = GSON.fromJson(json, EngineRequest.class);
		// Every request shares the test's one context; the engine changes this context in place.
		request.setContext(context);
		return engine.doSpin(request);
	}
	
	private int[][] matrix() {
		// The cast assumes createContext returned a MatrixContext.
		return ((MatrixContext) context).getTheMatrix();
	}
	
}
