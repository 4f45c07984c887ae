/*
 * Receives push-connection events and passes each, as an error or a message with the payload cast
 * to String, to the callback registered under the service's current accountKey. Callbacks
 * registered under other keys receive nothing.
 */
package com.netease.push;

import android.os.RemoteException;

import com.netease.task.TransactionListener;

/**
 * PushManagerService 的 传 输转接
 */
class TransactionCallbackAdapter implements TransactionListener {
	final PushManagerService service;

	TransactionCallbackAdapter(PushManagerService service) {
		this.service = service;
	}


	public void onTransactionError(int what, int arg1, int arg2, Object obj) {
		Logger.debug("PushManagerService", "onTransactionError");
		// When accountKey has no entry the lookup yields null and the event is dropped.
		// beginBroadcast and finishBroadcast stay paired either way.
		PushCallback callback = service.callbacks.get(service.accountKey);
		service.callbackList.beginBroadcast();
		if (callback != null) {
				try {
					callback.onError(what, arg1, arg2, (String) obj);
				} catch (RemoteException e) {
				}
		}
			service.callbackList.finishBroadcast();
	}

	public void onTransactionMessage(int what, int arg1, int arg2, Object obj) {
		Logger.debug("PushManagerService", "onTransactionMessage:"+obj);
		// Same lookup as in onTransactionError: a missing key drops the message, and a non-String
		// payload would fail the cast.
		PushCallback callback = service.callbacks.get(service.accountKey);
		service.callbackList.beginBroadcast();
		if (callback != null) {
				try {
					callback.onMessage(what, arg1, arg2, (String) obj);
				} catch (RemoteException e) {
				}
		}
			service.callbackList.finishBroadcast();
	}

}
