/*
 * A jbox2d ContactListener that acts only when a contact begins. Both bodies are checked, and each
 * one whose user data is a MessageBubble starts shrinking. The three other callbacks are left
 * empty, so ending contacts and the solver steps have no effect here.
 */
package com.netease.xone.widget.msgbubble;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.contacts.Contact;

/**
 * A bubble that hits a wall or another bubble squashes (its pulse).
 */
class BubbleContactListener implements ContactListener {
    final MessageBubbleLayer layer;

    BubbleContactListener(MessageBubbleLayer layer) {
        this.layer = layer;
    }

    @Override
    public void beginContact(Contact contact) {
        pulse(contact.getFixtureA().getBody());
        pulse(contact.getFixtureB().getBody());
    }

    /**
     * Bodies without a MessageBubble as user data are skipped. Walls made by
     * PhysicsWorld.createGroundBody set none, so a bubble hitting a wall shrinks alone.
     */
    private static void pulse(Body body) {
        if (body.m_userData instanceof MessageBubble) {
            ((MessageBubble) body.m_userData).beginShrink();
        }
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
