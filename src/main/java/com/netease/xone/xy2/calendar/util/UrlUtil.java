/*
 * A static URL check that combines the platform scheme test with the platform web-address pattern.
 */
package com.netease.xone.xy2.calendar.util;

import android.util.Patterns;
import android.webkit.URLUtil;

/**
 * Checks the links that reminders and actions carry before the browser is opened with them.
 */
public class UrlUtil {

	/**
	 * True for an http or https address that parses as a web URL; null, empty text and other
	 * schemes give false.
	 */
	public static boolean isValidUrl(String url) {
		// Because of short-circuit evaluation, the scheme test runs first, so null never reaches
		// the pattern matcher.
		return URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches();
	}
}
