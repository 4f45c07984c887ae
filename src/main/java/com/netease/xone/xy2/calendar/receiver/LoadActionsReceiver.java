/*
 * Carries a request to load the activities of one year and month. createLoadIntent packs both ints
 * under KEY_YEAR and KEY_MONTH into an ACTION_LOAD_ACTIONS Intent. A registered instance forwards
 * each matching broadcast to its Handler as a MSG_LOAD_ACTIONS message whose data is the extras
 * bundle.
 */
package com.netease.xone.xy2.calendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * LoadActionsReceiver
 * 加载指定年、月的活动列表请求消息广播接收者。
 * 
 */
public class LoadActionsReceiver extends BroadcastReceiver {


	/**
	 * 加载活动列表请求消息主体。
	 */
	private Handler handler;
	
	public LoadActionsReceiver(Handler handler){
		this.handler = handler;
	}
	
	public static final String ACTION_LOAD_ACTIONS = "com.netease.xone.xy2.calendar.ACTION_LOAD_ACTIONS";
	
	public static final int MSG_LOAD_ACTIONS = 777;
	
	public static final String KEY_YEAR = "year";
	public static final String KEY_MONTH = "month";
	
	
	/**
	 * 广播监听加载活动列表请求。
	 * 
	 * @param year
	 * @param month
	 */
	public static Intent createLoadIntent(int year, int month){
		Intent intent;
		Bundle data;
		
		data = new Bundle();
		
		intent = new Intent(ACTION_LOAD_ACTIONS);
		data.putInt(KEY_YEAR, year);
		data.putInt(KEY_MONTH, month);
		
		intent.putExtras(data);
		
		return intent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action;
		Bundle data;
		Message message;
		
		// With no handler the request is dropped without notice.
		if(handler == null){
			return;
		}else{
			action = intent.getAction();
			if(ACTION_LOAD_ACTIONS.equals(action)){
				data = intent.getExtras();
				
				message = new Message();
				message.what = MSG_LOAD_ACTIONS;
				// The handler reads year and month back from this data with KEY_YEAR and
				// KEY_MONTH; a missing key reads as 0 through Bundle.getInt.
				message.setData(data);
				
				handler.sendMessage(message);
			}
		}
	}

}
