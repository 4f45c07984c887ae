/*
 * Holds a flat table of int constants in one final class, with no methods and no shared mutable
 * state. Callers read the fields directly by name, and no call order applies because the only work
 * at load time is assigning the literals. The fields are compile-time constant variables, so the
 * Java compiler copies their literal values into any class that uses them; editing a value here
 * means the classes that use it must be recompiled too, or they keep the old number.
 */
package com.netease.xone.resources;

// Resource identifiers, each constant named after its own value.
public final class ResourceIds
{
    /**
     * Declaration order is not numeric order, as the first four constants show: 2131231084,
     * 2131231081, 2131231076, 2131231083. Code that needs these values sorted must sort them
     * itself and not rely on their position in the class. The values sit near the top of the int
     * range; this one is 16252563 below Integer.MAX_VALUE (2147483647 minus 2131231084), so
     * arithmetic that adds large offsets to them can overflow.
     */
    public static final int ID_2131231084 = 2131231084;

    /**
     * The name is built from the value's own digits, and Java rejects two fields with the same
     * name in one class. So no two constants that follow this naming scheme can hold the same
     * value. If a value here is edited, the field has to be renamed to match, or the name stops
     * telling the truth about the number.
     */
    public static final int ID_2131231081 = 2131231081;

    /**
     * These are primitive ints, so they can never be null. Being final with a literal initializer,
     * they also cannot be reassigned at runtime. A reference to them does not trigger
     * initialization of ResourceIds, because the compiler substitutes the literal at the place of
     * use.
     */
    public static final int ID_2131231076 = 2131231076;

    public static final int ID_2131231083 = 2131231083;

    public static final int ID_2131230734 = 2131230734;

    public static final int ID_2131230735 = 2131230735;

    public static final int ID_2131231087 = 2131231087;

    public static final int ID_2131231098 = 2131231098;

    public static final int ID_2131231097 = 2131231097;

    public static final int ID_2131231099 = 2131231099;

    public static final int ID_2131231104 = 2131231104;

    public static final int ID_2131231100 = 2131231100;

    public static final int ID_2131231106 = 2131231106;

    public static final int ID_2131231101 = 2131231101;

    public static final int ID_2131231102 = 2131231102;

    public static final int ID_2131231103 = 2131231103;

    public static final int ID_2131231107 = 2131231107;

    public static final int ID_2131231088 = 2131231088;

    public static final int ID_2131231093 = 2131231093;

    public static final int ID_2131231105 = 2131231105;

    public static final int ID_2131231077 = 2131231077;

    public static final int ID_2131231085 = 2131231085;

    /**
     * Because these fields are constant variables, any of them can be used as a case label in a
     * switch statement. A switch that uses two of them with equal values would fail to compile.
     * The naming scheme keeps that from happening unless a name and its value are allowed to drift
     * apart.
     */
    public static final int ID_2131230731 = 2131230731;

    public static final int ID_2131231836 = 2131231836;

    public static final int ID_2131231835 = 2131231835;

    public static final int ID_2131231599 = 2131231599;

    public static final int ID_2131231877 = 2131231877;

    public static final int ID_2131230787 = 2131230787;

    public static final int ID_2131230771 = 2131230771;

    public static final int ID_2131230770 = 2131230770;

    public static final int ID_2131230775 = 2131230775;

    public static final int ID_2131230773 = 2131230773;

    public static final int ID_2131230831 = 2131230831;

    public static final int ID_2131230832 = 2131230832;

    public static final int ID_2131230809 = 2131230809;

    public static final int ID_2131230838 = 2131230838;

    public static final int ID_2131230781 = 2131230781;

    public static final int ID_2131230795 = 2131230795;

    public static final int ID_2131230792 = 2131230792;

    public static final int ID_2131230785 = 2131230785;

    public static final int ID_2131230784 = 2131230784;

    public static final int ID_2131230760 = 2131230760;

    public static final int ID_2131230761 = 2131230761;

    public static final int ID_2131230762 = 2131230762;

    public static final int ID_2131230789 = 2131230789;

    public static final int ID_2131230774 = 2131230774;

    public static final int ID_2131230777 = 2131230777;

    public static final int ID_2131230782 = 2131230782;

    public static final int ID_2131230783 = 2131230783;

    public static final int ID_2131230779 = 2131230779;

    public static final int ID_2131230780 = 2131230780;

    public static final int ID_2131230768 = 2131230768;

    public static final int ID_2131230794 = 2131230794;

    public static final int ID_2131231596 = 2131231596;

    public static final int ID_2131231597 = 2131231597;

    public static final int ID_2131231169 = 2131231169;

    public static final int ID_2131231598 = 2131231598;

    public static final int ID_2131231383 = 2131231383;

    public static final int ID_2131232049 = 2131232049;

    public static final int ID_2131232048 = 2131232048;

    public static final int ID_2131230810 = 2131230810;

    public static final int ID_2131231188 = 2131231188;

    public static final int ID_2131231176 = 2131231176;

    public static final int ID_2131232050 = 2131232050;

    public static final int ID_2131232047 = 2131232047;

    public static final int ID_2131231183 = 2131231183;

    public static final int ID_2131231184 = 2131231184;

    public static final int ID_2131231181 = 2131231181;

    public static final int ID_2131230767 = 2131230767;

    public static final int ID_2131230765 = 2131230765;

    public static final int ID_2131230766 = 2131230766;

    public static final int ID_2131230763 = 2131230763;

    public static final int ID_2131230764 = 2131230764;

    public static final int ID_2131230772 = 2131230772;

    public static final int ID_2131230778 = 2131230778;

    public static final int ID_2131230797 = 2131230797;

    public static final int ID_2131230793 = 2131230793;

    public static final int ID_2131230790 = 2131230790;

    public static final int ID_2131230791 = 2131230791;

    public static final int ID_2131231315 = 2131231315;

    public static final int ID_2131231387 = 2131231387;

    public static final int ID_2131231708 = 2131231708;

    public static final int ID_2131231710 = 2131231710;

    public static final int ID_2131231192 = 2131231192;

    public static final int ID_2131231384 = 2131231384;

    public static final int ID_2131231845 = 2131231845;

    public static final int ID_2131231414 = 2131231414;

    public static final int ID_2131231137 = 2131231137;

    public static final int ID_2131231140 = 2131231140;

    public static final int ID_2131231139 = 2131231139;

    public static final int ID_2131231138 = 2131231138;

    public static final int ID_2131231937 = 2131231937;

    public static final int ID_2131230742 = 2131230742;

    public static final int ID_2131231762 = 2131231762;

    public static final int ID_2131231763 = 2131231763;

    public static final int ID_2131231764 = 2131231764;

    public static final int ID_2131231765 = 2131231765;

    public static final int ID_2131231298 = 2131231298;

    public static final int ID_2131231294 = 2131231294;

    public static final int ID_2131231296 = 2131231296;

    public static final int ID_2131231297 = 2131231297;

    public static final int ID_2131232043 = 2131232043;

    public static final int ID_2131232044 = 2131232044;

    public static final int ID_2131232042 = 2131232042;

    public static final int ID_2131231722 = 2131231722;

    public static final int ID_2131232037 = 2131232037;

    public static final int ID_2131230826 = 2131230826;

    public static final int ID_2131230786 = 2131230786;

    public static final int ID_2131230830 = 2131230830;

    public static final int ID_2131230837 = 2131230837;

    public static final int ID_2131230808 = 2131230808;

    public static final int ID_2131230805 = 2131230805;

    public static final int ID_2131230825 = 2131230825;

    public static final int ID_2131230806 = 2131230806;

    public static final int ID_2131230807 = 2131230807;

    public static final int ID_2131230796 = 2131230796;

    public static final int ID_2131230776 = 2131230776;

    public static final int ID_2131230769 = 2131230769;

    public static final int ID_2131230788 = 2131230788;

    public static final int ID_2131230803 = 2131230803;

    public static final int ID_2131230804 = 2131230804;

    public static final int ID_2131231841 = 2131231841;

    public static final int ID_2131231842 = 2131231842;

    public static final int ID_2131231477 = 2131231477;

    public static final int ID_2131231275 = 2131231275;

    public static final int ID_2131231753 = 2131231753;

    public static final int ID_2131231149 = 2131231149;

    public static final int ID_2131231150 = 2131231150;

    public static final int ID_2131230741 = 2131230741;

    public static final int ID_2131232040 = 2131232040;

    public static final int ID_2131232041 = 2131232041;

    public static final int ID_2131232039 = 2131232039;

    public static final int ID_2131231313 = 2131231313;

    public static final int ID_2131230873 = 2131230873;

    public static final int ID_2131231933 = 2131231933;

    public static final int ID_2131231970 = 2131231970;

    public static final int ID_2131230875 = 2131230875;

    public static final int ID_2131231972 = 2131231972;

    public static final int ID_2131230874 = 2131230874;

    public static final int ID_2131230871 = 2131230871;

    public static final int ID_2131230872 = 2131230872;

    public static final int ID_2131230866 = 2131230866;

    public static final int ID_2131230870 = 2131230870;

    public static final int ID_2131230869 = 2131230869;

    public static final int ID_2131230868 = 2131230868;

    public static final int ID_2131230867 = 2131230867;

