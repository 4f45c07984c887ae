// Stand-in for the Tencent (QQ) SDK, a share and sign-in service that cannot be had: shares to QQ
// through the stand-in platform (openplatform.SharePlatform).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import openplatform.SharePlatform;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** QQ's answer arrives through the activity's result; the stand-in answered already. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** params: title, summary, imageUrl, targetUrl, appName, site. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        // activity goes unused here, unlike the Tencent SDK, which opens QQ with it; the listener
        // here answers without leaving the app.
        final boolean ok = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(params.getString("targetUrl"));
        if (ok) {
            SharePlatform.shareFromApp("qq", params.getString("title"), params.getString("summary"),
                    params.getString("imageUrl"), params.getString("targetUrl"));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                listener.onComplete(new JSONObject());
            } else {
                listener.onError(new UiError(-6, "分享参数不完整", null));
            }
        });
    }
}
