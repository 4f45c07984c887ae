/*
 * Wraps a list of GameVO entries decoded from JSON. Each fromJson overload builds a new Gson and
 * fills gameList by key name, and toJsonString serializes it back.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import org.json.JSONObject;

public class GuessGameListResult {
	
	/**
	 * Left null, not empty, when the JSON has no gameList key.
	 */
	private List<GameVO> gameList;

	public static GuessGameListResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessGameListResult.class);
	}

	public static GuessGameListResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessGameListResult.class);
	}

	public static GuessGameListResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessGameListResult.class);
	}

	public static String toJsonString(GuessGameListResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public List<GameVO> getGameList() {
		return gameList;
	}

	public void setGameList(List<GameVO> gameList) {
		this.gameList = gameList;
	}

	
}
