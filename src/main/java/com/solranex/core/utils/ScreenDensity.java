/*
 * Lists five density tiers, each carrying the integer returned by getDensityDpi, for example 384
 * for DENSITY_HIGH.
 */
package com.solranex.core.utils;

public enum ScreenDensity {
    DENSITY_LOW(192),
    DENSITY_MEDIUM(256),
    DENSITY_HIGH(384),
    DENSITY_XHIGH(512),
    DENSITY_XXHIGH(768);

    ScreenDensity(int displayMetricsInt) {
        this.displayMetricsInt = displayMetricsInt;
    }

    private final int displayMetricsInt;

    public final int getDensityDpi() {
        return displayMetricsInt;
    }
}
