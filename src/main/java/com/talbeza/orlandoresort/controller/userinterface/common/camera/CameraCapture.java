/*
 * Runs one camera capture from an activity. launch builds a single-use instance that asks for
 * camera and storage permissions. When they are granted, it makes a timestamped JPEG path in the
 * app's external pictures directory and adds a headless ImageCaptureFragment that takes the photo
 * into that file. The fragment reports back to this instance, which passes the image Uri to the
 * caller's listener. The activity is reached only through a weak reference, checked before each
 * use.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.camera;

import android.Manifest;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.utils.permissions.PermissionsCallback;
import com.talbeza.orlandoresort.utils.permissions.PermissionsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class CameraCapture implements PermissionsCallback, ImageCaptureListener {

    private String imagePath;

    /**
     * Weak so this object does not keep the activity reachable; every use checks both the
     * reference and get() for null.
     */
    private WeakReference<FragmentActivity> activityRef;
    private ImageCaptureListener listener;

    private CameraCapture(String imagePath, ImageCaptureListener listener, FragmentActivity activity) {
        this.listener = listener;
        this.imagePath = imagePath;
        this.activityRef = new WeakReference<FragmentActivity>(activity);
    }

    private File createImageFile() {
        // The stamp is eight date digits, an underscore and six time digits. Locale.US keeps it
        // independent of device locale settings, and names are unique only to the second.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File imageDirectory = UniversalOrlandoApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(imageDirectory + File.separator + imageFileName + ".jpg");
        // Replaces whatever path was passed to launch with the file's absolute path.
        this.imagePath = image.getAbsolutePath();
        return image;
    }

    private void requestCameraPermissions() {
        if (this.activityRef == null || this.activityRef.get() == null) {
            return;
        }

        PermissionsManager.getInstance().requestPermissions(this.activityRef.get(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, this);
    }

    public static void launch(FragmentActivity activity, String imagePath, ImageCaptureListener listener) {
        if (activity == null) {
            return;
        }

        new CameraCapture(imagePath, listener, activity).requestCameraPermissions();
    }

    @Override
    public void onPermissionsResult(List<String> permissionsGranted, List<String> permissionsDenied, List<String> permissionsPermanentlyDenied) {
        // A denied permission, or an activity gone while the request was pending, ends the flow
        // silently, so the listener is never called.
        if (!permissionsDenied.isEmpty() || this.activityRef == null || this.activityRef.get() == null) {
            return;
        }

        File imageFile = createImageFile();

        if (imageFile != null) {
            final ImageCaptureFragment imageCaptureFragment = ImageCaptureFragment.newInstance(imageFile.getAbsolutePath());
            FragmentTransaction transaction = this.activityRef.get().getSupportFragmentManager().beginTransaction();
            transaction.add(imageCaptureFragment, "ImageCaptureFragment");
            // commitNow attaches the fragment right away, so its onAttach starts the camera here.
            // The listener is set afterwards because it is needed only for the later activity
            // result.
            transaction.commitNow();
            imageCaptureFragment.setListener(this);
        }
        else {
            Timber.d("onPermissionsUpdated() -- image file is null, aborting taking an image!");
        }
    }

    @Override
    public void onImageCaptured(Uri imageUri) {
        if (this.listener != null) {
            this.listener.onImageCaptured(imageUri);
        }
    }

}
