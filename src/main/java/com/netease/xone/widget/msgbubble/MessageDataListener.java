/*
 * Passes the unread updates it receives on to the layer: onUnreadUpdate calls the layer's
 * updateCounts() only when the changed flag is true, and tid is not used.
 */
package com.netease.xone.widget.msgbubble;

import protocol.ResponseDispatcher;

/**
 * New unread counts (kept in DataStore by the request) resize the bubbles.
 */
class MessageDataListener extends ResponseDispatcher {
    final MessageBubbleLayer layer;

    MessageDataListener(MessageBubbleLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onUnreadUpdate(int tid, boolean changed) {
        if (changed) {
            layer.updateCounts();
        }
    }
}
