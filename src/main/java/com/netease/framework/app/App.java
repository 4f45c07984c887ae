package com.netease.framework.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.netease.framework.activity.ActivityStack;
import com.netease.log.NTLog;

public class App extends Application {
	private static App instance;

	private final String tag = "App";
	
	/**
	 * Throws instead of returning null when onCreate has not run yet, so misuse fails at the call
	 * site.
	 */
	public static App getInstance() {
		if (instance == null)
			throw new NullPointerException("app not create or be terminated!");
		return instance;
	}

	private void initLogger() {
		NTLog.init(getPackageName());
	}

	/**
	 * Finishes every tracked activity, then relaunches one second later through a Handler on the
	 * main looper, as the calling thread may have none.
	 */
	public void restart() {
		ActivityStack.getInstance().finishAll();
		new Handler(Looper.getMainLooper()).postDelayed(new AppRestarter(this), 1000);
	}
	
	/**
	 * Called by CrashHandler with the uncaught exception; by default the app restarts.
	 */
	public void onExceptionExit(Throwable exception) {
		restart();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initLogger();
		NTLog.i(tag, "onCreate");
	}

	@Override
	public void onTerminate() {
		NTLog.i(tag, "onTerminate");
		super.onTerminate();
	}
}
