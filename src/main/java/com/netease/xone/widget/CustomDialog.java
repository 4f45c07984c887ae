/*
 * A themed dialog that shows a message and, unless the button bar is disabled, a cancel button.
 * The Back key closes it and calls the CancelListener, and only a full Back press seen inside the
 * dialog counts.
 */
package com.netease.xone.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class CustomDialog extends Dialog {

	private TextView messageView;
	
	CancelListener callback;
	public CustomDialog(Context context, String message, CancelListener listener) {
		this(context, message, listener, false);
	}

	public CustomDialog(Context context, String message, CancelListener listener, boolean disableButtonBar) {
		super(context, R.style.CustomDialog);

		View contentView = LayoutInflater.from(context).inflate(R.layout.widget_custom_dialog, null);
		setContentView(contentView);
		
		messageView = (TextView)findViewById(R.id.dlg_text);
		if(!TextUtils.isEmpty(message))
			messageView.setText(message);

		// With the button bar disabled, the progress view, cancel button and separator are hidden,
		// but the listener is still kept so that Back can report the cancel.
		if(disableButtonBar) {
			callback = listener;
			findViewById(R.id.dlg_progress).setVisibility(View.GONE);
			findViewById(R.id.dlg_cancel).setVisibility(View.GONE);
			findViewById(R.id.seperator).setVisibility(View.GONE);
		}else{
			TextView btn_cancel = (TextView)findViewById(R.id.dlg_cancel);
			btn_cancel.setOnClickListener(new DialogCancelClickListener(this));
			callback = listener;
		}
		
	}
	
	private boolean backPressed = false;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK)
			this.backPressed = true;
		else{
			backPressed = false;
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Acting only when the matching key-down reached this dialog keeps a stray Back
			// release, whose press went elsewhere, from closing it. Any other key clears the flag.
			if(backPressed){
				if(callback != null)
					callback.onCancel();
				dismiss();
			}
			backPressed = false;
			return true;
		}
		backPressed = false;
		return super.onKeyUp(keyCode, event);
	}
}
