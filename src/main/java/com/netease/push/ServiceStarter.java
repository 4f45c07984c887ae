/*
 * Runs on the thread from startPushThread. It takes the shared PushConnection if none is held,
 * attaches the transaction listener before starting it, then starts GCM with the GCM listener.
 * Clearing service.thread at the end permits the next start.
 */
package com.netease.push;

import com.netease.push.client.PushConnection;
import com.netease.push.gcm.GcmService;

/**
 * 启动后台消息监听
 * 
 */
class ServiceStarter implements Runnable {
	final PushManagerService service;

	ServiceStarter(PushManagerService service) {
		this.service = service;
	}


	public void run() {
		if (service.client == null) {
			service.client = PushConnection.getInstance();
		}
		
		service.client.setTransactionListener(service.transactionListener);
		service.client.start();
		Logger.debug("PushManagerService", "start");

		//在这里启动GCM Service
		GcmService.getInstance(service).setListener(service.gcmListener);
		GcmService.getInstance(service).startGCM(service);
		service.thread = null;
	}
}
