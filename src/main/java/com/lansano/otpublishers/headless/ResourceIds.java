/*
 * Holds a fixed table of int constants and nothing else. The class cannot be instantiated or
 * extended, has no methods and keeps no mutable state, so callers only read its public static
 * final fields. The fields fall into named groups: a base name followed by suffixes 0 to 6.
 * Uppercase groups A through Q have eight members, R through Z have seven, and each lowercase
 * Small group has eight, 407 fields in all. Every value is a constant variable, so javac copies it
 * into each class that reads it, and those classes must be recompiled after any value here
 * changes.
 */
package com.lansano.otpublishers.headless;

/**
 * Raw resource id constants.
 */
public final class ResourceIds {

    /**
     * The private constructor is the only constructor, so no instance can exist. With the class
     * also final, the static fields are the sole way to use it.
     */
    private ResourceIds() {}

    /**
     * Within every group the values strictly rise with the suffix; for A, the base 2131361918
     * climbs to 2131363772 at A6. Taken by column, the base values from A to Z also rise, from
     * 2131361918 to 2131362001, and the same holds for each numbered column. Each column's range
     * lies wholly above the previous column's, so no two uppercase fields share a value.
     */
    public static final int resIdA = 2131361918;
    /**
     * The uppercase 0 column runs from 2131362112 here to 2131362292 at Z0. Its lowest value sits
     * just above the largest lowercase 0 value, 2131362111 at resIdSmallZ0.
     */
    public static final int resIdA0 = 2131362112;
    public static final int resIdA1 = 2131362512;
    public static final int resIdA2 = 2131362927;
    public static final int resIdA3 = 2131363004;
    public static final int resIdA4 = 2131363407;
    /**
     * Column 5 is the only uppercase column with no gaps. A5 through Z5 are the 26 consecutive
     * integers 2131363694 to 2131363719, so Z5 minus A5 is 25 and each next letter adds exactly
     * one.
     */
    public static final int resIdA5 = 2131363694;
    /**
     * Only groups A to Q carry a 6 suffix. That column spans 2131363772 here to 2131363820 at Q6,
     * above every other field in this class.
     */
    public static final int resIdA6 = 2131363772;

    /**
     * Gaps between neighbouring groups differ by column. B exceeds A by 2 at the base, by 36 at
     * suffix 0 and by 20 at suffix 1, so no fixed offset turns one group's values into another's.
     */
    public static final int resIdB = 2131361920;
    public static final int resIdB0 = 2131362148;
    public static final int resIdB1 = 2131362532;
    public static final int resIdB2 = 2131362928;
    public static final int resIdB3 = 2131363005;
    public static final int resIdB4 = 2131363409;
    public static final int resIdB5 = 2131363695;
    public static final int resIdB6 = 2131363774;

    public static final int resIdC = 2131361922;
    public static final int resIdC0 = 2131362149;
    public static final int resIdC1 = 2131362533;
    public static final int resIdC2 = 2131362929;
    public static final int resIdC3 = 2131363009;
    /**
     * Column 4 has wide steps near its start: C4 is 107 above B4 (2131363409 to 2131363516).
     * Later, from L4 to Z4, it settles into consecutive integers, 2131363647 through 2131363661.
     */
    public static final int resIdC4 = 2131363516;
    public static final int resIdC5 = 2131363696;
    public static final int resIdC6 = 2131363776;

    public static final int resIdD = 2131361923;
    public static final int resIdD0 = 2131362150;
    public static final int resIdD1 = 2131362534;
    public static final int resIdD2 = 2131362930;
    public static final int resIdD3 = 2131363010;
    public static final int resIdD4 = 2131363518;
    public static final int resIdD5 = 2131363697;
    public static final int resIdD6 = 2131363777;

    public static final int resIdE = 2131361924;
    public static final int resIdE0 = 2131362152;
    public static final int resIdE1 = 2131362535;
    public static final int resIdE2 = 2131362931;
    public static final int resIdE3 = 2131363021;
    public static final int resIdE4 = 2131363523;
    public static final int resIdE5 = 2131363698;
    public static final int resIdE6 = 2131363786;

    public static final int resIdF = 2131361925;
    public static final int resIdF0 = 2131362153;
    public static final int resIdF1 = 2131362536;
    public static final int resIdF2 = 2131362932;
    public static final int resIdF3 = 2131363022;
    public static final int resIdF4 = 2131363535;
    public static final int resIdF5 = 2131363699;
    public static final int resIdF6 = 2131363787;

