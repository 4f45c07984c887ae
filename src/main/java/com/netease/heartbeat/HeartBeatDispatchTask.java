/*
 * Runs one listener callback between acquiring and releasing the service's wake lock; the finally
 * block releases the lock even when the callback throws.
 */
package com.netease.heartbeat;

/**
 * 在心跳服务的单线程池里回调一个心跳项，回调期间持有唤醒锁
 */
class HeartBeatDispatchTask implements Runnable {
	final AndroidHeartBeatService service;
	final HeartBeatEntry entry;

	HeartBeatDispatchTask(AndroidHeartBeatService service, HeartBeatEntry entry) {
		this.service = service;
		this.entry = entry;
	}

	@Override
	public void run() {
		service.wakeLock.acquire();
		try {
			entry.listener.onHeartBeat();
		} finally {
			service.wakeLock.release();
		}
	}
}