    public static final int ID_2131231195 = 2131231195;

    public static final int ID_2131231196 = 2131231196;

    public static final int ID_2131231474 = 2131231474;

    public static final int ID_2131231109 = 2131231109;

    public static final int ID_2131232046 = 2131232046;

    public static final int ID_2131232045 = 2131232045;

    public static final int ID_2131231197 = 2131231197;

    public static final int ID_2131231198 = 2131231198;

    public static final int ID_2131231200 = 2131231200;

    public static final int ID_2131231201 = 2131231201;

    public static final int ID_2131231199 = 2131231199;

    public static final int ID_2131231285 = 2131231285;

    public static final int ID_2131231202 = 2131231202;

    public static final int ID_2131232038 = 2131232038;

    public static final int ID_2131232036 = 2131232036;

    public static final int ID_2131231720 = 2131231720;

    public static final int ID_2131231723 = 2131231723;

    public static final int ID_2131231719 = 2131231719;

    public static final int ID_2131231729 = 2131231729;

    public static final int ID_2131230739 = 2131230739;

    public static final int ID_2131230748 = 2131230748;

    public static final int ID_2131231072 = 2131231072;

    public static final int ID_2131230880 = 2131230880;

    public static final int ID_2131231694 = 2131231694;

    public static final int ID_2131231250 = 2131231250;

    public static final int ID_2131231916 = 2131231916;

    public static final int ID_2131231628 = 2131231628;

    public static final int ID_2131231117 = 2131231117;

    public static final int ID_2131231766 = 2131231766;

    public static final int ID_2131231116 = 2131231116;

    public static final int ID_2131231237 = 2131231237;

    public static final int ID_2131231768 = 2131231768;

    public static final int ID_2131231767 = 2131231767;

    public static final int ID_2131231918 = 2131231918;

    public static final int ID_2131231119 = 2131231119;

    public static final int ID_2131231191 = 2131231191;

    public static final int ID_2131231750 = 2131231750;

    public static final int ID_2131231751 = 2131231751;

    public static final int ID_2131231834 = 2131231834;

    public static final int ID_2131231479 = 2131231479;

    public static final int ID_2131231545 = 2131231545;

    public static final int ID_2131231543 = 2131231543;

    public static final int ID_2131231544 = 2131231544;

    public static final int ID_2131231540 = 2131231540;

    public static final int ID_2131231534 = 2131231534;

    public static final int ID_2131231536 = 2131231536;

    public static final int ID_2131231535 = 2131231535;

    public static final int ID_2131231505 = 2131231505;

    public static final int ID_2131231539 = 2131231539;

    public static final int ID_2131231527 = 2131231527;

    public static final int ID_2131231526 = 2131231526;

    public static final int ID_2131231528 = 2131231528;

    public static final int ID_2131231507 = 2131231507;

    public static final int ID_2131231524 = 2131231524;

    public static final int ID_2131231523 = 2131231523;

    public static final int ID_2131231525 = 2131231525;

    public static final int ID_2131231530 = 2131231530;

    public static final int ID_2131231529 = 2131231529;

    public static final int ID_2131231531 = 2131231531;

    public static final int ID_2131231688 = 2131231688;

    public static final int ID_2131231698 = 2131231698;

    public static final int ID_2131231697 = 2131231697;

    public static final int ID_2131231470 = 2131231470;

    public static final int ID_2131231603 = 2131231603;

    public static final int ID_2131231322 = 2131231322;

    public static final int ID_2131231326 = 2131231326;

    public static final int ID_2131231508 = 2131231508;

    public static final int ID_2131231514 = 2131231514;

    public static final int ID_2131231516 = 2131231516;

    public static final int ID_2131231515 = 2131231515;

    public static final int ID_2131231517 = 2131231517;

    public static final int ID_2131231518 = 2131231518;

    public static final int ID_2131231519 = 2131231519;

    public static final int ID_2131231521 = 2131231521;

    public static final int ID_2131231520 = 2131231520;

    public static final int ID_2131231542 = 2131231542;

    public static final int ID_2131231554 = 2131231554;

    public static final int ID_2131231541 = 2131231541;

    public static final int ID_2131231551 = 2131231551;

    public static final int ID_2131231533 = 2131231533;

    public static final int ID_2131231522 = 2131231522;

    public static final int ID_2131231532 = 2131231532;

    public static final int ID_2131231537 = 2131231537;

    public static final int ID_2131231509 = 2131231509;

    public static final int ID_2131231510 = 2131231510;

    public static final int ID_2131231511 = 2131231511;

    public static final int ID_2131231513 = 2131231513;

    public static final int ID_2131231512 = 2131231512;

    public static final int ID_2131231538 = 2131231538;

    public static final int ID_2131231552 = 2131231552;

    public static final int ID_2131231553 = 2131231553;

    public static final int ID_2131231550 = 2131231550;

    public static final int ID_2131231353 = 2131231353;

    public static final int ID_2131231329 = 2131231329;

    public static final int ID_2131231333 = 2131231333;

    public static final int ID_2131231331 = 2131231331;

    public static final int ID_2131231335 = 2131231335;

    public static final int ID_2131231249 = 2131231249;

    public static final int ID_2131231917 = 2131231917;

    public static final int ID_2131231216 = 2131231216;

    public static final int ID_2131231233 = 2131231233;

    public static final int ID_2131231252 = 2131231252;

    public static final int ID_2131231240 = 2131231240;

    public static final int ID_2131231254 = 2131231254;

    public static final int ID_2131231260 = 2131231260;

    public static final int ID_2131231272 = 2131231272;

    public static final int ID_2131231489 = 2131231489;

    public static final int ID_2131230879 = 2131230879;

    public static final int ID_2131231491 = 2131231491;

    public static final int ID_2131231306 = 2131231306;

    public static final int ID_2131231969 = 2131231969;

    public static final int ID_2131232019 = 2131232019;

    public static final int ID_2131231961 = 2131231961;

    public static final int ID_2131231866 = 2131231866;

    public static final int ID_2131231274 = 2131231274;

    public static final int ID_2131231273 = 2131231273;

    public static final int ID_2131231952 = 2131231952;

    public static final int ID_2131231949 = 2131231949;

    public static final int ID_2131231469 = 2131231469;

    public static final int ID_2131231324 = 2131231324;

    public static final int ID_2131231328 = 2131231328;

    public static final int ID_2131231330 = 2131231330;

    public static final int ID_2131231334 = 2131231334;

    public static final int ID_2131231332 = 2131231332;

    public static final int ID_2131231336 = 2131231336;

    public static final int ID_2131231152 = 2131231152;

    public static final int ID_2131231713 = 2131231713;

    public static final int ID_2131231476 = 2131231476;

    public static final int ID_2131230913 = 2131230913;

    public static final int ID_2131230915 = 2131230915;

    public static final int ID_2131231854 = 2131231854;

    public static final int ID_2131230911 = 2131230911;

    public static final int ID_2131230914 = 2131230914;

    public static final int ID_2131230910 = 2131230910;

    public static final int ID_2131230912 = 2131230912;

    public static final int ID_2131230759 = 2131230759;

    public static final int ID_2131231859 = 2131231859;

    public static final int ID_2131231686 = 2131231686;

    public static final int ID_2131231462 = 2131231462;

    public static final int ID_2131231732 = 2131231732;

    public static final int ID_2131230811 = 2131230811;

    public static final int ID_2131231321 = 2131231321;

    public static final int ID_2131231325 = 2131231325;

    public static final int ID_2131231323 = 2131231323;

    public static final int ID_2131231327 = 2131231327;

    public static final int ID_2131231312 = 2131231312;

    public static final int ID_2131231896 = 2131231896;

    public static final int ID_2131231895 = 2131231895;

    public static final int ID_2131231897 = 2131231897;

    public static final int ID_2131231894 = 2131231894;

    public static final int ID_2131231899 = 2131231899;

    public static final int ID_2131231243 = 2131231243;

    public static final int ID_2131231096 = 2131231096;

    public static final int ID_2131231878 = 2131231878;

    public static final int ID_2131231879 = 2131231879;

    public static final int ID_2131231880 = 2131231880;

    public static final int ID_2131231888 = 2131231888;

    public static final int ID_2131231988 = 2131231988;

    /**
     * This constant starts a run of fourteen consecutive values declared in order, 2131230882
     * through 2131230895. A member of the run can be found by its offset from this first value;
     * for example, ID_2131230889 is 2131230889 minus 2131230882, an offset of 7.
     */
    public static final int ID_2131230882 = 2131230882;

    public static final int ID_2131230883 = 2131230883;

    public static final int ID_2131230884 = 2131230884;

    public static final int ID_2131230885 = 2131230885;

    public static final int ID_2131230886 = 2131230886;

    public static final int ID_2131230887 = 2131230887;

    public static final int ID_2131230888 = 2131230888;

    public static final int ID_2131230889 = 2131230889;

    public static final int ID_2131230890 = 2131230890;

    public static final int ID_2131230891 = 2131230891;

    public static final int ID_2131230892 = 2131230892;

    public static final int ID_2131230893 = 2131230893;

    public static final int ID_2131230894 = 2131230894;

    /**
     * This is the last constant of the consecutive run that began at ID_2131230882. The next
     * value, 2131230896, is not declared here; it appears further down with ID_2131230896, so the
     * numeric sequence is split across two places in the class.
     */
    public static final int ID_2131230895 = 2131230895;

