/*
 * Lists the four right-angle map bearings, each keeping its degree value as a double.
 */
package com.solranex.mapkit.common;

/*
 * Map bearing values in degrees
 */

public enum MapRotation {

    DEGREE_0(0),
    DEGREE_90(90),
    DEGREE_180(180),
    DEGREE_270(270);

    private final double mapBearingInDegrees;

    /**
     * The int literals 0, 90, 180 and 270 are widened to double when passed in.
     */
    MapRotation(double mapBearingInDegrees) {
        this.mapBearingInDegrees = mapBearingInDegrees;
    }

    public final double getMapBearingInDegrees() {
        return mapBearingInDegrees;
    }
}
