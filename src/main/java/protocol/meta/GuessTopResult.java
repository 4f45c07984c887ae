/*
 * Decodes a ranking response from JSON with Gson: the caller's rank, a list of IndexVO entries and
 * a list of User entries. Each fromJson overload builds a new Gson and matches keys to field
 * names, and toJsonString serializes the object back.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import org.json.JSONObject;

public class GuessTopResult {
	
	/**
	 * 0 when the myRank key is missing, since Gson leaves primitives at their initial value.
	 */
	private int myRank;
	
	/**
	 * Both lists stay null, not empty, when their keys are absent.
	 */
	private List<IndexVO> indexList;
	
	private List<User> dataList;
	

	public static GuessTopResult fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessTopResult.class);
	}

	public static GuessTopResult fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GuessTopResult.class);
	}

	public static GuessTopResult fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), GuessTopResult.class);
	}

	public static String toJsonString(GuessTopResult result) {
		Gson gson = new Gson();
		return gson.toJson(result);
	}

	public int getMyRank() {
		return myRank;
	}

	public void setMyRank(int myRank) {
		this.myRank = myRank;
	}

	public List<IndexVO> getIndexList() {
		return indexList;
	}

	public void setIndexList(List<IndexVO> indexList) {
		this.indexList = indexList;
	}

	public List<User> getDataList() {
		return dataList;
	}

	public void setDataList(List<User> dataList) {
		this.dataList = dataList;
	}

	
}
