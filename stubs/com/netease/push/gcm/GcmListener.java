/*
 * Stand-in for the GCM client library's listener (Google Cloud Messaging cannot be had here):
 * the callbacks PushManagerService's GcmResultListener implements.
 */
package com.netease.push.gcm;

import android.content.Context;

public interface GcmListener {
	void onMessage(Context context, String message);

	void onRegistered(Context context, String message);

	void onUnregistered(Context context, String message);

	void onError(Context context, String message);
}
