/*
 * Holds a chosen talent set for a hero on a map, keeping the seven per-level talent ids both as
 * separate fields and as one comma-joined talent string. appendTalentIds builds the string from
 * the fields and splitTalentIds does the reverse, so the caller must run the matching one after
 * changing either side. The JSON constructor fills only id, heroId, mapId, updateTime and talent,
 * and the level fields stay zero until splitTalentIds runs.
 */
package protocol.meta;

import com.google.gson.JsonObject;

/**
 * 模拟器天赋选择实体.
 * 
 */
public class SimulatorTalentVO {

	private long _id;//服务器端使用的唯一主键id
	private long id;//天赋标识id
 	private String talent;
 	private long heroId;
 	private long mapId;
 	private long lv1TId;
 	private long lv4TId;
 	private long lv7TId;
 	private long lv10TId;
 	private long lv13TId;
 	private long lv16TId;
 	private long lv20TId;
 	
 	private long updateTime;

	public SimulatorTalentVO(){
		
	}
	
	public SimulatorTalentVO(JsonObject jsonObj){
		if(jsonObj != null){
			// All five keys must be present; a missing one makes Gson's get return null, and the
			// chained getAs call throws.
			id = jsonObj.get("id").getAsLong();
			heroId = jsonObj.get("heroId").getAsLong();
			mapId = jsonObj.get("mapId").getAsLong();
			updateTime = jsonObj.get("updateTime").getAsLong();
			talent = jsonObj.get("talent").getAsString();
		}
	}

	/**
	 * 将各等级天赋id以逗号拼接后存入talent并返回
	 */
	public String appendTalentIds(){
		StringBuffer sbuf = new StringBuffer(64);
		// The order is fixed from level 1 to level 20 with no spaces, so with all levels unset the
		// result is 0,0,0,0,0,0,0. Any previous talent value is replaced.
		sbuf.append(lv1TId).append(",").append(lv4TId).append(",").append(lv7TId).append(",").append(lv10TId)
			.append(",").append(lv13TId).append(",").append(lv16TId).append(",").append(lv20TId);
		talent = sbuf.toString();
		return talent;
	}
	
	/**
	 * 将talent中以逗号分隔的7个天赋id拆分到各等级字段
	 */
	public void splitTalentIds(){
		if(talent!=null && talent.length()>0){
			String[] ids = talent.split(",");
			// Any other count leaves all level fields unchanged; because split drops trailing
			// empty pieces, 1,2,3,4,5,6, has only six parts and is ignored.
			if(ids.length == 7){
				// For 11,12,13,14,15,16,17, lv1TId becomes 11 and lv20TId becomes 17. Long.valueOf
				// throws NumberFormatException on a non-numeric piece, after any earlier fields in
				// this sequence have already been assigned.
				this.lv1TId = Long.valueOf(ids[0]);
				this.lv4TId = Long.valueOf(ids[1]);
				this.lv7TId = Long.valueOf(ids[2]);
				this.lv10TId = Long.valueOf(ids[3]);
				this.lv13TId = Long.valueOf(ids[4]);
				this.lv16TId = Long.valueOf(ids[5]);
				this.lv20TId = Long.valueOf(ids[6]);
			}
		}
	}
	
	/**
	 * 获取后台服务器使用的唯一主键id
	 * @return
	 */
	public long getBaseId() {
		return _id;
	}

	/**
	 * 设置后台服务器使用的唯一主键id
	 */
	public void setBaseId(long baseId) {
		this._id = baseId;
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

	public String getTalent() {
		return talent;
	}

	public void setTalent(String talent) {
		this.talent = talent;
	}
	
	public long getId(){
		return this.id;
	}
	
	public void setId(long id){
		this.id = id;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	
}
