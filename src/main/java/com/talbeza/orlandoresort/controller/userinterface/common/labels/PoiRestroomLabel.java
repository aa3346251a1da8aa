package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/**
 * An enum for the Restroom POI labels.
 */
public enum PoiRestroomLabel {
    //POI Labels
    TYPE_FAMILY("com.solranex.poi.restroom.restroom_type.family"), // Family
    /**
     * The lone semicolon lets more restroom types be added above without touching this line.
     */
    ;

    private final String key;

    PoiRestroomLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
