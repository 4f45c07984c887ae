/*
 * Passes a View click on the negative button to the builder's negativeListener. It hands over the
 * dialog and -2, the value of DialogInterface.BUTTON_NEGATIVE.
 */
package com.netease.xone.xy2.calendar.view;

import android.view.View;

/**
 * NegativeButtonListener
 * DimmedDialog取消按钮点击事件监听辅助工具。
 * 
 */
class NegativeButtonListener implements View.OnClickListener{

	final DimmedDialog dialog;
	final DialogBuilder builder;
	
	NegativeButtonListener(DialogBuilder builder_, DimmedDialog dialog_) {
		this.builder = builder_;
		this.dialog = dialog_;
	}
	
  public void onClick(View v) {
    this.builder.negativeListener.onClick(this.dialog, -2);
  }
}
