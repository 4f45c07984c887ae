/*
 * Carries the outcome of loading one year and month of activities from the loader back to a UI
 * Handler. The static create methods build Intents with action ACTION_LOAD_ACTIONS_CALLBACK. Their
 * extras always hold KEY_FLAG, KEY_YEAR and KEY_MONTH, plus one key that depends on the flag. A
 * registered instance turns each matching broadcast into a Message with what
 * MSG_LOAD_ACTIONS_CALLBACK and that bundle as its data. Readers switch on KEY_FLAG to know which
 * extra key is present.
 */
package com.netease.xone.xy2.calendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import protocol.meta.ActionVO;

/**
 * LoadActionsCallbackReceiver
 * 加载指定年、月的活动列表消息回调广播接收者。
 * 
 */
public class LoadActionsCallbackReceiver extends BroadcastReceiver {

	/**
	 * 加载活动列表回调消息主体。
	 */
	private Handler handler;
	
	/**
	 * A null handler is allowed; onReceive then drops every broadcast.
	 */
	public LoadActionsCallbackReceiver(Handler handler){
		this.handler = handler;
	}
	
	public static final String ACTION_LOAD_ACTIONS_CALLBACK = "com.netease.xone.xy2.calendar.ACTION_LOAD_ACTIONS_CALLBACK";
	
	public static final int MSG_LOAD_ACTIONS_CALLBACK = 888;
	
	/**
	 * 未正常返回数据，而是返回一个错误。
	 */
	public static final int FLAG_ERROR = -1;
	/**
	 * 成功加载到活动列表。
	 */
	public static final int FLAG_ACTIONS = 1;
	/**
	 * 很成功，但活动列表为空。
	 */
	public static final int FLAG_NO_ACTIONS = 2;
	/**
	 * 还没有取到对应的TID。
	 */
	public static final int FLAG_TID = 0;
	
	public static final String KEY_FLAG = "flag";
	public static final String KEY_YEAR = "year";
	public static final String KEY_MONTH = "month";
	public static final String KEY_ACTIONS = "actions";
	public static final String KEY_TID = "tid";
	public static final String KEY_ERROR = "error";
	
	/**
	 * 广播加载活动列表请求处理结果。
	 * 
	 * @param year
	 * @param month
	 * @param actions
	 */
	public static Intent createActionsIntent(int year, int month, ArrayList<ActionVO> actions){
		Intent intent;
		Bundle data;
		
		// FLAG_ACTIONS bundle. The list is written with putSerializable, so each ActionVO must be
		// serializable when the Intent is parcelled for delivery.
		data = new Bundle();
		data.putInt(KEY_FLAG, FLAG_ACTIONS);
		data.putInt(KEY_YEAR, year);
		data.putInt(KEY_MONTH, month);
		data.putSerializable(KEY_ACTIONS, actions);
		
		intent = new Intent(ACTION_LOAD_ACTIONS_CALLBACK);
		intent.putExtras(data);
		
		return intent;
	}
	
	/**
	 * 广播加载活动列表请求处理结果。
	 * 属空列表。
	 * 
	 * @param year
	 * @param month
	 */
	public static Intent createEmptyIntent(int year, int month){
		Intent intent;
		Bundle data;
		
		// FLAG_NO_ACTIONS writes no KEY_ACTIONS entry, so a reader gets null for that key and has
		// to rely on the flag.
		data = new Bundle();
		data.putInt(KEY_FLAG, FLAG_NO_ACTIONS);
		data.putInt(KEY_YEAR, year);
		data.putInt(KEY_MONTH, month);
		
		intent = new Intent(LoadActionsCallbackReceiver.ACTION_LOAD_ACTIONS_CALLBACK);
		intent.putExtras(data);
		
		return intent;
	}
	
	/**
	 * 广播加载活动列表请求处理结果。
	 * 还需要更新tid。
	 * 
	 * @param year
	 * @param month
	 * @param tid
	 * @return
	 */
	public static Intent createTidIntent(int year, int month, int tid){
		Intent intent;
		Bundle data;
		
		// FLAG_TID adds only KEY_TID, stored as an int.
		data = new Bundle();
		data.putInt(KEY_FLAG, FLAG_TID);
		data.putInt(KEY_YEAR, year);
		data.putInt(KEY_MONTH, month);
		data.putInt(KEY_TID, tid);
		
		intent = new Intent(ACTION_LOAD_ACTIONS_CALLBACK);
		intent.putExtras(data);
		
		return intent;
	}
	
	/**
	 * 广播加载活动列表请求处理结果。
	 * 处理错误。
	 * 
	 * @param year
	 * @param month
	 * @param error
	 * @return
	 */
	public static Intent createErrorIntent(int year, int month, String error){
		Intent intent;
		Bundle data;
		
		// FLAG_ERROR puts the error text under KEY_ERROR; a null error is stored as null.
		data = new Bundle();
		data.putInt(KEY_FLAG, FLAG_ERROR);
		data.putInt(KEY_YEAR, year);
		data.putInt(KEY_MONTH, month);
		data.putString(KEY_ERROR, error);
		
		intent = new Intent(ACTION_LOAD_ACTIONS_CALLBACK);
		intent.putExtras(data);
		
		return intent;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action;
		Bundle data;
		Message message;

		// Without a handler there is nowhere to deliver the result, so the broadcast is ignored.
		if (handler == null) {
			return;
		} else {
			action = intent.getAction();
			// Only the callback action is forwarded; any other action reaching this receiver is
			// ignored.
			if (ACTION_LOAD_ACTIONS_CALLBACK.equals(action)) {
				data = intent.getExtras();
				
				// The whole extras bundle becomes the message data, so the handler reads the same
				// KEY_* entries that the create methods wrote.
				message = new Message();
				message.what = MSG_LOAD_ACTIONS_CALLBACK;
				message.setData(data);
				
				// sendMessage queues the message on the handler's thread, so the handler code runs
				// later on that thread, not inside onReceive.
				handler.sendMessage(message);
			}
		}
	}

}
