/*
 * One callback with no arguments and no result.
 */
package com.netease.xone.widget.listview;

/**
 * Told by LoadingContainer when its retry control is pressed.
 */
public interface ListLoadMoreCallback {
    void onRetry();
}
