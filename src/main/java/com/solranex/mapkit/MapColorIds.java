package com.solranex.mapkit;

/*
 * Color resource id constants
 */

public final class MapColorIds {

    /**
     * These literals hold only while they equal the build's generated color ids.
     */
    public static final int titleColor = 2131100547;
    public static final int subtitleColor = 2131100605;
}
