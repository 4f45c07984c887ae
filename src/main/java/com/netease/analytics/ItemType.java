/*
 * Three int constants, 1 to 3, numbering item types.
 */
package com.netease.analytics;

public interface ItemType {

    public static final int itemTypeOne = 1;
    public static final int itemTypeTwo = 2;
    public static final int itemTypeThree = 3;
}