    public static final int ID_2131231715 = 2131231715;

    public static final int ID_2131230813 = 2131230813;

    public static final int ID_2131231749 = 2131231749;

    public static final int ID_2131230729 = 2131230729;

    public static final int ID_2131230745 = 2131230745;

    public static final int ID_2131231143 = 2131231143;

    public static final int ID_2131231678 = 2131231678;

    public static final int ID_2131231677 = 2131231677;

    public static final int ID_2131231214 = 2131231214;

    public static final int ID_2131231215 = 2131231215;

    public static final int ID_2131231679 = 2131231679;

    public static final int ID_2131231868 = 2131231868;

    public static final int ID_2131231869 = 2131231869;

    public static final int ID_2131231870 = 2131231870;

    public static final int ID_2131231872 = 2131231872;

    public static final int ID_2131231874 = 2131231874;

    public static final int ID_2131231873 = 2131231873;

    public static final int ID_2131231876 = 2131231876;

    public static final int ID_2131231440 = 2131231440;

    public static final int ID_2131230758 = 2131230758;

    public static final int ID_2131231241 = 2131231241;

    public static final int ID_2131232033 = 2131232033;

    public static final int ID_2131232031 = 2131232031;

    public static final int ID_2131231292 = 2131231292;

    public static final int ID_2131231269 = 2131231269;

    public static final int ID_2131231386 = 2131231386;

    public static final int ID_2131231157 = 2131231157;

    public static final int ID_2131231193 = 2131231193;

    public static final int ID_2131231718 = 2131231718;

    public static final int ID_2131231717 = 2131231717;

    public static final int ID_2131230855 = 2131230855;

    public static final int ID_2131230854 = 2131230854;

    public static final int ID_2131230840 = 2131230840;

    public static final int ID_2131230842 = 2131230842;

    public static final int ID_2131230843 = 2131230843;

    public static final int ID_2131230841 = 2131230841;

    public static final int ID_2131230852 = 2131230852;

    public static final int ID_2131230844 = 2131230844;

    public static final int ID_2131230849 = 2131230849;

    public static final int ID_2131231400 = 2131231400;

    public static final int ID_2131230851 = 2131230851;

    public static final int ID_2131230847 = 2131230847;

    public static final int ID_2131230846 = 2131230846;

    public static final int ID_2131230848 = 2131230848;

    public static final int ID_2131230845 = 2131230845;

    public static final int ID_2131230853 = 2131230853;

    public static final int ID_2131230850 = 2131230850;

    public static final int ID_2131230818 = 2131230818;

    public static final int ID_2131231919 = 2131231919;

    public static final int ID_2131230817 = 2131230817;

    public static final int ID_2131231115 = 2131231115;

    public static final int ID_2131231118 = 2131231118;

    public static final int ID_2131231904 = 2131231904;

    /**
     * These four constants, 2131230896 through 2131230899, continue the numbering right after
     * ID_2131230895. They are declared apart from that run, so code that walks the values by
     * adding one must not assume that adjacent declarations hold adjacent numbers.
     */
    public static final int ID_2131230896 = 2131230896;

    public static final int ID_2131230897 = 2131230897;

    public static final int ID_2131230898 = 2131230898;

    public static final int ID_2131230899 = 2131230899;

    public static final int ID_2131231166 = 2131231166;

    public static final int ID_2131231161 = 2131231161;

    public static final int ID_2131231167 = 2131231167;

    public static final int ID_2131231159 = 2131231159;

    public static final int ID_2131231160 = 2131231160;

    public static final int ID_2131231168 = 2131231168;

    public static final int ID_2131231163 = 2131231163;

    public static final int ID_2131231165 = 2131231165;

    public static final int ID_2131231162 = 2131231162;

    public static final int ID_2131231164 = 2131231164;

    public static final int ID_2131231244 = 2131231244;

    public static final int ID_2131231125 = 2131231125;

    public static final int ID_2131231120 = 2131231120;

    public static final int ID_2131231743 = 2131231743;

    public static final int ID_2131231820 = 2131231820;

    public static final int ID_2131231466 = 2131231466;

    public static final int ID_2131230753 = 2131230753;

    public static final int ID_2131231281 = 2131231281;

    public static final int ID_2131231232 = 2131231232;

    public static final int ID_2131231146 = 2131231146;

    public static final int ID_2131231147 = 2131231147;

    public static final int ID_2131231148 = 2131231148;

    public static final int ID_2131231154 = 2131231154;

    public static final int ID_2131231565 = 2131231565;

    public static final int ID_2131231567 = 2131231567;

    public static final int ID_2131231267 = 2131231267;

    public static final int ID_2131231494 = 2131231494;

    public static final int ID_2131231495 = 2131231495;

    public static final int ID_2131231564 = 2131231564;

    public static final int ID_2131231573 = 2131231573;

    public static final int ID_2131231572 = 2131231572;

    public static final int ID_2131231571 = 2131231571;

    public static final int ID_2131231569 = 2131231569;

    public static final int ID_2131231574 = 2131231574;

    public static final int ID_2131231570 = 2131231570;

    public static final int ID_2131231585 = 2131231585;

    public static final int ID_2131231583 = 2131231583;

    public static final int ID_2131231584 = 2131231584;

    public static final int ID_2131231928 = 2131231928;

    public static final int ID_2131231925 = 2131231925;

    public static final int ID_2131231926 = 2131231926;

    public static final int ID_2131231405 = 2131231405;

    public static final int ID_2131231406 = 2131231406;

    public static final int ID_2131231705 = 2131231705;

    public static final int ID_2131231707 = 2131231707;

    public static final int ID_2131231706 = 2131231706;

    public static final int ID_2131231935 = 2131231935;

    public static final int ID_2131230881 = 2131230881;

    public static final int ID_2131231595 = 2131231595;

    public static final int ID_2131231303 = 2131231303;

    public static final int ID_2131232051 = 2131232051;

    public static final int ID_2131232052 = 2131232052;

    public static final int ID_2131231234 = 2131231234;

    public static final int ID_2131231923 = 2131231923;

    public static final int ID_2131231924 = 2131231924;

    public static final int ID_2131231557 = 2131231557;

    public static final int ID_2131231558 = 2131231558;

    public static final int ID_2131231556 = 2131231556;

    public static final int ID_2131231277 = 2131231277;

    public static final int ID_2131231390 = 2131231390;

    public static final int ID_2131231488 = 2131231488;

    public static final int ID_2131230833 = 2131230833;

    public static final int ID_2131231496 = 2131231496;

    public static final int ID_2131231499 = 2131231499;

    public static final int ID_2131231501 = 2131231501;

    public static final int ID_2131231498 = 2131231498;

    public static final int ID_2131231502 = 2131231502;

    public static final int ID_2131231500 = 2131231500;

    public static final int ID_2131231497 = 2131231497;

    public static final int ID_2131231504 = 2131231504;

    public static final int ID_2131231503 = 2131231503;

    public static final int ID_2131231546 = 2131231546;

    public static final int ID_2131231506 = 2131231506;

    public static final int ID_2131231568 = 2131231568;

    public static final int ID_2131231566 = 2131231566;

    public static final int ID_2131231151 = 2131231151;

    public static final int ID_2131231856 = 2131231856;

    public static final int ID_2131231857 = 2131231857;

    public static final int ID_2131231235 = 2131231235;

    public static final int ID_2131231634 = 2131231634;

    public static final int ID_2131231068 = 2131231068;

    public static final int ID_2131231171 = 2131231171;

    public static final int ID_2131231069 = 2131231069;

    public static final int ID_2131231659 = 2131231659;

    public static final int ID_2131231629 = 2131231629;

    public static final int ID_2131231664 = 2131231664;

    public static final int ID_2131231665 = 2131231665;

    public static final int ID_2131231666 = 2131231666;

    public static final int ID_2131231667 = 2131231667;

    public static final int ID_2131231668 = 2131231668;

    public static final int ID_2131231911 = 2131231911;

    public static final int ID_2131231067 = 2131231067;

    public static final int ID_2131231261 = 2131231261;

    public static final int ID_2131231265 = 2131231265;

    public static final int ID_2131231262 = 2131231262;

    public static final int ID_2131231263 = 2131231263;

    public static final int ID_2131231264 = 2131231264;

    public static final int ID_2131231624 = 2131231624;

    public static final int ID_2131231276 = 2131231276;

    public static final int ID_2131231716 = 2131231716;

    public static final int ID_2131231680 = 2131231680;

    public static final int ID_2131231681 = 2131231681;

    public static final int ID_2131231549 = 2131231549;

    public static final int ID_2131232026 = 2131232026;

    public static final int ID_2131231548 = 2131231548;

    public static final int ID_2131231547 = 2131231547;

    public static final int ID_2131230726 = 2131230726;

    public static final int ID_2131231936 = 2131231936;

    public static final int ID_2131231938 = 2131231938;

    public static final int ID_2131230743 = 2131230743;

    public static final int ID_2131231123 = 2131231123;

    public static final int ID_2131231458 = 2131231458;

    public static final int ID_2131231670 = 2131231670;

    public static final int ID_2131231295 = 2131231295;

