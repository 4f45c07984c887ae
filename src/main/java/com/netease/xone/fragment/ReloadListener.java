/*
 * Sends the loading container's retry callback to HomeFragment2.refreshData, which requests the
 * home data again.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class ReloadListener implements ListLoadMoreCallback {
    final HomeFragment2 fragment;
    
    ReloadListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onRetry() {
        fragment.refreshData();
    }
}
