/*
 * Stand-in for Firebase ML Kit's image (com.google.firebase:firebase-ml-vision, which no registry
 * serves): a bitmap, or the luminance plane of a camera frame, that the detector reads.
 */
package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.net.Uri;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class FirebaseVisionImage {

    private final Bitmap bitmap;
    private final byte[] luminance;
    private final int width;
    private final int height;

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.luminance = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    private FirebaseVisionImage(byte[] luminance, int width, int height) {
        this.bitmap = null;
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(bitmap);
    }

    /** Reads the image at the uri; an unreadable one throws IOException. */
    public static FirebaseVisionImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return new FirebaseVisionImage(bitmap);
        }
    }

    /** A YUV camera frame; its first plane is the luminance. */
    public static FirebaseVisionImage fromMediaImage(Image image, int rotation) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int rowStride = plane.getRowStride();
        byte[] luminance = new byte[width * height];
        for (int row = 0; row < height; row++) {
            buffer.position(row * rowStride);
            buffer.get(luminance, row * width, width);
        }
        return new FirebaseVisionImage(luminance, width, height);
    }

    /** An NV21 frame: width x height luminance bytes come first. */
    public static FirebaseVisionImage fromByteBuffer(ByteBuffer data, FirebaseVisionImageMetadata metadata) {
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        byte[] luminance = new byte[width * height];
        ByteBuffer copy = data.duplicate();
        copy.rewind();
        copy.get(luminance, 0, Math.min(luminance.length, copy.remaining()));
        return new FirebaseVisionImage(luminance, width, height);
    }

    public Bitmap getBitmapForDebugging() {
        return bitmap;
    }

    /** The image's brightness values, as ZXing reads them. */
    public LuminanceSource getLuminanceSource() {
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        return new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
    }
}
