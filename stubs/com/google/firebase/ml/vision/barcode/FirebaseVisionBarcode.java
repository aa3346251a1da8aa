/*
 * Stand-in for Firebase ML Kit's barcode result (com.google.firebase:firebase-ml-vision, which no
 * registry serves): the text and format of a code that ZXing read.
 */
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {

    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;
    private final int format;

    public FirebaseVisionBarcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    /** The code's text as encoded. */
    public String getRawValue() {
        return rawValue;
    }

    /** The code's text for display; a QR code's text as it is. */
    public String getDisplayValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }
}
