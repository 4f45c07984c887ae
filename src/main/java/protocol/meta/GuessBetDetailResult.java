/*
 * Holds one guessDetail object decoded from JSON by Gson. Each fromJson overload builds a new Gson
 * and maps the key guessDetail onto the field, and toJsonString turns the object back into that
 * form.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

public class GuessBetDetailResult {
	
	private AppGuessDetail guessDetail;

	/**
	 * Gson returns null for a null or JSON-null element rather than an empty result object.
	 */
	public static GuessBetDetailResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessBetDetailResult.class);
	}

	public static GuessBetDetailResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessBetDetailResult.class);
	}

	public static GuessBetDetailResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessBetDetailResult.class);
	}

	public static String toJsonString(GuessBetDetailResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public AppGuessDetail getGuessDetail() {
		return guessDetail;
	}

	public void setGuessDetail(AppGuessDetail guessDetail) {
		this.guessDetail = guessDetail;
	}

}
