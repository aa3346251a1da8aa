/*
 * Lists localization keys for the pass-scanning flow: camera permission prompts, scan options,
 * success and invalid results, and denied or restricted access messages. Each constant stores its
 * key string in a final field through the constructor, and getKey hands it back unchanged.
 */
package com.solranex.ridereservation.localizationkeys;

public enum ScanFlowKeys {

    TITLE_BAR("com.solranex.ride_reservation.scan_flow.title_bar"),
    CAMERA_ACCESS("com.solranex.ride_reservation.scan_flow.camera_access"),
    CAMERA_ACCESS_DESCRIPTION("com.solranex.ride_reservation.scan_flow.camera_access.description"),

    SCAN_OPTIONS("com.solranex.ride_reservation.scan_flow.scan_options"),
    STUDIO_PASS("com.solranex.ride_reservation.scan_flow.studio_pass"),
    ANNUAL_SEASONAL("com.solranex.ride_reservation.scan_flow.annual_seasonal"),

    SUCCESS("com.solranex.ride_reservation.scan_flow.success"),
    ANNUAL_INFO("com.solranex.ride_reservation.scan_flow.annual_info"),
    EXPIRATION_INFO("com.solranex.ride_reservation.scan_flow.expiration_info"),

    INVALID("com.solranex.ride_reservation.scan_flow.invalid"),
    INVALID_DESCRIPTION("com.solranex.ride_reservation.scan_flow.invalid.description"),
    OPEN_SETTINGS("com.solranex.ride_reservation.scan_flow.open_settings"),
    ACCESS_DENIED("com.solranex.ride_reservation.scan_flow.access_denied"),

    /**
     * Each description key is its base key plus .description, as with CAMERA_ACCESS and INVALID,
     * but the strings are written out in full rather than derived, so changing a base key does not
     * change its description key.
     */
    ACCESS_DENIED_DESCRIPTION("com.solranex.ride_reservation.scan_flow.access_denied.description"),
    ACCESS_RESTRICTED_DESCRIPTION("com.solranex.ride_reservation.scan_flow.access_restricted.description"),
    ACCESS_RESTRICTED("com.solranex.ride_reservation.scan_flow.access_restricted"),
    ALREADY_SCANNED("com.solranex.ride_reservation.scan_flow.already_scanned");

    private final String key;

    ScanFlowKeys(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
