/*
 * Lists the lottery ticket screen's localization keys for its title, per-state status lines,
 * instructions and calls to action; getKey returns each stored key.
 */
package com.solranex.ridereservation.localizationkeys;

public enum LotteryTicketKeys {
    /**
     * The title bar key is lottery.ticket_title_bar, which does not sit under lottery.ticket as
     * CTA_CHECK_LOTTERY does.
     */
    LOTTERY_TICKET_TITLE_BAR("com.solranex.ride_reservation.lottery.ticket_title_bar"),
    /**
     * Status keys follow the pattern lottery.<state>.status for in_progress, unsuccessful and
     * winner.
     */
    IN_PROGRESS_STATUS("com.solranex.ride_reservation.lottery.in_progress.status"),
    IN_PROGRESS_QR_CODE_OVERLAY_MESSAGE("com.solranex.ride_reservation.lottery" +
            ".in_progress.qr_code_overlay_message"),
    IN_PROGRESS_INSTRUCTIONS("com.solranex.ride_reservation.lottery" +
            ".in_progress.instructions"),
    CTA_CHECK_LOTTERY("com.solranex.ride_reservation.lottery.ticket.cta_check_lottery"),
    LOTTERY_UNSUCCESSFUL_STATUS("com.solranex.ride_reservation.lottery.unsuccessful.status"),
    LOTTERY_WINNER_STATUS("com.solranex.ride_reservation.lottery.winner.status"),
    RERACKED_CTA_TITLE("com.solranex.ride_reservation.lottery.reracked.ticket.cta"),
    LOTTERY_UNSUCCESSFUL_INSTRUCTION("com.solranex.ride_reservation.lottery.unsuccessful.instructions"),
    LOTTERY_WINNER_INSTRUCTION("com.solranex.ride_reservation.lottery.winner.instructions"),
    CANCELLED_INSTRUCTION("com.solranex.ride_reservation.lottery.cancelled.instructions"),
    EXPIRED_INSTRUCTION("com.solranex.ride_reservation.lottery.expired.instructions"),
    RERACKED_INSTRUCTION("com.solranex.ride_reservation.lottery.reracked.instructions"),
    USED_INSTRUCTION("com.solranex.ride_reservation.lottery.used.instructions"),
    /**
     * REJECTED_INSTRUCTION uses the same cancelled.instructions key as CANCELLED_INSTRUCTION, so
     * both look up identical text.
     */
    REJECTED_INSTRUCTION("com.solranex.ride_reservation.lottery.cancelled.instructions"),
    /**
     * ACCEPTED_PRE_ENTRY_INSTRUCTION maps to pre_entry.instructions and drops the accepted part of
     * the constant name.
     */
    ACCEPTED_PRE_ENTRY_INSTRUCTION("com.solranex.ride_reservation.lottery.pre_entry.instructions");

    private final String key;

    LotteryTicketKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
