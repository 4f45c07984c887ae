/*
 * Decodes a user's standing on several boards from JSON with Gson. There are three flag-and-rank
 * pairs, geek, loose and point, plus topSharePoint. Each fromJson overload builds a new Gson and
 * maps keys to field names, and toJsonString writes them back.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

public class GuessUserTopResult {
	
	private boolean geekTop;//精英是否上榜
	
	private int geekRank;//精英排名
	
	/**
	 * Same pattern as the geek pair: a flag, then an int rank that is 0 when its key is missing.
	 */
	private boolean looseTop;
	
	private int looseRank;
	
	/**
	 * A third flag-and-rank pair, read from the pointTop and pointRank keys.
	 */
	private boolean pointTop;
	
	private int pointRank;
	
	private boolean topSharePoint;//是否发送状态分享到朋友圈

	/**
	 * Gson fills fields directly, so the is-prefixed boolean getters have no effect on the JSON
	 * key names.
	 */
	public static GuessUserTopResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessUserTopResult.class);
	}

	public static GuessUserTopResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessUserTopResult.class);
	}

	public static GuessUserTopResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessUserTopResult.class);
	}

	public static String toJsonString(GuessUserTopResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	/**
	 * Renaming any of these fields changes the JSON key they are read from.
	 */
	public boolean isGeekTop() {
		return geekTop;
	}

	public void setGeekTop(boolean geekTop) {
		this.geekTop = geekTop;
	}

	public int getGeekRank() {
		return geekRank;
	}

	public void setGeekRank(int geekRank) {
		this.geekRank = geekRank;
	}

	public boolean isLooseTop() {
		return looseTop;
	}

	public void setLooseTop(boolean looseTop) {
		this.looseTop = looseTop;
	}

	public int getLooseRank() {
		return looseRank;
	}

	public void setLooseRank(int looseRank) {
		this.looseRank = looseRank;
	}

	public boolean isPointTop() {
		return pointTop;
	}

	public void setPointTop(boolean pointTop) {
		this.pointTop = pointTop;
	}

	public int getPointRank() {
		return pointRank;
	}

	public void setPointRank(int pointRank) {
		this.pointRank = pointRank;
	}

	public boolean isTopSharePoint() {
		return topSharePoint;
	}

	public void setTopSharePoint(boolean topSharePoint) {
		this.topSharePoint = topSharePoint;
	}
	
	

}
