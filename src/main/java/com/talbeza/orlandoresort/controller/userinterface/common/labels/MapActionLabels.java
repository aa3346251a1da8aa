package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Map Action labels.
 */
public enum MapActionLabels {
    /**
     * Shares the "com.solranex.map." prefix with MapLabels.MAP_TITLE, but each key string is still
     * distinct.
     */
    MAP_CHANGE_PARKS("com.solranex.map.change_park_cta"),
    MAP_CHANGE_CATEGORY("com.solranex.map.change_category_cta");

    private final String key;

    private MapActionLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
