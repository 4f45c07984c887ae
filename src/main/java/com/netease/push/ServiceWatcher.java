/*
 * Runnable that logs and then calls onStart(null, 0) on the held service.
 */
package com.netease.push;

/**
 * 看门狗：Service被系统重建后30秒内没有收到onStart时，补做一次启动
 */
class ServiceWatcher implements Runnable {
	final PushManagerService service;

	ServiceWatcher(PushManagerService service) {
		this.service = service;
	}

	@Override
	public void run() {
		Logger.debug("PushManagerService", "watchdog: no onStart, starting");
		service.onStart(null, 0);
	}
}
