/*
 * Drops repeated taps by reporting a click as rapid when it comes within 350 ms of the last
 * accepted one.
 */
package com.netease.x3.gametutorials.util;

public class ClickThrottle {
	private static long lastClickTime;
	
	public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        if (delta > 0 && delta < 350) {
        	return true;
        }
        // Only accepted clicks update the time, so taps at 0, 200 and 400 ms give false, true,
        // false. A zero or negative delta counts as not rapid.
        lastClickTime = now;
        return false;
	}
}
