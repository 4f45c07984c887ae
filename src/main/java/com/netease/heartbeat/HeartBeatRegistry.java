/*
 * Heartbeats are registered, cancelled and queried by listener; firstDelay is the wait before the
 * single callback.
 */
package com.netease.heartbeat;

/**
 * 心跳登记：每个监听器在设定的延时后被唤醒一次，需要下一次心跳时再次schedule或start。
 */
public interface HeartBeatRegistry {
	void cancelAll();

	void cancel(HeartBeatListener listener);

	void schedule(HeartBeatListener listener, long firstDelay);

	void start(HeartBeatListener listener, long firstDelay);

	boolean isActive(HeartBeatListener listener);
}
