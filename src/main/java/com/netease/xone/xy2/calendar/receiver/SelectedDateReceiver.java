/*
 * Broadcasts calendar date selections and date changes to a UI Handler. Two Intent shapes share
 * the ACTION_SELECTED_DATE action and are told apart by KEY_SOURCE. SOURCE_PICKER intents carry a
 * method kind, a flag, the selected CalendarDay and, in one overload, a week position.
 * SOURCE_DATE_CHANGE intents carry the previous and the new CalendarDay. onReceive forwards any
 * matching broadcast as a MSG_SELECTED_DATE message holding the extras bundle.
 */
package com.netease.xone.xy2.calendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.netease.xone.xy2.calendar.model.CalendarDay;

/**
 * Only relays broadcasts; reading method, flag and dates is left to the handler.
 */
public class SelectedDateReceiver extends BroadcastReceiver {

	private Handler handler;
	
	public SelectedDateReceiver(Handler handler){
		this.handler = handler;
	}
	
	public static final String ACTION_SELECTED_DATE = "com.netease.xone.xy2.calendar.ACION_ON_DATE_SELECTED";
	
	public static final int MSG_SELECTED_DATE = 999;
	
	public static final int SOURCE_PICKER = 1;
	public static final int SOURCE_DATE_CHANGE = 2;
	
	/**
	 * Values a caller passes as the method argument; this class stores them under KEY_METHOD
	 * without reading them.
	 */
	public static final int METHOD_KIND_0 = 0;
	public static final int METHOD_KIND_1 = 1;
	public static final int METHOD_KIND_2 = 2;
	public static final int METHOD_KIND_3 = 3;
	public static final int METHOD_KIND_4 = 4;
	
	/**
	 * Flag constants. The create methods here do not use them and fill KEY_FLAG from the caller's
	 * source argument.
	 */
	public static final int FLAG_UNSET = 0;
	public static final int FLAG_REVERSE = -1;
	public static final int FLAG_SET = 1;
	
	public static final String KEY_SOURCE = "source";
	public static final String KEY_METHOD = "method";
	public static final String KEY_FLAG = "flag";
	public static final String KEY_SELECTED_DATE = "selected_date";
	public static final String KEY_PRE_DATE = "pre_date";
	public static final String KEY_SELECTED_WEEK_POS = "selected_date_week_pos";
	
	/**
	 * 广播监听返回选择日期事件。
	 * 
	 * @param date
	 */
	public static Intent createSelectedIntent(int method, int source, int weekPos, CalendarDay date){
		Intent intent;
		Bundle data;
		
		data = new Bundle();
		// KEY_SOURCE is fixed to SOURCE_PICKER here, and the source parameter is written under
		// KEY_FLAG instead.
		data.putInt(KEY_SOURCE, SOURCE_PICKER);
		data.putInt(KEY_METHOD, method);
		data.putInt(KEY_FLAG, source);
		// Only this overload stores a week position. An intent from the other overload has no
		// KEY_SELECTED_WEEK_POS entry, and Bundle.getInt then returns 0 unless a default is
		// passed.
		data.putInt(KEY_SELECTED_WEEK_POS, weekPos);
		data.putSerializable(KEY_SELECTED_DATE, date);
		
		intent = new Intent(ACTION_SELECTED_DATE);;
		
		intent.putExtras(data);
		
		return intent;
	}
	
	/**
	 * 广播监听返回选择日期事件。
	 * 
	 * @param method
	 * @param source
	 * @param date
	 * @return
	 */
	public static Intent createSelectedIntent(int method, int source, CalendarDay date){
		Intent intent;
		Bundle data;
		
		data = new Bundle();
		data.putInt(KEY_SOURCE, SOURCE_PICKER);
		data.putInt(KEY_METHOD, method);
		data.putInt(KEY_FLAG, source);
		data.putSerializable(KEY_SELECTED_DATE, date);
		
		intent = new Intent(ACTION_SELECTED_DATE);;
		
		intent.putExtras(data);
		
		return intent;
	}
	
	/**
	 * 广播监听返回日期切换。
	 * 
	 * @param preDate
	 * @param date
	 * @return
	 */
	public static Intent createDateChangedIntent(CalendarDay preDate, CalendarDay date){
		Intent intent;
		Bundle data;
		
		data = new Bundle();
		data.putInt(KEY_SOURCE, SOURCE_DATE_CHANGE);
		// No method or flag is written for a date change, so handlers branch on KEY_SOURCE before
		// reading those keys.
		data.putSerializable(KEY_PRE_DATE, preDate);
		data.putSerializable(KEY_SELECTED_DATE, date);
		
		intent = new Intent(ACTION_SELECTED_DATE);
		
		intent.putExtras(data);
		
		return intent;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action;
		Bundle data;
		Message message;
		
		// A null handler means the selection is dropped.
		if(handler == null){
			return;
		}else{
			action = intent.getAction();
			if(ACTION_SELECTED_DATE.equals(action)){
				data = intent.getExtras();
				
				message = new Message();
				message.what = MSG_SELECTED_DATE;
				message.setData(data);
				
				handler.sendMessage(message);
			}
		}

	}

}
