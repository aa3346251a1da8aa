/*
 * Holds the lottery party member selection keys, including the confirmation dialog's buttons;
 * getKey returns each one unchanged.
 */
package com.solranex.ridereservation.localizationkeys;

public enum PartyMemberSelectionKeys {
    PARTY_MEMBER_SELECTION_LOTTERY_COPY
            ("com.solranex.ride_reservation.lottery.party_member_selection_lottery_copy"),
    /**
     * This confirmation key sits under reservation_flow and ends in _dynamic, unlike the
     * member_selection_confirmation prefix that OKAY and CANCEL use.
     */
    CONFIRM_PARTY_MEMBERS
            ("com.solranex.ride_reservation.lottery.reservation_flow" +
            ".member_selection_confirmation_primary_content_dynamic"),
    /**
     * These are distinct from RideReservationKeys.OKAY and CANCEL, which use com.solranex.general keys.
     */
    OKAY("com.solranex.ride_reservation.lottery.member_selection_confirmation.top_cta_ok"),
    CANCEL("com.solranex.ride_reservation.lottery.member_selection_confirmation.bottom_cta_cancel");

    private final String key;

    PartyMemberSelectionKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
