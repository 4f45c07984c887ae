/*
 * Loading listener for SubjectListFragment. Only a load requests data: it fetches the subject list
 * for the fragment's type and stores the request id so the data listener can match the reply.
 * Refresh and load-more do nothing.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class SubjectListRefreshListener//
        implements
            OnLoadingListener {
    final SubjectListFragment outer;

    SubjectListRefreshListener(SubjectListFragment outerpar) {
        outer = outerpar;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoading() {
        // 刷新
        outer.requestId = NetworkService.getInstance().requestSubjectListById(outer.subjectType);
    }

    @Override
    public void onLoadingMore() {
    }
}
