// Stand-in for the Sina weibo SDK (com.weibo.sdk.android.Weibo), a sign-in service that cannot be
// had: holds the app key and redirect address that the SSO sign-in uses.
package com.weibo.sdk.android;

import android.content.DialogInterface;

public class Weibo {
    private static Weibo instance;

    public final String appKey;
    public final String redirectUrl;
    public DialogInterface.OnCancelListener cancelListener;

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
}
