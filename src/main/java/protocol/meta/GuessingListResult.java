/*
 * Decodes two lists, guessing events and LeagueVO entries, from JSON with Gson. Each fromJson
 * overload builds a new Gson, and toJsonString serializes both lists back.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import org.json.JSONObject;

public class GuessingListResult {
	
	/**
	 * Package-private rather than private, but Gson reads and writes fields of any access, so both
	 * lists still map to the keys guessingList and leagueList.
	 */
	List<GuessingVO> guessingList;
	List<LeagueVO> leagueList;

	public static GuessingListResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessingListResult.class);
	}

	public static GuessingListResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessingListResult.class);
	}

	public static GuessingListResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessingListResult.class);
	}

	public static String toJsonString(GuessingListResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}
	
	public List<GuessingVO> getGuessingList() {
		return guessingList;
	}
	public List<LeagueVO> getLeagueList() {
		return leagueList;
	}
	public void setGuessingList(List<GuessingVO> guessingList) {
		this.guessingList = guessingList;
	}
	public void setLeagueList(List<LeagueVO> leagueList) {
		this.leagueList = leagueList;
	}

}
