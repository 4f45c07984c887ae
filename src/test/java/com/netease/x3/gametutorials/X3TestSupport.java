package com.netease.x3.gametutorials;

import java.lang.reflect.Field;

/** The part's singletons keep the application of the test that made them: each test starts them anew. */
public final class X3TestSupport {
    private X3TestSupport() {
    }

    public static void resetSingletons(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
