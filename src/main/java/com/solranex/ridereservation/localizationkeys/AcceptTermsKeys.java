/*
 * Enumerates the accept-terms screen's two text keys; each constant carries its full dotted
 * localization key, which getKey returns unchanged.
 */
package com.solranex.ridereservation.localizationkeys;

/**
 * Both keys extend DisclaimerScreenKeys.ACCEPT_TERMS, com.solranex.ride_reservation.accept_terms.
 */
public enum AcceptTermsKeys {
    MORE_DETAILS("com.solranex.ride_reservation.accept_terms.more_details"),
    ACCEPT("com.solranex.ride_reservation.accept_terms.cta");

    private final String key;

    AcceptTermsKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