    public static final int ID_2131231141 = 2131231141;

    public static final int ID_2131231625 = 2131231625;

    public static final int ID_2131231711 = 2131231711;

    public static final int ID_2131231712 = 2131231712;

    public static final int ID_2131231460 = 2131231460;

    public static final int ID_2131231483 = 2131231483;

    public static final int ID_2131231487 = 2131231487;

    public static final int ID_2131231621 = 2131231621;

    public static final int ID_2131231921 = 2131231921;

    public static final int ID_2131231823 = 2131231823;

    public static final int ID_2131231124 = 2131231124;

    public static final int ID_2131231837 = 2131231837;

    public static final int ID_2131231840 = 2131231840;

    public static final int ID_2131231855 = 2131231855;

    public static final int ID_2131231155 = 2131231155;

    public static final int ID_2131231433 = 2131231433;

    public static final int ID_2131231427 = 2131231427;

    public static final int ID_2131231428 = 2131231428;

    public static final int ID_2131231421 = 2131231421;

    public static final int ID_2131231429 = 2131231429;

    public static final int ID_2131231423 = 2131231423;

    public static final int ID_2131231432 = 2131231432;

    public static final int ID_2131231426 = 2131231426;

    public static final int ID_2131231051 = 2131231051;

    public static final int ID_2131231053 = 2131231053;

    public static final int ID_2131231049 = 2131231049;

    public static final int ID_2131231047 = 2131231047;

    public static final int ID_2131231048 = 2131231048;

    public static final int ID_2131231056 = 2131231056;

    public static final int ID_2131231054 = 2131231054;

    public static final int ID_2131231055 = 2131231055;

    public static final int ID_2131231057 = 2131231057;

    public static final int ID_2131231058 = 2131231058;

    public static final int ID_2131231046 = 2131231046;

    public static final int ID_2131231050 = 2131231050;

    public static final int ID_2131231045 = 2131231045;

    public static final int ID_2131231052 = 2131231052;

    public static final int ID_2131231825 = 2131231825;

    public static final int ID_2131231042 = 2131231042;

    public static final int ID_2131231043 = 2131231043;

    public static final int ID_2131231044 = 2131231044;

    public static final int ID_2131231683 = 2131231683;

    public static final int ID_2131231682 = 2131231682;

    public static final int ID_2131231684 = 2131231684;

    public static final int ID_2131231279 = 2131231279;

    public static final int ID_2131231280 = 2131231280;

    public static final int ID_2131231282 = 2131231282;

    public static final int ID_2131231283 = 2131231283;

    public static final int ID_2131231284 = 2131231284;

    public static final int ID_2131231287 = 2131231287;

    public static final int ID_2131231286 = 2131231286;

    public static final int ID_2131231288 = 2131231288;

    public static final int ID_2131231289 = 2131231289;

    public static final int ID_2131231187 = 2131231187;

    public static final int ID_2131230824 = 2131230824;

    public static final int ID_2131230822 = 2131230822;

    public static final int ID_2131230823 = 2131230823;

    /**
     * This constant starts seven consecutive values, 2131231035 through 2131231041, declared in
     * order down to ID_2131231041. The values 2131231042 to 2131231044, which follow right after
     * in number, are declared just above this block rather than after it.
     */
    public static final int ID_2131231035 = 2131231035;

    public static final int ID_2131231036 = 2131231036;

    public static final int ID_2131231037 = 2131231037;

    public static final int ID_2131231038 = 2131231038;

    public static final int ID_2131231039 = 2131231039;

    public static final int ID_2131231040 = 2131231040;

    public static final int ID_2131231041 = 2131231041;

    public static final int ID_2131231971 = 2131231971;

    public static final int ID_2131231430 = 2131231430;

    public static final int ID_2131231425 = 2131231425;

    public static final int ID_2131231090 = 2131231090;

    public static final int ID_2131231182 = 2131231182;

    public static final int ID_2131231185 = 2131231185;

    public static final int ID_2131231653 = 2131231653;

    public static final int ID_2131231655 = 2131231655;

    public static final int ID_2131231649 = 2131231649;

    public static final int ID_2131231656 = 2131231656;

    public static final int ID_2131231658 = 2131231658;

    public static final int ID_2131231850 = 2131231850;

    public static final int ID_2131231846 = 2131231846;

    public static final int ID_2131231851 = 2131231851;

    public static final int ID_2131231852 = 2131231852;

    public static final int ID_2131231849 = 2131231849;

    public static final int ID_2131231847 = 2131231847;

    public static final int ID_2131231848 = 2131231848;

    public static final int ID_2131230993 = 2131230993;

    public static final int ID_2131230999 = 2131230999;

    public static final int ID_2131231000 = 2131231000;

    public static final int ID_2131231001 = 2131231001;

    public static final int ID_2131230995 = 2131230995;

    public static final int ID_2131230996 = 2131230996;

    public static final int ID_2131230994 = 2131230994;

    public static final int ID_2131231002 = 2131231002;

    public static final int ID_2131230997 = 2131230997;

    public static final int ID_2131230998 = 2131230998;

    public static final int ID_2131231671 = 2131231671;

    public static final int ID_2131231259 = 2131231259;

    public static final int ID_2131231299 = 2131231299;

    public static final int ID_2131231304 = 2131231304;

    public static final int ID_2131231301 = 2131231301;

    public static final int ID_2131231612 = 2131231612;

    public static final int ID_2131231613 = 2131231613;

    public static final int ID_2131231293 = 2131231293;

    public static final int ID_2131231302 = 2131231302;

    public static final int ID_2131230740 = 2131230740;

    public static final int ID_2131230799 = 2131230799;

    public static final int ID_2131230800 = 2131230800;

    public static final int ID_2131230798 = 2131230798;

    public static final int ID_2131231674 = 2131231674;

    public static final int ID_2131231675 = 2131231675;

    public static final int ID_2131231459 = 2131231459;

    public static final int ID_2131231602 = 2131231602;

    public static final int ID_2131231300 = 2131231300;

    public static final int ID_2131231576 = 2131231576;

    public static final int ID_2131231582 = 2131231582;

    public static final int ID_2131231577 = 2131231577;

    public static final int ID_2131231579 = 2131231579;

    public static final int ID_2131231580 = 2131231580;

    public static final int ID_2131231581 = 2131231581;

    public static final int ID_2131231578 = 2131231578;

    public static final int ID_2131231251 = 2131231251;

    public static final int ID_2131231838 = 2131231838;

    public static final int ID_2131231839 = 2131231839;

    public static final int ID_2131231089 = 2131231089;

    public static final int ID_2131230929 = 2131230929;

    public static final int ID_2131230930 = 2131230930;

    public static final int ID_2131230925 = 2131230925;

    public static final int ID_2131230933 = 2131230933;

    public static final int ID_2131230934 = 2131230934;

    public static final int ID_2131230932 = 2131230932;

    public static final int ID_2131230935 = 2131230935;

    public static final int ID_2131230936 = 2131230936;

    public static final int ID_2131230931 = 2131230931;

    public static final int ID_2131230939 = 2131230939;

    public static final int ID_2131230940 = 2131230940;

    public static final int ID_2131230938 = 2131230938;

    public static final int ID_2131230941 = 2131230941;

    public static final int ID_2131230942 = 2131230942;

    public static final int ID_2131230937 = 2131230937;

    public static final int ID_2131230945 = 2131230945;

    public static final int ID_2131230946 = 2131230946;

    public static final int ID_2131230944 = 2131230944;

    public static final int ID_2131230947 = 2131230947;

    public static final int ID_2131230948 = 2131230948;

    public static final int ID_2131230943 = 2131230943;

    public static final int ID_2131230951 = 2131230951;

    public static final int ID_2131230952 = 2131230952;

    public static final int ID_2131230950 = 2131230950;

    public static final int ID_2131230953 = 2131230953;

    public static final int ID_2131230954 = 2131230954;

    public static final int ID_2131231255 = 2131231255;

    public static final int ID_2131230957 = 2131230957;

    public static final int ID_2131230959 = 2131230959;

    public static final int ID_2131230958 = 2131230958;

    public static final int ID_2131231380 = 2131231380;

    public static final int ID_2131230960 = 2131230960;

    public static final int ID_2131230962 = 2131230962;

    public static final int ID_2131230961 = 2131230961;

    public static final int ID_2131231381 = 2131231381;

    public static final int ID_2131230963 = 2131230963;

    public static final int ID_2131230965 = 2131230965;

    public static final int ID_2131230964 = 2131230964;

    public static final int ID_2131231382 = 2131231382;

    public static final int ID_2131231643 = 2131231643;

    public static final int ID_2131231645 = 2131231645;

    public static final int ID_2131231646 = 2131231646;

    public static final int ID_2131231648 = 2131231648;

    public static final int ID_2131230921 = 2131230921;

    public static final int ID_2131230922 = 2131230922;

    public static final int ID_2131230920 = 2131230920;

    public static final int ID_2131230923 = 2131230923;

    public static final int ID_2131230924 = 2131230924;

    public static final int ID_2131230919 = 2131230919;

    public static final int ID_2131230927 = 2131230927;

    public static final int ID_2131230928 = 2131230928;

    public static final int ID_2131230926 = 2131230926;

    public static final int ID_2131231075 = 2131231075;

