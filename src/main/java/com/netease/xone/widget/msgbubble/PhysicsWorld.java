/*
 * Owns one jbox2d World with zero gravity. createGroundBody adds a static frame of four edges,
 * createBubbleBody adds circular bodies with no friction and full restitution, and step advances
 * time with fixed solver iterations.
 */
package com.netease.xone.widget.msgbubble;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

/**
 * The bubbles' jbox2d world: no gravity, walls round the view, round bodies that bounce off them
 * and each other without losing speed.
 */
public class PhysicsWorld {
    private final World world = new World(new Vec2(0, 0));

    public World getWorld() {
        return world;
    }

    /** A static box with its corners at (left, top) and (right, bottom), in world units. */
    public Body createGroundBody(float left, float top, float right, float bottom) {
        // A default BodyDef is static and sits at the origin, so the corners are absolute world
        // positions.
        Body ground = world.createBody(new BodyDef());
        Vec2[] corners = {
                new Vec2(left, top), new Vec2(right, top), new Vec2(right, bottom), new Vec2(left, bottom)
        };
        for (int i = 0; i < corners.length; i++) {
            EdgeShape edge = new EdgeShape();
            // Corner i joins corner i+1, and (3 + 1) % 4 = 0 closes the box from (left, bottom)
            // back to (left, top).
            edge.set(corners[i], corners[(i + 1) % corners.length]);
            // A density of 0 is enough for a static body, which never moves.
            ground.createFixture(edge, 0);
        }
        return ground;
    }

    /** A round body of the radius at (x, y); a fixed one does not move. */
    public Body createBubbleBody(float x, float y, float radius, boolean fixed) {
        BodyDef def = new BodyDef();
        def.type = fixed ? BodyType.STATIC : BodyType.DYNAMIC;
        def.position.set(x, y);
        // Bubbles never spin when they collide.
        def.fixedRotation = true;
        Body body = world.createBody(def);
        CircleShape shape = new CircleShape();
        shape.m_radius = radius;
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.density = 1;
        fixture.friction = 0;
        // Restitution 1 with friction 0 keeps a bubble's speed through every bounce, and density 1
        // gives dynamic bubbles the mass other bodies push against.
        fixture.restitution = 1;
        body.createFixture(fixture);
        return body;
    }

    public void step(float seconds) {
        // Runs 8 velocity and 3 position iterations per step. seconds is the time step, for
        // example 1/60f for one frame at 60 frames per second.
        world.step(seconds, 8, 3);
    }
}
