/*
 * Turns the list's pull-to-refresh events into network requests for one source. Each returned
 * transaction id is recorded on the fragment so the callback can match the responses. onRefresh
 * and onLoading both fetch the source and its first page; onLoadingMore asks for 25 rows after the
 * stored cursor.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class SourceDetailRefresher implements OnLoadingListener {

    final SourceDetailFragment fragment;

    SourceDetailRefresher(SourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.sourceTransactionId = NetworkService.getInstance().requestSource(fragment.sourceId);
        fragment.listTransactionId = NetworkService.getInstance().requestSourceInfoList(String.valueOf(fragment.sourceId), 1, -1, -1L);
    }

    @Override
    public void onLoading() {
        fragment.sourceTransactionId = NetworkService.getInstance().requestSource(fragment.sourceId);
        fragment.listTransactionId = NetworkService.getInstance().requestSourceInfoList(String.valueOf(fragment.sourceId), 1, -1, -1L);
    }

    @Override
    public void onLoadingMore() {
        fragment.moreListTransactionId = NetworkService.getInstance()
                .requestSourceInfoList(String.valueOf(fragment.sourceId), 0, 25, fragment.nextCursor);
    }

}
