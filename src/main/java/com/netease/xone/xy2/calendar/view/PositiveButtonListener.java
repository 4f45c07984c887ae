/*
 * Passes a View click on the positive button to the builder's positiveListener, read at click
 * time, with the dialog and DialogInterface.BUTTON_POSITIVE.
 */
package com.netease.xone.xy2.calendar.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * PositiveButtonListener
 * DimmedDialog确认按钮点击事件监听辅助工具。
 * 
 */
class PositiveButtonListener implements View.OnClickListener {
	
	final DimmedDialog dialog;
	final DialogBuilder builder;
	
	PositiveButtonListener(DialogBuilder builder_, DimmedDialog dialog_) {
		this.builder = builder_;
		this.dialog = dialog_;
	}
	
	public void onClick(View v) {
		this.builder.positiveListener.onClick(this.dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
