/*
 * Builds a TipsDialog from a fixed tip layout holding a message, a close text with a progress bar,
 * and a divider. The setters only store values, and build reads them once. Whether a close
 * listener was given decides the look. With one, the close text is wired to
 * TipsCloseClickListener. Without one, the close text, progress bar and divider are all hidden.
 */
package com.netease.xone.xy2.calendar.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class TipsDialogBuilder {

	private Context context;
	private String message;
	private View customView;
	/**
	 * Package-private so TipsCloseClickListener can read it when the close text is clicked.
	 */
	DialogInterface.OnClickListener closeListener;
	/**
	 * Set by setCloseButton and returned by getTag; build does not read it.
	 */
	private String tag;

	public TipsDialogBuilder(Context context_) {
		this.context = context_;
	}

	public TipsDialogBuilder setMessage(int resId_) {
		this.message = (String)context.getText(resId_);
		return this;
	}
	
	public TipsDialogBuilder setCloseButton(int resId_,DialogInterface.OnClickListener listener_) {
		// The resource text becomes the tag, not a visible label.
		setTag((String)context.getText(resId_));
		this.closeListener = listener_;
		return this;
	}
	
	public TipsDialogBuilder setCustomView(View view_) {
		this.customView = view_;
		return this;
	}
	
	public TipsDialogBuilder setMessage(String message_) {
		this.message = message_;
		return this;
	}

	public TipsDialogBuilder setCloseButton(String tag_, DialogInterface.OnClickListener listener_) {
		setTag(tag_);
		this.closeListener = listener_;
		return this;
	}
	
	public String getTag() {
		return this.tag;
	}
	
	public TipsDialog build() {
		LayoutInflater inflater;
		TipsDialog dialog;
		View layout;

		inflater = LayoutInflater.from(this.context);
		// Uses R.style.CustomTipsDialog; unlike DimmedDialog, no dim flags are set in code.
		dialog = new TipsDialog(context,R.style.CustomTipsDialog);
		layout = inflater.inflate(R.layout.view_actiondetail_tips_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		if (this.closeListener != null) {
			((TextView) layout.findViewById(R.id.input_actiondetail_tips_close)).setOnClickListener(new TipsCloseClickListener(this, dialog));
		}else{
			((ProgressBar)layout.findViewById(R.id.tips_progressbar)).setVisibility(View.GONE);
			((TextView) layout.findViewById(R.id.input_actiondetail_tips_close)).setVisibility(View.GONE);
			layout.findViewById(R.id.tips_dividing_line).setVisibility(View.GONE);
		}
		// A message wins over a custom view. The custom view replaces everything in the tips
		// container, the message view included.
		if (this.message != null){
			((TextView) layout.findViewById(R.id.val_actiondetail_tips_message)).setText(this.message);
		} else if (customView != null) {
			((RelativeLayout)layout.findViewById(R.id.tips_container)).removeAllViews();
			((RelativeLayout)layout.findViewById(R.id.tips_container)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		dialog.setContentView(layout);
		// Lets a touch outside the tip cancel it while the dialog is cancelable.
		dialog.setCanceledOnTouchOutside(true);

		return dialog;
	}
	public void setTag(String tag_) {
		this.tag = tag_;
	}
}
