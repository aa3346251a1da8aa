package com.talbeza.orlandoresort.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import timber.log.Timber;

/**
 * Draws QR codes with ZXing: the pay-by-QR code and the virtual-line ticket's code.
 */
public final class QrCodeUtils {

    /** The side of a ticket's code when its image view has not been laid out yet. */
    private static final int DEFAULT_SIZE = 512;

    private QrCodeUtils() {
    }

    /**
     * The value as a QR code of the given size, or null when it cannot be encoded (null or
     * empty value, or a size that is not positive).
     */
    public static Bitmap generateQrCode(String value, int width, int height) {
        if (value == null || value.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            return new BarcodeEncoder().encodeBitmap(value, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            Timber.e(e, "Unable to encode the code");
            return null;
        }
    }

    /**
     * Shows the value's QR code in the image view, as wide as the view (or a default size before
     * layout); an empty value clears the image.
     */
    public static void setBarcodeImage(ImageView imageView, String value) {
        int size = imageView.getWidth() > 0 ? imageView.getWidth() : DEFAULT_SIZE;
        imageView.setImageBitmap(generateQrCode(value, size, size));
    }
}
