/*
 * Cancels one subscribe or unsubscribe transaction when the progress dialog is cancelled; the id
 * is fixed at construction, so a later request with a new id is not affected.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class SubscribeCancelListener implements CancelListener {

    final SubscribeClickListener clickListener;
    final int transactionId;

    SubscribeCancelListener(SubscribeClickListener clickListener, int transactionId) {
        this.clickListener = clickListener;
        this.transactionId = transactionId;
    }

    @Override
    public void onCancel() {
        NetworkService.getInstance().cancelTransaction(transactionId);
    }

}
