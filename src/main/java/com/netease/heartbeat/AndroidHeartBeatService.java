/*
 * Runs one-shot AlarmManager wake-ups for registered listeners and hands each firing to a single
 * background thread. Every listener gets one entry keyed by a sequential request id. That id is
 * appended to the alarm intent's data URI so onReceive can map a fired broadcast back to its
 * entry. The service registers itself as the receiver when the first entry is added, and
 * unregisters once cancellation empties the table.
 */
package com.netease.heartbeat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.SparseArray;

import com.netease.log.NTLog;
import com.netease.push.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Android版本的心跳服务 <br>
 * 通过AlarmManager来启动具体的心跳回调接口，启动后定时被唤醒。
 */
public class AndroidHeartBeatService extends BroadcastReceiver implements
		HeartBeatRegistry {

	private static final String TAG = "AndroidHeartBeatService";
	private static final String HEARTBEAT_TAG = "XONE_HEARTBEAT";
	private static final String HEARTBEAT_ACTION = "com.netease.xone.intent.action.HEARTBEAT";
	private static final String HEARTBEAT_MIME_TYPE = "vnd.netease.xone/heartbeat";
	/**
	 * The appended request id gives each entry's intent distinct data, so their PendingIntents
	 * stay separate even though all use request code 0 and the same action.
	 */
	private static final Uri HEARTBEAT_URI = Uri.parse("content://xone/heartbeat");
	
	private AndroidHeartBeatService(Context context) {
		this.context = context;
		this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, HEARTBEAT_TAG);
		this.alarms = new SparseArray<HeartBeatEntry>();
	}
	
	private final Context context;
	private final AlarmManager alarmManager;
	/**
	 * Maps request id to entry; onReceive looks entries up by the id parsed from the intent data.
	 */
	private final SparseArray<HeartBeatEntry> alarms;
	PowerManager.WakeLock wakeLock;
	
	/**
	 * Static, so it tracks the registration across the whole process and keeps the receiver from
	 * being registered twice.
	 */
	private static boolean receiverRegistered = false;
	/**
	 * A single thread, so dispatches run one at a time in arrival order.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	private static int requestCounter = 0;
	
	private static AndroidHeartBeatService s_instance;
	/**
	 * Only the first call's context is kept; contexts passed later are ignored.
	 */
	public static AndroidHeartBeatService getInstance(Context ctx) {
		if(s_instance==null) {
			s_instance = new AndroidHeartBeatService(ctx);
		}
		return s_instance;
	}
	
	/**
	 * Synchronized on the class so concurrent callers never get the same id; ids start at 0.
	 */
	private synchronized static int nextRequestId() {
		return requestCounter++;
	}
	
	/**
	 * Linear scan by reference identity; returns null when the listener has no entry.
	 */
	private HeartBeatEntry findEntry(HeartBeatListener listener) {
		for (int i = 0; i < alarms.size(); i++) {
			HeartBeatEntry entry = alarms.valueAt(i);
			if (entry.listener==listener) {
				return entry;
			}
		}
		return null;
	}
	
	@Override
	public synchronized void cancelAll() {
		// 从后往前遍历，cancelEntry会从alarms中删除当前项
		for (int i = alarms.size() - 1; i >= 0; i--) {
			HeartBeatEntry entry = alarms.valueAt(i);
			cancelEntry(entry);
		}
	}

	synchronized void cancelEntry(HeartBeatEntry entry) {
		alarmManager.cancel(entry.pendingIntent);
		// If the entry was already removed, only the alarm cancel takes effect.
		int i = alarms.indexOfValue(entry);
		if(i >= 0) {
			alarms.delete(alarms.keyAt(i));
		}
		
		// 当前运行的心跳项是0时，退出接收的Intent
		if(alarms.size()==0 && receiverRegistered) {
			NTLog.i(TAG, "unregisterReceiver Heartbeat");
			try {
				context.unregisterReceiver(this);
				receiverRegistered = false;
			}catch(IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}
	
	synchronized void scheduleEntry(HeartBeatEntry entry, long firstDelay) {
		// For example, a firstDelay of 30000 fires 30 s from now on the boot clock, counting deep
		// sleep; the WAKEUP type wakes the device, and setting the same PendingIntent again
		// replaces its earlier alarm.
		long time = SystemClock.elapsedRealtime() + firstDelay;
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, entry.pendingIntent);
	}
	
	@Override
	public synchronized void cancel(HeartBeatListener listener) {
		HeartBeatEntry entry = findEntry(listener);
		if (entry!=null) {
			cancelEntry(entry);
		}
	}

	@Override
	public synchronized void schedule(HeartBeatListener listener, long firstDelay) {
		HeartBeatEntry entry = findEntry(listener);
		if(entry!=null) {
			// For an existing listener this only reschedules: no new id, intent or receiver
			// registration.
			alarmManager.cancel(entry.pendingIntent);
		} else {
			entry = new HeartBeatEntry();
			int requestId = nextRequestId();
			entry.listener = listener;
			Uri uri = ContentUris.withAppendedId(HEARTBEAT_URI, requestId);
			Intent alarmIntent = (new Intent(HEARTBEAT_ACTION))
					.setDataAndType(uri, HEARTBEAT_MIME_TYPE);
			entry.pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
			// 仅当第一次，且没有注册过接收
			if(this.alarms.size()==0 && !receiverRegistered) {
				// A null return is normal for a non-sticky broadcast; NOT_EXPORTED keeps other
				// apps from delivering to this receiver.
				if (context.registerReceiver(this, IntentFilter.create(HEARTBEAT_ACTION, HEARTBEAT_MIME_TYPE), Context.RECEIVER_NOT_EXPORTED) == null) {
					Logger.log(TAG, "reStartHeartbeat registerReceiver Heartbeat intent==null");
				}
				receiverRegistered = true;
			}
			// Ids only grow, so append always adds at the end of the key order.
			alarms.append(requestId, entry);
		}
		scheduleEntry(entry, firstDelay);
	}
	
	/**
	 * 在firstDelay之后安排下一个心跳信息。
	 * 如果心跳已经安排过了，会重新安排时间。
	 */
	@Override
	public synchronized void start(HeartBeatListener listener, long firstDelay) {
		// Unlike schedule, an existing alarm is not canceled first; scheduleEntry's set replaces
		// it.
		HeartBeatEntry entry = findEntry(listener);
		if (entry == null) {
			entry = new HeartBeatEntry();
			int requestId = nextRequestId();
			entry.listener = listener;
			Uri uri = ContentUris.withAppendedId(HEARTBEAT_URI, requestId);
			Intent alarmIntent = (new Intent(HEARTBEAT_ACTION)).setDataAndType(uri, HEARTBEAT_MIME_TYPE);
			entry.pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
			// 仅当第一次，且没有注册过接收
			if(this.alarms.size()==0 && !receiverRegistered) {
				NTLog.i(TAG, "registerReceiver Heartbeat");
				if (context.registerReceiver(this, IntentFilter.create(HEARTBEAT_ACTION, HEARTBEAT_MIME_TYPE), Context.RECEIVER_NOT_EXPORTED) == null) {
					NTLog.w(TAG, "startHeartbeat registerReceiver Heartbeat intent==null");
				}
				receiverRegistered = true;
			}
			alarms.append(requestId, entry);
		}
		scheduleEntry(entry, firstDelay);
	}
	
	@Override
	public boolean isActive(HeartBeatListener listener) {
		// True while an entry exists, even after its one-shot alarm has fired.
		HeartBeatEntry entry = findEntry(listener);
		return entry != null;
	}
	
	// 接收到通知消息时，在单线程池里异步做一次分发
    // 不能在接收的主线程里做任何延时较大的工作
    @Override
	public void onReceive(Context context, Intent intent) {
 		int requestId = (int)ContentUris.parseId(intent.getData());
		HeartBeatEntry entry = alarms.get(requestId);
		// Null when the entry was canceled before the broadcast arrived; the firing is then
		// dropped.
		if(entry!=null) { 
			executor.execute(new HeartBeatDispatchTask(this, entry));
		}
	}
}
