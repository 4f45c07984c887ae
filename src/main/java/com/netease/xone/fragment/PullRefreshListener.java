/*
 * Turns the LoadingListView's refresh, first-load and load-more events into NetworkService
 * requests for the fragment's list type. Each handler sets isRefreshing and page on the fragment
 * and stores the returned id in requestId, which DiscussProtocolListener uses to ignore older
 * responses.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import protocol.NetworkService;

class PullRefreshListener implements OnLoadingListener {

	PullRefreshListener(DiscussListFragment fragment) {

		this.fragment = fragment;
	}

	final DiscussListFragment fragment;

	@Override
	public void onRefresh() {

		// Marks a pull refresh, so that failures show only a toast, and restarts paging at page 1
		// with 25 items.
		fragment.isRefreshing = true;
		fragment.page = 1;
		switch (fragment.listType) {
		case pop_discuss:
			fragment.requestId = NetworkService.getInstance().requestPopDiscussList(1,
					25);
			break;
		case guess_discuss:
			fragment.requestId = NetworkService.getInstance().requestSyncAppInfoList(1,
					25);
			break;
		case topic_discuss:
			fragment.requestId = NetworkService.getInstance().requestTopic(
					fragment.topicId, fragment.topicName, fragment.page,
					25);
			break;
		case at_me_discuss:
			// The first argument, 1 or 2, separates at-me topics from at-me comments; both id
			// arguments are -1 on a fresh first page.
			fragment.requestId = NetworkService.getInstance().requestListPage(
					1, 25,
					-1L, -1L);
			break;
		case at_me_comment:
			fragment.requestId = NetworkService.getInstance().requestListPage(
					2, 25,
					-1L, -1L);
			break;
		case praise_me_discuss:
			fragment.requestId = NetworkService.getInstance().requestAppListPage(
					25, -1L, -1L);
			break;
		case comment_me_discuss:
			fragment.requestId = NetworkService.getInstance().requestCommentList(
					25, -1L, -1L);
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoading() {

		// Sends the same requests as onRefresh, but isRefreshing is false, so a failure replaces
		// the list with an error view.
		fragment.isRefreshing = false;
		fragment.page = 1;
		switch (fragment.listType) {
		case pop_discuss:
			fragment.requestId = NetworkService.getInstance().requestPopDiscussList(1,
					25);
			break;
		case guess_discuss:
			fragment.requestId = NetworkService.getInstance().requestSyncAppInfoList(1,
					25);
			break;
		case topic_discuss:
			fragment.requestId = NetworkService.getInstance().requestTopic(
					fragment.topicId, fragment.topicName, fragment.page,
					25);
			break;
		case at_me_discuss:
			fragment.requestId = NetworkService.getInstance().requestListPage(
					1, 25,
					-1L, -1L);
			break;
		case at_me_comment:
			fragment.requestId = NetworkService.getInstance().requestListPage(
					2, 25,
					-1L, -1L);
			break;
		case praise_me_discuss:
			fragment.requestId = NetworkService.getInstance().requestAppListPage(
					25, -1L, -1L);
			break;
		case comment_me_discuss:
			fragment.requestId = NetworkService.getInstance().requestCommentList(
					25, -1L, -1L);
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoadingMore() {

		fragment.isRefreshing = false;
		// The page number is raised before the request. Topic lists page by number and the other
		// lists by lastItemId. Example: after a first page ending at id 900, at_me_discuss sends
		// requestListPage(1, 25, 900, -1) with page now 2.
		++fragment.page;
		switch (fragment.listType) {
		case topic_discuss:
			fragment.requestId = NetworkService.getInstance().requestTopic(
					fragment.topicId, fragment.topicName, fragment.page,
					25);
			break;
		case at_me_discuss:
			fragment.requestId = NetworkService.getInstance().requestListPage(
					1, 25,
					fragment.lastItemId, -1L);
			break;
		case at_me_comment:
			fragment.requestId = NetworkService.getInstance().requestListPage(
					2, 25,
					fragment.lastItemId, -1L);
			break;
		case praise_me_discuss:
			fragment.requestId = NetworkService.getInstance().requestAppListPage(
					25, fragment.lastItemId, -1L);
			break;
		case comment_me_discuss:
			fragment.requestId = NetworkService.getInstance().requestCommentList(
					25, fragment.lastItemId, -1L);
			break;
		// Pop and guess lists land here: page still goes up, but no request is sent and requestId
		// keeps its old value.
		default:
			break;
		}
	}
}
