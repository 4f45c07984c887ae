/*
 * Stand-in for the Sina Weibo SDK's single sign-on through the installed Weibo client (a sign-in
 * service that cannot be had): authorize asks the client for a token with startActivityForResult, and
 * authorizeCallBack hands the client's answer (access_token, uid, expires_in) to the listener.
 */
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

public class SsoHandler {
    public static final int REQUEST_CODE = 0x8cad;
    public static final String CLIENT_PACKAGE = "com.sina.weibo";

    private final Activity activity;
    private final Weibo weibo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, Weibo weibo) {
        this.activity = activity;
        this.weibo = weibo;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(CLIENT_PACKAGE);
        intent.putExtra("appKey", weibo.appKey);
        intent.putExtra("redirectUri", weibo.redirectUrl);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            listener.onWeiboException(new WeiboException("Weibo client not installed"));
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
            listener.onComplete(data.getExtras());
        } else if (resultCode == Activity.RESULT_CANCELED && weibo.getDialogOnCancelListener() != null) {
            weibo.getDialogOnCancelListener().onCancel(null);
        } else {
            listener.onCancel();
        }
    }
}
