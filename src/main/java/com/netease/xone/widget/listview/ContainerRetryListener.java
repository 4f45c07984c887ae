/*
 * Holds its LoadingContainer and calls onRetryClicked() on any click, whichever view was clicked.
 */
package com.netease.xone.widget.listview;

import android.view.View;

/**
 * Retry control of LoadingContainer's no-network overlay.
 */
class ContainerRetryListener implements View.OnClickListener {
    final LoadingContainer container;

    ContainerRetryListener(LoadingContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        container.onRetryClicked();
    }
}
