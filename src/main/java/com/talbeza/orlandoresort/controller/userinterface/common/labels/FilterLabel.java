/*
 * Maps every filter, sort and result label constant to a fixed dotted key string, which the
 * constructor stores once and getKey returns unchanged. Keys are related only by their text:
 * SORT_TYPE_A_TO_Z repeats SORT_TYPE's key plus ".a_to_z", so changing a parent key does not move
 * its children. The declaration order fixes values() and ordinal(). Adding constants at the end
 * keeps the existing ordinals, while inserting them in the middle shifts the ones after.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/**
 * FILTER's key is the bare "com.solranex.poi.filter" prefix, so every other key in this enum nests
 * beneath it.
 */
public enum FilterLabel {
    FILTER("com.solranex.poi.filter"),
    TYPE("com.solranex.poi.filter.type"),
    /**
     * The key's last segment is filter_value, not value, so searching for the constant name alone
     * will not find the key text.
     */
    VALUE("com.solranex.poi.filter.filter_value"),
    DISTANCE_DISCLAIMER("com.solranex.poi.filter.distance.disclaimer"),
    REFINE("com.solranex.poi.filter.refine"),
    SORT_BY("com.solranex.poi.filter.sort_by"),
    SORT_TYPE("com.solranex.poi.filter.sort_type"),
    /**
     * Each of the three sort choices appends one segment to SORT_TYPE's key; for example,
     * sort_type plus .distance gives SORT_TYPE_DISTANCE.
     */
    SORT_TYPE_A_TO_Z("com.solranex.poi.filter.sort_type.a_to_z"),
    SORT_TYPE_DISTANCE("com.solranex.poi.filter.sort_type.distance"),
    SORT_TYPE_SHOW_TIME("com.solranex.poi.filter.sort_type.show_time"),
    ACCESSIBILITY("com.solranex.poi.filter.accessibility"),
    /**
     * Physical and sensory choices nest under the ACCESSIBILITY key, with a physical or sensory
     * segment placed before the option name.
     */
    ACCESSIBILITY_PHYSICAL_ECV_WHEELCHAIR("com.solranex.poi.filter.accessibility.physical.ecv_wheelchair"),
    ACCESSIBILITY_PHYSICAL_STANDARD_WHEELCHAIR(
            "com.solranex.poi.filter.accessibility.physical.standard_wheelchair"),
    ACCESSIBILITY_PHYSICAL_STATIONARY_SEATING("com.solranex.poi.filter.accessibility.physical.stationary_seating"),
    ACCESSIBILITY_SENSORY_ASSISTED_LISTENING("com.solranex.poi.filter.accessibility.sensory.assisted_listening"),
    ACCESSIBILITY_SENSORY_SIGN_LANGUAGE("com.solranex.poi.filter.accessibility.sensory.sign_language"),
    ACCESSIBILITY_SENSORY_CLOSED_CAPTION_AVAILABLE(
            "com.solranex.poi.filter.accessibility.sensory.closed_caption_available"),
    /**
     * Restaurant and shop options carry a restaurant or shop segment after filter, and the two
     * special-offer constants differ only by that segment.
     */
    RESTAURANT_OR_LESS("com.solranex.poi.filter.restaurant.or_less"),
    RESTAURANT_AMEX_SPECIAL_OFFER("com.solranex.poi.filter.restaurant.amex_special_offer"),
    SHOP_SELLS_UNIVERSAL_EXPRESS("com.solranex.poi.filter.shop.sells_universal_express"),
    SHOP_AMEX_SPECIAL_OFFER("com.solranex.poi.filter.shop.amex_special_offer"),

    LAND_UPPER_LOT("com.solranex.poi.filter.land.upper_lot"),
    LAND_LOWER_LOT("com.solranex.poi.filter.land.lower_lot"),

    COKE_FREESTYLE("com.solranex.poi.filter.coke_freestyle"),
    /**
     * The description key is COKE_FREESTYLE's key plus .description.
     */
    COKE_FREESTYLE_DESCRIPTION("com.solranex.poi.filter.coke_freestyle.description"),

    KID_FRIENDLY("com.solranex.poi.filter.kid_friendly"),

    ALL("com.solranex.poi.filter.all"),
    OFF("com.solranex.poi.filter.off"),
    VENUE("com.solranex.poi.filter.venue"),
    APPLY("com.solranex.poi.filter.apply"),
    RESET("com.solranex.poi.filter.reset"),
    QUANTITY_SELECTED("com.solranex.poi.filter.quantity_selected"),

    WAIT_TIME("com.solranex.poi.filter.wait_time"),
    MAXIMUM_WAIT_TIME("com.solranex.poi.filter.maximum_wait_time"),
    NEXT_SHOW_TIME("com.solranex.poi.filter.next_show_time"),
    STARTING_PRICE("com.solranex.poi.filter.starting_price"),

    MIN_OR_LESS("com.solranex.poi.filter.min_or_less"),

    UNIVERSAL_DINING_PLAN("com.solranex.poi.filter.universal_dining_plan"),
    UNIVERSAL_DINING_PLAN_QUICK_SERVICE("com.solranex.poi.filter.universal_dining_plan_quick_service"),

    /**
     * Keys used for voice over end in .voice_over; the two accessibility voice-over keys below
     * also nest under the ACCESSIBILITY key.
     */
    SELECTION_REQUIRED_ONE_VOICE_OVER("com.solranex.poi.filter.selection_required.one.voice_over"),
    UNSELECTED_VOICE_OVER("com.solranex.poi.filter.unselected.voice_over"),
    ADVANCED_FILTER_UPDATE("com.solranex.poi.filter.advanced_filter_update"),
    DISTANCE_OUT_OF_REGION_WARNING("com.solranex.poi.filter.distance.out_of_region_warning"),
    ACCESSIBILITY_MULTIPLE_SELECTION_VOICE_OVER("com.solranex.poi.filter.accessibility.multiple_selection.voice_over"),
    ACCESSIBILITY_AT_LEAST_ONE_SELECTION_VOICE_OVER(
            "com.solranex.poi.filter.accessibility.at_least_one_selection.voice_over"),

    // No results
    NO_RESULTS("com.solranex.poi.filter.no_results_found"),
    /**
     * The description nests under NO_RESULTS's key, while the pop-up pair below uses its own
     * pop_up segment, so the two sets of no-results keys are independent of each other.
     */
    NO_RESULTS_DESCRIPTION("com.solranex.poi.filter.no_results_found.description"),

    // Pop-up
    RESULTS("com.solranex.poi.filter.pop_up.results"),
    NO_RESULTS_FOUND("com.solranex.poi.filter.pop_up.no_results_found"),
    NO_RESULTS_FOUND_DESCRIPTION("com.solranex.poi.filter.pop_up.no_results_found.description");


    private final String key;

    FilterLabel(final String key) {
        this.key = key;
    }

    /**
     * Because getKey is final, no constant-specific body can override it, so every constant
     * returns the key stored by the constructor.
     */
    public final String getKey() {
        return key;
    }
}
