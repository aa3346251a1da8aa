/*
 * Gives each point-of-interest category a constant holding a fixed dotted key, which getKey
 * returns unchanged; every category key besides the title sits under "com.solranex.poi_category".
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Poi Category labels.
 */
public enum PoiCategoryLabels {
    /**
     * The title key joins "poi_category_title" with underscores, so it is not a child of
     * "com.solranex.poi_category" like the constants after it.
     */
    CATEGORY_TITLE("com.solranex.poi_category_title"),
    /**
     * From here on, each key's last segment is the lower-cased constant name, e.g.
     * SMOKING_PERMITTED_AREAS gives "com.solranex.poi_category.smoking_permitted_areas".
     */
    RIDES("com.solranex.poi_category.rides"),
    SHOWS("com.solranex.poi_category.shows"),
    SHOPPING("com.solranex.poi_category.shopping"),
    DINING("com.solranex.poi_category.dining"),
    HOTELS("com.solranex.poi_category.hotels"),
    RESTROOMS("com.solranex.poi_category.restrooms"),
    LOCKERS("com.solranex.poi_category.lockers"),
    RENTALS("com.solranex.poi_category.rentals"),
    FIRST_AID("com.solranex.poi_category.first_aid"),
    ATMS("com.solranex.poi_category.atms"),
    LOST_FOUND("com.solranex.poi_category.lost_found"),
    ANIMAL_REST_AREAS("com.solranex.poi_category.animal_rest_areas"),
    SMOKING_PERMITTED_AREAS("com.solranex.poi_category.smoking_permitted_areas"),
    GUEST_SERVICES("com.solranex.poi_category.guest_services"),
    FAMILY_SERVICE("com.solranex.poi_category.family_service"),
    OTHER_SERVICES("com.solranex.poi_category.other_services");

    private final String key;

    private PoiCategoryLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
