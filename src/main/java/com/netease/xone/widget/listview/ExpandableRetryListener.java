/*
 * Any click calls startLoading() on the held LoadingExpandableListView; the clicked view itself is
 * ignored.
 */
package com.netease.xone.widget.listview;

import android.view.View;

/**
 * Retry control of LoadingExpandableListView's no-network view: loads the first page again.
 */
class ExpandableRetryListener implements View.OnClickListener {
    final LoadingExpandableListView view;

    ExpandableRetryListener(LoadingExpandableListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.startLoading();
    }
}