    public static final int ID_2131230980 = 2131230980;

    public static final int ID_2131230975 = 2131230975;

    public static final int ID_2131231420 = 2131231420;

    public static final int ID_2131230981 = 2131230981;

    public static final int ID_2131230978 = 2131230978;

    public static final int ID_2131231422 = 2131231422;

    public static final int ID_2131230983 = 2131230983;

    public static final int ID_2131231431 = 2131231431;

    public static final int ID_2131230977 = 2131230977;

    public static final int ID_2131230991 = 2131230991;

    public static final int ID_2131230972 = 2131230972;

    public static final int ID_2131230974 = 2131230974;

    public static final int ID_2131231437 = 2131231437;

    public static final int ID_2131230985 = 2131230985;

    public static final int ID_2131230970 = 2131230970;

    public static final int ID_2131230971 = 2131230971;

    public static final int ID_2131230988 = 2131230988;

    public static final int ID_2131230986 = 2131230986;

    public static final int ID_2131230987 = 2131230987;

    public static final int ID_2131230989 = 2131230989;

    public static final int ID_2131230973 = 2131230973;

    public static final int ID_2131230969 = 2131230969;

    public static final int ID_2131230966 = 2131230966;

    public static final int ID_2131230967 = 2131230967;

    public static final int ID_2131230968 = 2131230968;

    public static final int ID_2131231672 = 2131231672;

    public static final int ID_2131230949 = 2131230949;

    /**
     * This constant begins six consecutive values, 2131231223 through 2131231228, declared in
     * ascending order. ID_2131231226, for example, sits at offset 3 from this first one.
     */
    public static final int ID_2131231223 = 2131231223;

    public static final int ID_2131231224 = 2131231224;

    public static final int ID_2131231225 = 2131231225;

    public static final int ID_2131231226 = 2131231226;

    public static final int ID_2131231227 = 2131231227;

    public static final int ID_2131231228 = 2131231228;

    public static final int ID_2131231637 = 2131231637;

    public static final int ID_2131231639 = 2131231639;

    public static final int ID_2131231640 = 2131231640;

    public static final int ID_2131231642 = 2131231642;

    public static final int ID_2131230917 = 2131230917;

    public static final int ID_2131231256 = 2131231256;

    public static final int ID_2131231673 = 2131231673;

    public static final int ID_2131230916 = 2131230916;

    public static final int ID_2131230956 = 2131230956;

    public static final int ID_2131230955 = 2131230955;

    public static final int ID_2131231651 = 2131231651;

    public static final int ID_2131230982 = 2131230982;

    public static final int ID_2131230976 = 2131230976;

    public static final int ID_2131231424 = 2131231424;

    public static final int ID_2131231434 = 2131231434;

    public static final int ID_2131230979 = 2131230979;

    public static final int ID_2131230990 = 2131230990;

    public static final int ID_2131230984 = 2131230984;

    public static final int ID_2131230992 = 2131230992;

    public static final int ID_2131231074 = 2131231074;

    public static final int ID_2131231555 = 2131231555;

    public static final int ID_2131231464 = 2131231464;

    public static final int ID_2131231317 = 2131231317;

    public static final int ID_2131231316 = 2131231316;

    public static final int ID_2131231319 = 2131231319;

    public static final int ID_2131231320 = 2131231320;

    public static final int ID_2131231318 = 2131231318;

    public static final int ID_2131231311 = 2131231311;

    public static final int ID_2131232030 = 2131232030;

    public static final int ID_2131231758 = 2131231758;

    public static final int ID_2131231785 = 2131231785;

    public static final int ID_2131231784 = 2131231784;

    public static final int ID_2131231779 = 2131231779;

    public static final int ID_2131231780 = 2131231780;

    public static final int ID_2131231781 = 2131231781;

    public static final int ID_2131231782 = 2131231782;

    public static final int ID_2131231783 = 2131231783;

    public static final int ID_2131231786 = 2131231786;

    public static final int ID_2131231787 = 2131231787;

    public static final int ID_2131231778 = 2131231778;

    public static final int ID_2131231776 = 2131231776;

    public static final int ID_2131231775 = 2131231775;

    public static final int ID_2131231774 = 2131231774;

    public static final int ID_2131231777 = 2131231777;

    public static final int ID_2131231800 = 2131231800;

    public static final int ID_2131231798 = 2131231798;

    public static final int ID_2131230918 = 2131230918;

    public static final int ID_2131231258 = 2131231258;

    public static final int ID_2131231257 = 2131231257;

    public static final int ID_2131230756 = 2131230756;

    public static final int ID_2131231687 = 2131231687;

    public static final int ID_2131231939 = 2131231939;

    public static final int ID_2131231693 = 2131231693;

    public static final int ID_2131231696 = 2131231696;

    public static final int ID_2131231759 = 2131231759;

    public static final int ID_2131231626 = 2131231626;

    public static final int ID_2131231467 = 2131231467;

    public static final int ID_2131231853 = 2131231853;

    public static final int ID_2131230836 = 2131230836;

    public static final int ID_2131231229 = 2131231229;

    public static final int ID_2131230722 = 2131230722;

    public static final int ID_2131231242 = 2131231242;

    public static final int ID_2131231278 = 2131231278;

    public static final int ID_2131231714 = 2131231714;

    public static final int ID_2131231130 = 2131231130;

    public static final int ID_2131231230 = 2131231230;

    public static final int ID_2131231170 = 2131231170;

    public static final int ID_2131231231 = 2131231231;

    public static final int ID_2131231957 = 2131231957;

    public static final int ID_2131231247 = 2131231247;

    public static final int ID_2131231958 = 2131231958;

    public static final int ID_2131231959 = 2131231959;

    public static final int ID_2131231091 = 2131231091;

    public static final int ID_2131231144 = 2131231144;

    public static final int ID_2131231308 = 2131231308;

    public static final int ID_2131231145 = 2131231145;

    public static final int ID_2131231691 = 2131231691;

    public static final int ID_2131231246 = 2131231246;

    public static final int ID_2131231965 = 2131231965;

    public static final int ID_2131231964 = 2131231964;

    public static final int ID_2131231922 = 2131231922;

    public static final int ID_2131231967 = 2131231967;

    public static final int ID_2131231966 = 2131231966;

    public static final int ID_2131231963 = 2131231963;

    public static final int ID_2131231245 = 2131231245;

    public static final int ID_2131230738 = 2131230738;

    public static final int ID_2131231337 = 2131231337;

    public static final int ID_2131231307 = 2131231307;

    public static final int ID_2131230839 = 2131230839;

    public static final int ID_2131231991 = 2131231991;

    public static final int ID_2131231992 = 2131231992;

    public static final int ID_2131231990 = 2131231990;

    public static final int ID_2131231345 = 2131231345;

    public static final int ID_2131231346 = 2131231346;

    public static final int ID_2131231344 = 2131231344;

    public static final int ID_2131231622 = 2131231622;

    public static final int ID_2131231153 = 2131231153;

    public static final int ID_2131231997 = 2131231997;

    public static final int ID_2131231484 = 2131231484;

    public static final int ID_2131231799 = 2131231799;

    public static final int ID_2131231794 = 2131231794;

    public static final int ID_2131231788 = 2131231788;

    public static final int ID_2131231789 = 2131231789;

    public static final int ID_2131231793 = 2131231793;

    public static final int ID_2131231790 = 2131231790;

    public static final int ID_2131231791 = 2131231791;

    public static final int ID_2131231792 = 2131231792;

    public static final int ID_2131231797 = 2131231797;

    public static final int ID_2131231796 = 2131231796;

    public static final int ID_2131231795 = 2131231795;

    public static final int ID_2131231802 = 2131231802;

    public static final int ID_2131231769 = 2131231769;

    public static final int ID_2131231772 = 2131231772;

    public static final int ID_2131231770 = 2131231770;

    public static final int ID_2131231773 = 2131231773;

    public static final int ID_2131231771 = 2131231771;

    public static final int ID_2131231801 = 2131231801;

    public static final int ID_2131231968 = 2131231968;

    public static final int ID_2131230749 = 2131230749;

    public static final int ID_2131232035 = 2131232035;

    public static final int ID_2131231813 = 2131231813;

    public static final int ID_2131231809 = 2131231809;

    public static final int ID_2131231812 = 2131231812;

    public static final int ID_2131231810 = 2131231810;

    public static final int ID_2131231811 = 2131231811;

    public static final int ID_2131230732 = 2131230732;

    public static final int ID_2131230907 = 2131230907;

    public static final int ID_2131232015 = 2131232015;

    public static final int ID_2131231843 = 2131231843;

    public static final int ID_2131231977 = 2131231977;

    public static final int ID_2131231981 = 2131231981;

    public static final int ID_2131231986 = 2131231986;

    public static final int ID_2131231987 = 2131231987;

    public static final int ID_2131231978 = 2131231978;

    public static final int ID_2131231982 = 2131231982;

    public static final int ID_2131231360 = 2131231360;

    public static final int ID_2131231980 = 2131231980;

    public static final int ID_2131231979 = 2131231979;

    public static final int ID_2131231204 = 2131231204;

    public static final int ID_2131231217 = 2131231217;

    public static final int ID_2131231205 = 2131231205;

    public static final int ID_2131231206 = 2131231206;

