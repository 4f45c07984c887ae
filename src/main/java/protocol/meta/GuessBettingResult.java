/*
 * Decodes the result of placing a bet from JSON with Gson: a points count and a firstBet flag.
 * Each fromJson overload creates its own Gson and fills the fields by their names.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

public class GuessBettingResult {
	
	/**
	 * Stays 0 when the points key is absent, because Gson leaves a missing primitive at its
	 * initial value.
	 */
	private long points;
	
	/**
	 * Remains false unless the JSON carries firstBet as true.
	 */
	private boolean firstBet;
	

	public static GuessBettingResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessBettingResult.class);
	}

	public static GuessBettingResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessBettingResult.class);
	}

	public static GuessBettingResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessBettingResult.class);
	}

	public static String toJsonString(GuessBetDetailResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public long getPoints() {
		return points;
	}

	public void setPoints(long points) {
		this.points = points;
	}

	public boolean isFirstBet() {
		return firstBet;
	}

	public void setFirstBet(boolean firstBet) {
		this.firstBet = firstBet;
	}

	
}
