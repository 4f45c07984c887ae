/*
 * Carries the outcome of one share transaction to its callback. The type is fixed when
 * ShareService's worker makes the result; the worker then fills in the bind, the friends or the
 * failure message, and the result is handed to the callback on the main thread.
 */
package com.netease.share;

import java.util.List;

/** What a share service answered: the bind made, the friends read, or the reason of a failure. */
public class ShareResult {
    private final ShareType shareType;
    /**
     * Set only on failure, from the IOException's message, so it may still be null when the
     * exception had no message.
     */
    private String message;
    private ShareBind shareBind;
    private List<ShareBindFriend> friends;

    public ShareResult(ShareType type) {
        shareType = type;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ShareBind getShareBind() {
        return shareBind;
    }

    public void setShareBind(ShareBind shareBind) {
        this.shareBind = shareBind;
    }

    public List<ShareBindFriend> getFriends() {
        return friends;
    }

    public void setFriends(List<ShareBindFriend> friends) {
        this.friends = friends;
    }
}
