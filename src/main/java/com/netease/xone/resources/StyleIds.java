/*
 * Declares three int constants counting up from 0x7f0e0000 to 0x7f0e0002.
 */
package com.netease.xone.resources;

public final class StyleIds {

    public static final int styleA = 0x7f0e0000;
    public static final int styleB = 0x7f0e0001;
    public static final int styleC = 0x7f0e0002;
}
