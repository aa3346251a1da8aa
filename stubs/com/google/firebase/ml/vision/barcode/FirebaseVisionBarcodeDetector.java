/*
 * Stand-in for Firebase ML Kit's barcode detector (com.google.firebase:firebase-ml-vision, which
 * no registry serves). It reads QR codes from an image with ZXing and completes its task with the
 * codes found, an empty list when there are none.
 */
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseVisionBarcodeDetector implements Closeable {

    private final FirebaseVisionBarcodeDetectorOptions options;
    private boolean closed;

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("Detector is closed"));
        }
        if ((options.getBarcodeFormats() & FirebaseVisionBarcode.FORMAT_QR_CODE) == 0) {
            return Tasks.forResult(Collections.<FirebaseVisionBarcode>emptyList());
        }
        LuminanceSource source = image.getLuminanceSource();
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            barcodes.add(new FirebaseVisionBarcode(result.getText(), FirebaseVisionBarcode.FORMAT_QR_CODE));
        } catch (NotFoundException e) {
            // no code in the image
        } catch (ReaderException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(barcodes);
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
