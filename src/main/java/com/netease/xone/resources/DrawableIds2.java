/*
 * Declares 318 int constants whose values run without gap or repeat from 0x7f030000 to 0x7f03013d,
 * each one greater than the constant declared before it, so a constant's low 16 bits equal its
 * zero-based position in the list. Names follow letter runs: single capitals, capitals with a 2
 * suffix, then two-letter names grouped by first letter, with the lowercase-second run before the
 * uppercase-second run. All are compile-time constants, so classes that read them hold the values
 * inlined and must be recompiled when one changes; because no two are equal, every one can stand
 * as a case label in a single switch.
 */
package com.netease.xone.resources;

/**
 * Every value lies between 0x7f030000 and 0x7f03013d, below 0x80000000, so all are positive as
 * signed ints and compare the same whether read as signed or unsigned.
 */
public final class DrawableIds2 {
	/**
	 * Position 0 gives drawableA = 0x7f030000 + 0, and each of the next 25 single-capital names
	 * adds one, ending at drawableZ = 0x7f030000 + 25 = 0x7f030019.
	 */
	public static final int drawableA = 0x7f030000;
	public static final int drawableB = 0x7f030001;
	public static final int drawableC = 0x7f030002;
	public static final int drawableD = 0x7f030003;
	public static final int drawableE = 0x7f030004;
	public static final int drawableF = 0x7f030005;
	public static final int drawableG = 0x7f030006;
	public static final int drawableH = 0x7f030007;
	public static final int drawableI = 0x7f030008;
	public static final int drawableJ = 0x7f030009;
	public static final int drawableK = 0x7f03000a;
	public static final int drawableL = 0x7f03000b;
	public static final int drawableM = 0x7f03000c;
	public static final int drawableN = 0x7f03000d;
	public static final int drawableO = 0x7f03000e;
	public static final int drawableP = 0x7f03000f;
	public static final int drawableQ = 0x7f030010;
	public static final int drawableR = 0x7f030011;
	public static final int drawableS = 0x7f030012;
	public static final int drawableT = 0x7f030013;
	public static final int drawableU = 0x7f030014;
	public static final int drawableV = 0x7f030015;
	public static final int drawableW = 0x7f030016;
	public static final int drawableX = 0x7f030017;
	public static final int drawableY = 0x7f030018;
	public static final int drawableZ = 0x7f030019;
	/**
	 * The capital-plus-2 run takes positions 26 to 51, so drawableA2 is 0x1a in the low half and
	 * drawableZ2 is 0x1a + 25 = 0x33.
	 */
	public static final int drawableA2 = 0x7f03001a;
	public static final int drawableB2 = 0x7f03001b;
	public static final int drawableC2 = 0x7f03001c;
	public static final int drawableD2 = 0x7f03001d;
	public static final int drawableE2 = 0x7f03001e;
	public static final int drawableF2 = 0x7f03001f;
	public static final int drawableG2 = 0x7f030020;
	public static final int drawableH2 = 0x7f030021;
	public static final int drawableI2 = 0x7f030022;
	public static final int drawableJ2 = 0x7f030023;
	public static final int drawableK2 = 0x7f030024;
	public static final int drawableL2 = 0x7f030025;
	public static final int drawableM2 = 0x7f030026;
	public static final int drawableN2 = 0x7f030027;
	public static final int drawableO2 = 0x7f030028;
	public static final int drawableP2 = 0x7f030029;
	public static final int drawableQ2 = 0x7f03002a;
	public static final int drawableR2 = 0x7f03002b;
	public static final int drawableS2 = 0x7f03002c;
	public static final int drawableT2 = 0x7f03002d;
	public static final int drawableU2 = 0x7f03002e;
	public static final int drawableV2 = 0x7f03002f;
	public static final int drawableW2 = 0x7f030030;
	public static final int drawableX2 = 0x7f030031;
	public static final int drawableY2 = 0x7f030032;
	public static final int drawableZ2 = 0x7f030033;
	/**
	 * Two-letter runs hold 26 entries each, so a name's position is 52 + 52 × (first letter's
	 * index from A) + second letter's index, plus 26 when the second letter is uppercase;
	 * drawableBd gives 52 + 52 + 3 = 107 = 0x6b, and drawableAz gives 52 + 25 = 77 = 0x4d.
	 */
	public static final int drawableAa = 0x7f030034;
	public static final int drawableAb = 0x7f030035;
	public static final int drawableAc = 0x7f030036;
	public static final int drawableAd = 0x7f030037;
	public static final int drawableAe = 0x7f030038;
	public static final int drawableAf = 0x7f030039;
	public static final int drawableAg = 0x7f03003a;
	public static final int drawableAh = 0x7f03003b;
	public static final int drawableAi = 0x7f03003c;
	public static final int drawableAj = 0x7f03003d;
	public static final int drawableAk = 0x7f03003e;
	public static final int drawableAl = 0x7f03003f;
	public static final int drawableAm = 0x7f030040;
	public static final int drawableAn = 0x7f030041;
	public static final int drawableAo = 0x7f030042;
	public static final int drawableAp = 0x7f030043;
	public static final int drawableAq = 0x7f030044;
	public static final int drawableAr = 0x7f030045;
	public static final int drawableAs = 0x7f030046;
	public static final int drawableAt = 0x7f030047;
	public static final int drawableAu = 0x7f030048;
	public static final int drawableAv = 0x7f030049;
	public static final int drawableAw = 0x7f03004a;
	public static final int drawableAx = 0x7f03004b;
	public static final int drawableAy = 0x7f03004c;
	public static final int drawableAz = 0x7f03004d;
	/**
	 * AA to AZ follow at positions 78 to 103, 0x4e to 0x67; adding a constant inside a run means
	 * renumbering every later one, or two names would share a value and the one-step order would
	 * break.
	 */
	public static final int drawableAA = 0x7f03004e;
	public static final int drawableAB = 0x7f03004f;
	public static final int drawableAC = 0x7f030050;
	public static final int drawableAD = 0x7f030051;
	public static final int drawableAE = 0x7f030052;
	public static final int drawableAF = 0x7f030053;
	public static final int drawableAG = 0x7f030054;
	public static final int drawableAH = 0x7f030055;
	public static final int drawableAI = 0x7f030056;
	public static final int drawableAJ = 0x7f030057;
	public static final int drawableAK = 0x7f030058;
	public static final int drawableAL = 0x7f030059;
	public static final int drawableAM = 0x7f03005a;
	public static final int drawableAN = 0x7f03005b;
	public static final int drawableAO = 0x7f03005c;
	public static final int drawableAP = 0x7f03005d;
	public static final int drawableAQ = 0x7f03005e;
	public static final int drawableAR = 0x7f03005f;
	public static final int drawableAS = 0x7f030060;
	public static final int drawableAT = 0x7f030061;
	public static final int drawableAU = 0x7f030062;
	public static final int drawableAV = 0x7f030063;
	public static final int drawableAW = 0x7f030064;
	public static final int drawableAX = 0x7f030065;
	public static final int drawableAY = 0x7f030066;
	public static final int drawableAZ = 0x7f030067;
	/**
	 * Ba to Bz occupy positions 104 to 129, 0x68 to 0x81; the low half is still far below 0xffff,
	 * past which adding one would carry into the 0x7f03 prefix, since 0x7f03ffff + 1 = 0x7f040000.
	 */
	public static final int drawableBa = 0x7f030068;
	public static final int drawableBb = 0x7f030069;
	public static final int drawableBc = 0x7f03006a;
	public static final int drawableBd = 0x7f03006b;
	public static final int drawableBe = 0x7f03006c;
	public static final int drawableBf = 0x7f03006d;
	public static final int drawableBg = 0x7f03006e;
	public static final int drawableBh = 0x7f03006f;
	public static final int drawableBi = 0x7f030070;
	public static final int drawableBj = 0x7f030071;
	public static final int drawableBk = 0x7f030072;
	public static final int drawableBl = 0x7f030073;
	public static final int drawableBm = 0x7f030074;
	public static final int drawableBn = 0x7f030075;
	public static final int drawableBo = 0x7f030076;
	public static final int drawableBp = 0x7f030077;
	public static final int drawableBq = 0x7f030078;
	public static final int drawableBr = 0x7f030079;
	public static final int drawableBs = 0x7f03007a;
	public static final int drawableBt = 0x7f03007b;
	public static final int drawableBu = 0x7f03007c;
	public static final int drawableBv = 0x7f03007d;
	public static final int drawableBw = 0x7f03007e;
	public static final int drawableBx = 0x7f03007f;
	public static final int drawableBy = 0x7f030080;
	public static final int drawableBz = 0x7f030081;
	/**
	 * BA to BZ span 0x82 to 0x9b, positions 130 to 155; by the formula, drawableBA is 52 + 52 + 26
	 * + 0 = 130.
	 */
	public static final int drawableBA = 0x7f030082;
	public static final int drawableBB = 0x7f030083;
	public static final int drawableBC = 0x7f030084;
	public static final int drawableBD = 0x7f030085;
	public static final int drawableBE = 0x7f030086;
	public static final int drawableBF = 0x7f030087;
	public static final int drawableBG = 0x7f030088;
	public static final int drawableBH = 0x7f030089;
	public static final int drawableBI = 0x7f03008a;
	public static final int drawableBJ = 0x7f03008b;
	public static final int drawableBK = 0x7f03008c;
	public static final int drawableBL = 0x7f03008d;
	public static final int drawableBM = 0x7f03008e;
	public static final int drawableBN = 0x7f03008f;
	public static final int drawableBO = 0x7f030090;
	public static final int drawableBP = 0x7f030091;
	public static final int drawableBQ = 0x7f030092;
	public static final int drawableBR = 0x7f030093;
	public static final int drawableBS = 0x7f030094;
	public static final int drawableBT = 0x7f030095;
	public static final int drawableBU = 0x7f030096;
	public static final int drawableBV = 0x7f030097;
	public static final int drawableBW = 0x7f030098;
	public static final int drawableBX = 0x7f030099;
	public static final int drawableBY = 0x7f03009a;
	public static final int drawableBZ = 0x7f03009b;
	/**
	 * Ca to Cz span 0x9c to 0xb5, positions 156 to 181, so drawableCa = 52 + 104 + 0 = 156 = 0x9c.
	 */
	public static final int drawableCa = 0x7f03009c;
	public static final int drawableCb = 0x7f03009d;
	public static final int drawableCc = 0x7f03009e;
	public static final int drawableCd = 0x7f03009f;
	public static final int drawableCe = 0x7f0300a0;
	public static final int drawableCf = 0x7f0300a1;
	public static final int drawableCg = 0x7f0300a2;
	public static final int drawableCh = 0x7f0300a3;
	public static final int drawableCi = 0x7f0300a4;
	public static final int drawableCj = 0x7f0300a5;
	public static final int drawableCk = 0x7f0300a6;
	public static final int drawableCl = 0x7f0300a7;
	public static final int drawableCm = 0x7f0300a8;
	public static final int drawableCn = 0x7f0300a9;
	public static final int drawableCo = 0x7f0300aa;
	public static final int drawableCp = 0x7f0300ab;
	public static final int drawableCq = 0x7f0300ac;
	public static final int drawableCr = 0x7f0300ad;
	public static final int drawableCs = 0x7f0300ae;
	public static final int drawableCt = 0x7f0300af;
	public static final int drawableCu = 0x7f0300b0;
	public static final int drawableCv = 0x7f0300b1;
	public static final int drawableCw = 0x7f0300b2;
	public static final int drawableCx = 0x7f0300b3;
	public static final int drawableCy = 0x7f0300b4;
	public static final int drawableCz = 0x7f0300b5;
	/**
	 * The CA run opens at 0xb6, position 182, and continues unbroken through drawableCW at 0xcc.
	 */
	public static final int drawableCA = 0x7f0300b6;
	public static final int drawableCB = 0x7f0300b7;
	public static final int drawableCC = 0x7f0300b8;
	public static final int drawableCD = 0x7f0300b9;
	public static final int drawableCE = 0x7f0300ba;
	public static final int drawableCF = 0x7f0300bb;
	public static final int drawableCG = 0x7f0300bc;
	public static final int drawableCH = 0x7f0300bd;
	public static final int drawableCI = 0x7f0300be;
	public static final int drawableCJ = 0x7f0300bf;
	public static final int drawableCK = 0x7f0300c0;
	public static final int drawableCL = 0x7f0300c1;
	public static final int drawableCM = 0x7f0300c2;
	public static final int drawableCN = 0x7f0300c3;
	public static final int drawableCO = 0x7f0300c4;
	public static final int drawableCP = 0x7f0300c5;
	public static final int drawableCQ = 0x7f0300c6;
	public static final int drawableCR = 0x7f0300c7;
	public static final int drawableCS = 0x7f0300c8;
	public static final int drawableCT = 0x7f0300c9;
	public static final int drawableCU = 0x7f0300ca;
	public static final int drawableCV = 0x7f0300cb;
	public static final int drawableCW = 0x7f0300cc;

