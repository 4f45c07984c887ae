/*
 * Receives subject list replies for a SubjectListFragment and uses only those matching the
 * fragment's current requestId. A non-empty list is appended to the adapter, and loading ends with
 * no further pages. An empty or null list shows the no-content state.
 */
package com.netease.xone.fragment;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.Subject;

class SubjectListDataListener//
        extends
            ResponseDispatcher {
    final SubjectListFragment outer;

    SubjectListDataListener(SubjectListFragment outerpar) {
        super();
        outer = outerpar;
    }

    @Override
    public void onGetSubjectList(int requestId, List<Subject> obj) {
        if (outer.requestId != requestId) {
            return;
        }
        if (obj != null && obj.size() > 0) {
            outer.adapter.addSubjects(obj);
            outer.listView.onLoadingComplete(false);
        } else {
            outer.listView.showNoContent();
        }
    }

    @Override
    public void onGetSubjectListError(int requestId, int fromId, String reason) {
        if (outer.requestId != requestId) {
            return;
        }
        // 根据错误码设置空页面
        if (fromId == 8193) {
            outer.listView.showNetworkError();
        } else {
            outer.listView.showLoadError();
        }
    }

}
