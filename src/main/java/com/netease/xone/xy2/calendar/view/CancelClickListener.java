/*
 * Closes the dialog on a button click, whatever the button; showAlert uses it for the cancel
 * button.
 */
package com.netease.xone.xy2.calendar.view;

import android.content.DialogInterface;

/**
 * CancelClickListener
 * 提示对话框取消点击事件。
 * 
 */
final class CancelClickListener implements DialogInterface.OnClickListener{

	public void onClick(DialogInterface dialog_, int which_) {
		dialog_.dismiss();
	}

}
