/*
 * A Dialog whose two-argument constructor sets the window to dim what lies behind it, with dim
 * amount 0.3.
 */
package com.netease.xone.xy2.calendar.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.netease.xone.xym.R;

/**
 * DimmedDialog
 * 带遮罩的对话框。
 */
public class DimmedDialog extends Dialog {

	/**
	 * Passes the theme straight to Dialog and skips the dim setup done by the other constructor.
	 */
	public DimmedDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	public DimmedDialog(Context context, int theme) {
		super(context, theme);
		Window window;
		WindowManager.LayoutParams params;

		window = getWindow();
		// A fresh LayoutParams replaces the window attributes, so only the dim flag and the amount
		// are set here.
		params = new WindowManager.LayoutParams();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.3f;
		window.setAttributes(params);
	}

}
