/*
 * Wraps the list of BetVO entries for a user's bets, decoded from JSON. Each fromJson overload
 * builds a new Gson and maps the betList key onto the field, and toJsonString reverses the
 * mapping.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import org.json.JSONObject;

public class GuessMyGuessResult {
	
	/**
	 * Null rather than an empty list when the key is missing.
	 */
	private  List<BetVO> betList;

	public static GuessMyGuessResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessMyGuessResult.class);
	}

	public static GuessMyGuessResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessMyGuessResult.class);
	}

	public static GuessMyGuessResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessMyGuessResult.class);
	}

	public static String toJsonString(GuessMyGuessResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public List<BetVO> getBetList() {
		return betList;
	}

	public void setBetList(List<BetVO> betList) {
		this.betList = betList;
	}

	
	

}
