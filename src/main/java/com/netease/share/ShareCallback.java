/*
 * Every result method has an empty body, so a subclass overrides only the results it cares about
 * and the others are dropped silently.
 */
package com.netease.share;

/**
 * Answers of ShareService, on the main thread; the first argument is the transaction id the call
 * returned. Override what you need.
 */
public abstract class ShareCallback {
    /** An account was bound (signed in). */
    public void onShareSuccess(int transactionId, ShareResult result) {
    }

    /**
     * Error counterpart of onShareSuccess for a binding attempt.
     */
    public void onShareError(int transactionId, ShareResult result) {
    }

    /** A post was published. */
    public void onShareMBlogSuccess(int transactionId, ShareResult result) {
    }

    public void onShareMBlogError(int transactionId, ShareResult result) {
    }

    /**
     * Result of a following-list request.
     */
    public void onShareFollowingListSuccess(int transactionId, ShareResult result) {
    }

    public void onShareFollowingListError(int transactionId, ShareResult result) {
    }
}
