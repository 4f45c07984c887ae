// Stand-in for NetEase's utility library (com.netease.util.KeyValuePair): an immutable
// name/value pair, used for table columns and HTTP headers.
package com.netease.util;

public class KeyValuePair {
    private final String key;
    private final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
