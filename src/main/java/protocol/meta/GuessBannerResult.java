/*
 * Wraps a banner list received as JSON. The three fromJson overloads each build a fresh Gson and
 * fill the class by field name, so the JSON key must be bannerList, and toJsonString writes the
 * same shape back.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import org.json.JSONObject;

public class GuessBannerResult {
	
	/**
	 * Stays null, not empty, when the JSON has no bannerList key.
	 */
	private List<BannerVO> bannerList;

	public static GuessBannerResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessBannerResult.class);
	}

	public static GuessBannerResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessBannerResult.class);
	}

	/**
	 * Goes through json.toString() and parses that text again, so json must not be null.
	 */
	public static GuessBannerResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessBannerResult.class);
	}

	public static String toJsonString(GuessBannerResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public List<BannerVO> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<BannerVO> bannerList) {
		this.bannerList = bannerList;
	}
	
	
	

}
