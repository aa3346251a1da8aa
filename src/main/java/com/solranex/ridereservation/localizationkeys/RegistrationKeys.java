/*
 * Enumerates localization keys for the ride reservation registration flow. Each constant carries a
 * dotted key string, set once in its constructor and read back through getKey. Callers hand the
 * string, not the constant name, to the lookup, so renaming a constant is harmless while editing a
 * string changes which translation is found. Most keys share one prefix, but no string is built
 * from it, so each one must be checked on its own.
 */
package com.solranex.ridereservation.localizationkeys;

public enum RegistrationKeys {
    REGISTER("com.solranex.ride_reservation.registration.register"),

    TITLE_BAR("com.solranex.ride_reservation.registration.title_bar"),
    SCAN_QR("com.solranex.ride_reservation.registration.scan_qr"),
    SCAN_QR_DESCRIPTION("com.solranex.ride_reservation.registration.scan_qr.description"),
    IMPORT_PURCHASE("com.solranex.ride_reservation.registration.import_purchase"),
    IMPORT_PURCHASE_DESCRIPTION("com.solranex.navigation.ride_reservation.registration.import_purchase.description"),
    SCREENSHOT_UPLOAD("com.solranex.ride_reservation.registration.screenshot_upload"),
    SCREENSHOT_UPLOAD_DESCRIPTION("com.solranex.ride_reservation.registration.screenshot_upload.description"),
    VIEW_TUTORIAL("com.solranex.ride_reservation.registration.view_tutorial"),

    REGISTERED_PARK_PASSES("com.solranex.ride_reservation.register_park_passes"),
    ALLOW_PHOTO_ACCESS("com.solranex.ride_reservation.registration.allow_photo_access"),
    ALLOW_PHOTO_ACCESS_DESCRIPTION("com.solranex.ride_reservation.registration.allow_photo_access.description"),
    ADD_RIDERS("com.solranex.ride_reservation.add_riders"),

    NOT_IN_PARK("com.solranex.ride_reservation.registration.not_in_park"),

    NO_VALID_PASSES("com.solranex.ride_reservation.registration.no_valid_passes"),
    NO_VALID_PASSES_DESCRIPTION("com.solranex.ride_reservation.registration.no_valid_passes.description"),
    MAX_DEVICE("com.solranex.ride_reservation.registration.max_device"),
    CHILD_TICKETS_NOT_ALLOWED("com.solranex.ride_reservation.registration.child_tickets_not_allowed"),
    TICKET_NOT_IN_PARK("com.solranex.ride_reservation.registration.ticket_not_in_park"),
    MAX_RES_IN_QUEUE("com.solranex.ride_reservation.registration.max_res_in_queue"),
    /**
     * The key string says max_select_in_queue rather than echoing the constant name, and
     * translation entries have to use that exact text.
     */
    MAX_SELECTION_IN_QUEUE_GROUP("com.solranex.ride_reservation.registration.max_select_in_queue"),
    RES_IN_QUEUE("com.solranex.ride_reservation.registration.res_in_queue"),

    TICKET_ERROR("com.solranex.ride_reservation.registration.ticket_error"),
    INELIGIBLE("com.solranex.ride_reservation.registration.ineligible"),
    ENTER_NON_TICKETED("com.solranex.ride_reservation.registration.enter_non_ticketed"),
    UNDER_THREE_NOT_ALLOWED("com.solranex.ride_reservation.registration.under_three_not_allowed"),

    SELECT_RIDER("com.solranex.ride_reservation.registration.select_rider"),
    MAX_RIDER_NUMBER("com.solranex.ride_reservation.registration.max_rider_number"),

    QUEUE_UNAVAILABLE("com.solranex.ride_reservation.registration.queue_unavailable"),
    FASTEST_TIME("com.solranex.ride_reservation.registration.fastest_time"),
    SELECT_TIME_TO_RIDE("com.solranex.ride_reservation.registration.select_time_to_ride");

    /**
     * Assigned only by the constructor and never reassigned, so each constant's key stays fixed
     * for the life of the program.
     */
    private final String key;

    RegistrationKeys(String key) {
        this.key = key;
    }

    /**
     * Returns the stored string directly; no lookup, formatting or fallback happens here.
     */
    public final String getKey() {
        return key;
    }
}