    public static final int ID_2131231220 = 2131231220;

    public static final int ID_2131231210 = 2131231210;

    public static final int ID_2131231212 = 2131231212;

    public static final int ID_2131231211 = 2131231211;

    public static final int ID_2131231209 = 2131231209;

    public static final int ID_2131231213 = 2131231213;

    public static final int ID_2131231995 = 2131231995;

    public static final int ID_2131231996 = 2131231996;

    public static final int ID_2131231920 = 2131231920;

    public static final int ID_2131231994 = 2131231994;

    public static final int ID_2131231485 = 2131231485;

    public static final int ID_2131231347 = 2131231347;

    public static final int ID_2131231898 = 2131231898;

    public static final int ID_2131231709 = 2131231709;

    public static final int ID_2131230754 = 2131230754;

    public static final int ID_2131230721 = 2131230721;

    public static final int ID_2131231461 = 2131231461;

    public static final int ID_2131230802 = 2131230802;

    public static final int ID_2131230801 = 2131230801;

    public static final int ID_2131231815 = 2131231815;

    public static final int ID_2131231309 = 2131231309;

    public static final int ID_2131231844 = 2131231844;

    public static final int ID_2131231695 = 2131231695;

    public static final int ID_2131231248 = 2131231248;

    public static final int ID_2131231268 = 2131231268;

    public static final int ID_2131230812 = 2131230812;

    public static final int ID_2131230909 = 2131230909;

    public static final int ID_2131232034 = 2131232034;

    public static final int ID_2131231359 = 2131231359;

    public static final int ID_2131231354 = 2131231354;

    public static final int ID_2131231358 = 2131231358;

    public static final int ID_2131231305 = 2131231305;

    public static final int ID_2131231871 = 2131231871;

    public static final int ID_2131231721 = 2131231721;

    public static final int ID_2131231726 = 2131231726;

    public static final int ID_2131230908 = 2131230908;

    public static final int ID_2131230733 = 2131230733;

    public static final int ID_2131231819 = 2131231819;

    public static final int ID_2131231379 = 2131231379;

    public static final int ID_2131231931 = 2131231931;

    public static final int ID_2131231355 = 2131231355;

    public static final int ID_2131231357 = 2131231357;

    public static final int ID_2131231356 = 2131231356;

    public static final int ID_2131231594 = 2131231594;

    public static final int ID_2131231589 = 2131231589;

    public static final int ID_2131231587 = 2131231587;

    public static final int ID_2131231588 = 2131231588;

    public static final int ID_2131231586 = 2131231586;

    public static final int ID_2131231591 = 2131231591;

    public static final int ID_2131231593 = 2131231593;

    public static final int ID_2131231590 = 2131231590;

    public static final int ID_2131231592 = 2131231592;

    public static final int ID_2131231342 = 2131231342;

    public static final int ID_2131231343 = 2131231343;

    public static final int ID_2131231341 = 2131231341;

    public static final int ID_2131231339 = 2131231339;

    public static final int ID_2131231340 = 2131231340;

    public static final int ID_2131231338 = 2131231338;

    public static final int ID_2131231617 = 2131231617;

    public static final int ID_2131231616 = 2131231616;

    public static final int ID_2131231614 = 2131231614;

    public static final int ID_2131231615 = 2131231615;

    public static final int ID_2131231890 = 2131231890;

    public static final int ID_2131231993 = 2131231993;

    public static final int ID_2131231208 = 2131231208;

    public static final int ID_2131231219 = 2131231219;

    public static final int ID_2131231221 = 2131231221;

    public static final int ID_2131231207 = 2131231207;

    public static final int ID_2131231218 = 2131231218;

    public static final int ID_2131231222 = 2131231222;

    public static final int ID_2131232000 = 2131232000;

    public static final int ID_2131231999 = 2131231999;

    public static final int ID_2131231998 = 2131231998;

    public static final int ID_2131232001 = 2131232001;

    public static final int ID_2131231253 = 2131231253;

    public static final int ID_2131231960 = 2131231960;

    public static final int ID_2131231270 = 2131231270;

    public static final int ID_2131231128 = 2131231128;

    public static final int ID_2131231173 = 2131231173;

    public static final int ID_2131231669 = 2131231669;

    public static final int ID_2131231858 = 2131231858;

    public static final int ID_2131230750 = 2131230750;

    public static final int ID_2131230747 = 2131230747;

    public static final int ID_2131230746 = 2131230746;

    public static final int ID_2131230751 = 2131230751;

    public static final int ID_2131231817 = 2131231817;

    public static final int ID_2131231816 = 2131231816;

    public static final int ID_2131231821 = 2131231821;

    public static final int ID_2131231818 = 2131231818;

    public static final int ID_2131231095 = 2131231095;

    public static final int ID_2131231560 = 2131231560;

    public static final int ID_2131231575 = 2131231575;

    public static final int ID_2131231559 = 2131231559;

    public static final int ID_2131230835 = 2131230835;

    public static final int ID_2131231239 = 2131231239;

    public static final int ID_2131231441 = 2131231441;

    public static final int ID_2131231388 = 2131231388;

    public static final int ID_2131231132 = 2131231132;

    public static final int ID_2131231393 = 2131231393;

    public static final int ID_2131231860 = 2131231860;

    public static final int ID_2131231865 = 2131231865;

    public static final int ID_2131231131 = 2131231131;

    public static final int ID_2131231864 = 2131231864;

    public static final int ID_2131231391 = 2131231391;

    public static final int ID_2131231134 = 2131231134;

    public static final int ID_2131231862 = 2131231862;

    public static final int ID_2131231863 = 2131231863;

    public static final int ID_2131231861 = 2131231861;

    public static final int ID_2131231133 = 2131231133;

    public static final int ID_2131231135 = 2131231135;

    public static final int ID_2131231633 = 2131231633;

    public static final int ID_2131231814 = 2131231814;

    public static final int ID_2131231064 = 2131231064;

    public static final int ID_2131231065 = 2131231065;

    public static final int ID_2131231066 = 2131231066;

    public static final int ID_2131231063 = 2131231063;

    public static final int ID_2131231889 = 2131231889;

    public static final int ID_2131231892 = 2131231892;

    public static final int ID_2131231891 = 2131231891;

    public static final int ID_2131231727 = 2131231727;

    public static final int ID_2131231725 = 2131231725;

    public static final int ID_2131231728 = 2131231728;

    public static final int ID_2131231724 = 2131231724;

    public static final int ID_2131231730 = 2131231730;

    public static final int ID_2131231314 = 2131231314;

    public static final int ID_2131231676 = 2131231676;

    public static final int ID_2131231744 = 2131231744;

    public static final int ID_2131231748 = 2131231748;

    public static final int ID_2131231194 = 2131231194;

    public static final int ID_2131231932 = 2131231932;

    public static final int ID_2131230757 = 2131230757;

    public static final int ID_2131230755 = 2131230755;

    public static final int ID_2131231689 = 2131231689;

    public static final int ID_2131231940 = 2131231940;

    public static final int ID_2131231692 = 2131231692;

    public static final int ID_2131231699 = 2131231699;

    public static final int ID_2131231126 = 2131231126;

    public static final int ID_2131230752 = 2131230752;

    public static final int ID_2131230736 = 2131230736;

    public static final int ID_2131231142 = 2131231142;

    public static final int ID_2131231907 = 2131231907;

    public static final int ID_2131231203 = 2131231203;

    public static final int ID_2131231094 = 2131231094;

    public static final int ID_2131231927 = 2131231927;

    public static final int ID_2131230858 = 2131230858;

    public static final int ID_2131230856 = 2131230856;

    public static final int ID_2131230861 = 2131230861;

    public static final int ID_2131230862 = 2131230862;

    public static final int ID_2131230863 = 2131230863;

    public static final int ID_2131230857 = 2131230857;

    public static final int ID_2131230859 = 2131230859;

    public static final int ID_2131230860 = 2131230860;

    public static final int ID_2131230864 = 2131230864;

    public static final int ID_2131230865 = 2131230865;

    public static final int ID_2131230728 = 2131230728;

    public static final int ID_2131230725 = 2131230725;

    public static final int ID_2131230727 = 2131230727;

    public static final int ID_2131230829 = 2131230829;

    public static final int ID_2131230828 = 2131230828;

    public static final int ID_2131230827 = 2131230827;

    public static final int ID_2131231663 = 2131231663;

    /**
     * This constant begins six consecutive values in declaration order, 2131231803 through
     * 2131231808. Nearby values such as 2131231809 to 2131231813 are declared earlier in the class
     * and not in numeric order.
     */
    public static final int ID_2131231803 = 2131231803;

    public static final int ID_2131231804 = 2131231804;

    public static final int ID_2131231805 = 2131231805;

    public static final int ID_2131231806 = 2131231806;

    public static final int ID_2131231807 = 2131231807;

    public static final int ID_2131231808 = 2131231808;

    public static final int ID_2131231761 = 2131231761;

    public static final int ID_2131231760 = 2131231760;

    public static final int ID_2131231062 = 2131231062;

    public static final int ID_2131231882 = 2131231882;

    public static final int ID_2131231885 = 2131231885;

    public static final int ID_2131231881 = 2131231881;

    public static final int ID_2131231887 = 2131231887;

