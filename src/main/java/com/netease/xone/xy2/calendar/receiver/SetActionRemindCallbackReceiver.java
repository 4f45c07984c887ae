/*
 * Reports the result of setting or clearing a reminder on one activity. createRemindIntent packs
 * the caller's flag and the ActionVO into an ACTION_SET_REMIND_CALLBACK Intent. A registered
 * instance forwards each matching broadcast to its Handler as a MSG_SET_REMIND_CALLBACK message
 * carrying the extras.
 */
package com.netease.xone.xy2.calendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import protocol.meta.ActionVO;

/**
 * SetActionRemindCallbackReceiver
 * 提醒设置请求结果消息回调广播接收者。
 * 
 */
public class SetActionRemindCallbackReceiver extends BroadcastReceiver {


	/**
	 * 提醒设置请求结果消息主体。
	 */
	private Handler handler;
	
	public SetActionRemindCallbackReceiver(Handler handler){
		this.handler = handler;
	}
	
	public static final String ACTION_SET_REMIND_CALLBACK = "com.netease.xone.xy2.calendar.ACTION_SET_ACT_REMIND_CALLBACK";
	
	public static final int MSG_SET_REMIND_CALLBACK = 777;
	
	/**
	 * Expected values for the source argument of createRemindIntent; the code stores whatever int
	 * it is given.
	 */
	public static final int FLAG_SET = 1;
	public static final int FLAG_CLEAR = 2;

	public static final String KEY_FLAG = "flag";
	public static final String KEY_ACTION = "action";
	
	/**
	 * 广播提醒设置请求处理结果。
	 * 
	 * @param action
	 * @param source
	 */
	public static Intent createRemindIntent(ActionVO action, int source){
		Intent intent;
		Bundle data;
		
		data = new Bundle();
		data.putInt(KEY_FLAG, source);
		// ActionVO is stored as a Parcelable here, so readers use getParcelable. The load callback
		// instead stores ActionVO lists with putSerializable.
		data.putParcelable(KEY_ACTION, action);
	
		intent = new Intent(ACTION_SET_REMIND_CALLBACK);
		
		intent.putExtras(data);
		
		return intent;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action;
		Bundle data;
		Message message;
		
		// Without a handler the result is not delivered.
		if(handler == null){
			return;
		}else{
			action = intent.getAction();
			if(ACTION_SET_REMIND_CALLBACK.equals(action)){
				data = intent.getExtras();
				
				message = new Message();
				message.what = MSG_SET_REMIND_CALLBACK;
				message.setData(data);
				
				handler.sendMessage(message);
			}
		}
	}

}
