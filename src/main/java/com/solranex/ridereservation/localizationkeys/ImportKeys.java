/*
 * Lists the image-import screen's localization keys, each returned unchanged by getKey.
 */
package com.solranex.ridereservation.localizationkeys;

public enum ImportKeys {
    TITLE_BAR("com.solranex.ride_reservation.import.title_bar"),
    LOADING("com.solranex.ride_reservation.import.loading"),
    NO_VALID_QR("com.solranex.ride_reservation.import.no_valid_qr"),
    INVALID("com.solranex.ride_reservation.import.invalid"),
    INVALID_DESCRIPTION("com.solranex.ride_reservation.import.invalid.description"),
    SUCCESS("com.solranex.ride_reservation.import.success"),
    /**
     * ALREADY_IMPORTED maps to an already_scanned key, so the constant name and the key name
     * differ.
     */
    ALREADY_IMPORTED("com.solranex.ride_reservation.import.already_scanned"),
    /**
     * NO_QRCODE holds the same key string as NO_VALID_QR, so both constants look up the identical
     * key; NO_QRCODE_DESCRIPTION extends that key.
     */
    NO_QRCODE("com.solranex.ride_reservation.import.no_valid_qr"),
    NO_QRCODE_DESCRIPTION("com.solranex.ride_reservation.import.no_valid_qr.description"),
    IMAGE_PICKER_UNAVAILABLE("com.solranex.ride_reservation.import.image_picker_unavailable");


    private final  String key;

    ImportKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
