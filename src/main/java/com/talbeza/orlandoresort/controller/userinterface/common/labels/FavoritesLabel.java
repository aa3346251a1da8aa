/*
 * Binds three favorites label constants to dotted keys under com.solranex.poi.favorites, and
 * getKey returns each key exactly as its constructor stored it.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum  FavoritesLabel {
    FAVORITES_DEFAULT_DESCRIPTION("com.solranex.poi.favorites.default_description"),
    FAVORITES_TAP_THE("com.solranex.poi.favorites.tap_the"),
    FAVORITES_TO_FAVORITE_AN_ITEM("com.solranex.poi.favorites.to_favorite_an_item");

    private final String key;

    FavoritesLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
