/*
 * Stand-in for the Sina Weibo SDK's dialog error (see Weibo).
 */
package com.weibo.sdk.android;

public class WeiboDialogError extends Throwable {
    public WeiboDialogError(String message) {
        super(message);
    }
}
