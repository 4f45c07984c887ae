/*
 * The channel for the Renren type. sendFeed is sendMBlog under another name, so a feed takes the
 * same bind, listener and transaction path as any post. Its third value goes where the base
 * channel takes a picture path.
 */
package com.netease.share.renren;

import com.netease.share.ShareType;
import com.netease.share.base.ShareBaseChannel;

/** Renren: shares go out as feeds with a title of their own. */
public class ShareChannelRenren extends ShareBaseChannel {

    public ShareChannelRenren() {
        super(ShareType.Renren);
    }

    /** A feed: title, text, the picture's url and the link. */
    public int sendFeed(String title, String content, String imageUrl, String url) {
        return sendMBlog(title, content, imageUrl, url);
    }
}
