/*
 * Retry hook for the lottery loading container; it restarts the config request through
 * loadLotteryInfo.
 */
package com.netease.xone.lottery.result;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class MainRetryListener implements ListLoadMoreCallback {
    final LotteryMainFragment fragment;

    MainRetryListener(LotteryMainFragment owner) {
        fragment = owner;
    }

    @Override
    public void onRetry() {
        fragment.loadLotteryInfo();
    }
}