    public static final int resIdG = 2131361926;
    public static final int resIdG0 = 2131362154;
    public static final int resIdG1 = 2131362537;
    public static final int resIdG2 = 2131362934;
    public static final int resIdG3 = 2131363023;
    public static final int resIdG4 = 2131363538;
    public static final int resIdG5 = 2131363700;
    public static final int resIdG6 = 2131363788;

    public static final int resIdH = 2131361927;
    public static final int resIdH0 = 2131362155;
    public static final int resIdH1 = 2131362538;
    public static final int resIdH2 = 2131362936;
    public static final int resIdH3 = 2131363024;
    public static final int resIdH4 = 2131363569;
    public static final int resIdH5 = 2131363701;
    public static final int resIdH6 = 2131363791;

    /**
     * The base column jumps here from 2131361927 at H to 2131361967, a gap of 40. Column 3
     * likewise jumps from 2131363024 at H3 to 2131363068. The values therefore do not form one
     * contiguous range, and a value between two fields need not belong to any field.
     */
    public static final int resIdI = 2131361967;
    public static final int resIdI0 = 2131362192;
    public static final int resIdI1 = 2131362539;
    public static final int resIdI2 = 2131362937;
    public static final int resIdI3 = 2131363068;
    public static final int resIdI4 = 2131363597;
    public static final int resIdI5 = 2131363702;
    public static final int resIdI6 = 2131363792;

    public static final int resIdJ = 2131361968;
    public static final int resIdJ0 = 2131362193;
    public static final int resIdJ1 = 2131362540;
    public static final int resIdJ2 = 2131362938;
    public static final int resIdJ3 = 2131363069;
    public static final int resIdJ4 = 2131363598;
    public static final int resIdJ5 = 2131363703;
    public static final int resIdJ6 = 2131363799;

    public static final int resIdK = 2131361969;
    public static final int resIdK0 = 2131362194;
    public static final int resIdK1 = 2131362541;
    public static final int resIdK2 = 2131362940;
    public static final int resIdK3 = 2131363128;
    public static final int resIdK4 = 2131363602;
    public static final int resIdK5 = 2131363704;
    public static final int resIdK6 = 2131363800;

    public static final int resIdL = 2131361970;
    public static final int resIdL0 = 2131362195;
    public static final int resIdL1 = 2131362542;
    public static final int resIdL2 = 2131362941;
    public static final int resIdL3 = 2131363129;
    public static final int resIdL4 = 2131363647;
    public static final int resIdL5 = 2131363705;
    public static final int resIdL6 = 2131363801;

    public static final int resIdM = 2131361986;
    public static final int resIdM0 = 2131362196;
    public static final int resIdM1 = 2131362553;
    public static final int resIdM2 = 2131362942;
    public static final int resIdM3 = 2131363130;
    public static final int resIdM4 = 2131363648;
    public static final int resIdM5 = 2131363706;
    public static final int resIdM6 = 2131363802;

    public static final int resIdN = 2131361987;
    public static final int resIdN0 = 2131362197;
    public static final int resIdN1 = 2131362555;
    public static final int resIdN2 = 2131362943;
    public static final int resIdN3 = 2131363131;
    public static final int resIdN4 = 2131363649;
    public static final int resIdN5 = 2131363707;
    public static final int resIdN6 = 2131363803;

    public static final int resIdO = 2131361988;
    public static final int resIdO0 = 2131362198;
    public static final int resIdO1 = 2131362556;
    public static final int resIdO2 = 2131362944;
    public static final int resIdO3 = 2131363132;
    public static final int resIdO4 = 2131363650;
    public static final int resIdO5 = 2131363708;
    public static final int resIdO6 = 2131363806;

    public static final int resIdP = 2131361989;
    public static final int resIdP0 = 2131362199;
    public static final int resIdP1 = 2131362557;
    public static final int resIdP2 = 2131362945;
    public static final int resIdP3 = 2131363133;
    public static final int resIdP4 = 2131363651;
    public static final int resIdP5 = 2131363709;
    public static final int resIdP6 = 2131363819;

