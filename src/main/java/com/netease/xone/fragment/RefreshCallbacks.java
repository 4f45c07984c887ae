package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

/**
 * Both callbacks send the same request and store its id; only the refreshing flag differs.
 */
class RefreshCallbacks implements OnLoadingListener {
    final TopicListFragment fragment;

    RefreshCallbacks(final TopicListFragment topicListFragment) {
        fragment = topicListFragment;
    }

    // refresh: errors are shown as a toast
    @Override
    public void onRefresh() {
        fragment.refreshing = true;
        fragment.requestId = NetworkService.getInstance().requestTopicList(25);
    }

    // load: errors are shown in the list's error view
    @Override
    public void onLoading() {
        fragment.refreshing = false;
        fragment.requestId = NetworkService.getInstance().requestTopicList(25);
    }

    @Override
    public void onLoadingMore() {
    }

}
