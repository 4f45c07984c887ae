/*
 * A single callback, invoked while the service's wake lock is held.
 */
package com.netease.heartbeat;

/**
 * 心跳回调，在心跳服务的工作线程上执行
 */
public interface HeartBeatListener {
	void onHeartBeat();
}
