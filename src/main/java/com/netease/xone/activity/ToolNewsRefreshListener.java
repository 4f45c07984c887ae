package com.netease.xone.activity;

import protocol.NetworkService;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class ToolNewsRefreshListener implements ListLoadMoreCallback {
    final ActivityToolNews activity;
    
    ToolNewsRefreshListener(ActivityToolNews activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Stores the request code so ToolNewsCallback accepts only this latest request's reply.
        activity.position = NetworkService.getInstance().requestToolSections(activity.subjectId, activity.tabLimit,null);
    }
}
