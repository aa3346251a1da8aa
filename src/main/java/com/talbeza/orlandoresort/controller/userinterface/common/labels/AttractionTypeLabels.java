/*
 * Gives each kind of point of interest a constant whose only state is a fixed dotted key under
 * "com.solranex.poi.attraction_type", returned as-is by getKey. Every key's last segment is the
 * lower-cased constant name, e.g. LOST_AND_FOUND gives
 * "com.solranex.poi.attraction_type.lost_and_found".
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Attraction Type labels.
 */
public enum AttractionTypeLabels {
    /**
     * Declaration order sets ordinal() and the order of values(), so inserting or reordering
     * constants changes both; enum valueOf matches the constant name, such as "RIDE", and never
     * the key string.
     */
    PARADE("com.solranex.poi.attraction_type.parade"),
    HOTEL("com.solranex.poi.attraction_type.hotel"),
    EVENT("com.solranex.poi.attraction_type.event"),
    RIDE("com.solranex.poi.attraction_type.ride"),
    SHOW("com.solranex.poi.attraction_type.show"),
    RESTAURANT("com.solranex.poi.attraction_type.restaurant"),
    SHOP("com.solranex.poi.attraction_type.shop"),
    NIGHTLIFE("com.solranex.poi.attraction_type.nightlife"),
    LOCKER("com.solranex.poi.attraction_type.locker"),
    RENTAL("com.solranex.poi.attraction_type.rental"),
    GATEWAY("com.solranex.poi.attraction_type.gateway"),
    GENERAL_LOCATION("com.solranex.poi.attraction_type.general_location"),
    RESTROOM("com.solranex.poi.attraction_type.restroom"),
    PARKING("com.solranex.poi.attraction_type.parking"),
    ATM("com.solranex.poi.attraction_type.atm"),
    LOST_AND_FOUND("com.solranex.poi.attraction_type.lost_and_found"),
    ANIMAL_REST_AREA("com.solranex.poi.attraction_type.animal_rest_area"),
    SMOKING_AREA("com.solranex.poi.attraction_type.smoking_area"),
    GUEST_SERVICE("com.solranex.poi.attraction_type.guest_service"),
    FIRST_AID_STATION("com.solranex.poi.attraction_type.first_aid_station"),
    CHARGING_STATION("com.solranex.poi.attraction_type.charging_station");

    private final String key;

    private AttractionTypeLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
