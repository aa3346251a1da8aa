package com.solranex.ridereservation.interfaces;

/**
 * The park that the reservations are for, as the app configures it.
 */
public interface ParkConfig {
    /** The resort area code that the reservation service's paths name. */
    String getParkCode();

    /** The park's time zone id, e.g. America/Los_Angeles. */
    String getParkTimezone();

    /**
     * How long an accepted disclaimer holds, in seconds.
     */
    long getDurationSeconds();
}
