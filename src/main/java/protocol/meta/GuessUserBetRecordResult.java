/*
 * Decodes bet records grouped under string keys from JSON with Gson. Each fromJson overload builds
 * a new Gson, and toJsonString writes the map back out.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GuessUserBetRecordResult {
	
	/**
	 * Gson reads a JSON object into this map; each key becomes a String key, and each value must
	 * be an array of BetRecordVO objects, as the field's generic type requires.
	 */
	private Map<String,List<BetRecordVO>> betRecordMap;

	public static GuessUserBetRecordResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessUserBetRecordResult.class);
	}

	public static GuessUserBetRecordResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessUserBetRecordResult.class);
	}

	public static GuessUserBetRecordResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessUserBetRecordResult.class);
	}

	public static String toJsonString(GuessUserBetRecordResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public Map<String, List<BetRecordVO>> getBetRecordMap() {
		return betRecordMap;
	}

	public void setBetRecordMap(Map<String, List<BetRecordVO>> betRecordMap) {
		this.betRecordMap = betRecordMap;
	}

	
	
	

}
