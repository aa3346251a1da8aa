/*
 * Ties the three prompt texts for the max-queue-reservations-for-day prompt to localization key
 * strings; getKey returns the string given to each constant's constructor, unchanged.
 */
package com.solranex.ridereservation.localizationkeys;

public enum MaxQueueResForDayKeys {
    PROMPT_HEADER("com.solranex.ride_reservation.max_queue_res_for_day.prompt_header"),
    PROMPT_DESCRIPTION("com.solranex.ride_reservation.max_queue_res_for_day.prompt_description"),
    PROMPT_MODIFY_PARTY_CTA("com.solranex.ride_reservation.max_queue_res_for_day.prompt_modify_party_cta");

    private final String key;

    MaxQueueResForDayKeys(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
