/*
 * Holds 232 int constants, all sharing the upper half 0x7f0a, with low halves from 0x0000 at
 * LAYOUT_27 to 0x00e7 at LAYOUT_203. Declaration order does not follow numeric order, so code must
 * not assume LAYOUT_n+1 is greater than LAYOUT_n, or work out one field from another by
 * arithmetic. There are no methods or state. The fields are constant expressions, so callers get
 * copies of the values at compile time and must be recompiled to see a change.
 */
package com.netease.xone.resources;

/**
 * 
 * Android resource id holder
 *
 */
public final class LayoutIds {
    /**
     * LAYOUT_1 and LAYOUT_2 are adjacent, 0x00b7 and 0x00b8, but LAYOUT_3 jumps to 0x00da, so
     * neighbouring names only sometimes mean neighbouring values.
     */
    public static final int LAYOUT_1 = 0x7f0a00b7;
    public static final int LAYOUT_2 = 0x7f0a00b8;
    public static final int LAYOUT_3 = 0x7f0a00da;
    /**
     * LAYOUT_4 through LAYOUT_6 form an ascending run, 0x0074, 0x0075, 0x0076, each one more than
     * the field before.
     */
    public static final int LAYOUT_4 = 0x7f0a0074;
    public static final int LAYOUT_5 = 0x7f0a0075;
    public static final int LAYOUT_6 = 0x7f0a0076;
    public static final int LAYOUT_7 = 0x7f0a0020;
    public static final int LAYOUT_8 = 0x7f0a0091;
    public static final int LAYOUT_9 = 0x7f0a008f;
    public static final int LAYOUT_10 = 0x7f0a00b4;
    public static final int LAYOUT_11 = 0x7f0a00b5;
    public static final int LAYOUT_12 = 0x7f0a001f;
    public static final int LAYOUT_13 = 0x7f0a002b;
    public static final int LAYOUT_14 = 0x7f0a00c4;
    public static final int LAYOUT_15 = 0x7f0a0093;
    public static final int LAYOUT_16 = 0x7f0a006d;
    public static final int LAYOUT_17 = 0x7f0a0030;
    public static final int LAYOUT_18 = 0x7f0a0023;
    /**
     * LAYOUT_19 to LAYOUT_21 rise by one from 0x00d2 to 0x00d4. The values just below, 0x00d0 and
     * 0x00d1, sit much later at LAYOUT_135 and LAYOUT_136.
     */
    public static final int LAYOUT_19 = 0x7f0a00d2;
    public static final int LAYOUT_20 = 0x7f0a00d3;
    public static final int LAYOUT_21 = 0x7f0a00d4;
    public static final int LAYOUT_22 = 0x7f0a00a4;
    /**
     * LAYOUT_23 to LAYOUT_25 hold 0x0051, 0x004f and 0x0050: three consecutive values, but with
     * the largest first.
     */
    public static final int LAYOUT_23 = 0x7f0a0051;
    public static final int LAYOUT_24 = 0x7f0a004f;
    public static final int LAYOUT_25 = 0x7f0a0050;
    public static final int LAYOUT_26 = 0x7f0a0012;
    /**
     * This is the lowest value in the class, 0x7f0a0000, which is the shared prefix with a zero
     * low half.
     */
    public static final int LAYOUT_27 = 0x7f0a0000;
    /**
     * From LAYOUT_28 to LAYOUT_33 the values mostly fall: 0x0036, 0x0035, then 0x0043, then
     * 0x0034, 0x0033, 0x0032. A descending run can be broken by an unrelated entry.
     */
    public static final int LAYOUT_28 = 0x7f0a0036;
    public static final int LAYOUT_29 = 0x7f0a0035;
    public static final int LAYOUT_30 = 0x7f0a0043;
    public static final int LAYOUT_31 = 0x7f0a0034;
    public static final int LAYOUT_32 = 0x7f0a0033;
    public static final int LAYOUT_33 = 0x7f0a0032;
    public static final int LAYOUT_34 = 0x7f0a003d;
    public static final int LAYOUT_35 = 0x7f0a003c;
    public static final int LAYOUT_36 = 0x7f0a0044;
    public static final int LAYOUT_37 = 0x7f0a00c3;
    public static final int LAYOUT_38 = 0x7f0a007c;
    public static final int LAYOUT_39 = 0x7f0a0071;
    public static final int LAYOUT_40 = 0x7f0a006f;
    public static final int LAYOUT_41 = 0x7f0a006e;
    public static final int LAYOUT_42 = 0x7f0a0070;
    public static final int LAYOUT_43 = 0x7f0a0010;
    public static final int LAYOUT_44 = 0x7f0a0037;
    public static final int LAYOUT_45 = 0x7f0a002d;
    public static final int LAYOUT_46 = 0x7f0a002e;
    /**
     * LAYOUT_47 to LAYOUT_49 count down by one, 0x0049, 0x0048, 0x0047.
     */
    public static final int LAYOUT_47 = 0x7f0a0049;
    public static final int LAYOUT_48 = 0x7f0a0048;
    public static final int LAYOUT_49 = 0x7f0a0047;
    public static final int LAYOUT_50 = 0x7f0a0069;
    public static final int LAYOUT_51 = 0x7f0a006c;
    public static final int LAYOUT_52 = 0x7f0a0066;
    public static final int LAYOUT_53 = 0x7f0a006a;
    public static final int LAYOUT_54 = 0x7f0a004b;
    public static final int LAYOUT_55 = 0x7f0a004c;
    public static final int LAYOUT_56 = 0x7f0a004a;
    public static final int LAYOUT_57 = 0x7f0a0083;
    public static final int LAYOUT_58 = 0x7f0a0029;
    public static final int LAYOUT_59 = 0x7f0a0028;
    public static final int LAYOUT_60 = 0x7f0a00b3;
    /**
     * LAYOUT_61 to LAYOUT_63 count up by one, from 0x0079 to 0x007b, right after LAYOUT_60 at
     * 0x00b3.
     */
    public static final int LAYOUT_61 = 0x7f0a0079;
    public static final int LAYOUT_62 = 0x7f0a007a;
    public static final int LAYOUT_63 = 0x7f0a007b;
    public static final int LAYOUT_64 = 0x7f0a0017;
    public static final int LAYOUT_65 = 0x7f0a0021;
    public static final int LAYOUT_66 = 0x7f0a00b6;
    public static final int LAYOUT_67 = 0x7f0a00c0;
    public static final int LAYOUT_68 = 0x7f0a0086;
    public static final int LAYOUT_69 = 0x7f0a008a;
    public static final int LAYOUT_70 = 0x7f0a0085;
    public static final int LAYOUT_71 = 0x7f0a008c;
    public static final int LAYOUT_72 = 0x7f0a0055;
    public static final int LAYOUT_73 = 0x7f0a0054;
    /**
     * LAYOUT_74 to LAYOUT_76 count down from 0x0089 to 0x0087. LAYOUT_77, at 0x008b, falls between
     * them and LAYOUT_71 at 0x008c.
     */
    public static final int LAYOUT_74 = 0x7f0a0089;
    public static final int LAYOUT_75 = 0x7f0a0088;
    public static final int LAYOUT_76 = 0x7f0a0087;
    public static final int LAYOUT_77 = 0x7f0a008b;
    public static final int LAYOUT_78 = 0x7f0a001d;
    public static final int LAYOUT_79 = 0x7f0a0053;
    /**
     * LAYOUT_80 is 0x0001, one above LAYOUT_27. The next values up, 0x0002 and 0x0003, sit at
     * LAYOUT_211 and LAYOUT_212 near the end.
     */
    public static final int LAYOUT_80 = 0x7f0a0001;
    public static final int LAYOUT_81 = 0x7f0a004d;
    public static final int LAYOUT_82 = 0x7f0a004e;
    public static final int LAYOUT_83 = 0x7f0a0084;
    public static final int LAYOUT_84 = 0x7f0a0078;
    public static final int LAYOUT_85 = 0x7f0a0077;
    public static final int LAYOUT_86 = 0x7f0a00dd;
    public static final int LAYOUT_87 = 0x7f0a0013;
    public static final int LAYOUT_88 = 0x7f0a00c1;
    public static final int LAYOUT_89 = 0x7f0a00c2;
    public static final int LAYOUT_90 = 0x7f0a0058;
    public static final int LAYOUT_91 = 0x7f0a0057;
    public static final int LAYOUT_92 = 0x7f0a005a;
    public static final int LAYOUT_93 = 0x7f0a0059;
    public static final int LAYOUT_94 = 0x7f0a00de;
    public static final int LAYOUT_95 = 0x7f0a0019;
    public static final int LAYOUT_96 = 0x7f0a0041;
    public static final int LAYOUT_97 = 0x7f0a0042;
    /**
     * LAYOUT_98 to LAYOUT_101 hold 0x0096, 0x0097, 0x0094, 0x0095: two ascending pairs, with the
     * higher pair first.
     */
    public static final int LAYOUT_98 = 0x7f0a0096;
    public static final int LAYOUT_99 = 0x7f0a0097;
    public static final int LAYOUT_100 = 0x7f0a0094;
    public static final int LAYOUT_101 = 0x7f0a0095;
    public static final int LAYOUT_102 = 0x7f0a00be;
    public static final int LAYOUT_103 = 0x7f0a00bf;
    public static final int LAYOUT_104 = 0x7f0a00b9;
    public static final int LAYOUT_105 = 0x7f0a00bc;
    public static final int LAYOUT_106 = 0x7f0a00bb;
    /**
     * LAYOUT_107 to LAYOUT_113 are 0x0064, 0x0068, 0x0067, 0x0065, 0x006b, 0x0062, 0x0063. Only
     * the last two are adjacent and ascending.
     */
    public static final int LAYOUT_107 = 0x7f0a0064;
    public static final int LAYOUT_108 = 0x7f0a0068;
    public static final int LAYOUT_109 = 0x7f0a0067;
    public static final int LAYOUT_110 = 0x7f0a0065;
    public static final int LAYOUT_111 = 0x7f0a006b;
    public static final int LAYOUT_112 = 0x7f0a0062;
    public static final int LAYOUT_113 = 0x7f0a0063;
    public static final int LAYOUT_114 = 0x7f0a000d;
    public static final int LAYOUT_115 = 0x7f0a00a0;
    public static final int LAYOUT_116 = 0x7f0a009b;
    public static final int LAYOUT_117 = 0x7f0a009c;
    public static final int LAYOUT_118 = 0x7f0a0038;
    public static final int LAYOUT_119 = 0x7f0a00db;
    /**
     * LAYOUT_120 to LAYOUT_122 rise from 0x009d to 0x009f. They continue 0x009b and 0x009c from
     * LAYOUT_116 and LAYOUT_117, after the unrelated LAYOUT_118 and LAYOUT_119.
     */
    public static final int LAYOUT_120 = 0x7f0a009d;
    public static final int LAYOUT_121 = 0x7f0a009e;
    public static final int LAYOUT_122 = 0x7f0a009f;
    public static final int LAYOUT_123 = 0x7f0a002f;
    public static final int LAYOUT_124 = 0x7f0a005e;
    public static final int LAYOUT_125 = 0x7f0a00a7;
    public static final int LAYOUT_126 = 0x7f0a00a5;
    public static final int LAYOUT_127 = 0x7f0a00a6;
    public static final int LAYOUT_128 = 0x7f0a001c;
    public static final int LAYOUT_129 = 0x7f0a00cb;
    public static final int LAYOUT_130 = 0x7f0a00cc;
    public static final int LAYOUT_131 = 0x7f0a00dc;
    public static final int LAYOUT_132 = 0x7f0a0052;
    public static final int LAYOUT_133 = 0x7f0a0004;
    public static final int LAYOUT_134 = 0x7f0a0073;
    public static final int LAYOUT_135 = 0x7f0a00d0;
    public static final int LAYOUT_136 = 0x7f0a00d1;
    public static final int LAYOUT_137 = 0x7f0a00e5;
    public static final int LAYOUT_138 = 0x7f0a0060;
    public static final int LAYOUT_139 = 0x7f0a005c;
    public static final int LAYOUT_140 = 0x7f0a005d;
    public static final int LAYOUT_141 = 0x7f0a0027;
    public static final int LAYOUT_142 = 0x7f0a005b;
    public static final int LAYOUT_143 = 0x7f0a002c;
    public static final int LAYOUT_144 = 0x7f0a008e;
    public static final int LAYOUT_145 = 0x7f0a0022;
    public static final int LAYOUT_146 = 0x7f0a0024;
    public static final int LAYOUT_147 = 0x7f0a0056;
    public static final int LAYOUT_148 = 0x7f0a008d;
    /**
     * LAYOUT_149 to LAYOUT_156 hold every value from 0x00a9 through 0x00b0, in the order 0x00ab,
     * 0x00ac, 0x00af, 0x00ad, 0x00ae, 0x00b0, then 0x00a9 and 0x00aa.
     */
    public static final int LAYOUT_149 = 0x7f0a00ab;
    public static final int LAYOUT_150 = 0x7f0a00ac;
    public static final int LAYOUT_151 = 0x7f0a00af;
    public static final int LAYOUT_152 = 0x7f0a00ad;
    public static final int LAYOUT_153 = 0x7f0a00ae;
    public static final int LAYOUT_154 = 0x7f0a00b0;
    public static final int LAYOUT_155 = 0x7f0a00a9;
    public static final int LAYOUT_156 = 0x7f0a00aa;
    public static final int LAYOUT_157 = 0x7f0a00c6;
    public static final int LAYOUT_158 = 0x7f0a00c5;
    public static final int LAYOUT_159 = 0x7f0a00c8;
    public static final int LAYOUT_160 = 0x7f0a00ba;
    public static final int LAYOUT_161 = 0x7f0a00bd;
    public static final int LAYOUT_162 = 0x7f0a0090;
    public static final int LAYOUT_163 = 0x7f0a0045;
    public static final int LAYOUT_164 = 0x7f0a0011;
    public static final int LAYOUT_165 = 0x7f0a0014;
    public static final int LAYOUT_166 = 0x7f0a00a2;
    public static final int LAYOUT_167 = 0x7f0a00a3;
    public static final int LAYOUT_168 = 0x7f0a0015;
    /**
     * LAYOUT_169 to LAYOUT_174 form the longest step-by-one run here: six fields from 0x00df to
     * 0x00e4, each one above the last.
     */
    public static final int LAYOUT_169 = 0x7f0a00df;
    public static final int LAYOUT_170 = 0x7f0a00e0;
    public static final int LAYOUT_171 = 0x7f0a00e1;
    public static final int LAYOUT_172 = 0x7f0a00e2;
    public static final int LAYOUT_173 = 0x7f0a00e3;
    public static final int LAYOUT_174 = 0x7f0a00e4;
    /**
     * LAYOUT_175 to LAYOUT_181 hold the seven low values 0x0006 to 0x000c, in the order 0x0009,
     * 0x000b, 0x000c, 0x0008, 0x000a, 0x0007, 0x0006.
     */
    public static final int LAYOUT_175 = 0x7f0a0009;
    public static final int LAYOUT_176 = 0x7f0a000b;
    public static final int LAYOUT_177 = 0x7f0a000c;
    public static final int LAYOUT_178 = 0x7f0a0008;
    public static final int LAYOUT_179 = 0x7f0a000a;
    public static final int LAYOUT_180 = 0x7f0a0007;
    public static final int LAYOUT_181 = 0x7f0a0006;
    public static final int LAYOUT_182 = 0x7f0a0061;
    public static final int LAYOUT_183 = 0x7f0a005f;
    public static final int LAYOUT_184 = 0x7f0a002a;
    public static final int LAYOUT_185 = 0x7f0a0072;
    public static final int LAYOUT_186 = 0x7f0a0005;
    public static final int LAYOUT_187 = 0x7f0a00c7;
    public static final int LAYOUT_188 = 0x7f0a00ca;
    public static final int LAYOUT_189 = 0x7f0a00c9;
    public static final int LAYOUT_190 = 0x7f0a000e;
    public static final int LAYOUT_191 = 0x7f0a000f;
    /**
     * LAYOUT_192 to LAYOUT_197 cover 0x007d to 0x0082 as two shuffled triples: 0x007e, 0x007d,
     * 0x007f, then 0x0081, 0x0082, 0x0080.
     */
    public static final int LAYOUT_192 = 0x7f0a007e;
    public static final int LAYOUT_193 = 0x7f0a007d;
    public static final int LAYOUT_194 = 0x7f0a007f;
    public static final int LAYOUT_195 = 0x7f0a0081;
    public static final int LAYOUT_196 = 0x7f0a0082;
    public static final int LAYOUT_197 = 0x7f0a0080;
    public static final int LAYOUT_198 = 0x7f0a0031;
    public static final int LAYOUT_199 = 0x7f0a0016;
    public static final int LAYOUT_200 = 0x7f0a0092;
    public static final int LAYOUT_201 = 0x7f0a001e;
    public static final int LAYOUT_202 = 0x7f0a00e6;
    /**
     * This is the highest value in the class, 0x7f0a00e7, one above LAYOUT_202.
     */
    public static final int LAYOUT_203 = 0x7f0a00e7;
    public static final int LAYOUT_204 = 0x7f0a00a8;
    public static final int LAYOUT_205 = 0x7f0a00a1;
    public static final int LAYOUT_206 = 0x7f0a003b;
    public static final int LAYOUT_207 = 0x7f0a001a;
    public static final int LAYOUT_208 = 0x7f0a0098;
    public static final int LAYOUT_209 = 0x7f0a0099;
    public static final int LAYOUT_210 = 0x7f0a009a;
    public static final int LAYOUT_211 = 0x7f0a0002;
    public static final int LAYOUT_212 = 0x7f0a0003;
    /**
     * LAYOUT_213 to LAYOUT_216 rise from 0x00d5 to 0x00d8, just above the 0x00d2 to 0x00d4 run at
     * LAYOUT_19 to LAYOUT_21. The next value, 0x00d9, is at LAYOUT_225.
     */
    public static final int LAYOUT_213 = 0x7f0a00d5;
    public static final int LAYOUT_214 = 0x7f0a00d6;
    public static final int LAYOUT_215 = 0x7f0a00d7;
    public static final int LAYOUT_216 = 0x7f0a00d8;
    public static final int LAYOUT_217 = 0x7f0a00b1;
    public static final int LAYOUT_218 = 0x7f0a00b2;
    public static final int LAYOUT_219 = 0x7f0a0026;
    public static final int LAYOUT_220 = 0x7f0a0039;
    public static final int LAYOUT_221 = 0x7f0a0046;
    /**
     * LAYOUT_222 to LAYOUT_224 rise from 0x00cd to 0x00cf, right after LAYOUT_129 and LAYOUT_130
     * at 0x00cb and 0x00cc.
     */
    public static final int LAYOUT_222 = 0x7f0a00cd;
    public static final int LAYOUT_223 = 0x7f0a00ce;
    public static final int LAYOUT_224 = 0x7f0a00cf;
    public static final int LAYOUT_225 = 0x7f0a00d9;
    public static final int LAYOUT_226 = 0x7f0a0018;
    public static final int LAYOUT_227 = 0x7f0a0025;
    public static final int LAYOUT_228 = 0x7f0a0040;
    public static final int LAYOUT_229 = 0x7f0a003a;
    public static final int LAYOUT_230 = 0x7f0a001b;
    public static final int LAYOUT_231 = 0x7f0a003e;
    /**
     * The last field, 0x003f, is one above LAYOUT_231 and one below LAYOUT_228 at 0x0040, so the
     * closing entries are not the largest values.
     */
    public static final int LAYOUT_232 = 0x7f0a003f;
}
