/*
 * Declares thirteen int constants, dimenA to dimenM, counting up by one from 0x7f050000 to
 * 0x7f05000c in declaration order; as compile-time constants they are inlined into readers, which
 * need recompiling after any change.
 */
package com.netease.xone.resources;

public final class DimenIds2 {
	public static final int dimenA = 0x7f050000;
	public static final int dimenB = 0x7f050001;
	public static final int dimenC = 0x7f050002;
	public static final int dimenD = 0x7f050003;
	public static final int dimenE = 0x7f050004;
	public static final int dimenF = 0x7f050005;
	public static final int dimenG = 0x7f050006;
	public static final int dimenH = 0x7f050007;
	public static final int dimenI = 0x7f050008;
	public static final int dimenJ = 0x7f050009;
	public static final int dimenK = 0x7f05000a;
	public static final int dimenL = 0x7f05000b;
	public static final int dimenM = 0x7f05000c;
}
