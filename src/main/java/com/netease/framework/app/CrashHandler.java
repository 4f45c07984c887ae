package com.netease.framework.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.log.NTLog;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	final App app;

	public CrashHandler(App homeApp) {
		this.app = homeApp;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		NTLog.i("WbUncaughtExceptionHandler", "WbUncaughtExceptionHandler");
		ex.printStackTrace();
		app.onExceptionExit(ex);
		// What onExceptionExit posts dies with this process, so the relaunch a second later is left
		// to the AlarmManager before the kill.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (launch != null) {
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC,
					System.currentTimeMillis() + 1000,
					PendingIntent.getActivity(app, 0, launch, PendingIntent.FLAG_IMMUTABLE));
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
