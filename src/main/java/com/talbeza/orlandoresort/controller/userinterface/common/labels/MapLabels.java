package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Map labels.
 */
public enum MapLabels {
    MAP_TITLE("com.solranex.map.title"),
    /**
     * "map_modal" is its own segment, so these keys are not children of "com.solranex.map".
     */
    MAP_MODAL_TITLE("com.solranex.map_modal.title"),
    MAP_MODAL_BODY("com.solranex.map_modal.body");

    private final String key;

    private MapLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
