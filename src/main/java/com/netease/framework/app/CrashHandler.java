package com.netease.framework.app;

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
		// The restart is scheduled first, because nothing after killProcess runs in this process.
		app.onExceptionExit(ex);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
