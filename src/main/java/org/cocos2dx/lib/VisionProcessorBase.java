/*
 * Accepts frames as a Bitmap, a media Image or an NV21 ByteBuffer and wraps each into a
 * FirebaseVisionImage for the subclass detector. New frames are dropped while a detection is still
 * pending. The shared shouldThrottle flag is set after a detection task gets its listeners. It is
 * cleared when that task succeeds or fails, just before the subclass's onSuccess or onFailure
 * runs.
 */
package org.cocos2dx.lib;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract base class for ML Kit frame processors. Subclasses need to implement {@link
 * #onSuccess(Object, FrameMetadata)} to define what they want to with the detection results and
 * {@link #detectInImage(FirebaseVisionImage)} to specify the detector object.
 *
 * @param <T> The type of the detected feature.
 */
public abstract class VisionProcessorBase<T> implements VisionImageProcessor {

    // Whether we should ignore process(). This is usually caused by feeding input data faster than
    // the model can handle.
    private final AtomicBoolean shouldThrottle = new AtomicBoolean(false);

    @Override
    public void process(Bitmap bitmap) {
        // Frames that arrive while a detection is pending are dropped, not queued.
        if (shouldThrottle.get()) {
            return;
        }
        // No FrameMetadata is built for bitmaps, so subclasses receive null metadata in onSuccess.
        detectInVisionImage(FirebaseVisionImage.fromBitmap(bitmap), null);
    }

    @Override
    public void process(Image image, int rotation) {
        if (shouldThrottle.get()) {
            return;
        }
        // This metadata carries only width and height; the rotation goes straight to
        // fromMediaImage instead.
        FrameMetadata metadata =
                new FrameMetadata.Builder().setWidth(image.getWidth()).setHeight(image.getHeight()).build();
        detectInVisionImage(FirebaseVisionImage.fromMediaImage(image, rotation), metadata);
    }

    @Override
    public void process(ByteBuffer data, final FrameMetadata metadata) {
        if (shouldThrottle.get()) {
            return;
        }
        // The buffer is read as NV21, taking width, height and rotation from the caller's
        // metadata.
        FirebaseVisionImage image = FirebaseVisionImage.fromByteBuffer(data,
                new FirebaseVisionImageMetadata.Builder()
                        .setFormat(ImageFormat.NV21)
                        .setWidth(metadata.getWidth())
                        .setHeight(metadata.getHeight())
                        .setRotation(metadata.getRotation())
                        .build());
        detectInVisionImage(image, metadata);
    }

    /**
     * Empty; nothing is held at this level to release.
     */
    @Override
    public void stop() {

    }

    protected abstract Task<T> detectInImage(FirebaseVisionImage image);

    protected abstract void onSuccess(T results, FrameMetadata frameMetadata);

    protected abstract void onFailure(Exception e);

    /**
     * Starts detection and then marks the processor busy. Each listener clears the flag before
     * calling the subclass method, so frames are accepted again from that point on.
     */
    private void detectInVisionImage(
            final FirebaseVisionImage image, final FrameMetadata metadata) {
        detectInImage(image)
                .addOnSuccessListener(
                        new OnSuccessListener<T>() {
                            @Override
                            public void onSuccess(T results) {
                                shouldThrottle.set(false);
                                VisionProcessorBase.this.onSuccess(results, metadata);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                shouldThrottle.set(false);
                                VisionProcessorBase.this.onFailure(e);
                            }
                        });
        shouldThrottle.set(true);
    }
}
