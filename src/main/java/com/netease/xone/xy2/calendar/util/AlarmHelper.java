/*
 * Schedules and cancels a one-shot wake-up broadcast for a given Intent through the system
 * AlarmManager. Both methods build the PendingIntent with request code 0 and no flags, so
 * cancelAlarm matches an alarm set earlier with an equal Intent.
 */
package com.netease.xone.xy2.calendar.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmHelper {

	public static AlarmManager getAlarmManager(Context context) {
		AlarmManager m = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		return m;
	}

	public static void setAlarm(Context context, Intent intent, long firstWhen) {
		AlarmManager alarm = getAlarmManager(context);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
		// RTC_WAKEUP reads firstWhen as wall-clock epoch milliseconds and wakes the device.
		alarm.set(AlarmManager.RTC_WAKEUP, firstWhen, pi);
	}

	public static void cancelAlarm(Context context, Intent intent, long firstWhen) {
		AlarmManager alarm = getAlarmManager(context);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
		alarm.cancel(pi);
	}

}
