/*
 * Cancel hook for a pending follow dialog: when the dialog is cancelled, it asks the shared
 * NetworkService to cancel the transaction id it was built with.
 */
package com.netease.xone.itemview;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class CancelFollowCallback implements CancelListener {
    final int transactionId;
    final FollowClickListener followListener;
    
    CancelFollowCallback(FollowClickListener holder, int id) {
        this.followListener = holder;
        transactionId = id;
    }
    
    @Override
    public void onCancel() {
        NetworkService.getInstance().cancelTransaction(transactionId);
    }
}
