/*
 * Receives tool section replies from the NetworkService and moves the activity's loading
 * container, section list and tab bar to match.
 */
package com.netease.xone.gallery.activity;

import java.util.ArrayList;

import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;

class ToolSectionCallback extends ResponseDispatcher {
	final ActivityGalleryMain activity;
	ToolSectionCallback(ActivityGalleryMain context) {
		activity = context;
	}
	@Override
	public void onGetToolSections(int requestId, ArrayList<ToolSectionVO> datas) {
		// A reply whose id differs from the activity's latest request is stale and dropped.
		if (activity.requestId != requestId) return;
		// A null or empty list shows the empty view and leaves the current sections untouched.
		if (datas == null || datas.size() == 0) {
			activity.loadingContainer.showEmpty();
		} else {
			activity.loadingContainer.showContent();
			activity.sections = datas;
			activity.reloadPages();
			// A single section hides the tab bar; two or more show it.
			if (activity.sections.size() == 1) {
				activity.hideTabs();
			} else {
				activity.showTabs();
			}
		}
	}

	@Override
	public void onGetToolSectionsError(int requestId, int error, String messageForUser) {
		if (activity.requestId != requestId) return;
		// The content view is shown first, then the no-network or generic error view is chosen
		// from the error code.
		activity.loadingContainer.showContent();
		// 8193: no network connection
		if (error == 8193) {
			activity.loadingContainer.showNoNetwork();	
		} else {
			activity.loadingContainer.showError();
		}
	}
}
