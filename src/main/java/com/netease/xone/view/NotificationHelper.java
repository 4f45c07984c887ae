/*
 * Callback the list uses to ask for more data once its end is reached.
 */
package com.netease.xone.view;

/**
 * Told by CommonListView when its last row comes into view.
 */
public interface NotificationHelper {
    void onLoadMore();
}
