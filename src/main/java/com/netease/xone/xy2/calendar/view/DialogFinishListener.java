/*
 * Finishes the Activity when the dialog it listens to is dismissed; showAlert attaches it when the
 * page should end after the alert closes.
 */
package com.netease.xone.xy2.calendar.view;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * DialogFinishListener
 * 对话框关闭时结束页面。
 * 
 */

final class DialogFinishListener implements
		DialogInterface.OnDismissListener {

	final Activity activity;
	DialogFinishListener(Activity activity_){
		this.activity = activity_;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}

}
