/*
 * Holds 47 int constants sharing the upper half 0x7f0d, with low halves from 0x0000 at VIEW_44 to
 * 0x002e at VIEW_9, in an order unrelated to the field numbers. As constant expressions they are
 * compiled into each caller, so editing a value here needs those callers recompiled.
 */
package com.netease.xone.resources;

/**
 * 
 * Android resource id holder
 *
 */
public final class ViewIds {
    public static final int VIEW_1 = 0x7f0d0005;
    /**
     * VIEW_2 to VIEW_5 rise from 0x0021 to 0x0024. After VIEW_6 at 0x000e, the run carries on with
     * 0x0025 and 0x0026.
     */
    public static final int VIEW_2 = 0x7f0d0021;
    public static final int VIEW_3 = 0x7f0d0022;
    public static final int VIEW_4 = 0x7f0d0023;
    public static final int VIEW_5 = 0x7f0d0024;
    public static final int VIEW_6 = 0x7f0d000e;
    public static final int VIEW_7 = 0x7f0d0025;
    public static final int VIEW_8 = 0x7f0d0026;
    public static final int VIEW_9 = 0x7f0d002e;
    public static final int VIEW_10 = 0x7f0d0007;
    public static final int VIEW_11 = 0x7f0d0008;
    public static final int VIEW_12 = 0x7f0d0027;
    public static final int VIEW_13 = 0x7f0d000a;
    public static final int VIEW_14 = 0x7f0d0009;
    public static final int VIEW_15 = 0x7f0d0006;
    public static final int VIEW_16 = 0x7f0d0010;
    public static final int VIEW_17 = 0x7f0d002d;
    public static final int VIEW_18 = 0x7f0d0029;
    public static final int VIEW_19 = 0x7f0d0028;
    public static final int VIEW_20 = 0x7f0d002a;
    public static final int VIEW_21 = 0x7f0d002b;
    public static final int VIEW_22 = 0x7f0d0011;
    public static final int VIEW_23 = 0x7f0d0002;
    public static final int VIEW_24 = 0x7f0d000d;
    public static final int VIEW_25 = 0x7f0d000b;
    public static final int VIEW_26 = 0x7f0d000c;
    public static final int VIEW_27 = 0x7f0d000f;
    public static final int VIEW_28 = 0x7f0d0012;
    public static final int VIEW_29 = 0x7f0d0013;
    public static final int VIEW_30 = 0x7f0d0014;
    public static final int VIEW_31 = 0x7f0d0015;
    public static final int VIEW_32 = 0x7f0d002c;
    /**
     * VIEW_33 to VIEW_43 cover 0x0016 to 0x0020 almost in order; only VIEW_36 with VIEW_37, and
     * VIEW_40 to VIEW_42, are out of step.
     */
    public static final int VIEW_33 = 0x7f0d0016;
    public static final int VIEW_34 = 0x7f0d0017;
    public static final int VIEW_35 = 0x7f0d0018;
    public static final int VIEW_36 = 0x7f0d001a;
    public static final int VIEW_37 = 0x7f0d0019;
    public static final int VIEW_38 = 0x7f0d001b;
    public static final int VIEW_39 = 0x7f0d001c;
    public static final int VIEW_40 = 0x7f0d001e;
    public static final int VIEW_41 = 0x7f0d001f;
    public static final int VIEW_42 = 0x7f0d001d;
    public static final int VIEW_43 = 0x7f0d0020;
    /**
     * The closing four are 0x0000, 0x0001, 0x0003 and 0x0004. 0x0002 sits at VIEW_23 and 0x0005 at
     * VIEW_1.
     */
    public static final int VIEW_44 = 0x7f0d0000;
    public static final int VIEW_45 = 0x7f0d0001;
    public static final int VIEW_46 = 0x7f0d0003;
    public static final int VIEW_47 = 0x7f0d0004;
}
