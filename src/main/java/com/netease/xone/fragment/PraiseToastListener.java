/*
 * Clears InfoDetailFragment's pending praise request in three steps that belong together.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

/**
 * Cancelling InfoDetailFragment's praise dialog cancels the praise request, so another can be sent.
 */
class PraiseToastListener implements CancelListener {
    final InfoDetailFragment fragment;

    PraiseToastListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        // -1 marks that no praise request is in flight, so a second cancel does nothing.
        if (fragment.praiseRequestId != -1) {
            NetworkService.getInstance().cancelTransaction(fragment.praiseRequestId);
            // Removing the id from requestIds makes ProtocolListener ignore any reply that still
            // arrives for it.
            fragment.requestIds.remove((Integer) fragment.praiseRequestId);
            fragment.praiseRequestId = -1;
        }
    }
}
