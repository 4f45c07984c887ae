/*
 * Retry hook for the section fragment's loading container: each retry sends a new section request
 * through refreshEnabled.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.listview.ListLoadMoreCallback;

class ToolSectionRetryListener implements ListLoadMoreCallback {

	final ToolSectionFragment fragment;

	ToolSectionRetryListener(ToolSectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		fragment.refreshEnabled();
	}

}
