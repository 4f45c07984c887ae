package com.netease.xone.gallery.view;

/**
 * OnItemTapListener is a listener that notify listener by single tap.
 */
public interface OnItemTapListener {
    /**
     * Callback when tap.
     */
    public void onSingleTap();
}
