// Stand-in for the WeChat SDK: what a message shows.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    /** A web page or a picture. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;
}
