/*
 * Server side of the binder interface: each call is forwarded to the PushManagerService it was
 * built with.
 */
package com.netease.push;

/**
 * 推送Service的远程访问抽象类实现
 * 
 */
class PushServiceImpl extends PushServiceStub {

	final PushManagerService service;
	
	PushServiceImpl(PushManagerService service) {
		this.service = service;
	}

	public void startClient() {
		service.startPushThread();
	}

	public void forwardLong(long message) {
		service.forwardLong(message);
	}

	public void setAccountKey(String accountKey) {
		service.accountKey = accountKey;
	}

	/**
	 * A null callback is ignored. Otherwise the callback is added to the RemoteCallbackList used
	 * for GCM broadcasts and to the account-keyed map used for connection events.
	 */
	public void registerCallback(String accountKey,PushCallback callback) {
		if(callback != null){
			service.callbackList.register(callback);
			service.callbacks.put(accountKey, callback);
		}
	}

	public void forwardSetting(String key, String setting) {
		service.forwardSetting(key,setting);
	}

	public void stopClient() {
		service.stopClient();
	}

	/**
	 * Removes the callback from the list, and removes the map entry by key alone, whichever
	 * callback that key currently holds.
	 */
	public void unregisterCallback(String accountKey,PushCallback callback) {
		if(callback != null){
			service.callbackList.unregister(callback);
			service.callbacks.remove(accountKey);
		}
	}

	@Override
	public void resetFeature() {
		service.resetClientFeature();
	}

}
