/*
 * Passes a click on the tip's close text to the builder's closeListener, with the TipsDialog and 0
 * as the button value.
 */
package com.netease.xone.xy2.calendar.view;

import android.view.View;

/**
 * TipsCloseClickListener
 * 提示对话框关闭按钮点击事件。
 * 
 */
class TipsCloseClickListener implements View.OnClickListener {

	final TipsDialog dialog;
	final TipsDialogBuilder builder;
	
	
	TipsCloseClickListener(TipsDialogBuilder builder_, TipsDialog dialog_) {
		this.builder = builder_;
		this.dialog = dialog_;
	}
	
	public void onClick(View v) {
		this.builder.closeListener.onClick(this.dialog, 0);
	}
}
