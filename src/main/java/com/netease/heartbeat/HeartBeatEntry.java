/*
 * A plain holder that pairs a listener with the alarm intent that wakes it.
 */
package com.netease.heartbeat;

import android.app.PendingIntent;

/**
 * 一个登记的心跳：监听器和唤醒它的闹钟
 */
class HeartBeatEntry {
	HeartBeatListener listener;
	PendingIntent pendingIntent;
}
