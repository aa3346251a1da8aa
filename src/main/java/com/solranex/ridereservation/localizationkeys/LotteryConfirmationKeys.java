/*
 * Lists the lottery confirmation screen's localization keys, all under lottery.confirmation;
 * getKey reads each one back.
 */
package com.solranex.ridereservation.localizationkeys;

public enum LotteryConfirmationKeys {
    LOTTERY_CONFIRMATION_TITLE_BAR("com.solranex.ride_reservation.lottery.confirmation.title_bar"),
    LOTTERY_CONFIRMATION_IN_PROGRESS
            ("com.solranex.ride_reservation.lottery.confirmation.in_progress"),
    /**
     * Here the constant names do not match the key suffixes: RESULTS_MESSAGE maps to
     * results_display_timing, TICKET_INFORMATION maps to if_you_win_message, and
     * TICKET_INSTRUCTIONS maps to primary_instructions.
     */
    LOTTERY_CONFIRMATION_RESULTS_MESSAGE
            ("com.solranex.ride_reservation.lottery.confirmation.results_display_timing"),
    LOTTERY_CONFIRMATION_TICKET_SUCCESS
            ("com.solranex.ride_reservation.lottery.confirmation.success"),
    LOTTERY_CONFIRMATION_TICKET_INFORMATION
            ("com.solranex.ride_reservation.lottery.confirmation.if_you_win_message"),
    LOTTERY_CONFIRMATION_TICKET_INSTRUCTIONS
            ("com.solranex.ride_reservation.lottery.confirmation.primary_instructions"),
    LOTTERY_CONFIRMATION_TICKET_CTA
            ("com.solranex.ride_reservation.lottery.confirmation.ticket_cta"),
    /**
     * This another-reservation button uses make_another_cta, not the another_reservation key found
     * in RideReservationKeys.
     */
    LOTTERY_CONFIRMATION_ANOTHER_RESERVATION_CTA
            ("com.solranex.ride_reservation.lottery.confirmation.make_another_cta");

    private final String key;

    LotteryConfirmationKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
