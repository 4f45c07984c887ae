/*
 * Creates progress dialogs and alert builders on the outermost activity of a context's parent
 * chain, so a dialog opened from an activity embedded in another attaches to the top-level one.
 * Each method first routes its context through getRootContext. The four show methods display the
 * dialog at once and differ only in how indeterminate and cancelable are set and whether a cancel
 * listener is passed.
 */
package com.netease.framework.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.netease.framework.activity.ActivityBase;

public class DialogFactory {

    public static ProgressDialog showProgress(Context context,
            CharSequence title, CharSequence message) {
        // This form gives a determinate dialog that cannot be cancelled.
        return ProgressDialog.show(
                getRootContext(context),
                title, message, false);
    }
    
    public static ProgressDialog showProgressIndeterminate(Context context,
            CharSequence title, CharSequence message, boolean indeterminate) {
        return ProgressDialog.show(
                getRootContext(context),
                title, message, indeterminate, false, null);
    }
    
    public static ProgressDialog showProgressCancelable(Context context,
            CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
        return ProgressDialog.show(
                getRootContext(context),
                title, message, indeterminate, cancelable, null);
    }
    
    public static ProgressDialog showProgressWithListener(Context context,
            CharSequence title, CharSequence message, boolean indeterminate,
            boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        return ProgressDialog.show(
                getRootContext(context),
                title, message, indeterminate, cancelable, cancelListener);
    }
    
    public static Context getRootContext(Context context) {
        // Only ActivityBase contexts are walked; any other context, including null, is returned
        // unchanged.
        if(context != null && context instanceof ActivityBase) {
            Activity activity = (Activity)context;
            Activity parent = activity;
            // Follows getParent until it is null: a child A inside B inside C returns C.
            while (parent != null && activity.getParent() != null) {
                parent = activity.getParent();
                activity = parent;
            }
            context = activity;
        }
        return context;
    }
    
    public static AlertDialog.Builder createAlertBuilder(Context context) {
        Context ctx = getRootContext(context);
        return new AlertDialog.Builder(ctx);
    }
    
    public static ProgressDialog createProgressDialog(Context context) {
        return new ProgressDialog(getRootContext(context));
    }
    
}
