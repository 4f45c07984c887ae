/*
 * Builds a DimmedDialog from one fixed layout, with a title, a message and up to two buttons. The
 * set methods only store values and return the builder for chaining, and create reads them in one
 * pass. Text, icon and visibility are fixed when create runs. Button clicks go through
 * PositiveButtonListener and NegativeButtonListener, which read the listener field on this builder
 * at click time. A later setPositiveButton therefore changes what an existing dialog's button
 * does. A button given without a listener gets a dismiss-only listener in its place.
 */
package com.netease.xone.xy2.calendar.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.xone.xy2.calendar.util.StringUtil;
import com.netease.xone.xym.R;

/**
 * DialogBuilder
 * 带遮罩的对话框创建辅助工具。
 */
public class DialogBuilder {

	private Context context;
	private String title;
	private String message;
	private Spanned messageSpanned;
	private View customView;
	private boolean cancelable;
	private String positiveText;
	private int positiveIcon = 0;
	/**
	 * Package-private so PositiveButtonListener can read it when the button is clicked.
	 */
	DialogInterface.OnClickListener positiveListener;
	private String negativeText;
	private int negativeIcon = 0;
	DialogInterface.OnClickListener negativeListener;
	private DialogInterface.OnCancelListener cancelListener;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * 创建对话框。
	 * 
	 * @return
	 */
	public DimmedDialog create(){
		LayoutInflater inflater;
		DimmedDialog dialog;
		View layout;

		// The string is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		// Always uses R.style.CustomDialog through the two-argument constructor, the one that
		// turns on the dim.
		dialog = new DimmedDialog(context,R.style.CustomDialog);
		layout = inflater.inflate(R.layout.view_actionremind_push_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// With no title, the title text in the layout stays as it is.
		if (!StringUtil.isEmpty(title)) {
			((TextView) layout.findViewById(R.id.val_actionremind_dialog_title)).setText(title);
		}
		// A null positiveText hides the positive button altogether; setting the text is enough to
		// show it.
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.input_actionremind_dialog_positiveButton)).setText(positiveText);
			// Every setPositiveButton overload stores a listener along with the text, so this
			// check passes whenever text is present.
			if (positiveListener != null)
				((Button) layout.findViewById(R.id.input_actionremind_dialog_positiveButton)).setOnClickListener(new PositiveButtonListener(this, dialog));
			// Icon 0 means no icon; a nonzero drawable id is drawn to the left of the button text.
			if (positiveIcon != 0)
				((Button) layout.findViewById(R.id.input_actionremind_dialog_positiveButton)).setCompoundDrawablesWithIntrinsicBounds(positiveIcon,0,0,0);
		} else {
			// GONE rather than INVISIBLE, so the hidden button takes no space.
			layout.findViewById(R.id.input_actionremind_dialog_positiveButton).setVisibility(View.GONE);
		}
		// The negative button follows the same rules as the positive one.
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.input_actionremind_dialog_negativeButton)).setText(negativeText);
			if (negativeListener != null)
				((Button) layout.findViewById(R.id.input_actionremind_dialog_negativeButton)).setOnClickListener(new NegativeButtonListener(this, dialog));
			if (negativeIcon != 0)
				((Button) layout.findViewById(R.id.input_actionremind_dialog_negativeButton)).setCompoundDrawablesWithIntrinsicBounds(negativeIcon,0,0,0);
		} else {
			layout.findViewById(R.id.input_actionremind_dialog_negativeButton).setVisibility(View.GONE);
		}  
		// Only one content source is used, in this order: plain message, then Spanned message,
		// then custom view. For example, after setMessage("a") and setCustomView(v), v is never
		// added. A custom view replaces everything in the content container, including the message
		// text view.
		if (message != null){
			((TextView) layout.findViewById(R.id.val_actionremind_dialog_message)).setText(message);
		}else if (messageSpanned != null) {
			((TextView) layout.findViewById(R.id.val_actionremind_dialog_message)).setText(messageSpanned);
		} else if (customView != null) {
			((LinearLayout)layout.findViewById(R.id.dialog_content_container)).removeAllViews();
			((LinearLayout)layout.findViewById(R.id.dialog_content_container)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		dialog.setContentView(layout);
		// cancelable is false unless setCancelable(true) was called, and then the back key does
		// not cancel the dialog.
		dialog.setCancelable(cancelable);
		// A null cancel listener is passed through as is.
		dialog.setOnCancelListener(cancelListener);

		return dialog;
	}

	/**
	 * Reads the string resource and stores it as the plain message.
	 */
	public DialogBuilder setMessage(int resId_) {
		this.message = (String)context.getText(resId_);
		return this;
	}
	
	public DialogBuilder setPositiveButton(int resId_, int resIcon_, DialogInterface.OnClickListener listener_) {
		return setPositiveButton((String)context.getText(resId_), resIcon_, listener_);
	}
	
	public DialogBuilder setPositiveButton(int resId_, DialogInterface.OnClickListener listener_) {
		return setPositiveButton(resId_,0,listener_);
	}
	
	public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener_) {
		this.cancelListener = cancelListener_;
		return this;
	}
	
	public DialogBuilder setMessage(Spanned message_) {
		this.messageSpanned = message_;
		return this;
	}
	
	public DialogBuilder setCustomView(View view_) {
		this.customView = view_;
		return this;
	}
	
	public DialogBuilder setMessage(String message_) {
		this.message = message_;
		return this;
	}

	/**
	 * The positive overload the others end in. A null listener is replaced by
	 * PositiveDismissListener, so a click still closes the dialog.
	 */
	public DialogBuilder setPositiveButton(String text_,int resId_, DialogInterface.OnClickListener listener_) {
		this.positiveText = text_;
		this.positiveIcon = resId_;
		this.positiveListener = listener_;
		if (this.positiveListener == null) {
			this.positiveListener = new PositiveDismissListener(this);
		}
		return this;
	}
	
	public DialogBuilder setPositiveButton(String text_, DialogInterface.OnClickListener listener_) {
		return setPositiveButton(text_,0,listener_);
	}
	
	public DialogBuilder setCancelable(boolean cancelable_) {
		this.cancelable = cancelable_;
		return this;
	}
	
	public DialogBuilder setTitle(int resId_) {
		this.title = (String)context.getText(resId_);
		return this;
	}
	
	public DialogBuilder setNegativeButton(int resId_, int resIcon_, DialogInterface.OnClickListener listener_) {
		return setNegativeButton((String)context.getText(resId_), resIcon_, listener_);
	}
	
	public DialogBuilder setNegativeButton(int resId_, DialogInterface.OnClickListener listener_) {
		return setNegativeButton(resId_,0,listener_);
	}
	
	public DialogBuilder setTitle(String title_) {
		this.title = title_;
		return this;
	}
	
	/**
	 * The negative overload the others end in. A null listener is replaced by
	 * NegativeDismissListener.
	 */
	public DialogBuilder setNegativeButton(String text_, int resId_,DialogInterface.OnClickListener listener_) {
		this.negativeText = text_;
		this.negativeIcon = resId_;
		this.negativeListener = listener_;
		if (this.negativeListener == null) {
			this.negativeListener = new NegativeDismissListener(this);
		}
		return this;
	}
	
	public DialogBuilder setNegativeButton(String text_, DialogInterface.OnClickListener listener_) {
		return setNegativeButton(text_,0,listener_);
	}

}
