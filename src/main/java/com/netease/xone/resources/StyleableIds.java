/*
 * Holds 188 int constants sharing the upper half 0x7f01, with low halves from 0x0000 at
 * STYLEABLE_150 to 0x00bb at STYLEABLE_17. Fields are numbered in a different order from their
 * values, so no field can be worked out from its neighbour, and sorting by name does not sort by
 * value. The class has no methods or state; it only supplies constant expressions that javac
 * copies into each caller, so a changed value needs callers recompiled.
 */
package com.netease.xone.resources;

/**
 * 
 * Android resource id holder
 *
 */
public final class StyleableIds {
    public static final int STYLEABLE_1 = 0x7f01004f;
    /**
     * STYLEABLE_2 and STYLEABLE_3 are consecutive values, 0x0068 and 0x0069. The next one, 0x006a,
     * is held far away by STYLEABLE_37.
     */
    public static final int STYLEABLE_2 = 0x7f010068;
    public static final int STYLEABLE_3 = 0x7f010069;
    public static final int STYLEABLE_4 = 0x7f010019;
    public static final int STYLEABLE_5 = 0x7f0100a3;
    public static final int STYLEABLE_6 = 0x7f0100ae;
    public static final int STYLEABLE_7 = 0x7f010050;
    public static final int STYLEABLE_8 = 0x7f01006e;
    public static final int STYLEABLE_9 = 0x7f01004a;
    public static final int STYLEABLE_10 = 0x7f010005;
    public static final int STYLEABLE_11 = 0x7f010038;
    public static final int STYLEABLE_12 = 0x7f010048;
    public static final int STYLEABLE_13 = 0x7f01003c;
    public static final int STYLEABLE_14 = 0x7f01003e;
    public static final int STYLEABLE_15 = 0x7f01005f;
    /**
     * STYLEABLE_16 and STYLEABLE_17 hold 0x00ba and 0x00bb, the latter the highest value here, and
     * STYLEABLE_18 drops back to 0x00b9.
     */
    public static final int STYLEABLE_16 = 0x7f0100ba;
    public static final int STYLEABLE_17 = 0x7f0100bb;
    public static final int STYLEABLE_18 = 0x7f0100b9;
    public static final int STYLEABLE_19 = 0x7f0100a7;
    public static final int STYLEABLE_20 = 0x7f010065;
    /**
     * STYLEABLE_21 to STYLEABLE_26 hold 0x00af to 0x00b4 shuffled: 0x00af, 0x00b2, 0x00b1, 0x00b3,
     * 0x00b0, 0x00b4.
     */
    public static final int STYLEABLE_21 = 0x7f0100af;
    public static final int STYLEABLE_22 = 0x7f0100b2;
    public static final int STYLEABLE_23 = 0x7f0100b1;
    public static final int STYLEABLE_24 = 0x7f0100b3;
    public static final int STYLEABLE_25 = 0x7f0100b0;
    public static final int STYLEABLE_26 = 0x7f0100b4;
    public static final int STYLEABLE_27 = 0x7f01000e;
    /**
     * STYLEABLE_28 to STYLEABLE_30 rise from 0x0032 to 0x0034. The next value, 0x0035, is at
     * STYLEABLE_103, far from this run.
     */
    public static final int STYLEABLE_28 = 0x7f010032;
    public static final int STYLEABLE_29 = 0x7f010033;
    public static final int STYLEABLE_30 = 0x7f010034;
    public static final int STYLEABLE_31 = 0x7f01004e;
    public static final int STYLEABLE_32 = 0x7f010091;
    public static final int STYLEABLE_33 = 0x7f010049;
    public static final int STYLEABLE_34 = 0x7f010092;
    public static final int STYLEABLE_35 = 0x7f01006d;
    public static final int STYLEABLE_36 = 0x7f0100a8;
    public static final int STYLEABLE_37 = 0x7f01006a;
    public static final int STYLEABLE_38 = 0x7f01003d;
    public static final int STYLEABLE_39 = 0x7f01005d;
    public static final int STYLEABLE_40 = 0x7f010054;
    public static final int STYLEABLE_41 = 0x7f010052;
    /**
     * STYLEABLE_42 to STYLEABLE_53 all lie between 0x0073 and 0x0084 but jump around, for example
     * 0x0082, 0x007e, 0x0078, so reading them in order gives no usable progression.
     */
    public static final int STYLEABLE_42 = 0x7f010082;
    public static final int STYLEABLE_43 = 0x7f01007e;
    public static final int STYLEABLE_44 = 0x7f010078;
    public static final int STYLEABLE_45 = 0x7f010084;
    public static final int STYLEABLE_46 = 0x7f01007a;
    public static final int STYLEABLE_47 = 0x7f010079;
    public static final int STYLEABLE_48 = 0x7f010083;
    public static final int STYLEABLE_49 = 0x7f010073;
    public static final int STYLEABLE_50 = 0x7f010075;
    public static final int STYLEABLE_51 = 0x7f01007c;
    public static final int STYLEABLE_52 = 0x7f010074;
    public static final int STYLEABLE_53 = 0x7f010080;
    public static final int STYLEABLE_54 = 0x7f0100ad;
    public static final int STYLEABLE_55 = 0x7f010059;
    public static final int STYLEABLE_56 = 0x7f010004;
    public static final int STYLEABLE_57 = 0x7f01003b;
    public static final int STYLEABLE_58 = 0x7f010051;
    public static final int STYLEABLE_59 = 0x7f010057;
    public static final int STYLEABLE_60 = 0x7f01006b;
    public static final int STYLEABLE_61 = 0x7f01004d;
    public static final int STYLEABLE_62 = 0x7f010060;
    public static final int STYLEABLE_63 = 0x7f010053;
    public static final int STYLEABLE_64 = 0x7f01005e;
    /**
     * STYLEABLE_65 to STYLEABLE_69 hold the five values 0x0097 to 0x009b, in the order 0x009b,
     * 0x0098, 0x009a, 0x0097, 0x0099.
     */
    public static final int STYLEABLE_65 = 0x7f01009b;
    public static final int STYLEABLE_66 = 0x7f010098;
    public static final int STYLEABLE_67 = 0x7f01009a;
    public static final int STYLEABLE_68 = 0x7f010097;
    public static final int STYLEABLE_69 = 0x7f010099;
    public static final int STYLEABLE_70 = 0x7f01005a;
    public static final int STYLEABLE_71 = 0x7f01005c;
    public static final int STYLEABLE_72 = 0x7f010055;
    public static final int STYLEABLE_73 = 0x7f010056;
    public static final int STYLEABLE_74 = 0x7f010070;
    public static final int STYLEABLE_75 = 0x7f01006f;
    public static final int STYLEABLE_76 = 0x7f010071;
    public static final int STYLEABLE_77 = 0x7f0100b5;
    public static final int STYLEABLE_78 = 0x7f0100ac;
    public static final int STYLEABLE_79 = 0x7f010045;
    public static final int STYLEABLE_80 = 0x7f01000f;
    public static final int STYLEABLE_81 = 0x7f0100aa;
    public static final int STYLEABLE_82 = 0x7f010093;
    public static final int STYLEABLE_83 = 0x7f010023;
    public static final int STYLEABLE_84 = 0x7f010022;
    public static final int STYLEABLE_85 = 0x7f0100ab;
    public static final int STYLEABLE_86 = 0x7f0100a5;
    public static final int STYLEABLE_87 = 0x7f01004c;
    public static final int STYLEABLE_88 = 0x7f010001;
    /**
     * STYLEABLE_89 to STYLEABLE_100 cover all twelve values from 0x0085 to 0x0090, starting at
     * 0x008d and ending at the lowest, 0x0085.
     */
    public static final int STYLEABLE_89 = 0x7f01008d;
    public static final int STYLEABLE_90 = 0x7f01008e;
    public static final int STYLEABLE_91 = 0x7f010086;
    public static final int STYLEABLE_92 = 0x7f01008b;
    public static final int STYLEABLE_93 = 0x7f010089;
    public static final int STYLEABLE_94 = 0x7f01008f;
    public static final int STYLEABLE_95 = 0x7f010090;
    public static final int STYLEABLE_96 = 0x7f01008a;
    public static final int STYLEABLE_97 = 0x7f01008c;
    public static final int STYLEABLE_98 = 0x7f010087;
    public static final int STYLEABLE_99 = 0x7f010088;
    public static final int STYLEABLE_100 = 0x7f010085;
    public static final int STYLEABLE_101 = 0x7f010062;
    public static final int STYLEABLE_102 = 0x7f01001c;
    public static final int STYLEABLE_103 = 0x7f010035;
    public static final int STYLEABLE_104 = 0x7f010031;
    public static final int STYLEABLE_105 = 0x7f010030;
    public static final int STYLEABLE_106 = 0x7f01001e;
    public static final int STYLEABLE_107 = 0x7f010076;
    public static final int STYLEABLE_108 = 0x7f01007b;
    public static final int STYLEABLE_109 = 0x7f010072;
    public static final int STYLEABLE_110 = 0x7f010081;
    public static final int STYLEABLE_111 = 0x7f01007f;
    public static final int STYLEABLE_112 = 0x7f010077;
    public static final int STYLEABLE_113 = 0x7f01007d;
    public static final int STYLEABLE_114 = 0x7f010061;
    public static final int STYLEABLE_115 = 0x7f0100a9;
    /**
     * STYLEABLE_116 to STYLEABLE_126 hold 0x0024 to 0x002d plus 0x002f. The gap at 0x002e is
     * filled later by STYLEABLE_145.
     */
    public static final int STYLEABLE_116 = 0x7f010024;
    public static final int STYLEABLE_117 = 0x7f010025;
    public static final int STYLEABLE_118 = 0x7f01002f;
    public static final int STYLEABLE_119 = 0x7f010026;
    public static final int STYLEABLE_120 = 0x7f01002a;
    public static final int STYLEABLE_121 = 0x7f01002b;
    public static final int STYLEABLE_122 = 0x7f010027;
    public static final int STYLEABLE_123 = 0x7f010028;
    public static final int STYLEABLE_124 = 0x7f01002c;
    public static final int STYLEABLE_125 = 0x7f01002d;
    public static final int STYLEABLE_126 = 0x7f010029;
    public static final int STYLEABLE_127 = 0x7f01001a;
    public static final int STYLEABLE_128 = 0x7f0100b6;
    public static final int STYLEABLE_129 = 0x7f0100a4;
    /**
     * STYLEABLE_130 to STYLEABLE_132 rise by one from 0x0094 to 0x0096, just above STYLEABLE_82 at
     * 0x0093.
     */
    public static final int STYLEABLE_130 = 0x7f010094;
    public static final int STYLEABLE_131 = 0x7f010095;
    public static final int STYLEABLE_132 = 0x7f010096;
    public static final int STYLEABLE_133 = 0x7f01000d;
    public static final int STYLEABLE_134 = 0x7f01005b;
    public static final int STYLEABLE_135 = 0x7f01001b;
    public static final int STYLEABLE_136 = 0x7f010036;
    public static final int STYLEABLE_137 = 0x7f010037;
    public static final int STYLEABLE_138 = 0x7f010040;
    public static final int STYLEABLE_139 = 0x7f010044;
    public static final int STYLEABLE_140 = 0x7f01001d;
    public static final int STYLEABLE_141 = 0x7f010063;
    public static final int STYLEABLE_142 = 0x7f01001f;
    /**
     * STYLEABLE_142 to STYLEABLE_144 rise from 0x001f to 0x0021, continuing on from STYLEABLE_106
     * at 0x001e.
     */
    public static final int STYLEABLE_143 = 0x7f010020;
    public static final int STYLEABLE_144 = 0x7f010021;
    public static final int STYLEABLE_145 = 0x7f01002e;
    public static final int STYLEABLE_146 = 0x7f010064;
    public static final int STYLEABLE_147 = 0x7f010067;
    public static final int STYLEABLE_148 = 0x7f01004b;
    public static final int STYLEABLE_149 = 0x7f0100b7;
    /**
     * This is the lowest value in the class, 0x7f010000, which is the shared prefix with a zero
     * low half.
     */
    public static final int STYLEABLE_150 = 0x7f010000;
    public static final int STYLEABLE_151 = 0x7f0100b8;
    public static final int STYLEABLE_152 = 0x7f010066;
    public static final int STYLEABLE_153 = 0x7f0100a6;
    public static final int STYLEABLE_154 = 0x7f010058;
    public static final int STYLEABLE_155 = 0x7f01006c;
    /**
     * STYLEABLE_156 to STYLEABLE_159 rise from 0x009c to 0x009f. STYLEABLE_160 to STYLEABLE_162
     * then give 0x00a1, 0x00a0, 0x00a2, with the first two swapped.
     */
    public static final int STYLEABLE_156 = 0x7f01009c;
    public static final int STYLEABLE_157 = 0x7f01009d;
    public static final int STYLEABLE_158 = 0x7f01009e;
    public static final int STYLEABLE_159 = 0x7f01009f;
    public static final int STYLEABLE_160 = 0x7f0100a1;
    public static final int STYLEABLE_161 = 0x7f0100a0;
    public static final int STYLEABLE_162 = 0x7f0100a2;
    /**
     * STYLEABLE_163 to STYLEABLE_165 rise from 0x0041 to 0x0043, while the values on either side,
     * 0x0040 and 0x0044, are at STYLEABLE_138 and STYLEABLE_139.
     */
    public static final int STYLEABLE_163 = 0x7f010041;
    public static final int STYLEABLE_164 = 0x7f010042;
    public static final int STYLEABLE_165 = 0x7f010043;
    /**
     * STYLEABLE_166 to STYLEABLE_171 hold 0x0006 to 0x000c except 0x0009, which STYLEABLE_183
     * holds further down.
     */
    public static final int STYLEABLE_166 = 0x7f01000b;
    public static final int STYLEABLE_167 = 0x7f01000a;
    public static final int STYLEABLE_168 = 0x7f010007;
    public static final int STYLEABLE_169 = 0x7f010006;
    public static final int STYLEABLE_170 = 0x7f010008;
    public static final int STYLEABLE_171 = 0x7f01000c;
    public static final int STYLEABLE_172 = 0x7f01003a;
    public static final int STYLEABLE_173 = 0x7f010039;
    /**
     * STYLEABLE_174 to STYLEABLE_182 cover every value from 0x0010 to 0x0018 in mixed order, with
     * 0x0010 first and 0x0012 last.
     */
    public static final int STYLEABLE_174 = 0x7f010010;
    public static final int STYLEABLE_175 = 0x7f010011;
    public static final int STYLEABLE_176 = 0x7f010014;
    public static final int STYLEABLE_177 = 0x7f010013;
    public static final int STYLEABLE_178 = 0x7f010016;
    public static final int STYLEABLE_179 = 0x7f010018;
    public static final int STYLEABLE_180 = 0x7f010017;
    public static final int STYLEABLE_181 = 0x7f010015;
    public static final int STYLEABLE_182 = 0x7f010012;
    public static final int STYLEABLE_183 = 0x7f010009;
    public static final int STYLEABLE_184 = 0x7f01003f;
    public static final int STYLEABLE_185 = 0x7f010047;
    public static final int STYLEABLE_186 = 0x7f010046;
    /**
     * The last two fields are 0x0002 and 0x0003, in ascending order, between STYLEABLE_88 at
     * 0x0001 and STYLEABLE_56 at 0x0004.
     */
    public static final int STYLEABLE_187 = 0x7f010002;
    public static final int STYLEABLE_188 = 0x7f010003;
}
