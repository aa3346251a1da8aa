/*
 * Hosts the camera intent for one capture. newInstance stores the target file path in the
 * arguments. onAttach turns that path into a FileProvider content URI and starts the system camera
 * once. onActivityResult then reports a successful capture to the listener the caller set.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;

import java.io.File;

/**
 * A headless fragment that launches the camera to capture a photo into the file passed as
 * {@code ARG_URL}, and reports the captured image to its listener.
 *
 * <p>Meant to be used with {@link com.talbeza.orlandoresort.controller.userinterface.common.camera.CameraCapture}
 */
public class ImageCaptureFragment extends BaseFragment {

    /**
     * ARG_URL holds the absolute file path, and ARG_LAUNCHED records in the same bundle that the
     * camera was already started.
     */
    private static final String ARG_URL = "ARG_URL";
    private static final String ARG_LAUNCHED = "ARG_LAUNCHED";
    private ImageCaptureListener listener;
    private String imagePath;

    public static ImageCaptureFragment newInstance(String imagePath) {
        ImageCaptureFragment fragment = new ImageCaptureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Must equal the request code passed to startActivityForResult in onAttach.
        final int REQUEST_IMAGE_CAPTURE = 0;

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            if (this.listener != null) {
                // The listener gets the plain file path parsed as a Uri, not the content URI
                // handed to the camera; a cancelled or failed capture reports nothing.
                this.listener.onImageCaptured(Uri.parse(imagePath));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments exist only when the fragment came from newInstance; an empty or missing path
        // skips the launch.
        this.imagePath = getArguments().getString(ARG_URL);

        // The arguments survive recreation, so the camera is launched only once per fragment.
        if(!TextUtils.isEmpty(this.imagePath) && !getArguments().getBoolean(ARG_LAUNCHED, false)) {
            File imageFile = new File(imagePath);
            // The authority is the package name plus .provider and must match a FileProvider the
            // app declares, or getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider" , imageFile);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Lets the camera app write the photo through the content URI.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            getArguments().putBoolean(ARG_LAUNCHED, true);
            startActivityForResult(takePictureIntent, 0);
        }
    }

    /**
     * The listener lives only in this field, so a recreated fragment has none until this is called
     * again.
     */
    public void setListener(ImageCaptureListener listener) {
        this.listener = listener;
    }
}
