/*
 * One process-wide map of named values behind a static singleton; ConcurrentHashMap lets several
 * threads read and write it without outside locking.
 */
package com.netease.xone.dataMgr;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values the screens share while the app runs (counts of new messages, flags), by name.
 */
public class DataStore {
    private static final DataStore INSTANCE = new DataStore();

    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<String, Object>();

    public static DataStore getInstance() {
        return INSTANCE;
    }

    /** null when nothing is stored under key. */
    public Object get(String key) {
        return values.get(key);
    }

    /** A null value removes the key. */
    public void put(String key, Object value) {
        // ConcurrentHashMap rejects null values, so a null is turned into a remove instead of a
        // put that would throw.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void remove(String key) {
        values.remove(key);
    }
}
