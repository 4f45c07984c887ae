/*
 * Decodes a single point value from JSON with Gson, with a fresh Gson for each fromJson call, and
 * serializes it back with toJsonString.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

public class GuessPointsResult {
	
	/**
	 * -1 marks that no point value arrived. Gson builds the object through the implicit no-arg
	 * constructor, so this initializer runs and survives when the key is absent: {} gives -1 and
	 * {"point":5} gives 5.
	 */
	private long point = -1L; 
	

	public static GuessPointsResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessPointsResult.class);
	}

	public static GuessPointsResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessPointsResult.class);
	}

	public static GuessPointsResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessPointsResult.class);
	}

	public static String toJsonString(GuessPointsResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public long getPoint() {
		return point;
	}

	public void setPoint(long point) {
		this.point = point;
	}


	
	
	

}
