package com.netease.xone.gallery.detail;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

/**
 * Cancel hook for the progress dialog.
 */
class CancelRequestListener implements CancelListener {

    final GalleryDetailFragment owner;

    CancelRequestListener(GalleryDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        // Cancels only the most recently recorded request and drops its id, so the callbacks
        // ignore any later response to it. A cancelled praise answers nothing: praise is free again.
        int requestId = owner.requestIds.removeLast();
        NetworkService.getInstance().cancelTransaction(requestId);
        if (requestId == owner.praiseRequestId) {
            owner.praiseRequestId = -1;
        }
    }
}
