/*
 * Looks up the bind once, in the constructor, under the prefer key as it is at that moment. A bind
 * made or removed later is not seen by an existing channel. Posts go through
 * ShareService.sendMBlog with whatever listener is set when sendMBlog is called, and the id is
 * kept for cancel.
 */
package com.netease.share.base;

import com.netease.share.ShareBind;
import com.netease.share.ShareCallback;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;

/**
 * Posts to one share service as the account bound under ShareService's prefer key at creation.
 * The answer goes to the share listener.
 */
public class ShareBaseChannel {
    protected final ShareType shareType;
    protected final ShareBind shareBind;
    protected ShareCallback listener;
    /**
     * The id of the most recent sendMBlog only; cancel acts on that one. Before any post it is 0.
     */
    protected int transactionId;

    public ShareBaseChannel(ShareType type) {
        shareType = type;
        // Null when nothing is stored for this type under the key; a later sendMBlog then reports
        // "not bound" to the listener.
        shareBind = ManagerShareBind.getShareBind(ShareService.getShareService().getPreferKey(), type);
    }

    public void setShareListener(ShareCallback callback) {
        listener = callback;
    }

    /** Publishes content with the picture file at imagePath (may be empty) and the link url. */
    public int sendMBlog(String title, String content, String imagePath, String url) {
        transactionId = ShareService.getShareService().sendMBlog(shareBind, title, content, imagePath, url, listener);
        return transactionId;
    }

    /** Cancels the post under way; its answer is dropped. */
    public void cancel() {
        ShareService.getShareService().cancelTransaction(transactionId);
    }
}
