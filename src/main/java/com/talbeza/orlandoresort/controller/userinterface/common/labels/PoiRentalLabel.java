package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/**
 * An enum for the Rental POI Labels.
 */
public enum PoiRentalLabel {
    //POI Labels
    WHEELCHAIR("com.solranex.poi.rental.wheelchair"), // Wheelchair
    STROLLER("com.solranex.poi.rental.stroller"), // Stroller
    ECV("com.solranex.poi.rental.ecv"),
    BATTERY("com.solranex.poi.rental.battery"),
    /**
     * The lone semicolon ends the list, so new rental labels can go above it without editing this
     * line.
     */
    ;

    private final String key;
    PoiRentalLabel(final String key) {
        this.key = key;
    }
    public final String getKey() {
        return this.key;
    }
}
