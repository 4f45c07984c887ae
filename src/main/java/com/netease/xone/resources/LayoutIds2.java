/*
 * Declares thirteen int constants whose values cover 0x7f0c0000 to 0x7f0c000c once each, out of
 * declaration order: layoutC holds the highest, 0x7f0c000c, and layoutF through layoutI hold 1 to
 * 4.
 */
package com.netease.xone.resources;

public final class LayoutIds2 {
	public static final int layoutA = 0x7f0c0000;
	public static final int layoutB = 0x7f0c0005;
	public static final int layoutC = 0x7f0c000c;
	public static final int layoutD = 0x7f0c000b;
	public static final int layoutE = 0x7f0c0008;
	public static final int layoutF = 0x7f0c0001;
	public static final int layoutG = 0x7f0c0002;
	public static final int layoutH = 0x7f0c0003;
	public static final int layoutI = 0x7f0c0004;
	public static final int layoutJ = 0x7f0c0006;
	public static final int layoutK = 0x7f0c0007;
	public static final int layoutL = 0x7f0c000a;
	public static final int layoutM = 0x7f0c0009;
}