	/**
	 * The blank line above does not interrupt the count: drawableCX carries on at 0xcd right after
	 * drawableCW at 0xcc, and drawableCZ closes the CA run at 0xcf, position 207.
	 */
	public static final int drawableCX = 0x7f0300cd;
	public static final int drawableCY = 0x7f0300ce;
	public static final int drawableCZ = 0x7f0300cf;
	/**
	 * Da to Dn take 0xd0 to 0xdd, positions 208 to 221, following the formula 52 + 156 + second
	 * letter's index.
	 */
	public static final int drawableDa = 0x7f0300d0;
	public static final int drawableDb = 0x7f0300d1;
	public static final int drawableDc = 0x7f0300d2;
	public static final int drawableDd = 0x7f0300d3;
	public static final int drawableDe = 0x7f0300d4;
	public static final int drawableDf = 0x7f0300d5;
	public static final int drawableDg = 0x7f0300d6;
	public static final int drawableDh = 0x7f0300d7;
	public static final int drawableDi = 0x7f0300d8;
	public static final int drawableDj = 0x7f0300d9;
	public static final int drawableDk = 0x7f0300da;
	public static final int drawableDl = 0x7f0300db;
	public static final int drawableDm = 0x7f0300dc;
	public static final int drawableDn = 0x7f0300dd;
	/**
	 * drawableDo2 keeps the run's next slot despite its suffix, at 0xd0 + 14 = 0xde, so the
	 * lowercase D run still spans 26 values and the formula holds for the names after it.
	 */
	public static final int drawableDo2 = 0x7f0300de;
	
