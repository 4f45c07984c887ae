/*
 * initShareBind loads no page into the view itself. It hands the sign-in to ShareService.authorize
 * and returns that transaction's id, which ShareService.cancelTransaction accepts.
 */
package com.netease.share.bind;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.netease.share.ShareCallback;
import com.netease.share.ShareService;
import com.netease.share.ShareType;

/**
 * The web sign-in of a share service, which binds the signed-in account. The stand-in platform
 * (stubs/openplatform) has no sign-in page: it signs the device's user in at once.
 */
public class ShareWebView extends WebView {

    public ShareWebView(Context context) {
        super(context);
    }

    public ShareWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Signs in at the service of type; the bind reaches callback.onShareSuccess/onShareError. */
    public int initShareBind(ShareType type, ShareCallback callback) {
        // The bind is stored under the prefer key that is current when the sign-in finishes, not
        // when it starts.
        return ShareService.getShareService().authorize(type, callback);
    }
}
