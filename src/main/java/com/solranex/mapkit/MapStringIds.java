package com.solranex.mapkit;

/*
 * Resource id constants
 */

public final class MapStringIds {

    /**
     * These literals hold only while they equal the build's generated string ids.
     */
    public static final int mapStringFirst = 2131558782;
    public static final int mapStringSecond = 2131558804;
}
