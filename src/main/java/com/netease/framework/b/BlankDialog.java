/*
 * Full-screen dialog with no title and a transparent background that centres an inflated layout.
 * The constructor inflates the layout and finds its inner LinearLayout, and setContentView appends
 * views into that LinearLayout instead of replacing the window content. onCreate sizes the window
 * to the full screen, locks portrait and installs the inflated layout as the real content.
 */
package com.netease.framework.b;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.netease.xone.xym.R;

public class BlankDialog extends Dialog {
	private LinearLayout contentLayout;
	private View blankView;
	private Context context;

	public BlankDialog(Context context) {
		super(context);
		this.context = context;
		// no title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 背景透明
		this.getWindow().setBackgroundDrawable(
				context.getResources().getDrawable(R.color.transparent));

		// Inflated in the constructor rather than onCreate so contentLayout already exists when
		// setContentView is called before the dialog is shown.
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		blankView = inflater.inflate(R.layout.layout_blank_dialog, null);
		contentLayout = (LinearLayout) blankView
				.findViewById(R.id.dialog_content_layout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams layParams = this.getWindow()
				.getAttributes();
		// Filling both directions makes the transparent window cover the screen while the layout
		// itself stays centred.
		layParams.height = LayoutParams.FILL_PARENT;
		layParams.width = LayoutParams.FILL_PARENT;
		layParams.gravity = Gravity.CENTER;
		// 竖屏
		layParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		this.getWindow().setAttributes(layParams);

		// 屏幕宽度
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager.getDefaultDisplay().getWidth() > windowManager
				.getDefaultDisplay().getHeight()) {
		}

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		// Calls the superclass directly because this class's setContentView adds into
		// contentLayout instead.
		super.setContentView(blankView, lp);
	}

	@Override
	public void setContentView(View view) {
		// Each added view spans the full width of contentLayout and stacks below earlier ones.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		contentLayout.addView(view, lp);
	}
}
