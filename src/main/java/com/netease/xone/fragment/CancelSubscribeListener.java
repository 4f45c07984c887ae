/*
 * Cancel hook for the subscribe-all progress dialog: when the dialog is cancelled, it asks the
 * network service to cancel the transaction whose id was given at construction.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class CancelSubscribeListener//
        implements
            CancelListener {
    final SubscribeAllClickListener outer;
    final int requestId;

    CancelSubscribeListener(SubscribeAllClickListener outerpar, int requestId) {
        outer = outerpar;
        this.requestId = requestId;
    }

    @Override
    public void onCancel() {
        NetworkService.getInstance().cancelTransaction(requestId);
    }
}
