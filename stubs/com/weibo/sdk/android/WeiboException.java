/*
 * Stand-in for the Sina Weibo SDK's exception (see Weibo).
 */
package com.weibo.sdk.android;

public class WeiboException extends Exception {
    public WeiboException(String message) {
        super(message);
    }
}
