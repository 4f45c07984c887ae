/*
 * Represents one hero record for the simulator, filled either through setters or by the JsonObject
 * constructor, which copies each stat, talent id and skill id from fixed upper-case keys. Image
 * links are built by appending the numeric id to fixed URL prefixes, either statically from a
 * given id or from this instance's id. Talent ids arrive as one comma-joined string and are split
 * by getTalentIDs, which works on its argument rather than on instance fields.
 */
package protocol.meta;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 模拟器英雄实体VO.
 * 
 */
public class SimulatorHero {
	private long id;
	private String name;
	private String type;
	private String des;
	private String tIDLevel1;
	private String tIDLevel4;	
	private String tIDLevel7;	
	private String tIDLevel10;	
	private String tIDLevel13;	
	private String tIDLevel16;	
	private String tIDLevel20;	
	private int hp;	
	private int hpg;	
	private double hpr;	
	private double hprg;	
	private int ep;	
	private int epg;	
	private int epr;	
	private double eprg;	
	private double ar;	
	private double sp;	
	private int ad;	
	private double adg;	
	private double as;	
	private double asg;	
	
	private String sID;	
	private String cID;
	private String title;
	
	private String belongsTo;
	
	public SimulatorHero(){
		
	}
	
	/**
	 * Every key read here must be present and hold a value convertible to the field's type. Gson's
	 * get returns null for a missing key, so the chained getAs call throws and the object is left
	 * partly filled. A null argument leaves every field at zero or null. belongsTo is never set
	 * here and needs setBelongsTo.
	 */
	public SimulatorHero(JsonObject jsonObj){
		if(jsonObj != null){
			id = jsonObj.get("HID").getAsLong();
			name = jsonObj.get("Name").getAsString();
			type = jsonObj.get("Type").getAsString();
			des = jsonObj.get("Descr").getAsString();
			hp = jsonObj.get("HP").getAsInt();
			hpg = jsonObj.get("HPG").getAsInt();
			hpr = jsonObj.get("HPR").getAsDouble();
			hprg = jsonObj.get("HPRG").getAsDouble();
			ep = jsonObj.get("EP").getAsInt();	
			epg = jsonObj.get("EPG").getAsInt();
			// EPR is read as an int, while HPR, HPRG and EPRG are read as doubles, following the
			// declared field types.
			epr = jsonObj.get("EPR").getAsInt();
			eprg = jsonObj.get("EPRG").getAsDouble();
			
			ar = jsonObj.get("AR").getAsDouble();
			sp = jsonObj.get("SP").getAsDouble();
			ad = jsonObj.get("AD").getAsInt();
			adg = jsonObj.get("ADG").getAsDouble();
			as = jsonObj.get("AS").getAsDouble();
			asg = jsonObj.get("ASG").getAsDouble();
			
			sID = jsonObj.get("SID").getAsString();
			tIDLevel1 = jsonObj.get("TIDLV1").getAsString();
			tIDLevel4 = jsonObj.get("TIDLV4").getAsString();
			tIDLevel7 = jsonObj.get("TIDLV7").getAsString();
			tIDLevel10 = jsonObj.get("TIDLV10").getAsString();
			tIDLevel13 = jsonObj.get("TIDLV13").getAsString();
			tIDLevel16 = jsonObj.get("TIDLV16").getAsString();
			tIDLevel20 = jsonObj.get("TIDLV20").getAsString();
			
			cID = jsonObj.get("CID").getAsString();
			title = jsonObj.get("Title").getAsString();
			
		}
	}

	/**
	 * 格式化id,生成头像图片链接.
	 *
	 * @param id
	 * @return
	 */
	public static String getAvatarImageUrl(long id){
		// The id is inserted as its decimal text, so id 12 yields the file name
		// tool_db_hero_avatar_12.png.
		return "http://game.example/fb/tools/database/HeroAvatar/tool_db_hero_avatar_"+id+".png";
	}
	
	/**
	 * 格式化id,生成完整的图片链接.
	 *
	 * @param id
	 * @return
	 */
	public static String getImageUrl(long id){
		// For id 12 the link ends in Hero/h12.png.
		return "http://game.example/fb/tools/database/Hero/h"+id+".png";
	}
	
