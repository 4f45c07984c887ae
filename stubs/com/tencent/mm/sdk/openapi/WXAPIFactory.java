// Stand-in for the WeChat SDK: hands what is sent to the stand-in platform
// (openplatform.SharePlatform), as WeChat would show it to the chosen chat or the moments.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import openplatform.SharePlatform;

public class WXAPIFactory {

    /**
     * context and checkSignature are ignored here; in the WeChat SDK the flag makes it check the
     * installed WeChat app's signature before sending.
     */
    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String id) {
                registered = id != null && id.equals(appId);
                return registered;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                if (!registered || req.message == null || req.message.mediaObject == null) {
                    return false;
                }
                WXMediaMessage m = req.message;
                String image = m.mediaObject instanceof WXImageObject ? ((WXImageObject) m.mediaObject).imagePath : null;
                String url = m.mediaObject instanceof WXWebpageObject ? ((WXWebpageObject) m.mediaObject).webpageUrl : null;
                SharePlatform.shareFromApp(req.scene == SendMessageToWX.Req.WXSceneTimeline ? "wechat_timeline" : "wechat",
                        m.title, m.description, image, url);
                return true;
            }

            @Override
            public void unregisterApp() {
                registered = false;
            }
        };
    }
}