    public static final int resIdQ = 2131361990;
    public static final int resIdQ0 = 2131362200;
    public static final int resIdQ1 = 2131362558;
    public static final int resIdQ2 = 2131362946;
    public static final int resIdQ3 = 2131363135;
    public static final int resIdQ4 = 2131363652;
    public static final int resIdQ5 = 2131363710;
    public static final int resIdQ6 = 2131363820;

    /**
     * From R on, groups stop at suffix 5. There is no resIdR6 field, nor a 6 field for any later
     * uppercase letter, so a reference to one does not compile.
     */
    public static final int resIdR = 2131361991;
    public static final int resIdR0 = 2131362201;
    public static final int resIdR1 = 2131362559;
    public static final int resIdR2 = 2131362947;
    public static final int resIdR3 = 2131363136;
    public static final int resIdR4 = 2131363653;
    public static final int resIdR5 = 2131363711;

    public static final int resIdS = 2131361992;
    public static final int resIdS0 = 2131362202;
    public static final int resIdS1 = 2131362560;
    public static final int resIdS2 = 2131362949;
    /**
     * Column 3 jumps by 112 between R3 (2131363136) and S3 (2131363248), the largest step between
     * neighbours in that column.
     */
    public static final int resIdS3 = 2131363248;
    public static final int resIdS4 = 2131363654;
    public static final int resIdS5 = 2131363712;

    public static final int resIdT = 2131361993;
    public static final int resIdT0 = 2131362218;
    public static final int resIdT1 = 2131362561;
    public static final int resIdT2 = 2131362950;
    public static final int resIdT3 = 2131363249;
    public static final int resIdT4 = 2131363655;
    public static final int resIdT5 = 2131363713;

    public static final int resIdU = 2131361994;
    public static final int resIdU0 = 2131362219;
    public static final int resIdU1 = 2131362562;
    public static final int resIdU2 = 2131362951;
    public static final int resIdU3 = 2131363250;
    public static final int resIdU4 = 2131363656;
    public static final int resIdU5 = 2131363714;

    public static final int resIdV = 2131361996;
    public static final int resIdV0 = 2131362220;
    public static final int resIdV1 = 2131362572;
    public static final int resIdV2 = 2131362952;
    public static final int resIdV3 = 2131363271;
    public static final int resIdV4 = 2131363657;
    public static final int resIdV5 = 2131363715;

    public static final int resIdW = 2131361997;
    public static final int resIdW0 = 2131362221;
    public static final int resIdW1 = 2131362573;
    public static final int resIdW2 = 2131362953;
    public static final int resIdW3 = 2131363272;
    public static final int resIdW4 = 2131363658;
    public static final int resIdW5 = 2131363716;

    public static final int resIdX = 2131361999;
    public static final int resIdX0 = 2131362222;
    public static final int resIdX1 = 2131362579;
    public static final int resIdX2 = 2131362954;
    public static final int resIdX3 = 2131363273;
    public static final int resIdX4 = 2131363659;
    public static final int resIdX5 = 2131363717;

    public static final int resIdY = 2131362000;
    public static final int resIdY0 = 2131362272;
    public static final int resIdY1 = 2131362656;
    public static final int resIdY2 = 2131362955;
    public static final int resIdY3 = 2131363274;
    public static final int resIdY4 = 2131363660;
    public static final int resIdY5 = 2131363718;

    /**
     * Z closes the uppercase table. Its base 2131362001 sits one below resIdSmallA0 (2131362002),
     * and Z0 at 2131362292 sits one below resIdSmallA1, so the uppercase columns hand off to the
     * next lowercase column.
     */
    public static final int resIdZ = 2131362001;
    public static final int resIdZ0 = 2131362292;
    public static final int resIdZ1 = 2131362662;
    public static final int resIdZ2 = 2131362956;
    public static final int resIdZ3 = 2131363275;
    public static final int resIdZ4 = 2131363661;
    public static final int resIdZ5 = 2131363719;


    /**
     * The lowercase Small groups interleave with the uppercase ones by column rather than
     * following them. Small base values (2131361809 to 2131361917) lie just under resIdA, the
     * Small 0 values just under resIdA0, and so on for each suffix up to 6. Sorting all 407 values
     * therefore gives, for the base and then each suffix 0 through 6, the Small column followed by
     * the uppercase column. Since each run rises strictly and the runs do not overlap, all values
     * are distinct.
     */
    public static final int resIdSmallA = 2131361809;
    public static final int resIdSmallA0 = 2131362002;
    public static final int resIdSmallA1 = 2131362293;
    public static final int resIdSmallA2 = 2131362669;
    public static final int resIdSmallA3 = 2131362957;
    public static final int resIdSmallA4 = 2131363276;
    public static final int resIdSmallA5 = 2131363662;
    public static final int resIdSmallA6 = 2131363721;

