/*
 * Cancels the bet request still in flight when the user dismisses the bet loading dialog, and
 * clears betRequestId so a late reply is ignored.
 */
package com.netease.xone.guess.center;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class CancelBetListener implements CancelListener {

    final GuessListPageFragment owner;

    CancelBetListener(GuessListPageFragment p) {
        owner = p;
    }

    @Override
    public void onCancel() {
        if (owner.betRequestId != -1) {
            NetworkService.getInstance().cancelTransaction(owner.betRequestId);
            owner.betRequestId = -1;
        }
    }
}
