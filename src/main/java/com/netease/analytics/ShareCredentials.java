/*
 * Registers one app key for each share type with the shared ShareService instance. initAllChannels
 * must run before any share sign-in, and calling it again sets the same keys again.
 */
package com.netease.analytics;

import com.netease.share.ShareService;
import com.netease.share.ShareType;

/** The keys the app is registered with at each share service. */
public class ShareCredentials {

    /** Hands every share channel its app key; a channel without one cannot sign in. */
    public static void initAllChannels() {
        ShareService service = ShareService.getShareService();
        service.setAppKey(ShareType.Netease, "YOUR_NETEASE_APP_KEY");
        service.setAppKey(ShareType.Sina, "YOUR_WEIBO_APP_KEY");
        service.setAppKey(ShareType.Qqmblog, "YOUR_TQQ_APP_KEY");
        service.setAppKey(ShareType.Renren, "YOUR_RENREN_APP_KEY");
        service.setAppKey(ShareType.Tencent, "YOUR_QQ_APP_ID");
    }
}
