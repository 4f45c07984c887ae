/*
 * Applies the outcome of a video page request to VideoDetailFragment's list, handling only results
 * whose id equals the fragment's pending requestId. Loaded results set the no-content or has-more
 * state by comparing the result size with pageSize. Failures choose between a full error view, a
 * toast after a refresh, and rolling back a failed later page.
 */
package com.netease.xone.fragment;

import java.util.ArrayList;

import com.netease.framework.b.ToastUtil;

import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;

class VideoListLoadListener extends ResponseDispatcher {
    final VideoDetailFragment owner;

    VideoListLoadListener(VideoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoListLoaded(int requestId, ArrayList<AppInfo> mInfoList) {
        if (requestId == owner.requestId) {
            if (owner.refreshing) {
                owner.listView.onRefreshComplete();
                // With pageSize 25, 0 items show no content, 12 items end paging and 25 items keep
                // it open.
                if (mInfoList.size() == 0) {
                    owner.listView.showNoContent();
                } else if (mInfoList.size() < owner.pageSize) {
                    owner.listView.setHasMore(false);
                } else {
                    owner.listView.setHasMore(true);
                }
                owner.firstLoadDone = true;
                owner.refreshing = false;
            } else {
                // An empty result shows no content unless more pages were being loaded; in that
                // case it only ends paging.
                if (mInfoList.size() < owner.pageSize && mInfoList.size() == 0)
                    if (!owner.loadingMore) {
                        owner.listView.showNoContent();
                    } else {
                        owner.listView.setHasMore(false);
                    }
                else if (mInfoList.size() < owner.pageSize) {
                    owner.listView.setHasMore(false);
                } else {
                    owner.listView.setHasMore(true);
                }
                owner.adapter.notifyDataSetChanged();
                owner.loadingMore = false;
            }
        }

    }

    @Override
    public void onInfoListFailed(int requestId, int code, String text) {
        if (requestId == owner.requestId) {
            if (!owner.firstLoadDone) {
                owner.firstLoadDone = true;
                // Code 8193 selects the network error view; every other code selects the generic
                // load error view.
                if (code == 8193) {
                    owner.listView.showNetworkError();
                } else {
                    owner.listView.showLoadError();
                }
            } else if (owner.refreshing) {
                owner.refreshing = false;
                owner.listView.onRefreshComplete();
                ToastUtil.showToastMessage(owner.getActivity(), text);
            } else {
                if (owner.pageIndex > 1) {
                    // Rolls back the page so the next load-more asks for the same page again; for
                    // example 3 falls back to 2, and the next request is page 3.
                    owner.pageIndex--;
                    ToastUtil.showToastMessage(owner.getActivity(), text);
                    owner.listView.setHasMore(owner.listView.hasMore());
                } else {
                    if (code == 8193) {
                        owner.listView.showNetworkError();
                    } else {
                        owner.listView.showLoadError();
                    }
                }
            }
        }
    }
}
