/*
 * Holds a touch point in world units. For each fixture the world reports, it launches the first
 * bubble whose shape contains that point.
 */
package com.netease.xone.widget.msgbubble;

import org.jbox2d.callbacks.QueryCallback;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Fixture;

/**
 * Finds the bubble under a touch (world units) and launches it away from the finger.
 */
class BubbleQueryCallback implements QueryCallback {
    final MessageBubbleLayer layer;
    final float x;
    final float y;

    BubbleQueryCallback(MessageBubbleLayer layer, float x, float y) {
        this.layer = layer;
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean reportFixture(Fixture fixture) {
        Object bubble = fixture.getBody().m_userData;
        // Fixtures are only reported because their boxes overlap the point, so testPoint checks
        // the exact shape and launches only a bubble that is really under the finger.
        if (bubble instanceof MessageBubble && fixture.testPoint(new Vec2(x, y))) {
            ((MessageBubble) bubble).launchFrom(x, y);
            // Returning false ends the query after the first hit, so one touch launches at most
            // one bubble; returning true keeps the search going.
            return false;
        }
        return true;
    }
}
