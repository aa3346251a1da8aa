/*
 * Describes where a user is relative to the park, each constant carrying a display string such as
 * "Out-of-Park".
 */
package com.solranex.analytics.constants;

public enum ParkLocation {
    IN_PARK("In-Park"),
    OUT_OF_PARK("Out-of-Park"),
    UNKNOWN("Unknown");

    ParkLocation(String value) {
        this.value = value;
    }

    private final String value;

    public final String getValue() {
        return value;
    }
}
