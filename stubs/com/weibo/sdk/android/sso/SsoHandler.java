// Stand-in for the Sina weibo SDK's sign-in through the weibo app (SSO). The stand-in platform
// (openplatform.SharePlatform) signs the device's weibo user in at once.
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

import openplatform.SharePlatform;

public class SsoHandler {
    private final Weibo weibo;

    public SsoHandler(Activity activity, Weibo weibo) {
        // activity is ignored here, unlike the Sina SDK, whose handler uses it to open the weibo
        // app for sign-in.
        this.weibo = weibo;
    }

    /** The answer reaches listener on the main thread. */
    public void authorize(final WeiboAuthListener listener) {
        Bundle values = null;
        String error = null;
        try {
            values = SharePlatform.authorize(2, weibo.appKey);
        } catch (IOException e) {
            error = e.getMessage();
        }
        final Bundle answer = values;
        final String message = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                listener.onComplete(answer);
            } else {
                listener.onWeiboException(new WeiboException(message));
            }
        });
    }

    /** The weibo app's answer arrives through the activity's result; the stand-in answered already. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
