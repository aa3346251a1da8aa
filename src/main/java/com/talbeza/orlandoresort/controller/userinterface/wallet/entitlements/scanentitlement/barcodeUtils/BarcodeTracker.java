package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.barcodeUtils;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Follows one barcode the camera sees: reports it to the screen when it first appears and, when
 * an overlay is given, draws its outline there while it stays in view.
 */
public class BarcodeTracker extends Tracker<Barcode> {

    /** The screen that handles a barcode the camera has read. */
    public interface BarcodeDetectionListener {
        void onBarcodeDetected(Barcode barcode);
    }

    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphic graphic;
    private final BarcodeDetectionListener listener;

    public BarcodeTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic, BarcodeDetectionListener listener) {
        this.overlay = overlay;
        this.graphic = graphic;
        this.listener = listener;
    }

    public BarcodeTracker(BarcodeDetectionListener listener) {
        this(null, null, listener);
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        if (graphic != null) {
            graphic.setGraphicId(id);
        }
        if (listener != null) {
            listener.onBarcodeDetected(item);
        }
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        if (overlay != null && graphic != null) {
            overlay.add(graphic);
            graphic.setBarcode(item);
        }
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
        if (overlay != null && graphic != null) {
            overlay.remove(graphic);
        }
    }

    @Override
    public void onDone() {
        if (overlay != null && graphic != null) {
            overlay.remove(graphic);
        }
    }
}
