/*
 * Pairs each point-of-interest annotation constant with a fixed dotted key under
 * "com.solranex.poi.annotation", which getKey returns unchanged.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Poi Annotation labels.
 */
public enum PoiAnnotationLabels {
    ANNOTATION_DINING_VEGETARIAN_OPTIONS("com.solranex.poi.annotation.dining.vegetarian_options"),
    ANNOTATION_LOCKER_FREE_DURING_RIDE("com.solranex.poi.annotation.locker.free_during_ride"),
    ANNOTATION_SHOP_EXPRESS_PASS("com.solranex.poi.annotation.shop.express_pass"),
    ANNOTATION_SHOP_PACKAGE_PICK_UP("com.solranex.poi.annotation.shop.package_pick_up"),
    /**
     * UPCOMING_SHOWS and NO_UPCOMING_SHOWS are separate keys rather than one key plus a flag, so
     * each wording is looked up on its own.
     */
    ANNOTATION_UPCOMING_SHOWS("com.solranex.poi.annotation.upcoming_shows"),
    ANNOTATION_NO_UPCOMING_SHOWS("com.solranex.poi.annotation.no_upcoming_shows"),
    ANNOTATION_VENUE_LABEL("com.solranex.poi.annotation.venue_label"),
    ANNOTATION_RENTAL_DEPOSIT_PHOTO_ID("com.solranex.poi.annotation.rental.deposit_photo_id");

    private final String key;

    private PoiAnnotationLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
