/*
 * Wraps another barcode detector and feeds it re-rendered copies of each camera frame, so codes
 * printed light-on-dark can also be read. detect turns the frame's image bytes into an NV21
 * YuvImage, compresses that to JPEG at quality 100 and decodes it into a Bitmap. It then hands the
 * delegate a desaturated copy, and a desaturated, colour-inverted copy only when the first pass
 * finds nothing. isOperational and setFocus forward straight to the delegate.
 */
package com.talbeza.orlandoresort.utils.googlevision;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import java.io.ByteArrayOutputStream;

/**
 * <h3>InvertingBarcodeDetector</h3>
 * <p>
 * Barcode detector that runs the delegate on a grayscale copy of the frame and, if nothing is
 * found, on an inverted grayscale copy.
 */
public class InvertingBarcodeDetector extends Detector<Barcode> {

    private Detector<Barcode> delegate;

    public InvertingBarcodeDetector(Detector<Barcode> delegate) {

        this.delegate = delegate;
    }

    private Bitmap toGrayscale(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Drawing into a fresh ARGB_8888 bitmap through a saturation-0 filter leaves the source
        // untouched and gives each pixel equal red, green and blue.
        Bitmap grayScaleImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayScaleImage);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return grayScaleImage;
    }

    private Bitmap toInvertedGrayscale(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix grayscaleMatrix = new ColorMatrix();
        grayscaleMatrix.setSaturation(0);

        ColorMatrix invertMatrix = new ColorMatrix();
        // Maps each colour channel c to 255 - c and keeps alpha unchanged, so a gray pixel of 200
        // becomes 55 and dark bars on a light ground turn light on dark.
        invertMatrix.set(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0 });
        // preConcat applies the grayscale matrix before the inversion, so a single draw both
        // desaturates and inverts.
        invertMatrix.preConcat(grayscaleMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(invertMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {

        byte[] bytes;
        YuvImage yuvImage = new YuvImage(frame.getGrayscaleImageData().array(), ImageFormat.NV21,
                frame.getMetadata().getWidth(), frame.getMetadata().getHeight(), null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(
                new Rect(0, 0, frame.getMetadata().getWidth(), frame.getMetadata().getHeight()),
                100, baos);
        bytes = baos.toByteArray();

        // decodeByteArray returns null when the JPEG bytes cannot be decoded; the original frame
        // then goes to the delegate with no inverted retry.
        Bitmap sourceBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (sourceBitmap == null) {

            return delegate.detect(frame);
        }
        Bitmap grayscale = toGrayscale(sourceBitmap);
        Frame newFrame =
                new Frame.Builder().setBitmap(grayscale)
                        .setRotation(frame.getMetadata().getRotation()).build();
        SparseArray<Barcode> codes = delegate.detect(newFrame);
        Bitmap inverted = toInvertedGrayscale(grayscale);

        // When the grayscale pass found codes, newFrame is still the grayscale frame, so the final
        // call decodes that same frame again and returns its result; otherwise the inverted frame
        // is tried.
        if (codes.size() == 0) {

            newFrame =
                    new Frame.Builder().setBitmap(inverted)
                            .setRotation(frame.getMetadata().getRotation()).build();
        }
        return delegate.detect(newFrame);
    }

    @Override
    public boolean isOperational() {

        return delegate.isOperational();
    }

    @Override
    public boolean setFocus(int id) {

        return delegate.setFocus(id);
    }
}
