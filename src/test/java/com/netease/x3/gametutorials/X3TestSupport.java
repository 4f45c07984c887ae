/*
 * Helpers for the tutorial tests: a bounded wait that keeps running the main looper, and a reset
 * that clears static singletons by reflection.
 */
package com.netease.x3.gametutorials;

import java.lang.reflect.Field;

/** The part's singletons keep the application of the test that made them: each test starts them anew. */
public final class X3TestSupport {
    private X3TestSupport() {
    }

    /** Runs the main looper until the condition holds; the toolbox's timers run on threads of their own (10 s at most). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time; the 10 ms sleep between looper runs lets work on
        // other threads move on.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    public static void resetSingletons(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            // Each class must declare a static field named instance; getDeclaredField looks only
            // at the class itself and throws NoSuchFieldException otherwise.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
