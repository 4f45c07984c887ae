/*
 * Handles the answers to TipListFragment's count requests. Every handler acts only when it can
 * remove the response id from pendingRequests, so stray or repeated responses change nothing. An
 * empty list result shows the list's no-content view with a fixed message for each kind of list,
 * while a non-empty or null result leaves the view as it is. An error shows the network-error view
 * for code 8193 and the general load-error view for any other code.
 */
package com.netease.xone.fragment;

import java.util.List;

import protocol.ResponseDispatcher;

class TipRequestCallback extends ResponseDispatcher {

	final TipListFragment fragment;

	TipRequestCallback(TipListFragment f) {
		fragment = f;
	}

	@Override
	public void onFriendList(int Rid, Object data) {
		// Integer.valueOf makes remove search for the value; remove(int) would instead treat Rid
		// as a list index.
		if (fragment.pendingRequests.remove(Integer.valueOf(Rid))) {
			// data is cast to a List, and only a non-null empty list changes the view.
			if (null != data && ((List) data).size() == 0) {
				fragment.listView.setNoContentText("你还没有好友");
				fragment.listView.showNoContent();
			}
		}
	}

	@Override
	public void onSourceList(int Rid, Object data) {
		if (fragment.pendingRequests.remove(Integer.valueOf(Rid))) {
			if (null != data && ((List) data).size() == 0) {
				fragment.listView.setNoContentText("你还未订阅任何资讯源");
				fragment.listView.showNoContent();
				;
			}
		}
	}

	@Override
	public void onSubjectList(int Rid, Object data) {
		if (fragment.pendingRequests.remove(Integer.valueOf(Rid))) {
			if (null != data && ((List) data).size() == 0) {
				fragment.listView.setNoContentText("没有主题");
				fragment.listView.showNoContent();
				;
			}
		}
	}

	@Override
	public void onHotTopicList(int Rid, Object data) {
		if (fragment.pendingRequests.remove(Integer.valueOf(Rid))) {
			if (null != data && ((List) data).size() == 0) {
				fragment.listView.setNoContentText("没有热门");
				fragment.listView.showNoContent();
				;
			}
		}
	}

	@Override
	public void onFriendListError(int Rid, int errCode, String errStr) {
		if (fragment.pendingRequests.remove(Integer.valueOf(Rid))) {
			if (errCode == 8193)
				fragment.listView.showNetworkError();
			else
				fragment.listView.showLoadError();
		}
	}

	@Override
	public void onSourceListError(int Rid, int errCode, String errStr) {
		if (fragment.pendingRequests.remove(Integer.valueOf(Rid))) {
			if (errCode == 8193)
				fragment.listView.showNetworkError();
			else
				fragment.listView.showLoadError();
		}
	}

	@Override
	public void onHotTopicListError(int Rid, int errCode, String errStr) {
		if (fragment.pendingRequests.remove(Integer.valueOf(Rid))) {
			if (errCode == 8193)
				fragment.listView.showNetworkError();
			else
				fragment.listView.showLoadError();
		}
	}

	@Override
	public void onSubjectListError(int Rid, int errCode, String errStr) {
		if (fragment.pendingRequests.remove(Integer.valueOf(Rid))) {
			if (errCode == 8193)
				fragment.listView.showNetworkError();
			else
				fragment.listView.showLoadError();
		}
	}
}
