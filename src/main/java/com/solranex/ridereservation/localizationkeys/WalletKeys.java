/*
 * Holds localization keys for the reservation wallet screens: the empty-wallet state and its
 * call-to-action buttons, error messages, party size labels, reservation detail text and status
 * titles. Each constant fixes its key string in the constructor and getKey returns it unchanged,
 * so the string, not the constant, decides which translation is found.
 */
package com.solranex.ridereservation.localizationkeys;

public enum WalletKeys {

    EMPTY_WALLET_TITLE("com.solranex.ride_reservation.wallet.empty.title"),
    EMPTY_WALLET_DESCRIPTION("com.solranex.ride_reservation.wallet.empty.description"),
    EMPTY_WALLET_RIDE_RES_CTA("com.solranex.ride_reservation.wallet.ride_res"),
    EMPTY_WALLET_LAND_RES_CTA("com.solranex.ride_reservation.wallet.land_res"),
    EMPTY_WALLET_YOYA_RES_CTA("com.solranex.ride_reservation.wallet.yoya_res"),
    /**
     * This key string is identical to TRY_AGAIN's, so both constants always resolve to the same
     * translated text, and editing that translation changes both.
     */
    EMPTY_WALLET_REFRESH_CTA("com.solranex.ride_reservation.wallet.try_again"),

    ERROR_TITLE("com.solranex.ride_reservation.wallet.error_title"),
    ERROR_QUEUE_ID("com.solranex.ride_reservation.wallet.queue_id_error"),
    OOPS("com.solranex.ride_reservation.wallet.oops"),
    TRY_AGAIN("com.solranex.ride_reservation.wallet.try_again"),

    TICKETED_PARTY_SIZE("com.solranex.ride_reservation.wallet.ticketed_party_size"),
    UNTICKETED_PARTY_SIZE("com.solranex.ride_reservation.wallet.unticketed_party_size"),

    REPLACEMENT_RIDE("com.solranex.ride_reservation.wallet.res_flag.replacement_ride"),

    USED_CANCELLED("com.solranex.ride_reservation.wallet.used_cancelled"),
    FAILED_QR("com.solranex.ride_reservation.wallet.failed_qr"),
    FAILED_TITLE("com.solranex.ride_reservation.wallet.failed_title"),

    PRESENT_PASS("com.solranex.ride_reservation.wallet.present_pass"),
    NEW_ATTRACTION("com.solranex.ride_reservation.wallet.new_attraction"),
    DETAIL_TITLE("com.solranex.ride_reservation.wallet.detail_title_bar"),

    /**
     * Every status title key shares the wallet.status_title prefix, followed by one segment per
     * status.
     */
    ACCEPTED("com.solranex.ride_reservation.wallet.status_title.accepted"),
    CANCELLED("com.solranex.ride_reservation.wallet.status_title.canceled"),
    EXPIRED("com.solranex.ride_reservation.wallet.status_title.expired"),
    RERACKED("com.solranex.ride_reservation.wallet.status_title.reracked"),
    USED("com.solranex.ride_reservation.wallet.status_title.used"),
    REJECTED("com.solranex.ride_reservation.wallet.status_title.rejected"),
    ACCEPTED_PRE_ENTRY("com.solranex.ride_reservation.wallet.status_title.accepted_pre_entry");

    private final String key;

    WalletKeys(String key) {
        this.key = key;
    }

    /**
     * Returns the field directly; nothing is cached or formatted.
     */
    public final String getKey() {
        return key;
    }
}
