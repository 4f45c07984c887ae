/*
 * Stand-in for the Sina Weibo SDK's authorization listener (see Weibo).
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
    /** values: access_token, uid, expires_in (seconds). */
    void onComplete(Bundle values);

    void onError(WeiboDialogError error);

    void onWeiboException(WeiboException exception);

    void onCancel();
}
