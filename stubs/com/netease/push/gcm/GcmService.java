/*
 * Stand-in for the GCM client (Google Cloud Messaging cannot be had here). It keeps the listener
 * and the started state and delivers nothing: messages reach the app through the stand-in push
 * connection (com.netease.push.client.PushConnection).
 */
package com.netease.push.gcm;

import android.content.Context;

public class GcmService {
	private static GcmService instance;
	private GcmListener listener;
	private boolean started;

	public static synchronized GcmService getInstance(Context context) {
		if (instance == null) {
			instance = new GcmService();
		}
		return instance;
	}

	public void setListener(GcmListener listener) {
		this.listener = listener;
	}

	public void startGCM(Context context) {
		started = true;
	}

	public void stopGCM(Context context) {
		started = false;
	}
}
