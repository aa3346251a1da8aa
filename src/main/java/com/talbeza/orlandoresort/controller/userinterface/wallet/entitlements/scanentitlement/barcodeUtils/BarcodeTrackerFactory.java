package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.barcodeUtils;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Factory for creating a tracker and associated graphic to be associated with a new barcode.  The
 * multi-processor uses this factory to create barcode trackers as needed -- one for each barcode.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private GraphicOverlay<BarcodeGraphic> overlay;
    private BarcodeTracker.BarcodeDetectionListener listener;

    public BarcodeTrackerFactory(BarcodeTracker.BarcodeDetectionListener barcodeDetectionListener) {
        listener = barcodeDetectionListener;
    }


    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // With an overlay, each barcode gets its own graphic. Without one, the tracker only
        // reports detections to the listener.
        if (overlay != null) {
            BarcodeGraphic graphic = new BarcodeGraphic(overlay);
            return new BarcodeTracker(overlay, graphic, listener);
        }

        return new BarcodeTracker(listener);
    }
}
