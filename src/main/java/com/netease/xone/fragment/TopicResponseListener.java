/*
 * Applies topic-list responses from the network layer to a TopicListFragment, acting only on the
 * response whose id matches the fragment's latest request.
 */
package com.netease.xone.fragment;

import java.util.List;

import com.netease.framework.b.ToastUtil;

import protocol.ResponseDispatcher;
import protocol.meta.TopicVO;

class TopicResponseListener extends ResponseDispatcher {
    final TopicListFragment fragment;

    TopicResponseListener(TopicListFragment topicListFragment) {
        this.fragment = topicListFragment;
    }

    @Override
    public void onTopicRequestFailed(int id, int type, String cause) {
        if (fragment.requestId == id) {
            fragment.listView.onRefreshComplete();
            // A failed refresh leaves the list as it is and shows the cause in a toast, while a
            // failed load shows the network error view for type 8193 and the load error view
            // otherwise.
            if (fragment.refreshing) {
                ToastUtil.showToastMessage(fragment.getActivity(), "" + cause);
            } else {
                if (type == 8193) {
                    fragment.listView.showNetworkError();
                } else {
                    fragment.listView.showLoadError();
                }
            }
        }
    }

    @Override
    public void onTopicsLoaded(int id, List<TopicVO> topics) {
        if (fragment.requestId == id) {
            fragment.adapter.clear();
            fragment.adapter.addAllLast(topics);
            fragment.listView.onLoadingComplete(false);
            fragment.listView.onRefreshComplete();
        }
    }
}
