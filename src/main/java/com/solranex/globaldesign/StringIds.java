/*
 * Three fixed int literals held as named constants; none of them is read from R.
 */
package com.solranex.globaldesign;

public final class StringIds {
    public static final int STRING_ID_A = 2132017976;
    public static final int STRING_ID_B = 2132017977;
    public static final int STRING_ID_C = 2132017983;
}
