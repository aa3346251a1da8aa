/*
 * Maps restaurant label constants for dining kinds, dining types, dietary options and meal
 * services to fixed dotted keys under com.solranex.poi, and getKey returns each key unchanged.
 * Related keys are linked only by their text, so changing one key leaves its relatives as they
 * are.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum RestaurantLabel {
    DINING("com.solranex.poi.restaurant.dining"),
    CHARACTER_DINING("com.solranex.poi.restaurant.character_dining"),
    VEGETARIAN_OPTIONS("com.solranex.poi.restaurant.vegetarian_options"),

    /**
     * The _DINING constants at the end extend these base dining type keys; for example,
     * TYPE_FINE's key plus .dining gives TYPE_FINE_DINING's key.
     */
    TYPE_FINE("com.solranex.poi.restaurant.dining_type.fine"),
    TYPE_CASUAL("com.solranex.poi.restaurant.dining_type.casual"),
    TYPE_QUICK_SERVICE("com.solranex.poi.restaurant.dining_type.quick_service"),
    TYPE_SNACKS_REFRESHMENTS("com.solranex.poi.restaurant.dining_type.snacks_refreshments"),

    DIETARY_OPTIONS("com.solranex.poi.dining.dietary_options"),
    /**
     * Each dietary option appends one segment to restaurant.dietary_options.
     */
    DIETARY_OPTIONS_VEGAN("com.solranex.poi.restaurant.dietary_options.vegan"),
    DIETARY_OPTIONS_VEGETARIAN("com.solranex.poi.restaurant.dietary_options.vegetarian"),
    DIETARY_OPTIONS_KOSHER("com.solranex.poi.restaurant.dietary_options.kosher"),
    DIETARY_OPTIONS_GLUTEN_FREE("com.solranex.poi.restaurant.dietary_options.gluten_free"),
    DIETARY_OPTIONS_PEANUT_FREE("com.solranex.poi.restaurant.dietary_options.peanut_free"),
    DIETARY_OPTIONS_DAIRY_FREE("com.solranex.poi.restaurant.dietary_options.dairy_free"),

    /**
     * The meal service keys share the restaurant.dining_service segment and differ only in their
     * last segment.
     */
    SERVICE_BREAKFAST("com.solranex.poi.restaurant.dining_service.breakfast"),
    SERVICE_LUNCH("com.solranex.poi.restaurant.dining_service.lunch"),
    SERVICE_DINNER("com.solranex.poi.restaurant.dining_service.dinner"),

    TYPE_FINE_DINING("com.solranex.poi.restaurant.dining_type.fine.dining"),
    TYPE_CASUAL_DINING("com.solranex.poi.restaurant.dining_type.casual.dining"),
    TYPE_QUICK_SERVICE_DINING("com.solranex.poi.restaurant.dining_type.quick_service.dining");

    private final String key;

    RestaurantLabel(final String key) {
        this.key = key;
    }

    // Getters
    public final String getKey() {
        return key;
    }
}
