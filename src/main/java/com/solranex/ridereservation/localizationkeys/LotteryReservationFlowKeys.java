/*
 * Holds the single banner key for the lottery reservation flow; getKey returns it as stored.
 */
package com.solranex.ridereservation.localizationkeys;

public enum LotteryReservationFlowKeys {
    LOTTERY_RESERVATION_FLOW_BANNER("com.solranex.ride_reservation.lottery.reservation_flow.banner");

    private final String key;

    LotteryReservationFlowKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
