/*
 * Process-wide key/value store: getInstance creates one shared instance on first call under a
 * class lock, and put, get, remove and clear all act on its single HashMap, so get returns null
 * for absent keys.
 */
package com.netease.xone.dataMgr;

import java.util.HashMap;
import java.util.Map;

public class DataCache {
	
	private static DataCache instance = null;

	private Map<String, Object> cache = new HashMap<String, Object>();

	public static synchronized DataCache getInstance() {
		if (instance == null) {
			instance = new DataCache();
		}
		return instance;
	}
	
	public void remove(String key) {
		cache.remove(key);
	}
	
	public void put(String key, Object value) {
		cache.put(key, value);
	}
	
	public Object get(String key) {
		return cache.get(key);
	}
	
	public void clear() {
		cache.clear();
	}
}
