package com.netease.xone.itemview;

import android.view.View;

import protocol.NetworkService;

/**
 * Keeps a live row's reserve callback on the shared service only while the row is in a window, so
 * a discarded row no longer hears responses.
 */
class LiveAttachListener implements View.OnAttachStateChangeListener {
    final LiveItemView owner;

    LiveAttachListener(LiveItemView view) {
        owner = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        NetworkService.getInstance().addListener(owner.reserveCallback);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        NetworkService.getInstance().removeListener(owner.reserveCallback);
    }
}
