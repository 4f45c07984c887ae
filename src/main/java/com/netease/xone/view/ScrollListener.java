/*
 * Receives vertical scroll positions reported by TouchScrollView.
 */
package com.netease.xone.view;

public interface ScrollListener {
    void onScrolled(int offset);
}
