/*
 * Finishes the given Activity as soon as the dialog it is attached to is dismissed, by any means,
 * so closing the tip also closes the page.
 */
package com.netease.xone.xy2.calendar.view;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * ActivityFinishListener
 * 提示窗口关闭时结束页面。
 * 
 */
final class ActivityFinishListener implements
		DialogInterface.OnDismissListener {
	
	final Activity activity;
	
	ActivityFinishListener(Activity activity_){
		this.activity = activity_;
	}

	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}

}
