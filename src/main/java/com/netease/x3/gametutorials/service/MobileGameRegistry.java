package com.netease.x3.gametutorials.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.netease.x3.gametutorials.cache.GameCacheDao;
import protocol.meta.MobileGameVO1;

/**
 * Lazy cache of game records keyed by package name. A miss loads the record from GameCacheDao and
 * stores even a null result, so an unknown package is not looked up again until clearCache.
 */
public class MobileGameRegistry{
	private static MobileGameRegistry instance;
	private Map<String, MobileGameVO1> gameMap = new HashMap<String, MobileGameVO1>();
	private String defaultPackage = "com.tencent.castleclash";
	
	private MobileGameRegistry(){	}
	
	public static MobileGameRegistry getInstance(){
		if(instance == null){
			synchronized (MobileGameRegistry.class) {
				if(instance == null){
					instance = new MobileGameRegistry();
				}
			}
		}
		return instance;
	}
	
	private synchronized void loadGame(String packageName){
		MobileGameVO1 game = GameCacheDao.getInstance().findByPackageName(packageName);
		gameMap.put(packageName, game);
	}

	public synchronized void onGamesReceived(ArrayList<MobileGameVO1> games) {
		// A null or empty list keeps the cache. Any non-empty list drops it, so entries reload on
		// demand.
		if(games != null && games.size() > 0){
			clearCache();
		}
	}
	
	public boolean hasGame(String packageName){
		if(!gameMap.containsKey(packageName)){
			loadGame(packageName);
		}
		return gameMap.get(packageName) != null;
	}
	
	public String getAssistantScheme(String packageName){
		if(!gameMap.containsKey(packageName)){
			loadGame(packageName);
		}
		MobileGameVO1 game = gameMap.get(packageName);
		// A null or empty scheme both return null, so callers need only a null check.
		return game != null && (game.getAssistantScheme() != null && !"".equals(game.getAssistantScheme()))?game.getAssistantScheme():null;
	}

	public synchronized void clearCache() {
		gameMap.clear();
	}

	/**
	 * @return the defaultPackage
	 */
	public String getDefaultPackage() {
		return defaultPackage;
	}

	/**
	 * The key is a package name, as in hasGame.
	 */
	public MobileGameVO1 getGame(String topActivityName) {
		if(!gameMap.containsKey(topActivityName)){
			loadGame(topActivityName);
		}
		return gameMap.get(topActivityName);
	}
}
