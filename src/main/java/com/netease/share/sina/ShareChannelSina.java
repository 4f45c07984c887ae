/*
 * The channel for the Sina type. Posting is inherited from the base channel. ssoLogin is static
 * and needs no channel: it binds through ShareService.bind, which checks that the token's user
 * matches uid and stores the bind under the prefer key.
 */
package com.netease.share.sina;

import com.netease.share.ShareCallback;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.share.base.ShareBaseChannel;

/** Sina weibo: posts as the base channel; binds also through the weibo app's sign-in (SSO). */
public class ShareChannelSina extends ShareBaseChannel {

    public ShareChannelSina() {
        super(ShareType.Sina);
    }

    /**
     * Binds the account whose token the weibo app handed back; expires is an absolute time in ms.
     * The answer goes to callback.onShareSuccess/onShareError.
     */
    public static int ssoLogin(String token, String refreshToken, long expires, String uid, String scope,
            ShareCallback callback) {
        // expires is passed on unchanged, unlike authorize, which converts a count of seconds into
        // an absolute time.
        return ShareService.getShareService().bind(ShareType.Sina, token, refreshToken, expires, uid, callback);
    }
}
