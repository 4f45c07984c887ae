/*
 * Keeps a static, lazily created map from string keys to weak references. A cached object can
 * vanish once nothing else holds it, and get2 then returns null, just as for a missing key. put2
 * drops null keys or values. syncCalendar only requests a login.
 */
package com.netease.xone.xy2.calendar;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import protocol.NetworkService;

public class CalendarCache {

	public static final int DEFAULT_DELAY = 5 * 1000;

	private static HashMap<String, WeakReference<Object>> cache;

	public static Object get2(String key) {
		WeakReference<Object> ref = getCache().get(key);
		return ref == null ? null : ref.get();
	}

	public static void put2(String key, Object data) {
		if (key != null && data != null) {
			WeakReference<Object> ref = new WeakReference<Object>(data);
			getCache().put(key, ref);
		}
	}

	/**
	 * Returns true only when the current user is anonymous and a login with its stored credentials
	 * was requested; with no user it requests the default login and returns false.
	 */
	public static boolean syncCalendar() {
		boolean ret = false;
		
		UserAccountManager am = UserAccountManager.getInstance();
		NetworkService ns = NetworkService.getInstance();
		
		UserInfo userInfo = am.getCurrentUser();
		if (userInfo != null && am.isAnonymous()) {
			ns.requestLogin(userInfo.type, userInfo.account, userInfo.password);
			ret = true;
		} else if (userInfo == null) {
			ns.requestDefaultLogin();
		}
		
		return ret;
	}

	public static void clear2() {
		getCache().clear();
	}

	public static void remove2(String key) {
		if (key != null) {
			getCache().remove(key);
		}
	}

	private static HashMap<String, WeakReference<Object>> getCache() {
		if (cache == null) {
			cache = new HashMap<String, WeakReference<Object>>();
		}
		return cache;
	}

}
