/*
 * Cancels a pending network transaction, using the id it was built with, when the progress dialog
 * from a subscribe or unsubscribe click is cancelled.
 */
package com.netease.xone.itemview;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class CancelTransactionCallback implements CancelListener {
    final SubscribeClickListener owner;
    final int transactionId;

    CancelTransactionCallback(SubscribeClickListener owner, int transactionId) {
        this.owner = owner;
        this.transactionId = transactionId;
    }

    @Override
    public void onCancel() {
        NetworkService.getInstance().cancelTransaction(transactionId);
    }
}
