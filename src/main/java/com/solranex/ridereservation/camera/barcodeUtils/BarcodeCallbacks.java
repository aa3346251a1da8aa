package com.solranex.ridereservation.camera.barcodeUtils;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Callbacks of the camera barcode scan.
 */
public interface BarcodeCallbacks {

    /** Told of each barcode that the camera finds. */
    interface BarcodeListener {
        void onBarcodeDetected(Barcode barcode);
    }
}
