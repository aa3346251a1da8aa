/*
 * Maps each attraction-type header to a fixed dotted lookup key, which getKey hands back
 * unchanged; most keys are the matching AttractionTypeLabels key with ".header" appended, e.g.
 * RIDE gives "com.solranex.poi.attraction_type.ride.header".
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Attraction Header labels.
 */
public enum AttractionHeaderLabels {
    ATTRACTION("com.solranex.poi.attraction_type.attraction.header"),
    RIDE("com.solranex.poi.attraction_type.ride.header"),
    SHOW("com.solranex.poi.attraction_type.show.header"),
    RESTAURANT("com.solranex.poi.attraction_type.restaurant.header"),
    SHOP("com.solranex.poi.attraction_type.shop.header"),
    ENTERTAINMENT("com.solranex.poi.attraction_type.entertainment.header"),
    HOTEL("com.solranex.poi.attraction_type.hotel.header"),
    EVENT("com.solranex.poi.attraction_type.event.header"),
    /**
     * GUEST_AMENITIES uses the singular "guest_amenity" segment, so its key does not follow the
     * constant name's wording.
     */
    GUEST_AMENITIES("com.solranex.poi.attraction_type.guest_amenity.header");

    private final String key;

    private AttractionHeaderLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
