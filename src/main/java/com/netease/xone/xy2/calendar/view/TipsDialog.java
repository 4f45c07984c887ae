/*
 * Static helpers that show short tips and alerts. The tip helpers build a TipsDialog through
 * TipsDialogBuilder and keep it in the shared static field current, dismissing any tip still
 * showing first. showTips and showTipsFinishable post a runnable that dismisses current 1700 ms
 * later. showSaving stays up until it is closed. showAlert uses a plain AlertDialog and leaves
 * current alone.
 */
package com.netease.xone.xy2.calendar.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.netease.xone.xym.R;

/**
 * TipsDialog
 * 提示对话框。
 * 
 * <code>public static void showTips(Context context, String msg)</code>
 * 操作过程中弹出，限时退出消失，无更多交互。
 * 
 * <code>public static void showSaving(Context context)</code>
 * 正在发送请求时弹出，可手动关闭。
 * 
 * <code>public static void showTipsFinishable(Activity context, String msg, boolean finish)</code>
 * 限时退出消失，无更多交互，关闭后可退出页面。
 * 
 * <code>public static void dismissTips()</code>
 * 关闭当前提示窗口。
 * 
 * <code>public static void showAlert(Activity context, String msg, boolean finish, final DialogInterface.OnClickListener listener)</code>
 * 弹窗对话框，需手动点击取消或确定。
 */
public class TipsDialog extends Dialog {
	
	/**
	 * Shared by the tip helpers and the dismiss runnables; package-private so those runnables can
	 * read it.
	 */
	static TipsDialog current = null;
	
	private static final int DISMISS_DELAY_MS = 1700;

	public TipsDialog(Context context) {
		super(context);
	}

	public TipsDialog(Context context, int theme) {
		super(context, theme);
	}

	public static void showTips(Context context_, int resId_) {
		// Looks up the string and reuses the String overload.
		showTips(context_, context_.getResources().getString(resId_));
	}
	
	public static void dismissTips(){
		// current is cleared only when it was showing; a tip already dismissed stays referenced.
		if( current != null && current.isShowing() ){
			current.dismiss();
			current = null;
		}
	}

	/**
	 * 弹出提示消息，限时自动消失。
	 * 
	 * @param context_
	 * @param msg_
	 */
	public static void showTips(Context context_, String msg_) {
		TipsDialogBuilder builder;
		
		if ( current != null && current.isShowing() ) {
			current.dismiss();
		}
		builder = new TipsDialogBuilder(context_);
		builder.setMessage(msg_);
		// The tag is stored, but the null listener makes build hide the close text, progress bar
		// and divider, leaving only the message.
		builder.setCloseButton("X", null);
		current = builder.build();
		// Not cancelable, so the back key does not close the tip; it goes away only through the
		// delayed runnable, dismissTips or a newer tip.
		current.setCancelable(false);
		if ( !current.isShowing() ){
			current.show();
		}
		
		// new Handler() binds to the calling thread's Looper, so the caller needs a thread that
		// has one. The runnable dismisses whatever current is after 1700 ms, so if another tip was
		// shown in between, that later tip is the one closed.
		new Handler().postDelayed(new DismissTipsRunnable(), DISMISS_DELAY_MS);
	}
	
	public static void showSaving(Context context_) {
		TipsDialogBuilder builder;
		
		if ( current != null && current.isShowing() ) {
			current.dismiss();
		}
		builder = new TipsDialogBuilder(context_);
		builder.setMessage("提醒设置中...");
		// With a listener the close text stays visible and clickable, and the progress bar is
		// shown. No timer is posted, so this tip lasts until it is closed or replaced.
		builder.setCloseButton("X", new DismissClickListener());
		current = builder.build();
		current.setCancelable(false);
		if ( !current.isShowing() ){
			current.show();
		}
	}
	
	public static void showAlert(Activity activity_, String msg_, boolean finish_, final DialogInterface.OnClickListener listener_) {
		
		AlertDialog.Builder builder;
		AlertDialog dialog;
		String cancelText;
		String checkText;
		
		cancelText = activity_.getString(R.string.lbl_actiondetail_alarm_dialog_cancel);
		checkText = activity_.getString(R.string.lbl_actiondetail_alarm_dialog_check);
		
		builder = new AlertDialog.Builder(activity_);
		builder.setMessage(msg_);
		// Cancel only dismisses; the caller's listener handles the confirm button and may be null.
		builder.setNegativeButton(cancelText, new CancelClickListener());
		builder.setPositiveButton(checkText, listener_);
		
		dialog = builder.create();
		// Finishing runs on any dismissal, so when finish_ is true either button ends the page.
		if(finish_){
			dialog.setOnDismissListener(new DialogFinishListener(activity_));
		}
		dialog.show();
	}
	
	public static void showTipsFinishable(Activity context_, String msg_, boolean finish_) {
		TipsDialogBuilder builder;
		
		if ( current != null && current.isShowing() ) {
			current.dismiss();
		}
		builder = new TipsDialogBuilder(context_);
		builder.setMessage(msg_);
		builder.setCloseButton("X", null);
		current = builder.build();
		current.setCancelable(false);
		if ( !current.isShowing() ){
			current.show();
		}
		// The listener is set after show and still catches the later dismissal by the timer or
		// dismissTips.
		if(finish_){
			current.setOnDismissListener(new ActivityFinishListener(context_));
		}

		new Handler().postDelayed(new DismissTipsDelayRunnable(), DISMISS_DELAY_MS);
	}

}
