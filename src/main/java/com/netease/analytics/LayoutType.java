/*
 * Three int constants, 1 to 3, numbering layout variants.
 */
package com.netease.analytics;

public interface LayoutType {
    public static final int layoutOne = 1;
    public static final int layoutTwo = 2;
    public static final int layoutThree = 3;
}