    public static final int resIdSmallB = 2131361810;
    public static final int resIdSmallB0 = 2131362003;
    public static final int resIdSmallB1 = 2131362294;
    public static final int resIdSmallB2 = 2131362670;
    public static final int resIdSmallB3 = 2131362958;
    public static final int resIdSmallB4 = 2131363277;
    public static final int resIdSmallB5 = 2131363664;
    public static final int resIdSmallB6 = 2131363727;

    public static final int resIdSmallC = 2131361811;
    public static final int resIdSmallC0 = 2131362021;
    public static final int resIdSmallC1 = 2131362295;
    public static final int resIdSmallC2 = 2131362705;
    public static final int resIdSmallC3 = 2131362959;
    public static final int resIdSmallC4 = 2131363279;
    public static final int resIdSmallC5 = 2131363665;
    public static final int resIdSmallC6 = 2131363738;

    public static final int resIdSmallD = 2131361812;
    public static final int resIdSmallD0 = 2131362051;
    public static final int resIdSmallD1 = 2131362296;
    public static final int resIdSmallD2 = 2131362708;
    public static final int resIdSmallD3 = 2131362960;
    public static final int resIdSmallD4 = 2131363281;
    public static final int resIdSmallD5 = 2131363666;
    public static final int resIdSmallD6 = 2131363739;

    public static final int resIdSmallE = 2131361813;
    public static final int resIdSmallE0 = 2131362052;
    public static final int resIdSmallE1 = 2131362297;
    public static final int resIdSmallE2 = 2131362709;
    public static final int resIdSmallE3 = 2131362961;
    public static final int resIdSmallE4 = 2131363283;
    public static final int resIdSmallE5 = 2131363667;
    public static final int resIdSmallE6 = 2131363750;

    public static final int resIdSmallF = 2131361814;
    public static final int resIdSmallF0 = 2131362053;
    public static final int resIdSmallF1 = 2131362298;
    public static final int resIdSmallF2 = 2131362712;
    public static final int resIdSmallF3 = 2131362963;
    public static final int resIdSmallF4 = 2131363284;
    public static final int resIdSmallF5 = 2131363668;
    public static final int resIdSmallF6 = 2131363751;

    public static final int resIdSmallG = 2131361815;
    public static final int resIdSmallG0 = 2131362054;
    public static final int resIdSmallG1 = 2131362299;
    public static final int resIdSmallG2 = 2131362713;
    public static final int resIdSmallG3 = 2131362964;
    public static final int resIdSmallG4 = 2131363285;
    public static final int resIdSmallG5 = 2131363669;
    public static final int resIdSmallG6 = 2131363752;

    public static final int resIdSmallH = 2131361816;
    public static final int resIdSmallH0 = 2131362055;
    public static final int resIdSmallH1 = 2131362300;
    public static final int resIdSmallH2 = 2131362724;
    public static final int resIdSmallH3 = 2131362965;
    public static final int resIdSmallH4 = 2131363286;
    public static final int resIdSmallH5 = 2131363670;
    public static final int resIdSmallH6 = 2131363753;

    public static final int resIdSmallI = 2131361817;
    public static final int resIdSmallI0 = 2131362056;
    public static final int resIdSmallI1 = 2131362301;
    public static final int resIdSmallI2 = 2131362725;
    public static final int resIdSmallI3 = 2131362966;
    public static final int resIdSmallI4 = 2131363287;
    public static final int resIdSmallI5 = 2131363671;
    public static final int resIdSmallI6 = 2131363754;

    public static final int resIdSmallJ = 2131361818;
    public static final int resIdSmallJ0 = 2131362057;
    public static final int resIdSmallJ1 = 2131362302;
    public static final int resIdSmallJ2 = 2131362726;
    public static final int resIdSmallJ3 = 2131362968;
    public static final int resIdSmallJ4 = 2131363288;
    public static final int resIdSmallJ5 = 2131363672;
    public static final int resIdSmallJ6 = 2131363755;

