/*
 * Maps each share service to a fixed number that is passed between screens and stored as the type
 * column of the bind table. valueOf(int) reverses value().
 */
package com.netease.share;

/**
 * The share services. value() is the number that screens pass to each other (1 to 5, the order of
 * the share_channel names).
 */
public enum ShareType {
    Netease(1), Sina(2), Qqmblog(3), Renren(4), Tencent(5);

    private final int value;

    ShareType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The type of a value(); null for an unknown number. */
    public static ShareType valueOf(int value) {
        // A linear scan of the constants: 4 gives Renren, while 0 or 6 gives null, so callers must
        // check the result.
        for (ShareType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
