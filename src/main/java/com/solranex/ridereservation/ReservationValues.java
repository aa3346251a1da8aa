/*
 * Defines a flat table of int constants with no behaviour, named by a lowercase or uppercase
 * letter plus an optional 0 or 1 suffix. The values form three ascending bands: plain names run
 * from 0 to 493, names ending in 0 from 498 to 987, and names ending in 1 from 997 to 1390. Each
 * band runs lowercase a to z and then uppercase A onward. Every field is a compile-time constant,
 * so javac copies its value into each class that reads it, and a changed value reaches those
 * classes only when they are recompiled.
 */
package com.solranex.ridereservation;

/*
 * Integer index constants.
 */

public class ReservationValues {
    /**
     * Plain uppercase names continue the first band where VALUE_LOWER_Z (235) stops, so VALUE_A is
     * 236 and the series keeps rising to VALUE_Z at 493.
     */
    public static final int VALUE_A = 236;
    /**
     * The 0 band picks up after VALUE_LOWER_Z0 at 815, so VALUE_A0 is 816; because the bands do
     * not overlap and each strictly ascends, no value in the class repeats another.
     */
    public static final int VALUE_A0 = 816;
    /**
     * The 1 band continues from VALUE_LOWER_Z1 at 1288, giving 1324 for VALUE_A1.
     */
    public static final int VALUE_A1 = 1324;
    public static final int VALUE_B = 237;
    public static final int VALUE_B0 = 840;
    public static final int VALUE_B1 = 1325;
    public static final int VALUE_C = 241;
    public static final int VALUE_C0 = 903;
    public static final int VALUE_C1 = 1328;
    public static final int VALUE_D = 242;
    public static final int VALUE_D0 = 907;
    public static final int VALUE_D1 = 1369;
    public static final int VALUE_E = 265;
    public static final int VALUE_E0 = 923;
    public static final int VALUE_E1 = 1377;
    public static final int VALUE_F = 266;
    public static final int VALUE_F0 = 930;
    public static final int VALUE_F1 = 1385;
    public static final int VALUE_G = 269;
    public static final int VALUE_G0 = 932;
    public static final int VALUE_G1 = 1388;
    public static final int VALUE_H = 272;
    public static final int VALUE_H0 = 935;
    public static final int VALUE_H1 = 1389;
    public static final int VALUE_I = 273;
    public static final int VALUE_I0 = 944;
    /**
     * VALUE_I1 at 1390 is the largest value in the class, and the 1 band stops at I, so J through
     * Z have only plain and 0 variants.
     */
    public static final int VALUE_I1 = 1390;
    /**
     * From J onward each letter has two constants instead of three, and any 1 variant added for
     * these letters sits above 1390 if the band is to stay ascending.
     */
    public static final int VALUE_J = 283;
    public static final int VALUE_J0 = 950;
    public static final int VALUE_K = 310;
    public static final int VALUE_K0 = 951;
    public static final int VALUE_L = 335;
    public static final int VALUE_L0 = 972;
    public static final int VALUE_M = 340;
    public static final int VALUE_M0 = 973;
    public static final int VALUE_N = 362;
    /**
     * From VALUE_N0 (975) to VALUE_Z0 (987) the values rise by exactly one per letter, unlike the
     * uneven gaps earlier in the band.
     */
    public static final int VALUE_N0 = 975;
    public static final int VALUE_O = 363;
    public static final int VALUE_O0 = 976;
    public static final int VALUE_P = 365;
    public static final int VALUE_P0 = 977;
    public static final int VALUE_Q = 376;
    public static final int VALUE_Q0 = 978;
    public static final int VALUE_R = 378;
    public static final int VALUE_R0 = 979;
    public static final int VALUE_S = 380;
    public static final int VALUE_S0 = 980;
    public static final int VALUE_T = 382;
    public static final int VALUE_T0 = 981;
    public static final int VALUE_U = 390;
    public static final int VALUE_U0 = 982;
    public static final int VALUE_V = 400;
    public static final int VALUE_V0 = 983;
    public static final int VALUE_W = 410;
    public static final int VALUE_W0 = 984;
    public static final int VALUE_X = 476;
    public static final int VALUE_X0 = 985;
    public static final int VALUE_Y = 492;
    public static final int VALUE_Y0 = 986;
    public static final int VALUE_Z = 493;
    /**
     * VALUE_Z0 at 987 closes the 0 band, and the next band begins at 997 with VALUE_LOWER_A1.
     */
    public static final int VALUE_Z0 = 987;
    /**
     * The lowercase group opens every band: VALUE_LOWER_A is 0, the smallest value, and plain
     * lowercase names rise to 235 at VALUE_LOWER_Z.
     */
    public static final int VALUE_LOWER_A = 0;
    /**
     * VALUE_LOWER_A0 at 498 opens the 0 band, just above the 493 held by VALUE_Z.
     */
    public static final int VALUE_LOWER_A0 = 498;
    /**
     * VALUE_LOWER_A1 at 997 opens the 1 band, above the 987 of VALUE_Z0.
     */
    public static final int VALUE_LOWER_A1 = 997;
    public static final int VALUE_LOWER_B = 3;
    public static final int VALUE_LOWER_B0 = 510;
    public static final int VALUE_LOWER_B1 = 998;
    public static final int VALUE_LOWER_C = 4;
    public static final int VALUE_LOWER_C0 = 511;
    public static final int VALUE_LOWER_C1 = 1064;
    public static final int VALUE_LOWER_D = 5;
    public static final int VALUE_LOWER_D0 = 512;
    public static final int VALUE_LOWER_D1 = 1065;
    public static final int VALUE_LOWER_E = 6;
    public static final int VALUE_LOWER_E0 = 519;
    public static final int VALUE_LOWER_E1 = 1161;
    public static final int VALUE_LOWER_F = 13;
    public static final int VALUE_LOWER_F0 = 528;
    public static final int VALUE_LOWER_F1 = 1177;
    public static final int VALUE_LOWER_G = 56;
    public static final int VALUE_LOWER_G0 = 529;
    /**
     * Lowercase 1 values from VALUE_LOWER_G1 (1196) through VALUE_LOWER_L1 (1201) rise by exactly
     * one per letter.
     */
    public static final int VALUE_LOWER_G1 = 1196;
    public static final int VALUE_LOWER_H = 76;
    public static final int VALUE_LOWER_H0 = 552;
    public static final int VALUE_LOWER_H1 = 1197;
    public static final int VALUE_LOWER_I = 81;
    public static final int VALUE_LOWER_I0 = 561;
    public static final int VALUE_LOWER_I1 = 1198;
    public static final int VALUE_LOWER_J = 82;
    public static final int VALUE_LOWER_J0 = 563;
    public static final int VALUE_LOWER_J1 = 1199;
    public static final int VALUE_LOWER_K = 109;
    public static final int VALUE_LOWER_K0 = 568;
    public static final int VALUE_LOWER_K1 = 1200;
    public static final int VALUE_LOWER_L = 110;
    public static final int VALUE_LOWER_L0 = 611;
    public static final int VALUE_LOWER_L1 = 1201;
    public static final int VALUE_LOWER_M = 112;
    public static final int VALUE_LOWER_M0 = 664;
    public static final int VALUE_LOWER_M1 = 1236;
    public static final int VALUE_LOWER_N = 113;
    public static final int VALUE_LOWER_N0 = 672;
    public static final int VALUE_LOWER_N1 = 1241;
    public static final int VALUE_LOWER_O = 114;
    public static final int VALUE_LOWER_O0 = 683;
    public static final int VALUE_LOWER_O1 = 1252;
    public static final int VALUE_LOWER_P = 125;
    public static final int VALUE_LOWER_P0 = 684;
    public static final int VALUE_LOWER_P1 = 1253;
    public static final int VALUE_LOWER_Q = 147;
    public static final int VALUE_LOWER_Q0 = 705;
    public static final int VALUE_LOWER_Q1 = 1255;
    public static final int VALUE_LOWER_R = 153;
    public static final int VALUE_LOWER_R0 = 710;
    public static final int VALUE_LOWER_R1 = 1259;
    public static final int VALUE_LOWER_S = 190;
    public static final int VALUE_LOWER_S0 = 712;
    public static final int VALUE_LOWER_S1 = 1260;
    public static final int VALUE_LOWER_T = 196;
    public static final int VALUE_LOWER_T0 = 722;
    public static final int VALUE_LOWER_T1 = 1263;
    public static final int VALUE_LOWER_U = 215;
    public static final int VALUE_LOWER_U0 = 725;
    public static final int VALUE_LOWER_U1 = 1264;
    public static final int VALUE_LOWER_V = 230;
    public static final int VALUE_LOWER_V0 = 727;
    public static final int VALUE_LOWER_V1 = 1266;
    public static final int VALUE_LOWER_W = 231;
    public static final int VALUE_LOWER_W0 = 732;
    public static final int VALUE_LOWER_W1 = 1267;
    public static final int VALUE_LOWER_X = 232;
    public static final int VALUE_LOWER_X0 = 775;
    public static final int VALUE_LOWER_X1 = 1269;
    public static final int VALUE_LOWER_Y = 234;
    public static final int VALUE_LOWER_Y0 = 814;
    public static final int VALUE_LOWER_Y1 = 1274;
    public static final int VALUE_LOWER_Z = 235;
    public static final int VALUE_LOWER_Z0 = 815;
    /**
     * VALUE_LOWER_Z1 at 1288 is the top of the lowercase 1 values, and the uppercase 1 values
     * resume at 1324.
     */
    public static final int VALUE_LOWER_Z1 = 1288;
}
