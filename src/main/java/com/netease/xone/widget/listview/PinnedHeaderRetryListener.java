package com.netease.xone.widget.listview;

import android.view.View;

class PinnedHeaderRetryListener implements View.OnClickListener {
    /**
     * Holds the list so a click can restart its loading.
     */
    final LoadingPinnedHeaderListView view;
    PinnedHeaderRetryListener(LoadingPinnedHeaderListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.startLoading();
    }
}
