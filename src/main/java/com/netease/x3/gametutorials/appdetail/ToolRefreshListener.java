/*
 * Retry callback that requests the home data again and stores the new request id in sectionIndex.
 * HomeDataListener checks that id before accepting the response and starting the section-list
 * request.
 */
package com.netease.x3.gametutorials.appdetail;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

import protocol.NetworkService;

class ToolRefreshListener implements ListLoadMoreCallback {
    final ToolNewsFragment toolNewsFragment;

    ToolRefreshListener(ToolNewsFragment toolNewsFragment) {
        this.toolNewsFragment = toolNewsFragment;
    }

    @Override
    public void onRetry() {
        toolNewsFragment.sectionIndex = NetworkService.getInstance().requestX2HomeData();
    }
}
