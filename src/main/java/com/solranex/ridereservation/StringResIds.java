/*
 * Holds two consecutive int constants that callers read by name.
 */
package com.solranex.ridereservation;

/*
 * Resource identifier constants.
 */

public final class StringResIds {
    public static final int VALUE_A = 2132017483;
    public static final int VALUE_B = 2132017484;
}
