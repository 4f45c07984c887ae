/*
 * Loading listener for SubjectDetailFragment that drives its two-stage load. While
 * subjectRequestId is 0 or less, a load requests the subject itself. After that, a load restarts
 * at page 1 and load-more moves currentPage forward, each asking for 25 items and storing
 * pageRequestId so replies can be matched.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class SubjectRefreshListener2//
        implements
            OnLoadingListener {
    final SubjectDetailFragment outer;

    SubjectRefreshListener2(SubjectDetailFragment outerpar) {
        outer = outerpar;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoading() {
        if (outer.subjectRequestId <= 0) {
            outer.subjectRequestId = NetworkService.getInstance().requestSubject(outer.subjectId,
                    outer.subjectName);
        } else if (outer.subjectRequestId > 0) {
            // if subject info loaded, load page
            outer.currentPage = 1;
            outer.pageRequestId = NetworkService.getInstance().requestAppCount(outer.subjectId, outer.currentPage,
                    25);
        }
    }

    @Override
    public void onLoadingMore() {
        // Increments before requesting, so after page 1 the first load-more asks for page 2.
        outer.currentPage++;
        outer.pageRequestId = NetworkService.getInstance().requestAppCount(outer.subjectId, outer.currentPage,
                25);
    }
}
