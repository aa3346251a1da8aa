/*
 * Holds four int constants in two adjacent pairs, each pair's values one apart, for other classes
 * to read by name.
 */
package com.solranex.ridereservation;

/*
 * Resource identifier constants.
 */

public final class BaseDynamicUiFragment {
    public static final int VALUE_A = 2130772020;
    public static final int VALUE_B = 2130772021;
    public static final int VALUE_C = 2130772024;
    public static final int VALUE_D = 2130772025;
}
