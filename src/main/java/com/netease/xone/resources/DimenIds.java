/*
 * Holds eight int constants sharing the upper half 0x7f09, with low halves 0x0000 to 0x0007, each
 * used once but not in field order: DIMEN_2 is 0x0002 while DIMEN_6 is 0x0001.
 */
package com.netease.xone.resources;

/**
 * 
 * Android resource id holder
 *
 */
public final class DimenIds {
    public static final int DIMEN_1 = 0x7f090000;
    public static final int DIMEN_2 = 0x7f090002;
    public static final int DIMEN_3 = 0x7f090004;
    public static final int DIMEN_4 = 0x7f090005;
    public static final int DIMEN_5 = 0x7f090003;
    public static final int DIMEN_6 = 0x7f090001;
    public static final int DIMEN_7 = 0x7f090006;
    public static final int DIMEN_8 = 0x7f090007;
}
