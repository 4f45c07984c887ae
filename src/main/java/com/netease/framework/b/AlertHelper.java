/*
 * Builds and shows AlertDialogs from resource ids or plain strings, always on a builder from
 * DialogFactory so the dialog attaches to the root activity. Each public method forwards to one of
 * two private chains: buildResBuilder, buildResBuilderWithIcon and buildResDialog for resource
 * ids, or buildBasicBuilder, buildBuilderWithIcon and buildTitledDialog or buildTitledDialogMsg
 * for strings. A part is added only when its id is positive or its string is present, so callers
 * pass -1 to leave it out. When a callback is given, one AlertHelper instance is the click
 * listener for both buttons and forwards each click with its key and view.
 */
package com.netease.framework.b;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

public class AlertHelper implements android.content.DialogInterface.OnClickListener {

	/**
	 * Receives the click; onClick sets it to null after the first click, so the callback runs at
	 * most once per dialog.
	 */
	DialogCallback listener;
	/**
	 * Passed back to the callback as its key argument, so one callback can tell apart the dialogs
	 * it serves.
	 */
	int resultCode;
	/**
	 * Custom content view handed back in onResult, for example so the callback can read fields
	 * inside it; set by the builders only when both a view and a callback are given.
	 */
	View view;

	public AlertHelper(int resultCode, DialogCallback callback){
		this.resultCode = resultCode;
		listener = callback;
	}
	
	/**
	 * Resolves the message resource before delegating, so message must be a real string id; unlike
	 * the int paths it is not checked for > 0.
	 */
	private static AlertDialog.Builder buildTitledDialogRes(Context context,
			String title, int message, int iconId, int key,
			View view, int positiveResId, int nagativeResId,
			DialogCallback callback) {
		return buildTitledDialog(context, title, context.getResources().getString(message),
				iconId, key, view, positiveResId, nagativeResId, callback);
	}
	
	/**
	 * Same as buildTitledDialogRes, except the positive button label is text and goes through
	 * buildTitledDialogMsg.
	 */
	private static AlertDialog.Builder buildTitledDialogResMsg(Context context,
			String title, int message, int iconId, int key,
			View view, String positiveResId, int nagativeResId,
			DialogCallback callback) {
		return buildTitledDialogMsg(context, title, context.getResources().getString(message),
				iconId, key, view, positiveResId, nagativeResId, callback);
	}
	
	/**
	 * A null title or message is skipped, so the dialog shows none rather than an empty line.
	 */
	private static AlertDialog.Builder buildBasicBuilder(Context context,
			String title, String message){
		AlertDialog.Builder builder = DialogFactory.createAlertBuilder(context);
		if(title != null) builder.setTitle(title);
		if(message != null) builder.setMessage(message);
		return builder;
	}
	
	private static AlertDialog.Builder buildBuilderWithIcon(Context context,
			String title, String message, int iconId){
		AlertDialog.Builder builder = buildBasicBuilder(
				context, title, message);
		// An iconId of 0 or less, such as the -1 callers pass, means no icon.
		if (iconId > 0) builder.setIcon(iconId);
		return builder;
	}
	
	private static AlertDialog.Builder buildTitledDialog(Context context,
			String title, String message, int iconId, int key,
			View view, int positiveResId, int nagativeResId,
			DialogCallback callback) {
		
		AlertDialog.Builder builder = buildBuilderWithIcon(
				context, title, message, iconId);
		// Stays null without a callback; the buttons are still added and clicking them only closes
		// the dialog.
		AlertHelper listener = null;
		if(callback != null) 
			listener = new AlertHelper(key, callback);
		// The view is put in the dialog and also stored on the listener so onResult can hand it
		// back.
		if (view != null) {
			if(listener != null) listener.view = view;
			builder.setView(view);
		}
		// Both buttons share the same listener; the callback tells them apart by which,
		// BUTTON_POSITIVE or BUTTON_NEGATIVE.
		if (positiveResId > 0) 
			builder.setPositiveButton(positiveResId,
					listener);
		if (nagativeResId > 0) 
			builder.setNegativeButton(nagativeResId,
					listener);
		return builder;
	}
	
	/**
	 * Differs from buildTitledDialog only in taking the positive label as text.
	 */
	private static AlertDialog.Builder buildTitledDialogMsg(Context context,
			String title, String message, int iconId, int key,
			View view, String positiveResId, int nagativeResId,
			DialogCallback callback) {
		
		AlertDialog.Builder builder = buildBuilderWithIcon(
				context, title, message, iconId);
		AlertHelper listener = null;
		if(callback != null) 
			listener = new AlertHelper(key, callback);
		if (view != null) {
			if(listener != null) listener.view = view;
			builder.setView(view);
		}
		// A null or empty label hides the positive button.
		if (!TextUtils.isEmpty(positiveResId)) 
			builder.setPositiveButton(positiveResId,
					listener);
		if (nagativeResId > 0) 
			builder.setNegativeButton(nagativeResId,
					listener);
		return builder;
	}
	
	/**
	 * Resource-only dialog; key comes back to the callback with whichever button was pressed.
	 */
	public static AlertDialog showDialog(Context context,
			int key, int title, int message, int iconId,
			int positiveResId, int nagativeResId,
			DialogCallback callback) {
		return buildResDialog(context, title, message, iconId,
				key, null, positiveResId, nagativeResId, callback).show();
	}

	public static AlertDialog showDialogWithView(Context context,
			int key, int title, int message, int iconId, View view, 
			int positiveResId, int nagativeResId, DialogCallback callback) {
		return buildResDialog(context, title, message, iconId,
				key, view, positiveResId, nagativeResId, callback).show();
	}
	
