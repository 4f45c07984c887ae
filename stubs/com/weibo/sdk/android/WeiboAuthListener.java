// Stand-in for the Sina weibo SDK: the answer of a sign-in.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
    /** values: access_token, uid, expires_in (seconds). */
    void onComplete(Bundle values);

    void onError(WeiboDialogError error);

    void onWeiboException(WeiboException exception);

    void onCancel();
}