	public String getBelongsTo() {
		return belongsTo;
	}

	public void setBelongsTo(String belongsTo) {
		this.belongsTo = belongsTo;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getTIDLevel1() {
		return tIDLevel1;
	}

	public void setTIDLevel1(String level1) {
		tIDLevel1 = level1;
	}

	public String getTIDLevel4() {
		return tIDLevel4;
	}

	public void setTIDLevel4(String level4) {
		tIDLevel4 = level4;
	}

	public String getTIDLevel7() {
		return tIDLevel7;
	}

	public void setTIDLevel7(String level7) {
		tIDLevel7 = level7;
	}

	public String getTIDLevel10() {
		return tIDLevel10;
	}

	public void setTIDLevel10(String level10) {
		tIDLevel10 = level10;
	}

	public String getTIDLevel13() {
		return tIDLevel13;
	}

	public void setTIDLevel13(String level13) {
		tIDLevel13 = level13;
	}

	public String getTIDLevel16() {
		return tIDLevel16;
	}

	public void setTIDLevel16(String level16) {
		tIDLevel16 = level16;
	}

	public String getTIDLevel20() {
		return tIDLevel20;
	}

	public void setTIDLevel20(String level20) {
		tIDLevel20 = level20;
	}

	public int getHP() {
		return hp;
	}

	public void setHP(int hp) {
		this.hp = hp;
	}

	public int getHPG() {
		return hpg;
	}

	public void setHPG(int hpg) {
		this.hpg = hpg;
	}

	public double getHPR() {
		return hpr;
	}

	public void setHPR(double hpr) {
		this.hpr = hpr;
	}

	public double getHPRG() {
		return hprg;
	}

	public void setHPRG(double hprg) {
		this.hprg = hprg;
	}

	public int getEP() {
		return ep;
	}

	public void setEP(int ep) {
		this.ep = ep;
	}

	public int getEPG() {
		return epg;
	}

	public void setEPG(int epg) {
		this.epg = epg;
	}

	public int getEPR() {
		return epr;
	}

	public void setEPR(int epr) {
		this.epr = epr;
	}

	public double getEPRG() {
		return eprg;
	}

	public void setEPRG(double eprg) {
		this.eprg = eprg;
	}

	public double getAR() {
		return ar;
	}

	public void setAR(double ar) {
		this.ar = ar;
	}

	public double getSP() {
		return sp;
	}

	public void setSP(double sp) {
		this.sp = sp;
	}

	public int getAD() {
		return ad;
	}

	public void setAD(int ad) {
		this.ad = ad;
	}

	public double getADG() {
		return adg;
	}

	public void setADG(double adg) {
		this.adg = adg;
	}

	public double getAS() {
		return as;
	}

	public void setAS(double as) {
		this.as = as;
	}

	public double getASG() {
		return asg;
	}

	public void setASG(double asg) {
		this.asg = asg;
	}

	public String getSID() {
		return sID;
	}

	public void setSID(String sid) {
		sID = sid;
	}

	public String getCID() {
		return cID;
	}

	public void setCID(String cid) {
		cID = cid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Builds the same link as the static getAvatarImageUrl(long) but from this hero's id, so it
	 * ends in tool_db_hero_avatar_0.png until an id is set.
	 */
	public String getAvatarImageUrl(){
		return "http://game.example/fb/tools/database/HeroAvatar/tool_db_hero_avatar_"+id+".png";
	}
	
	public String getImageUrl(){
		return "http://game.example/fb/tools/database/Hero/h"+id+".png";
	}
	
	/**
	 * @param tIds 多个拼一起的天赋id，以逗号分隔
	 */
	public ArrayList<String> getTalentIDs(String tIds){
		// Null input returns null, not an empty list.
		if(tIds==null)
			return null;
		// String.split drops trailing empty pieces, so "3,5," yields [3, 5], while an empty string
		// yields a list with one empty entry. Copying into an ArrayList makes the result
		// resizable, unlike the fixed-size Arrays.asList view.
		return new ArrayList<String>(Arrays.asList(tIds.split(",")));
	}
	
	
}
