/*
 * Thin wrapper over android.util.Log: debug and print check the PushConfig flags on every call,
 * while info and log always write, log at warning level.
 */
package com.netease.push;

import android.util.Log;

/**
 * 推送模块的日志：debug和print只在PushConfig打开调试时输出
 */
public class Logger {

	public static void debug(String tag, String msg) {
		if (PushConfig.debugMode) {
			Log.d(tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void log(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void print(String msg) {
		if (PushConfig.verboseMode) {
			Log.v("push", msg);
		}
	}
}
