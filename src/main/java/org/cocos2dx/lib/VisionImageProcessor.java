package org.cocos2dx.lib;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.firebase.ml.common.FirebaseMLException;

import java.nio.ByteBuffer;

/** An interface to process android.media.Image frame and extract features. */
public interface VisionImageProcessor {

    /** Processes an input android.media.Image and extract features */
    public void process(Image image, int rotation);

    /** Processes an input ByteBuffer nv21 encoding images and extract features */
    public void process(ByteBuffer data, FrameMetadata frameMetadata) throws FirebaseMLException;

    /** Processes an input android.graphics.Bitmap and extract features. */
    public void process(Bitmap bitmap);

    /** Stops the underlying machine learning model and release resources. */
    public void stop();
}
