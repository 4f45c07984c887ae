/*
 * Wraps a list of GuessingItemVO entries decoded from JSON with Gson. Each fromJson overload
 * builds a new Gson, and toJsonString writes the list back under itemList.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import org.json.JSONObject;

public class GuessOddsResult {
	
	/**
	 * Each entry is filled by field name, so its keys are itemId, joinCount, points, rate, title
	 * and score.
	 */
	private List<GuessingItemVO> itemList;

	public static GuessOddsResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessOddsResult.class);
	}

	public static GuessOddsResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessOddsResult.class);
	}

	public static GuessOddsResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessOddsResult.class);
	}

	public static String toJsonString(GuessOddsResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public List<GuessingItemVO> getItemList() {
		return itemList;
	}

	public void setItemList(List<GuessingItemVO> itemList) {
		this.itemList = itemList;
	}



	
	
	

}
