/*
 * Holds a single title key under confirm_slot without the lottery segment, so it is a different
 * key from ConfirmSlotKeys.TITLE_BAR.
 */
package com.solranex.ridereservation.localizationkeys;

public enum ConfirmSlotTitleKeys {
    TITLE_BAR("com.solranex.ride_reservation.confirm_slot.title_bar");


    private final  String key;

    ConfirmSlotTitleKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
