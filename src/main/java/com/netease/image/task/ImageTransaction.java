/*
 * Gives each load the id its callback is asked about, and a cancel flag that ImageManager checks
 * before loading and before delivering.
 */
package com.netease.image.task;

/**
 * One image load started by ImageManager; cancelling it drops its result.
 */
public abstract class ImageTransaction implements Runnable {
    private final int id;
    private volatile boolean cancelled;

    protected ImageTransaction(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void doCancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
