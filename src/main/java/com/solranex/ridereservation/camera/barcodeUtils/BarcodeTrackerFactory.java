package com.solranex.ridereservation.camera.barcodeUtils;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Makes a tracker for each barcode that the detector finds; a new barcode goes to the listener.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final BarcodeCallbacks.BarcodeListener listener;

    public BarcodeTrackerFactory(BarcodeCallbacks.BarcodeListener listener) {
        this.listener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        return new Tracker<Barcode>() {
            @Override
            public void onNewItem(int id, Barcode item) {
                listener.onBarcodeDetected(item);
            }
        };
    }
}
