/*
 * Shows short toasts from a resource id or from text, and returns them so callers can cancel them.
 * showSingleToast keeps one static toast and cancels it before showing the next, so rapid calls
 * replace each other instead of queueing.
 */
package com.netease.x3.gametutorials.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	private final static int DURATION_SHORT = Toast.LENGTH_SHORT;

	public static Toast showToast(Context context, int resId) {
		Toast toast = Toast.makeText(context, resId, DURATION_SHORT);
		toast.show();
		return toast;
	}

	public static Toast showToast(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, DURATION_SHORT);
		toast.show();
		return toast;
	}
	
	/**
	 * Static, so it is shared by every caller of showSingleToast.
	 */
	private static Toast lastToast;
	public static void showSingleToast(Context context, String msg) {
		if (lastToast != null) {
			lastToast.cancel();
		}
		lastToast = Toast.makeText(context, msg, DURATION_SHORT);
		lastToast.show();
	}
}
