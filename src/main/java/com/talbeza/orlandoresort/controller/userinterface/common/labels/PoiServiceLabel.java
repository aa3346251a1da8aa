package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/**
 * Three short keys directly under "com.solranex.poi", each returned as is by getKey.
 */
public enum PoiServiceLabel {
    SERVICE("com.solranex.poi.service"),
    EXPRESS_PASS("com.solranex.poi.express_pass"),
    ACCEPTED("com.solranex.poi.accepted");

    private final String key;

    PoiServiceLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
