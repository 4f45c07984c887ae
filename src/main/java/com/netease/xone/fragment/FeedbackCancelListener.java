/*
 * Cancelling the progress dialog cancels whichever network request id the fragment last stored.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;
import protocol.NetworkService;

class FeedbackCancelListener implements CancelListener {
    final FeedbackFragment fragment;
    
    FeedbackCancelListener(final FeedbackFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onCancel() {
        NetworkService.getInstance().cancelTransaction(fragment.requestId);
    }
}