    public static final int resIdSmallK = 2131361819;
    public static final int resIdSmallK0 = 2131362059;
    public static final int resIdSmallK1 = 2131362303;
    public static final int resIdSmallK2 = 2131362727;
    public static final int resIdSmallK3 = 2131362969;
    public static final int resIdSmallK4 = 2131363289;
    public static final int resIdSmallK5 = 2131363673;
    public static final int resIdSmallK6 = 2131363756;

    public static final int resIdSmallL = 2131361820;
    public static final int resIdSmallL0 = 2131362060;
    public static final int resIdSmallL1 = 2131362304;
    public static final int resIdSmallL2 = 2131362728;
    public static final int resIdSmallL3 = 2131362970;
    public static final int resIdSmallL4 = 2131363290;
    public static final int resIdSmallL5 = 2131363674;
    public static final int resIdSmallL6 = 2131363757;

    public static final int resIdSmallM = 2131361821;
    public static final int resIdSmallM0 = 2131362061;
    public static final int resIdSmallM1 = 2131362305;
    public static final int resIdSmallM2 = 2131362729;
    public static final int resIdSmallM3 = 2131362971;
    public static final int resIdSmallM4 = 2131363291;
    public static final int resIdSmallM5 = 2131363675;
    public static final int resIdSmallM6 = 2131363758;

    public static final int resIdSmallN = 2131361822;
    public static final int resIdSmallN0 = 2131362062;
    public static final int resIdSmallN1 = 2131362306;
    public static final int resIdSmallN2 = 2131362732;
    public static final int resIdSmallN3 = 2131362972;
    public static final int resIdSmallN4 = 2131363292;
    public static final int resIdSmallN5 = 2131363676;
    public static final int resIdSmallN6 = 2131363759;


    public static final int resIdSmallO = 2131361823;
    public static final int resIdSmallO0 = 2131362063;
    /**
     * Lowercase column 1 is consecutive from SmallA1, 2131362293, to this SmallO1, 2131362307,
     * fifteen values in a row. It then jumps by 19 to SmallP1 at 2131362326 and spreads further
     * apart, reaching 2131362511 at SmallZ1.
     */
    public static final int resIdSmallO1 = 2131362307;
    public static final int resIdSmallO2 = 2131362747;
    public static final int resIdSmallO3 = 2131362973;
    public static final int resIdSmallO4 = 2131363293;
    public static final int resIdSmallO5 = 2131363677;
    public static final int resIdSmallO6 = 2131363760;

    public static final int resIdSmallP = 2131361824;
    public static final int resIdSmallP0 = 2131362064;
    public static final int resIdSmallP1 = 2131362326;
    public static final int resIdSmallP2 = 2131362748;
    public static final int resIdSmallP3 = 2131362975;
    public static final int resIdSmallP4 = 2131363295;
    public static final int resIdSmallP5 = 2131363678;
    public static final int resIdSmallP6 = 2131363761;

    public static final int resIdSmallQ = 2131361825;
    public static final int resIdSmallQ0 = 2131362071;
    public static final int resIdSmallQ1 = 2131362327;
    public static final int resIdSmallQ2 = 2131362749;
    public static final int resIdSmallQ3 = 2131362976;
    public static final int resIdSmallQ4 = 2131363300;
    public static final int resIdSmallQ5 = 2131363679;
    public static final int resIdSmallQ6 = 2131363762;

    public static final int resIdSmallR = 2131361826;
    public static final int resIdSmallR0 = 2131362072;
    public static final int resIdSmallR1 = 2131362345;
    public static final int resIdSmallR2 = 2131362750;
    public static final int resIdSmallR3 = 2131362977;
    public static final int resIdSmallR4 = 2131363309;
    public static final int resIdSmallR5 = 2131363680;
    public static final int resIdSmallR6 = 2131363763;

    public static final int resIdSmallS = 2131361827;
    public static final int resIdSmallS0 = 2131362073;
    public static final int resIdSmallS1 = 2131362346;
    public static final int resIdSmallS2 = 2131362843;
    public static final int resIdSmallS3 = 2131362978;
    public static final int resIdSmallS4 = 2131363314;
    public static final int resIdSmallS5 = 2131363681;
    public static final int resIdSmallS6 = 2131363764;

