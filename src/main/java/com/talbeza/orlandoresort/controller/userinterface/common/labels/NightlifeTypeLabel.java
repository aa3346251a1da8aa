/*
 * Pairs the night spots and experiences constants with keys under
 * com.solranex.poi.nightlife.nightlife_type, and getKey returns each key unchanged.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum NightlifeTypeLabel {
    TYPE_NIGHT_SPOTS("com.solranex.poi.nightlife.nightlife_type.night_spots"),
    TYPE_EXPERIENCES("com.solranex.poi.nightlife.nightlife_type.experiences");

    private final String key;

    NightlifeTypeLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
