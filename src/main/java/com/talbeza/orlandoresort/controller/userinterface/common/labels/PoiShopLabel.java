package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/**
 * An enum for the Shop POI Labels.
 */
public enum PoiShopLabel {
    //POI Labels
    SHOPPING("com.solranex.poi.shop.shopping"), // Shopping

    /**
     * Shop types share the shop_type key prefix. SHOPPING above is the general label outside that
     * group.
     */
    TYPE_APPAREL_ACCESSORIES("com.solranex.poi.shop.shop_type.apparel_accessories"), // Apparel & Accessories
    TYPE_COLLECTIBLES("com.solranex.poi.shop.shop_type.collectibles"), // Collectibles
    TYPE_GAMES_NOVELTIES("com.solranex.poi.shop.shop_type.games_novelties"), // Games & Novelties
    TYPE_FOOD_SPECIALTIES("com.solranex.poi.shop.shop_type.food_specialties"), // Food specialties
    TYPE_HEALTH_BEAUTY("com.solranex.poi.shop.shop_type.health_beauty"), // Health/Beauty
    ;

    private final String key;

    PoiShopLabel(final String key) {
        this.key = key;
    }

    /**
     * Returns the content key for this shop label.
     */
    public final String getKey() {
        return this.key;
    }
}
