package com.cynetor.vnlocationservice.stadium;

/**
 * How busy a stand or point of interest is, as the server names it ("low", "medium", "high"),
 * turned into a level: UNKNOWN for anything else.
 */
public class Crowdedness {

    public static final int UNKNOWN = 0;
    public static final int LOW = 1;
    public static final int MEDIUM = 2;
    public static final int HIGH = 3;

    public static int fromString(String value) {
        if (value == null) return UNKNOWN;
        switch (value.trim().toLowerCase(java.util.Locale.US)) {
            case "low":
                return LOW;
            case "medium":
                return MEDIUM;
            case "high":
                return HIGH;
            default:
                return UNKNOWN;
        }
    }
}
