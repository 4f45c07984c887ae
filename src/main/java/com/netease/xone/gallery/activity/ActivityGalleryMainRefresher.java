/*
 * Retry callback for the tool section screen. Each retry sends a new section request for the
 * activity's subject and page size and stores the returned id, so ToolSectionCallback ignores
 * replies to earlier requests.
 */
package com.netease.xone.gallery.activity;

import protocol.NetworkService;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class ActivityGalleryMainRefresher implements ListLoadMoreCallback {
	final ActivityGalleryMain activity;
	ActivityGalleryMainRefresher(ActivityGalleryMain activity) {
		this.activity = activity;
	}
	@Override
	public void onRetry() {
	    activity.requestId = NetworkService.getInstance().requestToolSectionListByKey(activity.subjectId, activity.pageSize, null);
	}
}
