/*
 * One callback; the label string identifies the bubble that was tapped.
 */
package com.netease.xone.widget.msgbubble;

/**
 * Hears a bubble that was tapped (after its fade), by its label.
 */
public interface BubbleClickListener {
    void onBubbleClick(String label);
}
