/*
 * Carries three long values from a points grant, decoded by Gson: type, points and givePoints.
 * Each fromJson overload builds a new Gson and matches keys to field names, and toJsonString
 * writes the same three keys back.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

public class GuessGivePointsResult {
	
	/**
	 * Read as a long, so a JSON number with a fraction here makes parsing fail instead of being
	 * rounded.
	 */
	private long type;
	
	private long points;//总数
	
	private long givePoints;//新赠送
	

	/**
	 * A missing key leaves the matching field at 0.
	 */
	public static GuessGivePointsResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessGivePointsResult.class);
	}

	public static GuessGivePointsResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessGivePointsResult.class);
	}

	public static GuessGivePointsResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessGivePointsResult.class);
	}

	public static String toJsonString(GuessGivePointsResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public long getPoints() {
		return points;
	}

	public void setPoints(long points) {
		this.points = points;
	}

	public long getGivePoints() {
		return givePoints;
	}

	public void setGivePoints(long givePoints) {
		this.givePoints = givePoints;
	}

	
}
