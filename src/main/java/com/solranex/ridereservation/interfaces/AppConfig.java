package com.solranex.ridereservation.interfaces;

public interface AppConfig {
    String getVersion();

    String getDeviceId();

    /**
     * Returned as a long; this interface does not fix the unit.
     */
    long getTimestamp();
}
