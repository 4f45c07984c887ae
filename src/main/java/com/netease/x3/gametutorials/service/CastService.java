/*
 * Holds two process-wide flags that the window sets and other screens read to decide where to open
 * content. The flags are plain fields with no synchronization, changed only through the setters.
 */
package com.netease.x3.gametutorials.service;

/**
 * Whether the suspension window (SuspensionWindowActivity) is up. While it shows, the app's info
 * details, web pages and images open inside it instead of in their own screens.
 */
public class CastService {
    /**
     * Made when the class loads, so getInstance never returns null.
     */
    private static final CastService instance = new CastService();

    private boolean running;
    private boolean windowShowing;

    public static CastService getInstance() {
        return instance;
    }

    private CastService() {
    }

    /**
     * The window exists (it may have been moved to the back).
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * The window is on the screen.
     */
    public boolean isWindowShowing() {
        return windowShowing;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setWindowShowing(boolean showing) {
        this.windowShowing = showing;
    }
}
