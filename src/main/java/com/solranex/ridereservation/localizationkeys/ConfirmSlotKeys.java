/*
 * Holds the lottery confirm-slot screen's title and affirmation keys, both under
 * lottery.confirm_slot; getKey returns each one unchanged.
 */
package com.solranex.ridereservation.localizationkeys;

public enum ConfirmSlotKeys {
    TITLE_BAR("com.solranex.ride_reservation.lottery.confirm_slot.title_bar"),
    AFFIRMATION_CTA("com.solranex.ride_reservation.lottery.confirm_slot.affirmation_cta");

    private final String key;

    ConfirmSlotKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

}
