/*
 * Retry on the list's load-more footer requests the guess detail from the fragment again.
 */
package com.netease.xone.guess.center;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class GuessLoadMoreListener implements ListLoadMoreCallback {

    final GuessContentFragment fragment;
    
    GuessLoadMoreListener(GuessContentFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onRetry() {
        fragment.requestDetail();
    }

}
