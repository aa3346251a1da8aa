/*
 * Holds three consecutive int constants, each one greater than the last.
 */
package com.solranex.ridereservation;

/*
 * Resource identifier constants.
 */

public final class ColorResIds {
    public static final int VALUE_A = 2131623964;
    public static final int VALUE_B = 2131623965;
    public static final int VALUE_C = 2131623966;
}
