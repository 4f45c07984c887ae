/*
 * Reads list responses for one NewsToolFragment and sets the state of its list view. Both handlers
 * drop any response whose id differs from the fragment's requestId, so only the latest request
 * counts. A success chooses between no content, the end of paging and more pages by looking at the
 * page size. A failure chooses between an error screen, a toast after a refresh, or stepping
 * pageIndex back so a later page can be retried.
 */
package com.netease.xone.fragment;

import java.util.ArrayList;

import com.netease.framework.b.ToastUtil;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;

class NewsToolRequestCallback extends ResponseDispatcher {

	final NewsToolFragment fragment;

	NewsToolRequestCallback(NewsToolFragment f) {
		fragment = f;
	}

	@Override
	public void onInfoListLoaded(int rspHashValue, ArrayList<AppInfo> infoList) {
		if (fragment.requestId != rspHashValue)
			return;

		fragment.listView.onRefreshComplete();

		// An empty result shows no content after onRefresh() or on page 1. On later pages it only turns
		// off load-more.
		if (null == infoList || infoList.size() == 0) {
			if (fragment.noMoreData) {
				fragment.noMoreData = false;
				fragment.listView.showNoContent();

			} else if ((null == infoList || infoList.size() == 0) && fragment.pageIndex == 1) {
				fragment.listView.showNoContent();
			} else {
				fragment.listView.onLoadingComplete(false);
			}

			return;
		}

		fragment.noMoreData = false;
		fragment.hasLoaded = true;

		// A full page of 25 items keeps load-more on; 24 or fewer end paging.
		if (infoList.size() < 25) {
			fragment.listView.onLoadingComplete(false);
		} else {
			fragment.listView.onLoadingComplete(true);
		}
	}

	@Override
	public void onInfoListFailed(int receiver, int errid, String msg) {
		if (fragment.requestId != receiver)
			return;

		// A failure before any page has arrived shows a full error screen and sets hasLoaded, so
		// onRefresh2 will not start another load by itself.
		if (!fragment.hasLoaded) {
			fragment.hasLoaded = true;
			if (errid == 8193)
				fragment.listView.showNetworkError();
			else
				fragment.listView.showLoadError();

		} else if (fragment.noMoreData) {
			fragment.noMoreData = false;
			fragment.listView.onRefreshComplete();
			ToastUtil.showToastMessage(
					fragment.getActivity(), msg);

		} else if (fragment.pageIndex > 1) {
			fragment.pageIndex--;
			ToastUtil.showToastMessage(
					fragment.getActivity(), msg);
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
		} else {
			if (errid == 8193)
				fragment.listView.showNetworkError();
			else
				fragment.listView.showLoadError();
		}
	}
}
