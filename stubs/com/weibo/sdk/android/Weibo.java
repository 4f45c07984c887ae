/*
 * Stand-in for the Sina Weibo SDK (a sign-in service that cannot be had): the app key, redirect URL
 * and the dialog cancel listener that SsoHandler uses. No request leaves the device.
 */
package com.weibo.sdk.android;

import android.content.DialogInterface;

public class Weibo {
    private static Weibo instance;

    public final String appKey;
    public final String redirectUrl;
    private DialogInterface.OnCancelListener cancelListener;

    private Weibo(String appKey, String redirectUrl) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
    }

    public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
        if (instance == null || !instance.appKey.equals(appKey)) {
            instance = new Weibo(appKey, redirectUrl);
        }
        return instance;
    }

    public void setDialogOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    public DialogInterface.OnCancelListener getDialogOnCancelListener() {
        return cancelListener;
    }
}
