/*
 * Lists the disclaimer screen's localization keys, each returned unchanged through getKey.
 */
package com.solranex.ridereservation.localizationkeys;

public enum DisclaimerScreenKeys {
    TITLE_BAR("com.solranex.ride_reservation.disclaimer.title_bar"),
    NOTICE("com.solranex.ride_reservation.disclaimer.notice"),
    NOTICE_DESCRIPTION("com.solranex.ride_reservation.disclaimer.notice.description"),
    /**
     * Unlike the other constants, this key lies outside the disclaimer segment, directly under
     * ride_reservation.
     */
    ACCEPT_TERMS("com.solranex.ride_reservation.accept_terms");

    private final String key;

    DisclaimerScreenKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

}
