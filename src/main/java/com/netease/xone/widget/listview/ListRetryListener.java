/*
 * Any click calls startLoading() on the held LoadingListView, whichever view was clicked.
 */
package com.netease.xone.widget.listview;

import android.view.View;

/**
 * Retry control of LoadingListView's no-network view: loads the first page again.
 */
class ListRetryListener implements View.OnClickListener {
    final LoadingListView view;

    ListRetryListener(LoadingListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.startLoading();
    }
}
