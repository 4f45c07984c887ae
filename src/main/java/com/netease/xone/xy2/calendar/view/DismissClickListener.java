/*
 * Dismisses the dialog on a click, whatever the button; showSaving uses it for the close text of
 * the saving tip.
 */
package com.netease.xone.xy2.calendar.view;

import android.content.DialogInterface;

/**
 * DismissClickListener
 * 点击关闭按键时关闭对话框。
 * 
 */
final class DismissClickListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