	/**
	 * The negative id is fixed at -1, so only the positive button appears.
	 */
	public static AlertDialog showDialogWithViewAndPositive(Context context,
			int key, int title, int message, int iconId, View view, 
			int positiveResId, DialogCallback callback) {
		return buildResDialog(context, title, message, iconId,
				key, view, positiveResId, -1, callback).show();
	}

	/**
	 * Title as text, message as a resource resolved by buildTitledDialogRes.
	 */
	public static AlertDialog showDialogWithTitleString(Context context,
			int key, String title, int message, int iconId,
			int positiveResId, int nagativeResId,
			DialogCallback callback) {
		return buildTitledDialogRes(context, title, message, iconId,
				key, null, positiveResId, nagativeResId, callback).show();
	}
	
	public static AlertDialog showDialogWithTitleAndMessage(Context context,
			int key, String title, String message, int iconId,
			int positiveResId, int nagativeResId,
			DialogCallback callback) {
		return buildTitledDialog(context, title, message, iconId,
				key, null, positiveResId, nagativeResId, callback).show();
	}
	
	/**
	 * Title, icon and key are all -1, so the callback receives key -1 and the dialog shows only
	 * the message and one button.
	 */
	public static void showCallbackDialogSimple(Context context,
            int messageResId, int positiveButtonResId, DialogCallback callback) {
        buildResDialog(context, -1, messageResId, -1, -1, null,
                        positiveButtonResId, -1, callback).show();
    }
	
	/**
	 * No callback here or in the next three methods: any buttons only close the dialog, and key -1
	 * is never read.
	 */
	public static void showMessage(Context context, int titleResId, int messageResId, int iconId) {
		buildResDialog(context, titleResId, messageResId, iconId, -1, null,
		        -1, -1, null).show();
	}
	
	public static void showMessageDialog(Context context, int titleResId, int messageResId) {
		buildResDialog(context, titleResId, messageResId, -1, -1, null,
		        -1, -1, null).show();
	}
	
	public static void showMessageWithPositive(Context context, int titleResId, int messageResId, int iconId, int positive) {
		buildResDialog(context, titleResId, messageResId, iconId, -1, null,
		        positive, -1, null).show();
	}
	
	public static void showMessageWithButtons(Context context, int titleResId, int messageResId, int iconId, int positive, int nagetive) {
		buildResDialog(context, titleResId, messageResId, iconId, -1, null,
		        positive, nagetive, null).show();
	}
	
	public static void showCallbackDialog(Context context, int key, int titleResId, int messageResId, int iconId, int positive, DialogCallback callback) {
		buildResDialog(context, titleResId, messageResId, iconId, key, null,
		        positive, -1, callback).show();
	}
	
	/**
	 * Text title and message with a resource positive label and no callback.
	 */
	public static void showTextDialog(Context context, String title, String message, int iconId, int positive) {
		buildTitledDialog(context, title, message, iconId, -1, null,
		        positive, -1, null).show();
	}
	
	/**
	 * Positive label given as text; an empty label leaves the dialog without buttons.
	 */
	public static void showTextDialogWithButton(Context context, String title, String message, int iconId, String positive) {
		buildTitledDialogMsg(context, title, message, iconId, -1, null,
		        positive, -1, null).show();
	}
	
	/**
	 * Resource counterpart of buildBasicBuilder: ids of 0 or less leave the title or message out.
	 */
	private static AlertDialog.Builder buildResBuilder(Context context, int titleResId, int messageResId){
		AlertDialog.Builder builder = DialogFactory.createAlertBuilder(context);
		if(titleResId > 0)  builder.setTitle(titleResId);
        if(messageResId > 0) builder.setMessage(messageResId);
        return builder;
	}
	
	private static AlertDialog.Builder buildResBuilderWithIcon(Context context, int titleResId, int messageResId, int iconId){
		AlertDialog.Builder builder = buildResBuilder(context, titleResId, messageResId);
        if(iconId > 0)  builder.setIcon(iconId);
        return builder;
	}
	
	/**
	 * Shared by every resource-id method; resultCode becomes the key passed to the callback.
	 */
	private static AlertDialog.Builder buildResDialog(Context context,
			int title, int message, int iconId,
			int resultCode, View view, int positiveResId, int nagativeResId,
			DialogCallback callback) {
		AlertDialog.Builder builder = buildResBuilderWithIcon(context, title, message, iconId);
        AlertHelper listener = null;
        if(callback != null) listener = new AlertHelper(resultCode, callback);
        if(view != null) {
            if(listener != null) listener.view = view;
            builder.setView(view);
        }
        if(positiveResId > 0) {
            builder.setPositiveButton(positiveResId, listener);
        }
        if(nagativeResId > 0) {
            builder.setNegativeButton(nagativeResId, listener);
        }
		return builder;
	}
	
	/**
	 * Like showDialog, but the BackKeyListener consumes the back key's release so the back key
	 * does not close the dialog; only the buttons can.
	 */
	public static AlertDialog showDialogWithKeyListener(Context context,
			int key, int title, int message, int iconId, int positiveResId,
			int nagativeResId, DialogCallback callback) {
		AlertDialog dialog = buildResDialog(context, title, message, iconId,
				key, null, positiveResId, nagativeResId, callback).show();
		dialog.setOnKeyListener(new BackKeyListener());
        return dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(listener != null)
			listener.onResult(dialog, which, this.resultCode, view);
		listener = null;
		view = null;
		dialog.dismiss();
	}
}
