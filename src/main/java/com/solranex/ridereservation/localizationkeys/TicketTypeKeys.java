/*
 * Maps ticket type constants to localization key strings, which getKey returns exactly as given to
 * the constructor.
 */
package com.solranex.ridereservation.localizationkeys;

public enum TicketTypeKeys {
    CHILD("com.solranex.ride_reservation.type.child"),
    ADULT("com.solranex.ride_reservation.type.adult"),
    STUDENT("com.solranex.ride_reservation.type.student"),
    SENIOR("com.solranex.ride_reservation.type.senior"),
    SPECIAL_ADULT("com.solranex.ride_reservation.type.special_adult"),
    SPECIAL_CHILD("com.solranex.ride_reservation.type.special_child"),
    /**
     * SPARE's key string ends in extra_reserve, so lookups use that text rather than the constant
     * name.
     */
    SPARE("com.solranex.ride_reservation.type.extra_reserve");

    private final String key;

    TicketTypeKeys(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
