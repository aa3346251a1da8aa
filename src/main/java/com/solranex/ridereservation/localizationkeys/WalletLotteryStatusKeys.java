/*
 * Holds the wallet card's lottery status keys, which are two banner keys and six status titles,
 * each returned by getKey.
 */
package com.solranex.ridereservation.localizationkeys;

public enum WalletLotteryStatusKeys {
    IN_PROGRESS_STATUS("com.solranex.ride_reservation.lottery.wallet.card.banner.in_progress"),
    LOTTERY_COMPLETE_STATUS("com.solranex.ride_reservation.lottery.wallet.card.banner.complete"),
    /**
     * The status titles use a wallet.lottery prefix, which reverses the lottery.wallet order of
     * the two banner keys above.
     */
    CANCELLED("com.solranex.ride_reservation.wallet.lottery.status_title.cancelled"),
    EXPIRED("com.solranex.ride_reservation.wallet.lottery.status_title.expired"),
    RERACKED("com.solranex.ride_reservation.wallet.lottery.status_title.reracked"),
    USED("com.solranex.ride_reservation.wallet.lottery.status_title.used"),
    REJECTED("com.solranex.ride_reservation.wallet.lottery.status_title.rejected"),
    ACCEPTED_PRE_ENTRY
            ("com.solranex.ride_reservation.wallet.lottery.status_title.accepted_pre_entry");

    private final String key;

    WalletLotteryStatusKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