    public static final int resIdSmallT = 2131361828;
    public static final int resIdSmallT0 = 2131362074;
    public static final int resIdSmallT1 = 2131362347;
    public static final int resIdSmallT2 = 2131362858;
    public static final int resIdSmallT3 = 2131362979;
    public static final int resIdSmallT4 = 2131363350;
    public static final int resIdSmallT5 = 2131363682;
    public static final int resIdSmallT6 = 2131363765;


    /**
     * The lowercase base column is consecutive from SmallA to SmallT, 2131361809 to 2131361828,
     * twenty values. It then jumps by 76 to 2131361904 here and continues with small steps up to
     * SmallZ.
     */
    public static final int resIdSmallU = 2131361904;
    public static final int resIdSmallU0 = 2131362075;
    public static final int resIdSmallU1 = 2131362348;
    public static final int resIdSmallU2 = 2131362915;
    public static final int resIdSmallU3 = 2131362980;
    public static final int resIdSmallU4 = 2131363351;
    public static final int resIdSmallU5 = 2131363683;
    public static final int resIdSmallU6 = 2131363766;

    public static final int resIdSmallV = 2131361905;
    public static final int resIdSmallV0 = 2131362092;
    public static final int resIdSmallV1 = 2131362479;
    public static final int resIdSmallV2 = 2131362920;
    public static final int resIdSmallV3 = 2131362982;
    public static final int resIdSmallV4 = 2131363388;
    public static final int resIdSmallV5 = 2131363684;
    public static final int resIdSmallV6 = 2131363767;

    public static final int resIdSmallW = 2131361906;
    public static final int resIdSmallW0 = 2131362094;
    public static final int resIdSmallW1 = 2131362480;
    /**
     * Lowercase column 2 has uneven steps toward its end: SmallT2 is 2131362858 and SmallU2 is
     * 2131362915, a gap of 57. SmallV2 then follows five above SmallU2, SmallW2 two above SmallV2,
     * and SmallX2 and SmallY2 one above each other.
     */
    public static final int resIdSmallW2 = 2131362922;
    public static final int resIdSmallW3 = 2131363000;
    public static final int resIdSmallW4 = 2131363389;
    public static final int resIdSmallW5 = 2131363686;
    public static final int resIdSmallW6 = 2131363768;

    public static final int resIdSmallX = 2131361907;
    public static final int resIdSmallX0 = 2131362095;
    public static final int resIdSmallX1 = 2131362484;
    public static final int resIdSmallX2 = 2131362923;
    public static final int resIdSmallX3 = 2131363001;
    public static final int resIdSmallX4 = 2131363396;
    public static final int resIdSmallX5 = 2131363688;
    public static final int resIdSmallX6 = 2131363769;

    public static final int resIdSmallY = 2131361911;
    public static final int resIdSmallY0 = 2131362096;
    public static final int resIdSmallY1 = 2131362488;
    public static final int resIdSmallY2 = 2131362924;
    public static final int resIdSmallY3 = 2131363002;
    public static final int resIdSmallY4 = 2131363405;
    public static final int resIdSmallY5 = 2131363691;
    public static final int resIdSmallY6 = 2131363770;

    /**
     * Each SmallZ field is exactly one below the uppercase A field with the same suffix. The base
     * 2131361917 is one under resIdA at 2131361918, and the same one-step offset holds for
     * suffixes 0 through 6. This makes every lowercase column end immediately before the matching
     * uppercase column begins.
     */
    public static final int resIdSmallZ = 2131361917;
    public static final int resIdSmallZ0 = 2131362111;
    public static final int resIdSmallZ1 = 2131362511;
    public static final int resIdSmallZ2 = 2131362926;
    public static final int resIdSmallZ3 = 2131363003;
    public static final int resIdSmallZ4 = 2131363406;
    /**
     * Lowercase column 5 ends at 2131363693, one below resIdA5 (2131363694), so the two 5 columns
     * meet without a gap. Together they cover 2131363662 to 2131363719, with the only holes inside
     * the lowercase part, such as 2131363663 and 2131363685.
     */
    public static final int resIdSmallZ5 = 2131363693;
    /**
     * SmallZ6, 2131363771, is one below resIdA6 (2131363772). Unlike the uppercase table, every
     * lowercase group runs through suffix 6, so SmallR6 to SmallZ6 have no uppercase counterparts.
     */
    public static final int resIdSmallZ6 = 2131363771;

}
