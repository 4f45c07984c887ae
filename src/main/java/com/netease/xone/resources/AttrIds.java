/*
 * Declares 27 int constants that share the upper half 0x7f04 and rise by one per field in
 * declaration order, so ATTR_n equals 0x7f040000 + (n - 1). The class has no methods or state, and
 * code reads the fields directly. Because they are constant expressions, javac copies each value
 * into the classes that use it, so a changed value reaches a caller only after that caller is
 * recompiled.
 */
package com.netease.xone.resources;

/**
 * 
 * Android resource id holder
 *
 */
public final class AttrIds {
	public static final int ATTR_1 = 0x7f040000;
	public static final int ATTR_2 = 0x7f040001;
	public static final int ATTR_3 = 0x7f040002;
	public static final int ATTR_4 = 0x7f040003;
	public static final int ATTR_5 = 0x7f040004;
	public static final int ATTR_6 = 0x7f040005;
	public static final int ATTR_7 = 0x7f040006;
	public static final int ATTR_8 = 0x7f040007;
	public static final int ATTR_9 = 0x7f040008;
	public static final int ATTR_10 = 0x7f040009;
	public static final int ATTR_11 = 0x7f04000a;
	public static final int ATTR_12 = 0x7f04000b;
	public static final int ATTR_13 = 0x7f04000c;
	public static final int ATTR_14 = 0x7f04000d;
	public static final int ATTR_15 = 0x7f04000e;
	public static final int ATTR_16 = 0x7f04000f;
	public static final int ATTR_17 = 0x7f040010;
	public static final int ATTR_18 = 0x7f040011;
	public static final int ATTR_19 = 0x7f040012;
	public static final int ATTR_20 = 0x7f040013;
	public static final int ATTR_21 = 0x7f040014;
	public static final int ATTR_22 = 0x7f040015;
	public static final int ATTR_23 = 0x7f040016;
	public static final int ATTR_24 = 0x7f040017;
	public static final int ATTR_25 = 0x7f040018;
	public static final int ATTR_26 = 0x7f040019;
	/**
	 * This is the highest value here: 0x7f040000 + 26 = 0x7f04001a, which matches position 27
	 * minus one.
	 */
	public static final int ATTR_27 = 0x7f04001a;
}
