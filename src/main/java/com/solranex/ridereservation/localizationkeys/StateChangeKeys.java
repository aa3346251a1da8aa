/*
 * Holds the state-change prompt keys for moving from ride reservation to lottery and back, plus a
 * queue-unavailable prompt description; getKey returns each stored key.
 */
package com.solranex.ridereservation.localizationkeys;

public enum StateChangeKeys {
    /**
     * The header and both buttons have keys only under state_change_rr_to_lottery. The
     * lottery_to_rr segment appears only in LOTTERY_TO_RR_DIALOG_MESSAGE.
     */
    STATE_CHANGE_DIALOG_HEADER
            ("com.solranex.ride_reservation.lottery.state_change_rr_to_lottery.prompt.header"),
    RR_TO_LOTTERY_DIALOG_MESSAGE("com.solranex.ride_reservation.lottery.state_change_rr_to_lottery" +
            ".prompt.description"),
    LOTTERY_TO_RR_DIALOG_MESSAGE("com.solranex.ride_reservation.lottery.state_change_lottery_to_rr" +
            ".prompt.description"),
    CTA_AFFIRMATION("com.solranex.ride_reservation.lottery.state_change_rr_to_lottery.prompt" +
            ".affirmation_cta"),
    CTA_DECLINE("com.solranex.ride_reservation.lottery.state_change_rr_to_lottery.prompt" +
            ".deny_cta"),
    QUEUE_UNAVAILABLE_PROMPT_DESCRIPTION("com.solranex.ride_reservation.lottery.queue_unavailable" +
            ".prompt.description");

    private final String key;

    StateChangeKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

}
