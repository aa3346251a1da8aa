/*
 * Holds three parallel sets of lottery disclaimer keys, one each for land, attraction and
 * yoyakunori. Every set has a title bar, a header notice, a description and a call to action.
 */
package com.solranex.ridereservation.localizationkeys;

public enum LotteryDisclaimerKeys {
    LAND_DISCLAIMER_TITLE("com.solranex.ride_reservation.lottery.land.disclaimer.title_bar"),
    LAND_DISCLAIMER_HEADER_NOTICE("com.solranex.ride_reservation.lottery.land.disclaimer.header_notice"),
    LAND_DISCLAIMER_DESCRIPTION("com.solranex.ride_reservation.lottery.land.disclaimer.description"),
    LAND_DISCLAIMER_CTA("com.solranex.ride_reservation.lottery.land.disclaimer.cta"),
    ATTRACTION_DISCLAIMER_TITLE("com.solranex.ride_reservation.lottery.attraction.disclaimer.title_bar"),
    /**
     * Longer keys are split into two literals that the compiler joins, so the stored key is one
     * continuous dotted string.
     */
    ATTRACTION_DISCLAIMER_HEADER_NOTICE("com.solranex.ride_reservation.lottery.attraction.disclaimer" +
            ".header_notice"),
    ATTRACTION_DISCLAIMER_DESCRIPTION("com.solranex.ride_reservation.lottery.attraction.disclaimer" +
            ".description"),
    ATTRACTION_DISCLAIMER_CTA("com.solranex.ride_reservation.lottery.attraction.disclaimer.cta"),
    /**
     * The yoyakunori set mirrors the land and attraction sets and differs only in the segment
     * after lottery.
     */
    YOYAKUNORI_DISCLAIMER_TITLE("com.solranex.ride_reservation.lottery.yoyakunori.disclaimer.title_bar"),
    YOYAKUNORI_DISCLAIMER_HEADER_NOTICE("com.solranex.ride_reservation.lottery.yoyakunori.disclaimer" +
            ".header_notice"),
    YOYAKUNORI_DISCLAIMER_DESCRIPTION("com.solranex.ride_reservation.lottery.yoyakunori.disclaimer" +
            ".description"),
    YOYAKUNORI_DISCLAIMER_CTA("com.solranex.ride_reservation.lottery.yoyakunori.disclaimer.cta");

    private final String key;

    LotteryDisclaimerKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
