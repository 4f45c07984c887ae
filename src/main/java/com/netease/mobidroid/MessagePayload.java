/*
 * Immutable pair placed in a Message obj field and read back by casting first and second.
 */
package com.netease.mobidroid;

/**
 * Two values carried by one handler message.
 */
public class MessagePayload {
    public final Object first;
    public final Object second;

    public MessagePayload(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
