/*
 * Holds one process-wide, mutable timeout in seconds, defaulting to 60.
 */
package com.talbeza.orlandoresort.utils;

public final class TimeoutConfig {

    public static final TimeoutConfig INSTANCE = new TimeoutConfig();
    public static int timeoutSeconds = 60;

    private TimeoutConfig() {
    }
}
