import com.google.gson.Gson;
import com.h5g.math.EngineRequest;
import com.h5g.math.games.foxfire.FoxFire;
import com.h5g.math.util.beans.context.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * A stand-in for the game server that hosts math engines, not the real one: it loads FoxFire from foxfire.json,
 * initializes it and prints its default visible window, creates one player's context, then answers the spin
 * requests read from standard input, one JSON object a line, with one JSON response a line.
 */
public class GameServer {
	
	public static void main(final String[] args) throws IOException {
		final Gson gson = new Gson();
		final FoxFire engine = gson.fromJson(new InputStreamReader(FoxFire.class.getResourceAsStream("foxfire.json"), StandardCharsets.UTF_8), FoxFire.class);
		engine.initializeEngine();
		System.out.println(gson.toJson(engine.getDefaultVisibleWindow()));
		final Context context = engine.createContext();
		final BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = input.readLine(); line != null; line = input.readLine()){
			final EngineRequest request = gson.fromJson(line, EngineRequest.class);
			request.setContext(context);
			System.out.println(gson.toJson(engine.doSpin(request)));
		}
	}
	
}