    public static final int ID_2131231983 = 2131231983;

    public static final int ID_2131231886 = 2131231886;

    public static final int ID_2131231883 = 2131231883;

    public static final int ID_2131231884 = 2131231884;

    public static final int ID_2131231867 = 2131231867;

    public static final int ID_2131231893 = 2131231893;

    public static final int ID_2131231989 = 2131231989;

    public static final int ID_2131232032 = 2131232032;

    public static final int ID_2131230737 = 2131230737;

    public static final int ID_2131231310 = 2131231310;

    public static final int ID_2131231396 = 2131231396;

    public static final int ID_2131231620 = 2131231620;

    public static final int ID_2131231403 = 2131231403;

    public static final int ID_2131231402 = 2131231402;

    public static final int ID_2131231401 = 2131231401;

    public static final int ID_2131231397 = 2131231397;

    public static final int ID_2131231618 = 2131231618;

    public static final int ID_2131231399 = 2131231399;

    public static final int ID_2131231398 = 2131231398;

    public static final int ID_2131231619 = 2131231619;

    public static final int ID_2131231934 = 2131231934;

    public static final int ID_2131231078 = 2131231078;

    /**
     * Five consecutive values follow from here, 2131231409 through 2131231413. ID_2131231404, just
     * below them, breaks the run, since its value is lower than the rest.
     */
    public static final int ID_2131231409 = 2131231409;

    public static final int ID_2131231410 = 2131231410;

    public static final int ID_2131231411 = 2131231411;

    public static final int ID_2131231412 = 2131231412;

    public static final int ID_2131231413 = 2131231413;

    public static final int ID_2131231404 = 2131231404;

    /**
     * This starts another run of five in ascending order, 2131231700 through 2131231704, ending at
     * ID_2131231704.
     */
    public static final int ID_2131231700 = 2131231700;

    public static final int ID_2131231701 = 2131231701;

    public static final int ID_2131231702 = 2131231702;

    public static final int ID_2131231703 = 2131231703;

    public static final int ID_2131231704 = 2131231704;

    public static final int ID_2131231951 = 2131231951;

    public static final int ID_2131231415 = 2131231415;

    public static final int ID_2131231950 = 2131231950;

    public static final int ID_2131231746 = 2131231746;

    public static final int ID_2131231747 = 2131231747;

    public static final int ID_2131231745 = 2131231745;

    public static final int ID_2131231900 = 2131231900;

    public static final int ID_2131232018 = 2131232018;

    public static final int ID_2131232016 = 2131232016;

    public static final int ID_2131232017 = 2131232017;

    public static final int ID_2131231902 = 2131231902;

    public static final int ID_2131231901 = 2131231901;

    public static final int ID_2131231903 = 2131231903;

    public static final int ID_2131231417 = 2131231417;

    public static final int ID_2131231416 = 2131231416;

    public static final int ID_2131232020 = 2131232020;

    public static final int ID_2131231973 = 2131231973;

    public static final int ID_2131231974 = 2131231974;

    public static final int ID_2131232014 = 2131232014;

    public static final int ID_2131232008 = 2131232008;

    public static final int ID_2131232010 = 2131232010;

    public static final int ID_2131232009 = 2131232009;

    public static final int ID_2131232003 = 2131232003;

    public static final int ID_2131232005 = 2131232005;

    public static final int ID_2131232011 = 2131232011;

    public static final int ID_2131231976 = 2131231976;

    public static final int ID_2131231975 = 2131231975;

    public static final int ID_2131232006 = 2131232006;

    public static final int ID_2131232004 = 2131232004;

    public static final int ID_2131232012 = 2131232012;

    public static final int ID_2131232007 = 2131232007;

    public static final int ID_2131232013 = 2131232013;

    public static final int ID_2131232002 = 2131232002;

    /**
     * These three constants hold consecutive values, 2131231059 to 2131231061, declared in order.
     */
    public static final int ID_2131231059 = 2131231059;

    public static final int ID_2131231060 = 2131231060;

    public static final int ID_2131231061 = 2131231061;

    public static final int ID_2131231238 = 2131231238;

    public static final int ID_2131231475 = 2131231475;

    public static final int ID_2131231407 = 2131231407;

    public static final int ID_2131231136 = 2131231136;

    public static final int ID_2131231408 = 2131231408;

    public static final int ID_2131231079 = 2131231079;

    public static final int ID_2131231377 = 2131231377;

    public static final int ID_2131231376 = 2131231376;

    public static final int ID_2131231375 = 2131231375;

    public static final int ID_2131230723 = 2131230723;

    public static final int ID_2131231389 = 2131231389;

    public static final int ID_2131231562 = 2131231562;

    public static final int ID_2131231561 = 2131231561;

    public static final int ID_2131231910 = 2131231910;

    public static final int ID_2131231908 = 2131231908;

    public static final int ID_2131231909 = 2131231909;

    public static final int ID_2131231563 = 2131231563;

    public static final int ID_2131231394 = 2131231394;

    public static final int ID_2131231395 = 2131231395;

    public static final int ID_2131231110 = 2131231110;

    public static final int ID_2131231114 = 2131231114;

    public static final int ID_2131231112 = 2131231112;

    public static final int ID_2131231113 = 2131231113;

    public static final int ID_2131231601 = 2131231601;

    public static final int ID_2131231108 = 2131231108;

    public static final int ID_2131231828 = 2131231828;

    public static final int ID_2131231731 = 2131231731;

    public static final int ID_2131231822 = 2131231822;

    public static final int ID_2131231962 = 2131231962;

    public static final int ID_2131231623 = 2131231623;

    public static final int ID_2131231733 = 2131231733;

    public static final int ID_2131231129 = 2131231129;

    public static final int ID_2131231468 = 2131231468;

    public static final int ID_2131230900 = 2131230900;

    public static final int ID_2131230905 = 2131230905;

    public static final int ID_2131231436 = 2131231436;

    public static final int ID_2131231419 = 2131231419;

    public static final int ID_2131230901 = 2131230901;

    public static final int ID_2131230906 = 2131230906;

    public static final int ID_2131230903 = 2131230903;

    public static final int ID_2131230902 = 2131230902;

    public static final int ID_2131230904 = 2131230904;

    public static final int ID_2131231127 = 2131231127;

    public static final int ID_2131231366 = 2131231366;

    public static final int ID_2131231365 = 2131231365;

    public static final int ID_2131231368 = 2131231368;

    public static final int ID_2131231367 = 2131231367;

    public static final int ID_2131231374 = 2131231374;

    public static final int ID_2131231373 = 2131231373;

    public static final int ID_2131231372 = 2131231372;

    public static final int ID_2131231371 = 2131231371;

    public static final int ID_2131231370 = 2131231370;

    public static final int ID_2131231369 = 2131231369;

    public static final int ID_2131231364 = 2131231364;

    public static final int ID_2131231363 = 2131231363;

    public static final int ID_2131231362 = 2131231362;

    public static final int ID_2131231361 = 2131231361;

    public static final int ID_2131231378 = 2131231378;

    public static final int ID_2131231086 = 2131231086;

    public static final int ID_2131231452 = 2131231452;

    public static final int ID_2131231448 = 2131231448;

    public static final int ID_2131232025 = 2131232025;

    public static final int ID_2131232023 = 2131232023;

    public static final int ID_2131231447 = 2131231447;

    public static final int ID_2131231446 = 2131231446;

    public static final int ID_2131232024 = 2131232024;

    public static final int ID_2131231443 = 2131231443;

    public static final int ID_2131231449 = 2131231449;

    public static final int ID_2131232022 = 2131232022;

    public static final int ID_2131231451 = 2131231451;

    public static final int ID_2131231111 = 2131231111;

    public static final int ID_2131231756 = 2131231756;

    public static final int ID_2131231953 = 2131231953;

    public static final int ID_2131231463 = 2131231463;

    public static final int ID_2131231073 = 2131231073;

    public static final int ID_2131230878 = 2131230878;

    public static final int ID_2131231690 = 2131231690;

    public static final int ID_2131231826 = 2131231826;

    public static final int ID_2131231832 = 2131231832;

    public static final int ID_2131231945 = 2131231945;

    public static final int ID_2131231947 = 2131231947;

    public static final int ID_2131231946 = 2131231946;

    public static final int ID_2131231830 = 2131231830;

    public static final int ID_2131231824 = 2131231824;

    public static final int ID_2131231944 = 2131231944;

    public static final int ID_2131231175 = 2131231175;

    public static final int ID_2131231442 = 2131231442;

    public static final int ID_2131231172 = 2131231172;

    public static final int ID_2131231174 = 2131231174;

    public static final int ID_2131231439 = 2131231439;

    public static final int ID_2131231600 = 2131231600;

    public static final int ID_2131231757 = 2131231757;

    public static final int ID_2131230814 = 2131230814;

    public static final int ID_2131230816 = 2131230816;

    public static final int ID_2131230815 = 2131230815;

    public static final int ID_2131231271 = 2131231271;

    public static final int ID_2131231385 = 2131231385;

    public static final int ID_2131231490 = 2131231490;

    public static final int ID_2131231752 = 2131231752;

    public static final int ID_2131231754 = 2131231754;

    public static final int ID_2131231755 = 2131231755;