	/**
	 * After the second blank line the count resumes at 0xdf with drawableDp, position 223, and
	 * drawableDz lands at 0xe9, position 233.
	 */
	public static final int drawableDp = 0x7f0300df;
	public static final int drawableDq = 0x7f0300e0;
	public static final int drawableDr = 0x7f0300e1;
	public static final int drawableDs = 0x7f0300e2;
	public static final int drawableDt = 0x7f0300e3;
	public static final int drawableDu = 0x7f0300e4;
	public static final int drawableDv = 0x7f0300e5;
	public static final int drawableDw = 0x7f0300e6;
	public static final int drawableDx = 0x7f0300e7;
	public static final int drawableDy = 0x7f0300e8;
	public static final int drawableDz = 0x7f0300e9;
	/**
	 * DA to DZ span 0xea to 0x103; the low half first needs three hex digits at drawableDW =
	 * 0x100, position 256, with no effect on the step-by-one order.
	 */
	public static final int drawableDA = 0x7f0300ea;
	public static final int drawableDB = 0x7f0300eb;
	public static final int drawableDC = 0x7f0300ec;
	public static final int drawableDD = 0x7f0300ed;
	public static final int drawableDE = 0x7f0300ee;
	public static final int drawableDF = 0x7f0300ef;
	public static final int drawableDG = 0x7f0300f0;
	public static final int drawableDH = 0x7f0300f1;
	public static final int drawableDI = 0x7f0300f2;
	public static final int drawableDJ = 0x7f0300f3;
	public static final int drawableDK = 0x7f0300f4;
	public static final int drawableDL = 0x7f0300f5;
	public static final int drawableDM = 0x7f0300f6;
	public static final int drawableDN = 0x7f0300f7;
	public static final int drawableDO = 0x7f0300f8;
	public static final int drawableDP = 0x7f0300f9;
	public static final int drawableDQ = 0x7f0300fa;
	public static final int drawableDR = 0x7f0300fb;
	public static final int drawableDS = 0x7f0300fc;
	public static final int drawableDT = 0x7f0300fd;
	public static final int drawableDU = 0x7f0300fe;
	public static final int drawableDV = 0x7f0300ff;
	public static final int drawableDW = 0x7f030100;
	public static final int drawableDX = 0x7f030101;
	public static final int drawableDY = 0x7f030102;
	public static final int drawableDZ = 0x7f030103;
	/**
	 * Ea to Ez span 0x104 to 0x11d, positions 260 to 285; drawableEa = 52 + 208 + 0 = 260 = 0x104.
	 */
	public static final int drawableEa = 0x7f030104;
	public static final int drawableEb = 0x7f030105;
	public static final int drawableEc = 0x7f030106;
	public static final int drawableEd = 0x7f030107;
	public static final int drawableEe = 0x7f030108;
	public static final int drawableEf = 0x7f030109;
	public static final int drawableEg = 0x7f03010a;
	public static final int drawableEh = 0x7f03010b;
	public static final int drawableEi = 0x7f03010c;
	public static final int drawableEj = 0x7f03010d;
	public static final int drawableEk = 0x7f03010e;
	public static final int drawableEl = 0x7f03010f;
	public static final int drawableEm = 0x7f030110;
	public static final int drawableEn = 0x7f030111;
	public static final int drawableEo = 0x7f030112;
	public static final int drawableEp = 0x7f030113;
	public static final int drawableEq = 0x7f030114;
	public static final int drawableEr = 0x7f030115;
	public static final int drawableEs = 0x7f030116;
	public static final int drawableEt = 0x7f030117;
	public static final int drawableEu = 0x7f030118;
	public static final int drawableEv = 0x7f030119;
	public static final int drawableEw = 0x7f03011a;
	public static final int drawableEx = 0x7f03011b;
	public static final int drawableEy = 0x7f03011c;
	public static final int drawableEz = 0x7f03011d;
	/**
	 * EA to EZ span 0x11e to 0x137, positions 286 to 311; drawableEA = 52 + 208 + 26 = 286 =
	 * 0x11e.
	 */
	public static final int drawableEA = 0x7f03011e;
	public static final int drawableEB = 0x7f03011f;
	public static final int drawableEC = 0x7f030120;
	public static final int drawableED = 0x7f030121;
	public static final int drawableEE = 0x7f030122;
	public static final int drawableEF = 0x7f030123;
	public static final int drawableEG = 0x7f030124;
	public static final int drawableEH = 0x7f030125;
	public static final int drawableEI = 0x7f030126;
	public static final int drawableEJ = 0x7f030127;
	public static final int drawableEK = 0x7f030128;
	public static final int drawableEL = 0x7f030129;
	public static final int drawableEM = 0x7f03012a;
	public static final int drawableEN = 0x7f03012b;
	public static final int drawableEO = 0x7f03012c;
	public static final int drawableEP = 0x7f03012d;
	public static final int drawableEQ = 0x7f03012e;
	public static final int drawableER = 0x7f03012f;
	public static final int drawableES = 0x7f030130;
	public static final int drawableET = 0x7f030131;
	public static final int drawableEU = 0x7f030132;
	public static final int drawableEV = 0x7f030133;
	public static final int drawableEW = 0x7f030134;
	public static final int drawableEX = 0x7f030135;
	public static final int drawableEY = 0x7f030136;
	public static final int drawableEZ = 0x7f030137;
	/**
	 * The F run is partial, only six lowercase-second names from 0x138 to 0x13d, positions 312 to
	 * 317, with no uppercase-second F names after it.
	 */
	public static final int drawableFa = 0x7f030138;
	public static final int drawableFb = 0x7f030139;
	public static final int drawableFc = 0x7f03013a;
	public static final int drawableFd = 0x7f03013b;
	public static final int drawableFe = 0x7f03013c;
	/**
	 * drawableFf at 0x7f03013d is the largest value and the 318th constant, so 0x7f03013e is the
	 * first value in this sequence not yet taken.
	 */
	public static final int drawableFf = 0x7f03013d;
}
