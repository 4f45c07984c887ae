/*
 * Declares 267 int constants whose values fill every slot from 0x7f0b0000 to 0x7f0b010a exactly
 * once, in an order unrelated to declaration order, so a constant's place in the list says nothing
 * about its size. Declarations run by name: single capitals, then for each leading letter A to E a
 * 2-suffix name, its uppercase-second run and its lowercase-second run, ending with F2 to Z2.
 * Neighbouring names often hold neighbouring values, ascending or descending. As compile-time
 * constants they are inlined into readers, and because no two are equal they can all be case
 * labels in one switch.
 */
package com.netease.xone.resources;

public final class WidgetIds {
	/**
	 * widgetA and widgetB sit at 0x48 and 0x47, one apart but descending, as do widgetC and
	 * widgetD at 0x2a and 0x29, so value order has to be read from the numbers rather than the
	 * names.
	 */
	public static final int widgetA = 0x7f0b0048;
	public static final int widgetB = 0x7f0b0047;
	public static final int widgetC = 0x7f0b002a;
	public static final int widgetD = 0x7f0b0029;
	public static final int widgetE = 0x7f0b004f;
	/**
	 * widgetF and widgetG hold 0x109 and 0x10a, the two largest values here, so 0x7f0b010b is the
	 * first value outside the filled range.
	 */
	public static final int widgetF = 0x7f0b0109;
	public static final int widgetG = 0x7f0b010a;
	/**
	 * widgetH to widgetY interleave 0xae, a run 0xb2 to 0xbc, and a run 0xbe to 0xc3; widgetZ at
	 * 0xaf and widgetAa, widgetAb, widgetAc at 0xbd, 0xb0, 0xb1 fill the holes.
	 */
	public static final int widgetH = 0x7f0b00ae;
	public static final int widgetI = 0x7f0b00b2;
	public static final int widgetJ = 0x7f0b00b3;
	public static final int widgetK = 0x7f0b00be;
	public static final int widgetL = 0x7f0b00b4;
	public static final int widgetM = 0x7f0b00bf;
	public static final int widgetN = 0x7f0b00b5;
	public static final int widgetO = 0x7f0b00b6;
	public static final int widgetP = 0x7f0b00c0;
	public static final int widgetQ = 0x7f0b00b7;
	public static final int widgetR = 0x7f0b00b8;
	public static final int widgetS = 0x7f0b00c1;
	public static final int widgetT = 0x7f0b00b9;
	public static final int widgetU = 0x7f0b00ba;
	public static final int widgetV = 0x7f0b00bb;
	public static final int widgetW = 0x7f0b00c2;
	public static final int widgetX = 0x7f0b00c3;
	public static final int widgetY = 0x7f0b00bc;
	public static final int widgetZ = 0x7f0b00af;
	/**
	 * widgetA2 is 0x01; together with B2 to P2, declared further down, the 2-suffix names A2 to P2
	 * fill 0x00 to 0x0f with one value each.
	 */
	public static final int widgetA2 = 0x7f0b0001;
	/**
	 * widgetAA and widgetAB are 0x64 and 0x65, widgetAC and widgetAD reverse to 0x52 and 0x51, and
	 * widgetAE, widgetAF take 0x17 and 0x18.
	 */
	public static final int widgetAA = 0x7f0b0064;
	public static final int widgetAB = 0x7f0b0065;
	public static final int widgetAC = 0x7f0b0052;
	public static final int widgetAD = 0x7f0b0051;
	public static final int widgetAE = 0x7f0b0017;
	public static final int widgetAF = 0x7f0b0018;
	/**
	 * widgetAG to widgetAU cover 0x70 to 0x7e in shuffled order, widgetAH lowest at 0x70 and
	 * widgetAU highest at 0x7e; 0x7f belongs to widgetBr.
	 */
	public static final int widgetAG = 0x7f0b007d;
	public static final int widgetAH = 0x7f0b0070;
	public static final int widgetAI = 0x7f0b0077;
	public static final int widgetAJ = 0x7f0b0076;
	public static final int widgetAK = 0x7f0b0075;
	public static final int widgetAL = 0x7f0b0072;
	public static final int widgetAM = 0x7f0b0074;
	public static final int widgetAN = 0x7f0b0073;
	public static final int widgetAO = 0x7f0b0071;
	public static final int widgetAP = 0x7f0b007c;
	public static final int widgetAQ = 0x7f0b007a;
	public static final int widgetAR = 0x7f0b007b;
	public static final int widgetAS = 0x7f0b0079;
	public static final int widgetAT = 0x7f0b0078;
	public static final int widgetAU = 0x7f0b007e;
	/**
	 * widgetAV at 0x100 is the first value above 0xff; widgetBa, widgetDX to widgetDZ and widgetEc
	 * to widgetEf continue that block up to 0x108.
	 */
	public static final int widgetAV = 0x7f0b0100;
	/**
	 * widgetAW is 0x42, between widgetBk at 0x41 and widgetBb at 0x43, while widgetAX, widgetAY,
	 * widgetAZ count down 0x37, 0x36, 0x35.
	 */
	public static final int widgetAW = 0x7f0b0042;
	public static final int widgetAX = 0x7f0b0037;
	public static final int widgetAY = 0x7f0b0036;
	public static final int widgetAZ = 0x7f0b0035;
	public static final int widgetAa = 0x7f0b00bd;
	public static final int widgetAb = 0x7f0b00b0;
	public static final int widgetAc = 0x7f0b00b1;
	/**
	 * widgetAd to widgetAh step straight up from 0xc4 to 0xc8, directly after widgetX at 0xc3.
	 */
	public static final int widgetAd = 0x7f0b00c4;
	public static final int widgetAe = 0x7f0b00c5;
	public static final int widgetAf = 0x7f0b00c6;
	public static final int widgetAg = 0x7f0b00c7;
	public static final int widgetAh = 0x7f0b00c8;
	/**
	 * widgetAi to widgetAz, with widgetAC and widgetAD, fill 0x50 to 0x63; most step by one, but
	 * widgetAn at 0x62 and widgetAt, widgetAw at 0x53, 0x54 sit out of name order.
	 */
	public static final int widgetAi = 0x7f0b0050;
	public static final int widgetAj = 0x7f0b0055;
	public static final int widgetAk = 0x7f0b0056;
	public static final int widgetAl = 0x7f0b0057;
	public static final int widgetAm = 0x7f0b0058;
	public static final int widgetAn = 0x7f0b0062;
	public static final int widgetAo = 0x7f0b0059;
	public static final int widgetAp = 0x7f0b005a;
	public static final int widgetAq = 0x7f0b005b;
	public static final int widgetAr = 0x7f0b005c;
	public static final int widgetAs = 0x7f0b005d;
	public static final int widgetAt = 0x7f0b0053;
	public static final int widgetAu = 0x7f0b005e;
	public static final int widgetAv = 0x7f0b005f;
	public static final int widgetAw = 0x7f0b0054;
	public static final int widgetAx = 0x7f0b0060;
	public static final int widgetAy = 0x7f0b0061;
	public static final int widgetAz = 0x7f0b0063;
	public static final int widgetB2 = 0x7f0b0002;
	/**
	 * BA to BZ hold two interleaved ascending runs, 0x85 to 0x8a and 0x8f to 0x9d, while widgetBA,
	 * widgetBE, widgetBI, widgetBM and widgetBZ take 0xa1 to 0xa5.
	 */
	public static final int widgetBA = 0x7f0b00a1;
	public static final int widgetBB = 0x7f0b008f;
	public static final int widgetBC = 0x7f0b0085;
	public static final int widgetBD = 0x7f0b0090;
	public static final int widgetBE = 0x7f0b00a2;
	public static final int widgetBF = 0x7f0b0086;
	public static final int widgetBG = 0x7f0b0091;
	public static final int widgetBH = 0x7f0b0092;
	public static final int widgetBI = 0x7f0b00a3;
	public static final int widgetBJ = 0x7f0b0093;
	public static final int widgetBK = 0x7f0b0087;
	public static final int widgetBL = 0x7f0b0094;
	public static final int widgetBM = 0x7f0b00a4;
	public static final int widgetBN = 0x7f0b0095;
	public static final int widgetBO = 0x7f0b0096;
	public static final int widgetBP = 0x7f0b0088;
	public static final int widgetBQ = 0x7f0b0097;
	public static final int widgetBR = 0x7f0b0089;
	public static final int widgetBS = 0x7f0b0098;
	public static final int widgetBT = 0x7f0b0099;
	public static final int widgetBU = 0x7f0b008a;
	public static final int widgetBV = 0x7f0b009a;
	public static final int widgetBW = 0x7f0b009b;
	public static final int widgetBX = 0x7f0b009c;
	public static final int widgetBY = 0x7f0b009d;
	public static final int widgetBZ = 0x7f0b00a5;
	public static final int widgetBa = 0x7f0b0101;
	/**
	 * widgetBb to widgetBk hold 0x39 to 0x41 plus 0x43, skipping widgetAW's 0x42; widgetBc to
	 * widgetBi are shuffled within 0x39 to 0x3f.
	 */
	public static final int widgetBb = 0x7f0b0043;
	public static final int widgetBc = 0x7f0b003b;
	public static final int widgetBd = 0x7f0b0039;
	public static final int widgetBe = 0x7f0b003a;
	public static final int widgetBf = 0x7f0b003e;
	public static final int widgetBg = 0x7f0b003f;
	public static final int widgetBh = 0x7f0b003d;
	public static final int widgetBi = 0x7f0b003c;
	public static final int widgetBj = 0x7f0b0040;
	public static final int widgetBk = 0x7f0b0041;
	/**
	 * widgetBl, widgetBm, widgetBp, widgetBq, widgetBr and widgetBs take 0x7f to 0x84, just below
	 * widgetBC at 0x85, while widgetBn and widgetBo drop back to 0x31 and 0x30.
	 */
	public static final int widgetBl = 0x7f0b0082;
	public static final int widgetBm = 0x7f0b0083;
	public static final int widgetBn = 0x7f0b0031;
	public static final int widgetBo = 0x7f0b0030;
	public static final int widgetBp = 0x7f0b0080;
	public static final int widgetBq = 0x7f0b0081;
	public static final int widgetBr = 0x7f0b007f;
	public static final int widgetBs = 0x7f0b0084;
	/**
	 * widgetBt to widgetBz fill the holes left by the BA to BZ runs: 0x8b to 0x8e and 0x9e to
	 * 0xa0.
	 */
	public static final int widgetBt = 0x7f0b008b;
	public static final int widgetBu = 0x7f0b009e;
	public static final int widgetBv = 0x7f0b008c;
	public static final int widgetBw = 0x7f0b009f;
	public static final int widgetBx = 0x7f0b00a0;
	public static final int widgetBy = 0x7f0b008d;
	public static final int widgetBz = 0x7f0b008e;
	public static final int widgetC2 = 0x7f0b0006;
	/**
	 * widgetCA to widgetCJ take 0xec and 0xf0 to 0xf9 except 0xf8, which is widgetCw.
	 */
	public static final int widgetCA = 0x7f0b00ec;
	public static final int widgetCB = 0x7f0b00f5;
	public static final int widgetCC = 0x7f0b00f6;
	public static final int widgetCD = 0x7f0b00f7;
	public static final int widgetCE = 0x7f0b00f4;
	public static final int widgetCF = 0x7f0b00f1;
	public static final int widgetCG = 0x7f0b00f2;
	public static final int widgetCH = 0x7f0b00f3;
	public static final int widgetCI = 0x7f0b00f0;
	public static final int widgetCJ = 0x7f0b00f9;
	/**
	 * widgetCK to widgetCZ cover 0xc9 to 0xd6 plus 0xd8 and 0xdb, shuffled; 0xd7, 0xd9 and 0xda go
	 * to widgetDc, widgetDa and widgetDb.
	 */
	public static final int widgetCK = 0x7f0b00d4;
	public static final int widgetCL = 0x7f0b00d5;
	public static final int widgetCM = 0x7f0b00d6;
	public static final int widgetCN = 0x7f0b00d3;
	public static final int widgetCO = 0x7f0b00ca;
	public static final int widgetCP = 0x7f0b00cb;
	public static final int widgetCQ = 0x7f0b00cc;
	public static final int widgetCR = 0x7f0b00c9;
	public static final int widgetCS = 0x7f0b00d2;
	public static final int widgetCT = 0x7f0b00d0;
	public static final int widgetCU = 0x7f0b00cd;
	public static final int widgetCV = 0x7f0b00ce;
	public static final int widgetCW = 0x7f0b00cf;
	public static final int widgetCX = 0x7f0b00db;
	public static final int widgetCY = 0x7f0b00d1;
	public static final int widgetCZ = 0x7f0b00d8;
	/**
	 * widgetCa to widgetCh are one of the runs where name order and value order agree, stepping
	 * from 0xa6 to 0xad.
	 */
	public static final int widgetCa = 0x7f0b00a6;
	public static final int widgetCb = 0x7f0b00a7;
	public static final int widgetCc = 0x7f0b00a8;
	public static final int widgetCd = 0x7f0b00a9;
	public static final int widgetCe = 0x7f0b00aa;
	public static final int widgetCf = 0x7f0b00ab;
	public static final int widgetCg = 0x7f0b00ac;
	public static final int widgetCh = 0x7f0b00ad;
	public static final int widgetCi = 0x7f0b0032;
	/**
	 * Apart from widgetCw at 0xf8, widgetCj to widgetCz cover 0xdf to 0xef except 0xec, which is
	 * widgetCA.
	 */
	public static final int widgetCj = 0x7f0b00e2;
	public static final int widgetCk = 0x7f0b00e4;
	public static final int widgetCl = 0x7f0b00e5;
	public static final int widgetCm = 0x7f0b00e0;
	public static final int widgetCn = 0x7f0b00df;
	public static final int widgetCo = 0x7f0b00e6;
	public static final int widgetCp = 0x7f0b00e3;
	public static final int widgetCq = 0x7f0b00e1;
	public static final int widgetCr = 0x7f0b00e9;
	public static final int widgetCs = 0x7f0b00ea;
	public static final int widgetCt = 0x7f0b00eb;
	public static final int widgetCu = 0x7f0b00e7;
	public static final int widgetCv = 0x7f0b00e8;
	public static final int widgetCw = 0x7f0b00f8;
	public static final int widgetCx = 0x7f0b00ed;
	public static final int widgetCy = 0x7f0b00ee;
	public static final int widgetCz = 0x7f0b00ef;
	public static final int widgetD2 = 0x7f0b0004;
	/**
	 * widgetDA to widgetDW are scattered through 0x10 to 0x6f; widgetDE to widgetDI take 0x10 to
	 * 0x12 and 0x19, 0x1a, and widgetDK to widgetDN take 0x68 to 0x6b.
	 */
	public static final int widgetDA = 0x7f0b001d;
	public static final int widgetDB = 0x7f0b002f;
	public static final int widgetDC = 0x7f0b002e;
	public static final int widgetDD = 0x7f0b0034;
	public static final int widgetDE = 0x7f0b0010;
	public static final int widgetDF = 0x7f0b0012;
	public static final int widgetDG = 0x7f0b0011;
	public static final int widgetDH = 0x7f0b001a;
	public static final int widgetDI = 0x7f0b0019;
	public static final int widgetDJ = 0x7f0b006f;
	public static final int widgetDK = 0x7f0b0068;
	public static final int widgetDL = 0x7f0b006a;
	public static final int widgetDM = 0x7f0b006b;
	public static final int widgetDN = 0x7f0b0069;
	/**
	 * widgetDO to widgetDR take 0x13 to 0x16, completing with widgetDE to widgetDG the block 0x10
	 * to 0x16 that ends just before widgetAE at 0x17.
	 */
	public static final int widgetDO = 0x7f0b0016;
	public static final int widgetDP = 0x7f0b0014;
	public static final int widgetDQ = 0x7f0b0015;
	public static final int widgetDR = 0x7f0b0013;
	public static final int widgetDS = 0x7f0b0067;
	public static final int widgetDT = 0x7f0b0066;
	public static final int widgetDU = 0x7f0b002c;
	public static final int widgetDV = 0x7f0b002d;
	public static final int widgetDW = 0x7f0b002b;
	public static final int widgetDX = 0x7f0b0102;
	public static final int widgetDY = 0x7f0b0103;
	public static final int widgetDZ = 0x7f0b0104;
	/**
	 * widgetDa to widgetDf take 0xd7, 0xd9, 0xda and 0xdc to 0xde, filling the holes between the
	 * CK to CZ values and widgetCn at 0xdf.
	 */
	public static final int widgetDa = 0x7f0b00d9;
	public static final int widgetDb = 0x7f0b00da;
	public static final int widgetDc = 0x7f0b00d7;
	public static final int widgetDd = 0x7f0b00dc;
	public static final int widgetDe = 0x7f0b00de;
	public static final int widgetDf = 0x7f0b00dd;
	/**
	 * widgetDg to widgetDl step straight up from 0xfa to 0xff, closing the 0xf0 to 0xff block
	 * before widgetAV at 0x100.
	 */
	public static final int widgetDg = 0x7f0b00fa;
	public static final int widgetDh = 0x7f0b00fb;
	public static final int widgetDi = 0x7f0b00fc;
	public static final int widgetDj = 0x7f0b00fd;
	public static final int widgetDk = 0x7f0b00fe;
	public static final int widgetDl = 0x7f0b00ff;
	/**
	 * widgetDm, widgetDn, widgetDo count down 0x6e, 0x6d, 0x6c, between widgetDM at 0x6b and
	 * widgetDJ at 0x6f.
	 */
	public static final int widgetDm = 0x7f0b006e;
	public static final int widgetDn = 0x7f0b006d;
	public static final int widgetDo = 0x7f0b006c;
	public static final int widgetDp = 0x7f0b0038;
	/**
	 * widgetDq to widgetDx descend one at a time from 0x25 to 0x1e; widgetDy and widgetDz continue
	 * at 0x1c and 0x1b, skipping 0x1d, which is widgetDA.
	 */
	public static final int widgetDq = 0x7f0b0025;
	public static final int widgetDr = 0x7f0b0024;
	public static final int widgetDs = 0x7f0b0023;
	public static final int widgetDt = 0x7f0b0022;
	public static final int widgetDu = 0x7f0b0021;
	public static final int widgetDv = 0x7f0b0020;
	public static final int widgetDw = 0x7f0b001f;
	public static final int widgetDx = 0x7f0b001e;
	public static final int widgetDy = 0x7f0b001c;
	public static final int widgetDz = 0x7f0b001b;
	public static final int widgetE2 = 0x7f0b0005;
	/**
	 * widgetEa and widgetEb at 0x44 and 0x45 follow widgetBb at 0x43, while widgetEg at 0x33 lies
	 * between widgetCi at 0x32 and widgetDD at 0x34.
	 */
	public static final int widgetEa = 0x7f0b0044;
	public static final int widgetEb = 0x7f0b0045;
	public static final int widgetEc = 0x7f0b0105;
	public static final int widgetEd = 0x7f0b0106;
	public static final int widgetEe = 0x7f0b0107;
	public static final int widgetEf = 0x7f0b0108;
	public static final int widgetEg = 0x7f0b0033;
	/**
	 * widgetF2 to widgetP2, with widgetA2 to widgetE2 declared earlier, fill 0x00 to 0x0f in
	 * shuffled order, and widgetH2 holds the smallest value, 0x7f0b0000.
	 */
	public static final int widgetF2 = 0x7f0b0003;
	public static final int widgetG2 = 0x7f0b0007;
	public static final int widgetH2 = 0x7f0b0000;
	public static final int widgetI2 = 0x7f0b000d;
	public static final int widgetJ2 = 0x7f0b000e;
	public static final int widgetK2 = 0x7f0b000a;
	public static final int widgetL2 = 0x7f0b0008;
	public static final int widgetM2 = 0x7f0b0009;
	public static final int widgetN2 = 0x7f0b000c;
	public static final int widgetO2 = 0x7f0b000b;
	public static final int widgetP2 = 0x7f0b000f;
	/**
	 * widgetQ2 to widgetW2 sit around widgetA and widgetB: 0x46, then 0x49 to 0x4e with 0x4b to
	 * 0x4d assigned in reverse.
	 */
	public static final int widgetQ2 = 0x7f0b0046;
	public static final int widgetR2 = 0x7f0b0049;
	public static final int widgetS2 = 0x7f0b004a;
	public static final int widgetT2 = 0x7f0b004d;
	public static final int widgetU2 = 0x7f0b004c;
	public static final int widgetV2 = 0x7f0b004b;
	public static final int widgetW2 = 0x7f0b004e;
	/**
	 * widgetX2, widgetY2, widgetZ2 take 0x28, 0x26, 0x27, between widgetDq at 0x25 and widgetD at
	 * 0x29; with them every value up to 0x10a is used exactly once.
	 */
	public static final int widgetX2 = 0x7f0b0028;
	public static final int widgetY2 = 0x7f0b0026;
	public static final int widgetZ2 = 0x7f0b0027;
}
