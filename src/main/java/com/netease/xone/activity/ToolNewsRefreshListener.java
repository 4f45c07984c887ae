/*
 * Retry callback that requests the tool section list again for activity.subjectId with
 * activity.tabLimit. It stores the returned request code in activity.position, which
 * ToolNewsCallback matches against responses.
 */
package com.netease.xone.activity;

import protocol.NetworkService;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class ToolNewsRefreshListener implements ListLoadMoreCallback {
    final ActivityToolNews activity;
    
    ToolNewsRefreshListener(ActivityToolNews activity){
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.position = NetworkService.getInstance().requestToolSectionListByKey(activity.subjectId, activity.tabLimit,null);
    }
}