    public static final int ID_2131231445 = 2131231445;

    public static final int ID_2131231456 = 2131231456;

    public static final int ID_2131231453 = 2131231453;

    public static final int ID_2131231455 = 2131231455;

    public static final int ID_2131231454 = 2131231454;

    public static final int ID_2131231444 = 2131231444;

    public static final int ID_2131231450 = 2131231450;

    public static final int ID_2131232021 = 2131232021;

    public static final int ID_2131231954 = 2131231954;

    public static final int ID_2131231955 = 2131231955;

    public static final int ID_2131231092 = 2131231092;

    public static final int ID_2131230724 = 2131230724;

    public static final int ID_2131231156 = 2131231156;

    public static final int ID_2131231984 = 2131231984;

    public static final int ID_2131231604 = 2131231604;

    public static final int ID_2131231605 = 2131231605;

    public static final int ID_2131231608 = 2131231608;

    public static final int ID_2131231609 = 2131231609;

    public static final int ID_2131231985 = 2131231985;

    public static final int ID_2131231610 = 2131231610;

    public static final int ID_2131231611 = 2131231611;

    public static final int ID_2131231606 = 2131231606;

    public static final int ID_2131231905 = 2131231905;

    public static final int ID_2131231607 = 2131231607;

    public static final int ID_2131232029 = 2131232029;

    public static final int ID_2131231948 = 2131231948;

    public static final int ID_2131231913 = 2131231913;

    public static final int ID_2131231636 = 2131231636;

    public static final int ID_2131231418 = 2131231418;

    public static final int ID_2131231179 = 2131231179;

    public static final int ID_2131231178 = 2131231178;

    public static final int ID_2131230821 = 2131230821;

    public static final int ID_2131231177 = 2131231177;

    public static final int ID_2131230820 = 2131230820;

    public static final int ID_2131230819 = 2131230819;

    public static final int ID_2131231186 = 2131231186;

    public static final int ID_2131231654 = 2131231654;

    public static final int ID_2131231941 = 2131231941;

    public static final int ID_2131231942 = 2131231942;

    public static final int ID_2131231943 = 2131231943;

    public static final int ID_2131231829 = 2131231829;

    public static final int ID_2131231833 = 2131231833;

    public static final int ID_2131231827 = 2131231827;

    public static final int ID_2131231831 = 2131231831;

    public static final int ID_2131231070 = 2131231070;

    public static final int ID_2131231635 = 2131231635;

    public static final int ID_2131231906 = 2131231906;

    public static final int ID_2131231236 = 2131231236;

    public static final int ID_2131231631 = 2131231631;

    public static final int ID_2131231630 = 2131231630;

    public static final int ID_2131231661 = 2131231661;

    public static final int ID_2131231660 = 2131231660;

    public static final int ID_2131231914 = 2131231914;

    public static final int ID_2131231662 = 2131231662;

    public static final int ID_2131231915 = 2131231915;

    public static final int ID_2131231632 = 2131231632;

    public static final int ID_2131231929 = 2131231929;

    public static final int ID_2131231685 = 2131231685;

    public static final int ID_2131231071 = 2131231071;

    public static final int ID_2131231956 = 2131231956;

    public static final int ID_2131231472 = 2131231472;

    public static final int ID_2131231471 = 2131231471;

    public static final int ID_2131231473 = 2131231473;

    public static final int ID_2131231082 = 2131231082;

    public static final int ID_2131231652 = 2131231652;

    public static final int ID_2131231026 = 2131231026;

    public static final int ID_2131231032 = 2131231032;

    public static final int ID_2131231435 = 2131231435;

    public static final int ID_2131231024 = 2131231024;

    public static final int ID_2131231030 = 2131231030;

    public static final int ID_2131231025 = 2131231025;

    public static final int ID_2131231031 = 2131231031;

    public static final int ID_2131231027 = 2131231027;

    public static final int ID_2131231033 = 2131231033;

    public static final int ID_2131231023 = 2131231023;

    public static final int ID_2131231438 = 2131231438;

    public static final int ID_2131231029 = 2131231029;

    public static final int ID_2131231028 = 2131231028;

    public static final int ID_2131231034 = 2131231034;

    /**
     * Five consecutive values run from here, 2131231348 through 2131231352. ID_2131231158 then
     * follows with a much lower value, which again shows that position in the class says nothing
     * about size.
     */
    public static final int ID_2131231348 = 2131231348;

    public static final int ID_2131231349 = 2131231349;

    public static final int ID_2131231350 = 2131231350;

    public static final int ID_2131231351 = 2131231351;

    public static final int ID_2131231352 = 2131231352;

    public static final int ID_2131231158 = 2131231158;

    public static final int ID_2131230744 = 2131230744;

    public static final int ID_2131230877 = 2131230877;

    public static final int ID_2131231627 = 2131231627;

    public static final int ID_2131231478 = 2131231478;

    public static final int ID_2131231457 = 2131231457;

    public static final int ID_2131231650 = 2131231650;

    public static final int ID_2131231657 = 2131231657;

    /**
     * Six consecutive values, 2131231017 through 2131231022, are declared in order from here.
     * Together with the run that starts at ID_2131231005 below, they cover 2131231005 to
     * 2131231022 with no gaps. The two runs are separated in the class by ID_2131231644 and
     * ID_2131231647, and the lower-numbered run comes after the higher one.
     */
    public static final int ID_2131231017 = 2131231017;

    public static final int ID_2131231018 = 2131231018;

    public static final int ID_2131231019 = 2131231019;

    public static final int ID_2131231020 = 2131231020;

    public static final int ID_2131231021 = 2131231021;

    public static final int ID_2131231022 = 2131231022;

    public static final int ID_2131231644 = 2131231644;

    public static final int ID_2131231647 = 2131231647;

    /**
     * This constant begins twelve consecutive values declared in ascending order, 2131231005
     * through 2131231016. A member can be found by its offset from the first; ID_2131231012, for
     * example, is at offset 7. The run ends exactly one below the start of the six-value block
     * just above.
     */
    public static final int ID_2131231005 = 2131231005;

    public static final int ID_2131231006 = 2131231006;

    public static final int ID_2131231007 = 2131231007;

    public static final int ID_2131231008 = 2131231008;

    public static final int ID_2131231009 = 2131231009;

    public static final int ID_2131231010 = 2131231010;

    public static final int ID_2131231011 = 2131231011;

    public static final int ID_2131231012 = 2131231012;

    public static final int ID_2131231013 = 2131231013;

    public static final int ID_2131231014 = 2131231014;

    public static final int ID_2131231015 = 2131231015;

    public static final int ID_2131231016 = 2131231016;

    public static final int ID_2131231638 = 2131231638;

    public static final int ID_2131231641 = 2131231641;

    /**
     * These two are declared in descending order, 2131231004 before 2131231003. Just below the
     * twelve-value run, they extend the same numbering downward to 2131231003.
     */
    public static final int ID_2131231004 = 2131231004;

    public static final int ID_2131231003 = 2131231003;

    public static final int ID_2131231080 = 2131231080;

    public static final int ID_2131232028 = 2131232028;

    public static final int ID_2131231912 = 2131231912;

    /**
     * This constant holds a value of 2131230720, which is 16252927 below Integer.MAX_VALUE. Like
     * the other fields, it is fixed when the class is compiled.
     */
    public static final int ID_2131230720 = 2131230720;

    public static final int ID_2131231482 = 2131231482;

    public static final int ID_2131231486 = 2131231486;

    public static final int ID_2131231481 = 2131231481;

    public static final int ID_2131231930 = 2131231930;

    public static final int ID_2131231122 = 2131231122;

    public static final int ID_2131231189 = 2131231189;

    public static final int ID_2131231465 = 2131231465;

    public static final int ID_2131231190 = 2131231190;

    public static final int ID_2131231121 = 2131231121;

    public static final int ID_2131231180 = 2131231180;

    public static final int ID_2131230876 = 2131230876;

    public static final int ID_2131231392 = 2131231392;

    public static final int ID_2131231875 = 2131231875;

    public static final int ID_2131231737 = 2131231737;

    public static final int ID_2131231742 = 2131231742;

    public static final int ID_2131231739 = 2131231739;

    public static final int ID_2131231741 = 2131231741;

    public static final int ID_2131231740 = 2131231740;

    public static final int ID_2131231734 = 2131231734;

    public static final int ID_2131231736 = 2131231736;

    public static final int ID_2131231738 = 2131231738;

    public static final int ID_2131231735 = 2131231735;

    public static final int ID_2131231290 = 2131231290;

    public static final int ID_2131231291 = 2131231291;

    public static final int ID_2131231480 = 2131231480;

    public static final int ID_2131231266 = 2131231266;

    public static final int ID_2131230834 = 2131230834;

    public static final int ID_2131231493 = 2131231493;

    public static final int ID_2131231492 = 2131231492;

    public static final int ID_2131232027 = 2131232027;

    /**
     * This is the last constant declared, with a value of 2131230730, and it is not the largest
     * value in the class. Adding new constants at the end is harmless to existing callers only if
     * their names and values do not clash with an existing field. A clash of names is a compile
     * error; a new field whose name does not match its value would break the naming scheme the
     * other fields rely on.
     */
    public static final int ID_2131230730 = 2131230730;
}
