/*
 * Four list mode constants, numbered 0 to 3.
 */
package com.netease.xone.gallery.detail;

public interface ListModes {
    public static final int MODE_FOURTH = 3;
    public static final int MODE_THIRD = 2;
    public static final int MODE_SECOND = 1;
    public static final int MODE_FIRST = 0;
}
