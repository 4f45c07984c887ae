/*
 * Shows a short toast from a string resource or plain text and returns it, so the caller can
 * cancel it early.
 */
package com.netease.framework.b;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static final int LENGTH_SHORT = 0;

    public static Toast showToast(Context context, int resId)
    {
        Toast toast = Toast.makeText(context, resId, LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static Toast showToastMessage(Context context, String message)
    {
        Toast toast = Toast.makeText(context, message, LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
