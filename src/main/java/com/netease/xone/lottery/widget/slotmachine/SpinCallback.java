package com.netease.xone.lottery.widget.slotmachine;

/**
 * Receives scroll events driven by the slot machine scroller.
 */
public interface SpinCallback {
    /**
     * Called on a scroll
     * 
     * @param offset
     *            the scrolling value
     */
    void onScrolled(int offset);

    void onScrollFinished();

    void onFlingStart();

    void onEdgeReached();
}
