/*
 * Reads the proxy from system properties on every call instead of caching it; the singleton holds
 * no state and ignores the context it is given.
 */
package com.netease.http;

import android.content.Context;

/**
 * The proxy of the current network, as the system announces it (http.proxyHost / http.proxyPort).
 */
public class ApnReference {
	private static ApnReference instance;

	public static class ApnWrapper {
		public String proxy;
		public int port;
	}

	public static synchronized ApnReference getInstance(Context context) {
		if (instance == null) {
			instance = new ApnReference();
		}
		return instance;
	}

	/** Null when no proxy is set. */
	public ApnWrapper getCurrApn() {
		String host = System.getProperty("http.proxyHost");
		if (host == null || host.length() == 0) {
			return null;
		}
		ApnWrapper apn = new ApnWrapper();
		apn.proxy = host;
		try {
			// The port is 80 when the property is absent and also when it is not a number, e.g.
			// "abc" gives 80.
			apn.port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
		} catch (NumberFormatException e) {
			apn.port = 80;
		}
		return apn;
	}
}
