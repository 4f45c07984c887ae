/*
 * Retry callback for the video detail list. It re-requests the section list for activity.sectionId
 * and stores the new request id in sectionIndex, so ToolVideoDetailCallback accepts only that
 * reply.
 */
package com.netease.xone.activity;

import protocol.NetworkService;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class ToolVideoDetailLoader implements ListLoadMoreCallback {
    
    final ActivityToolVideoDetail activity;
    
    ToolVideoDetailLoader(ActivityToolVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.sectionIndex = NetworkService.getInstance().requestToolSectionListByKey(null, -1,activity.sectionId);
    }

}
