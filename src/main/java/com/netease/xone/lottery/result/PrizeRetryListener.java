/*
 * Retry hook for the prize loading container; it requests the prize list again through
 * requestPrizeList.
 */
package com.netease.xone.lottery.result;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class PrizeRetryListener implements ListLoadMoreCallback {
    final LotteryPrizeFragment fragment;

    PrizeRetryListener(LotteryPrizeFragment owner) {
        fragment = owner;
    }

    @Override
    public void onRetry() {
        fragment.requestPrizeList();
    }
}
