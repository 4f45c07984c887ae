/*
 * Cancels the most recently queued network request of an InfoDetailFragment when the cancel event
 * fires, and clears the fragment's praise request id if that request was the one cancelled.
 */
package com.netease.xone.gallery.detail;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class CancelRequestListener2 implements CancelListener {
    final InfoDetailFragment fragment;
    
    CancelRequestListener2(InfoDetailFragment infoDetailFragment) {
        fragment=infoDetailFragment;
    }
    
    @Override
    public void onCancel() {
        int requestId = fragment.mPendingRespList.removeLast();
        NetworkService.getInstance().cancelTransaction(requestId);
        // A praise id of -1 means no praise request is in flight; the response handler resets it
        // the same way.
        if (requestId == fragment.mPraiseReqId) {
            fragment.mPraiseReqId = -1;
        }
    }
}
