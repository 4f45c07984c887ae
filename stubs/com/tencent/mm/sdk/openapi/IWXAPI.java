// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), a share service that cannot be had.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);

    void unregisterApp();
}
