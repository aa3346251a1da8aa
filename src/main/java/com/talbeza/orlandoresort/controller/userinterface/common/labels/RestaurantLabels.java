/*
 * Collects the text keys for restaurant ordering: cart discount entry and scanning, dining and
 * table-delivery choices, QR and NFC table lookup, manual table-number entry, order status and
 * errors. Each constant holds one fixed dotted key, all under "com.solranex.mfo", and getKey
 * returns it unchanged. The group comments split the constants only by position; nothing in the
 * code ties a constant to its group.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/**
 * Constant order sets ordinal() and values() order, so adding a constant inside a group shifts the
 * ordinals of every constant after it.
 */
public enum RestaurantLabels {
    /* Restaurant Cart Discount Labels */
    RESTAURANT_CART_APPLY_DISCOUNT("com.solranex.mfo.restaurant.cart.apply_discount"),
    /**
     * From RESTAURANT_CART_APPLY_DISCOUNT down to RESTAURANT_CART_DISCOUNT_APPLIED_ERROR, every
     * key extends "com.solranex.mfo.restaurant.cart.apply_discount", which is itself the first
     * constant's key, so a key here can be both a value and a prefix of others.
     */
    RESTAURANT_CART_APPLY_DISCOUNT_NETWORK_ERROR("com.solranex.mfo.restaurant.cart.apply_discount.network.error"),
    RESTAURANT_CART_REMOVE_DISCOUNT_APPLIED("com.solranex.mfo.restaurant.cart.apply_discount.remove"),
    RESTAURANT_CART_DISCOUNT_APPLIED("com.solranex.mfo.restaurant.cart.apply_discount.discount_applied"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SAVINGS("com.solranex.mfo.restaurant.cart.apply_discount.discount_applied.savings"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_TITLE("com.solranex.mfo.restaurant.cart.apply_discount.scan.title"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_BODY("com.solranex.mfo.restaurant.cart.apply_discount.scan.body"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_OPTION1("com.solranex.mfo.restaurant.cart.apply_discount.scan.option1"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_OPTION2("com.solranex.mfo.restaurant.cart.apply_discount.scan.option2"),
    /**
     * The camera-access keys nest under "scan.camera.allow_access", one level deeper than the
     * other scan keys.
     */
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_ACCESS_TITLE("com.solranex.mfo.restaurant.cart.apply_discount.scan.camera.allow_access.title"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_ACCESS_BODY("com.solranex.mfo.restaurant.cart.apply_discount.scan.camera.allow_access.body"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_ACCESS_CTA("com.solranex.mfo.restaurant.cart.apply_discount.scan.camera.allow_access.cta"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_MANUAL("com.solranex.mfo.restaurant.cart.apply_discount.scan.manual_entry"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_MANUAL_HEADER("com.solranex.mfo.restaurant.cart.apply_discount.scan.manual_entry.header"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_MANUAL_CTA("com.solranex.mfo.restaurant.cart.apply_discount.scan.manual_entry.cta"),
    RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_MANUAL_ERROR("com.solranex.mfo.restaurant.cart.apply_discount.scan.manual_entry.inline_error"),
    RESTAURANT_CART_DISCOUNT_APPLIED_ERROR("com.solranex.mfo.restaurant.cart.apply_discount.scan.error"),
    /**
     * The two icon alt-text keys sit directly under "restaurant.cart", outside the apply_discount
     * branch.
     */
    RESTAURANT_CART_PLUS_ICON_ALT_TEXT("com.solranex.mfo.restaurant.cart.plus_icon.alt_text"),
    RESTAURANT_CART_MINUS_ICON_ALT_TEXT("com.solranex.mfo.restaurant.cart.minus_icon.alt_text"),

    //dining options
    DINING_OPTIONS_TITLE("com.solranex.mfo.dining_options.title"),
    DINING_OPTIONS_BODY("com.solranex.mfo.dining_options.body"),
    DINING_OPTIONS_OPTION1_HEADER("com.solranex.mfo.dining_options.option1.header"),
    DINING_OPTIONS_OPTION2_HEADER("com.solranex.mfo.dining_options.option2.header"),
    DINING_OPTIONS_OPTION1_BODY("com.solranex.mfo.dining_options.option1.body"),
    DINING_OPTIONS_OPTION2_BODY("com.solranex.mfo.dining_options.option2.body"),

    //table delivery
    TABLE_DELIVERY_TITLE("com.solranex.mfo.table_delivery.title"),
    TABLE_DELIVERY_BODY("com.solranex.mfo.table_delivery.body"),
    TABLE_DELIVERY_OPTION1_HEADER("com.solranex.mfo.table_delivery.option1.header"),
    TABLE_DELIVERY_OPTION1_BODY("com.solranex.mfo.table_delivery.option1.body"),

    //QR scan
    QR_SCAN_TITLE("com.solranex.mfo.qr_scan.title"),
    QR_SCAN_HEADER("com.solranex.mfo.qr_scan.header"),
    QR_SCAN_BODY("com.solranex.mfo.qr_scan.body"),
    QR_SCAN_BODY1("com.solranex.mfo.qr_scan.body1"),
    QR_SCAN_MANUAL_ENTRY("com.solranex.mfo.qr_scan.manual_entry"),

    //table number manual entry
    TABLE_NUMBER_MANUAL_ENTRY_TITLE("com.solranex.mfo.table_number_options.title"),
    /**
     * The manual-entry header key lives under "table_number_options.manual_entry", while its CTA
     * uses the flat segment "manual_entry_cta".
     */
    TABLE_NUMBER_MANUAL_ENTRY_HEADER("com.solranex.mfo.table_number_options.manual_entry.header"),
    TABLE_NUMBER_MANUAL_ENTRY_CTA("com.solranex.mfo.table_number_options.manual_entry_cta"),
    TABLE_NUMBER_MANUAL_ENTRY_ALT_OPTIONS_HEADER("com.solranex.mfo.table_number_options.alt_options.header"),
    TABLE_NUMBER_MANUAL_ENTRY_QR_CODE_CTA("com.solranex.mfo.table_number_options.qr_code_cta"),
    TABLE_NUMBER_MANUAL_ENTRY_TABLE_TAG_CTA("com.solranex.mfo.table_number_options.table_tag_cta"),

    //table number
    TABLE_NUMBER_DINING_OPTION_1("com.solranex.mfo.restaurants.dining_option1"),
    /**
     * Like TABLE_NUMBER_DINING_OPTION_1 above and the header below, this key uses the plural
     * "mfo.restaurants" segment, unlike the cart keys under "mfo.restaurant".
     */
    TABLE_NUMBER_DINING_OPTION_2("com.solranex.mfo.restaurants.dining_option2"),
    TABLE_NUMBER_SERVICE_OPTIONS_HEADER("com.solranex.mfo.restaurants.service_options.header"),

    //table number - NFC
    TABLE_NUMBER_NFC_SCAN_HEADER("com.solranex.mfo.nfc_scan.header"),
    TABLE_NUMBER_NFC_SCAN_HEADER_2("com.solranex.mfo.nfc_scan.header2"),
    TABLE_NUMBER_NFC_SCAN_BODY("com.solranex.mfo.nfc_scan.body"),
    /**
     * The last segment is upper-case "CTA"; String keys compare case-sensitively, so this differs
     * from a key ending in ".cta".
     */
    TABLE_NUMBER_NFC_SCAN_CTA("com.solranex.mfo.nfc_scan.CTA"),

    //table number - status
    TABLE_NUMBER_STATUS_HEADER("com.solranex.mfo.order_status.table_number.header"),

    //table number - error
    TABLE_NUMBER_ERROR_MESSAGE("com.solranex.mfo.table_number.error_message");

    /**
     * Final and assigned only in the constructor, so each constant's key is fixed once the enum
     * class is initialized.
     */
    private final String key;

    private RestaurantLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        // Returns the stored string itself, so callers get the same key on every call.
        return key;
    }
}
