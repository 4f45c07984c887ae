/*
 * Holds one recommended talent plan for a hero on a map: a plan number, a title, and one talent id
 * for each of levels 1, 4, 7, 10, 13, 16 and 20. The JSON constructor copies these from fixed
 * upper-case keys, and toString lists every field on its own line.
 */
package protocol.meta;

import com.google.gson.JsonObject;

/**
 * 模拟器天赋建议实体.
 * 
 */
public class SimulatorRecomTalent {
	
 	private long tid;//天赋方案编号
 	private String title;
 	private long heroId;
 	private long mapId;
 	private long lv1TId;
 	private long lv4TId;
 	private long lv7TId;
 	private long lv10TId;
 	private long lv13TId;
 	private long lv16TId;
 	private long lv20TId;

	public SimulatorRecomTalent(){
		
	}
	
	/**
	 * All eleven keys must be present, and all but Title must hold numbers. A missing key makes
	 * Gson's get return null, and the chained getAs call then throws. A null argument keeps every
	 * field at zero or null.
	 */
	public SimulatorRecomTalent(JsonObject jsonObj){
		if(jsonObj != null){
			tid = jsonObj.get("TRID").getAsLong();
			title = jsonObj.get("Title").getAsString();
			heroId = jsonObj.get("HID").getAsLong();
			mapId = jsonObj.get("Map").getAsLong();
			lv1TId = jsonObj.get("LV1TID").getAsLong();
			lv4TId = jsonObj.get("LV4TID").getAsLong();
			lv7TId = jsonObj.get("LV7TID").getAsLong();
			lv10TId = jsonObj.get("LV10TID").getAsLong();
			lv13TId = jsonObj.get("LV13TID").getAsLong();
			lv16TId = jsonObj.get("LV16TID").getAsLong();
			lv20TId = jsonObj.get("LV20TID").getAsLong();
		}
	}

	public long getHeroId() {
		return heroId;
	}

	public void setHeroId(long heroId) {
		this.heroId = heroId;
	}

	public long getLv10TId() {
		return lv10TId;
	}

	public void setLv10TId(long lv10tId) {
		lv10TId = lv10tId;
	}

	public long getLv13TId() {
		return lv13TId;
	}

	public void setLv13TId(long lv13tId) {
		lv13TId = lv13tId;
	}

	public long getLv16TId() {
		return lv16TId;
	}

	public void setLv16TId(long lv16tId) {
		lv16TId = lv16tId;
	}

	public long getLv1TId() {
		return lv1TId;
	}

	public void setLv1TId(long lv1tId) {
		lv1TId = lv1tId;
	}

	public long getLv20TId() {
		return lv20TId;
	}

	public void setLv20TId(long lv20tId) {
		lv20TId = lv20tId;
	}

	public long getLv4TId() {
		return lv4TId;
	}

	public void setLv4TId(long lv4tId) {
		lv4TId = lv4tId;
	}

	public long getLv7TId() {
		return lv7TId;
	}

	public void setLv7TId(long lv7tId) {
		lv7TId = lv7tId;
	}

	public long getMapId() {
		return mapId;
	}

	public void setMapId(long mapId) {
		this.mapId = mapId;
	}

	public long getTID() {
		return tid;
	}

	public void setTID(long tid) {
		this.tid = tid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		// Each field starts with a line break, so the text begins with an empty line; tid 5 gives
		// the line tid==5, and a null title prints as title==null.
		sb.append("\ntid=="+tid);
		sb.append("\nheroId=="+heroId);
		sb.append("\nmapId=="+mapId);
		sb.append("\ntitle=="+title);
		sb.append("\nlevel1=="+lv1TId);
		sb.append("\nlevel4=="+lv4TId);
		sb.append("\nlevel7=="+lv7TId);
		sb.append("\nlevel10=="+lv10TId);
		sb.append("\nlevel13=="+lv13TId);
		sb.append("\nlevel16=="+lv16TId);
		sb.append("\nlevel20=="+lv20TId);
		return sb.toString();
	}
}
