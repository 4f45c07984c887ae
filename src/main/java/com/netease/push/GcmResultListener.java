/*
 * Relays GCM events to the service's remote callbacks. onMessage walks every callback registered
 * in the service's RemoteCallbackList under a lock on that list, and the other three events are
 * ignored.
 */
package com.netease.push;

import android.content.Context;
import android.os.RemoteException;

import com.netease.push.gcm.GcmListener;

/**
 * 
 * GCM消息结果监听类
 *
 */
class GcmResultListener implements GcmListener {
	final PushManagerService service;

	GcmResultListener(PushManagerService service) {
		this.service = service;
	}

	@Override
	public void onMessage(Context context, String message) {
		//接收到消息
		Logger.debug("mGCMResult","mGCMResult onMessage"+message);
		synchronized (service.callbackList) {
			int N = service.callbackList.beginBroadcast();
			for (int i=0; i< N; i++) {
				PushCallback callback = service.callbackList.getBroadcastItem(i);
				try {
					// The three leading arguments are fixed values sent with every GCM message. A
					// RemoteException from one callback is swallowed so the rest are still
					// reached.
					callback.onMessage(1, 2, 3, message);
				} catch (RemoteException e) {
				}
			}
			service.callbackList.finishBroadcast();
		}
	}

	@Override
	public void onRegistered(Context context, String message) {
	}

	@Override
	public void onUnregistered(Context context, String message) {
	}

	@Override
	public void onError(Context context, String message) { 
	}
}
