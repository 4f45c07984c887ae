/*
 * Describes either a hero skill or a hero talent, told apart by flag, with an id, a name and a
 * description. The flag decides both which JSON key supplies the id and which image folder
 * getImageUrl points to.
 */
package protocol.meta;

import com.google.gson.JsonObject;

/**
 * 模拟器技能天赋实体.
 * 
 */
public class SimulatorSkillTalent {

	public static final int FLAG_SKILL = 1;//英雄技能标识
	public static final int FLAG_TALENT = 2;//英雄天赋标识
	public static final int LV_1_TALENT = 1;
	public static final int LV_4_TALENT = 4;
	public static final int LV_7_TALENT = 7;
	public static final int LV_10_TALENT = 10;
	public static final int LV_13_TALENT = 13;
	public static final int LV_16_TALENT = 16;
	public static final int LV_20_TALENT = 20;
	private long id;
	private String name;
	private String des;
	/**
	 * Defaults to skill, so objects built by the no-argument or three-argument constructor count
	 * as skills until setFlag is called.
	 */
	private int flag = FLAG_SKILL;//标识当前实体是否技能或天赋,1为英雄技能,2为英雄天赋
	
	public SimulatorSkillTalent(){
		
	}
	
	public SimulatorSkillTalent(long id, String name, String des){
		this.id = id;
		this.name = name;
		this.des = des;
	}
	
	/**
	 * 构造函数需要指定当前实体标识是技能还是天赋
	 * @param st 1为英雄技能,2为英雄天赋
	 * @param jsonObj
	 */
	public SimulatorSkillTalent(int st, JsonObject jsonObj){
		if(jsonObj != null){
			// Only FLAG_SKILL reads SID; any other value of st, not just FLAG_TALENT, reads TID
			// and is stored as the flag exactly as given.
			if(st == FLAG_SKILL){
				id = jsonObj.get("SID").getAsLong();
			}else{
				id = jsonObj.get("TID").getAsLong();
			}
			name = jsonObj.get("Name").getAsString();
			des = jsonObj.get("Descr").getAsString();
			flag = st;
		}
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
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getImageUrl(){
		// Flag 1 maps to Skill/s<id>.png and every other flag to Talent/t<id>.png; for example, a
		// talent with id 30 gives Talent/t30.png.
		return this.flag == 1 ? "http://game.example/fb/tools/database/Skill/s"+id+".png" : "http://game.example/fb/tools/database/Talent/t"+id+".png";
	}
	
}
