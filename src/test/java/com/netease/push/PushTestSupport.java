/*
 * Clears, through reflection, the static singletons of the push heartbeat service and the push
 * connection, along with the heartbeat's receiver flag. Each Robolectric test can then build them
 * again from its own application instead of reusing a context kept from an earlier test.
 */
package com.netease.push;

import java.lang.reflect.Field;

/**
 * The push singletons keep the first context they were given, as in one app process; every Robolectric test
 * has its own application, so tests drop them first.
 */
public class PushTestSupport {
    public static void resetSingletons() throws Exception {
        set(Class.forName("com.netease.heartbeat.AndroidHeartBeatService"), "s_instance", null);
        set(Class.forName("com.netease.heartbeat.AndroidHeartBeatService"), "receiverRegistered", false);
        set(Class.forName("com.netease.push.client.PushConnection"), "instance", null);
    }

    /**
     * Writes a static field by name, private ones included; Field.set ignores the null receiver
     * only because the field is static, and a wrong name throws NoSuchFieldException.
     */
    public static void set(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
