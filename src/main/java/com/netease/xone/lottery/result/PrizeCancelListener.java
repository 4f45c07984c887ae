/*
 * Clears the chosen prize when the loading dialog is cancelled, so that PrizeRequestCallback drops
 * the late response.
 */
package com.netease.xone.lottery.result;

import com.netease.xone.widget.CancelListener;

class PrizeCancelListener implements CancelListener {
    final LotteryPrizeFragment fragment;

    PrizeCancelListener(LotteryPrizeFragment owner) {
        fragment = owner;
    }

    @Override
    public void onCancel() {
        fragment.selectedMeed = null;
    }
}
