/*
 * Holds lottery reaffirmation keys in land, attraction and yoyakunori pairs, each pair being a
 * description and an accept call to action; getKey returns the stored string.
 */
package com.solranex.ridereservation.localizationkeys;

public enum ReaffirmationKeys {
    /**
     * Each key is built from two literals joined at compile time into one dotted key, such as
     * lottery.land.reaffirmation.description.
     */
    LAND_REAFFIRMATION_DESCRIPTION("com.solranex.ride_reservation.lottery.land.reaffirmation" +
            ".description"),
    LAND_REAFFIRMATION_ACCEPT_CTA("com.solranex.ride_reservation.lottery.land.reaffirmation" +
            ".accept_cta"),
    ATTRACTION_REAFFIRMATION_DESCRIPTION("com.solranex.ride_reservation.lottery.attraction" +
            ".reaffirmation.description"),
    ATTRACTION_REAFFIRMATION_ACCEPT_CTA("com.solranex.ride_reservation.lottery.attraction" +
            ".reaffirmation.accept_cta"),
    YOYAKUNORI_REAFFIRMATION_DESCRIPTION("com.solranex.ride_reservation.lottery.yoyakunori" +
            ".reaffirmation.description"),
    YOYAKUNORI_REAFFIRMATION_ACCEPT_CTA("com.solranex.ride_reservation.lottery.yoyakunori" +
            ".reaffirmation.accept_cta");

    private final String key;

    ReaffirmationKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
