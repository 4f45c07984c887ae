/*
 * Downloads the simulator data set in one response and rewrites local storage from it. Heroes,
 * maps, skills, talents, type names and recommended talents each come from a named array in the
 * top-level JSON object and go to their own store. Each loader skips a missing or empty array,
 * which leaves the stored data of that kind untouched. Otherwise it deletes the old rows first and
 * then saves the new batch. Only the type names go back to the caller, as message 4097; a null or
 * non-JSON response is reported as error -58880.
 */
package protocol.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.analytics.ErrorMessages;

import java.util.ArrayList;

import app.data.account.HeroDao;
import app.data.account.RecomTalentDao;
import app.data.account.SimulatorMapDao;
import app.data.account.SimulatorTypeStore;
import app.data.account.SkillTalentDao;
import protocol.XoneRequestFactory;
import protocol.meta.SimulatorHero;
import protocol.meta.SimulatorMap;
import protocol.meta.SimulatorRecomTalent;
import protocol.meta.SimulatorSkillTalent;

public class SimulatorDataTransaction extends ProtocolTransaction {
	public SimulatorDataTransaction() {
		super(82);
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		if (message != null && (message instanceof JsonElement)) {

			// The response must be a JSON object; a JSON array or a primitive passes the
			// instanceof test but fails this cast.
			JsonObject jObject = (JsonObject)message;
			
			JsonArray heroes = jObject.getAsJsonArray("英雄");
			JsonArray types = jObject.getAsJsonArray("类型");
			JsonArray maps = jObject.getAsJsonArray("地图");
			JsonArray skills = jObject.getAsJsonArray("技能");
			JsonArray talents = jObject.getAsJsonArray("天赋");
			JsonArray recomTalents = jObject.getAsJsonArray("推荐天赋");
			
			loadHeroes(heroes);
			loadMaps(maps);
			// 1: 技能, 2: 天赋
			loadSkillTalents(1, skills);
			loadSkillTalents(2, talents);
			// typeNames stays null when the type array is missing or empty, so message 4097 can
			// then carry null.
			ArrayList<String> typeNames = loadTypeNames(types);
			loadRecomTalents(recomTalents);
			notifyMessage(4097, typeNames);
		}
		else {
			notifyError(-58880,getType(), 82,
					ErrorMessages.getErrorMessage(-58880));
		}
	}
	
	/**
	 * Clears the whole recommended-talent table once, then turns every array element, each of
	 * which must be a JSON object, into a SimulatorRecomTalent and saves them all in one batch.
	 */
	private void loadRecomTalents(JsonArray recomTalents) {
		if (recomTalents != null && recomTalents.size() != 0) {
			int length = recomTalents.size();
	    	ArrayList<SimulatorRecomTalent> recomTal = new ArrayList<SimulatorRecomTalent>();
	    	// Old rows are deleted before any element is parsed, so an exception in the loop skips
	    	// saveAll and leaves the table empty.
	    	RecomTalentDao.deleteAll();
	    	for (int i=0; i<length;i++) {
	    		JsonObject recomTalent = recomTalents.get(i).getAsJsonObject();
	    		SimulatorRecomTalent rt = 
	    			new SimulatorRecomTalent(recomTalent);
	    		recomTal.add(rt);
	    	}
	    	RecomTalentDao.saveAll(recomTal);
		}
	}

	/**
	 * Same clear-then-batch-insert pattern for heroes: HeroDao is emptied, then every element
	 * becomes a SimulatorHero inserted in one call.
	 */
	private void loadHeroes(JsonArray heroes) {
		if (heroes != null && heroes.size() != 0) {
			int length = heroes.size();
	    	ArrayList<SimulatorHero> heroeList = new ArrayList<SimulatorHero>();
	    	HeroDao.deleteAllHeroes();
	    	for (int i=0; i<length;i++) {
	    		JsonObject hero = heroes.get(i).getAsJsonObject();
	    		SimulatorHero h = new SimulatorHero(hero);
	    		heroeList.add(h);
	    	}
	    	HeroDao.insertHeroes(heroeList);
		}
	}
	
	/**
	 * Same pattern for maps: SimulatorMapDao is cleared, then every element becomes a SimulatorMap
	 * saved in one batch.
	 */
	private void loadMaps(JsonArray maps) {
		if (maps != null && maps.size() != 0) {
	    	int length = maps.size();
	    	ArrayList<SimulatorMap> mapList = new ArrayList<SimulatorMap>();
	    	SimulatorMapDao.deleteAll();
	    	for (int i=0; i<length; i++) {
	    		JsonObject map = maps.get(i).getAsJsonObject();
	    		SimulatorMap m = new SimulatorMap(map);
	    		mapList.add(m);	
	    	}
	    	SimulatorMapDao.saveAll(mapList);
		}
	}
	
	/**
	 * Reads the "Type" string of each object, stores the list in SimulatorTypeStore and returns
	 * it; elements with Type "A" then "B" store and return [A, B].
	 */
	private ArrayList<String> loadTypeNames(JsonArray types) {
		ArrayList<String> typeNames = null;
		if (types != null && types.size()!= 0) {
	    	int length = types.size();
	    	typeNames = new ArrayList<String>();
	    	for (int i=0;i<length;i++) {
	    		JsonObject typeObject = types.get(i).getAsJsonObject();
	    		typeNames.add(typeObject.get("Type").getAsString());
	    	}
	    	SimulatorTypeStore.insertTypes(typeNames);
	    }
		return typeNames;
	}
	
	/**
	 * 读入技能或者天赋
	 */
	private void loadSkillTalents(int type, JsonArray skills) {
		if (skills != null && skills.size() != 0) {
	    	int length = skills.size();
	    	ArrayList<SimulatorSkillTalent> skillList = new ArrayList<SimulatorSkillTalent>();
	    	// Only rows of the matching kind are cleared, so loading kind 1 keeps kind 2 rows and
	    	// the reverse; any other type value clears nothing but still saves.
	    	if (type == 1) {
	    		SkillTalentDao.deleteFlagOne();
	    	} else if (type == 2) {
	    		SkillTalentDao.deleteFlagTwo();
	    	}
	    	for (int i=0; i<length;i++) {
	    		JsonObject skill = skills.get(i).getAsJsonObject();
	    		// Each record is built with its kind value alongside its JSON object.
	    		SimulatorSkillTalent s = new SimulatorSkillTalent(type,skill);
	    		skillList.add(s);
	    	}
	    	SkillTalentDao.saveAll(skillList);
	    }
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance()
				.createHeroInfoRequest());
	}
}
