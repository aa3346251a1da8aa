/*
 * Receives the Uri of a photo after a capture returns successfully.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.camera;

import android.net.Uri;

public interface ImageCaptureListener {
    void onImageCaptured(Uri imageUri);
}
