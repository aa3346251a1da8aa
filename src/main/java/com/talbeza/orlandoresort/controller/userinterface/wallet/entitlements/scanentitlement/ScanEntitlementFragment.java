/*
 * Runs a camera barcode-scan screen. When the camera permission is held, it builds a barcode
 * detector and camera source and shows the preview. On the first non-empty barcode it takes a
 * photo and publishes the barcode's display value to subscribers of getScanResults. The scanning
 * flag links detection to capture: startCameraSource sets it and onBarcodeDetected clears it, so
 * later detections are ignored until the preview is started again. Permission requests, from
 * onCreateView or the bound allow-access callback, end in onPermissionsResult. The captured JPEG
 * is written to the public DCIM folder, shown rotated in the overlay image, and deleted in
 * onDestroy.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaActionSound;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.TridionConfigProvider;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.barcodeUtils.BarcodeTracker;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.barcodeUtils.BarcodeTrackerFactory;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanCameraViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.databinding.CameraScanBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;
import com.talbeza.orlandoresort.utils.permissions.PermissionsCallback;
import com.talbeza.orlandoresort.utils.permissions.PermissionsManager;
import com.solranex.ridereservation.camera.CameraSourcePreview;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

public class ScanEntitlementFragment extends NetworkFragment implements PermissionsCallback, BarcodeTracker.BarcodeDetectionListener {

    /**
     * Carries detected barcode values to observers; as a PublishSubject it gives each subscriber
     * only the values emitted after it subscribed.
     */
    private PublishSubject<String> scanSubject = PublishSubject.create();
    /**
     * Null until createCameraSource runs with an attached activity, and set back to null when
     * starting the preview fails, so onResume and the allow-access callback rebuild it.
     */
    private CameraSource cameraSource;
    private CameraSourcePreview cameraSourcePreview;
    private boolean scanning;
    /**
     * Path of the latest captured photo, replaced on each capture; deletePhoto removes only this
     * one file.
     */
    private String photoPath;
    private ScanCameraViewModel viewModel;
    private ImageView imageView;
    private MediaActionSound mediaActionSound;
    /**
     * Bound to the layout. If permission is already granted, it reuses or builds the camera source
     * and starts the preview. Otherwise it asks for the permission with this fragment as the
     * callback, so the outcome arrives in onPermissionsResult.
     */
    private ScanEntitlementCallbacks2 cameraAccessCallback = new ScanEntitlementCallbacks2() {
        @Override
        public void onAllowCameraAccess() {
            AnalyticsHelper.trackClick("Step 1c - Scan Entitlement - No Camera Access", "Scan Entitlement Allow Camera Access", analyticsTracker);
            if (hasCameraPermission()) {
                if (cameraSource == null) {
                    createCameraSource();
                }
                viewModel.setEnabled(true);
                viewModel.setVisible(false);
                startCameraSource();
            } else {
                PermissionsManager.getInstance().requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, ScanEntitlementFragment.this);
            }
        }
    };

    public ScanEntitlementFragment() {
        // Starts true so that the first detection after the camera starts triggers a capture.
        scanning = true;
    }

    public static ScanEntitlementFragment newInstance() {
        return new ScanEntitlementFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TridionConfig tridionConfig = TridionConfigProvider.getTridionConfig();
        CameraScanBinding scanBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_entitlement, container, false);
        View view = scanBinding.getRoot();
        cameraSourcePreview = scanBinding.cameraPreview;
        viewModel = new ScanCameraViewModel(R.drawable.ic_scan_entitlement, tridionConfig);
        imageView = scanBinding.overlayImage;
        scanBinding.setScanCallbacks(cameraAccessCallback);
        scanBinding.setScanViewModel(viewModel);

        // With permission, the source is only built here; the preview is started later by
        // onActivityCreated and onResume. Without permission, the request's result drives the rest
        // through onPermissionsResult.
        if (hasCameraPermission()) {
            WalletUtils2.trackScanCrm("Step 1a - Scan Entitlement", analyticsTracker);
            createCameraSource();
        } else {
            WalletUtils2.trackScanCrm("Step 1c - Scan Entitlement - No Camera Access", analyticsTracker);
            PermissionsManager.getInstance().requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, this);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the fragment so a late permission result does not reach a destroyed view.
        PermissionsManager.getInstance().removeCallback(this);
        deletePhoto();

        if (cameraSourcePreview != null) {
            cameraSourcePreview.release();
        }

        // The sound player is created lazily in playCaptureFeedback, so it may never exist. It is
        // nulled after release so it cannot be played again.
        if (mediaActionSound != null) {
            mediaActionSound.release();
            mediaActionSound = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once the activity exists, so hasCameraPermission can check it and the view model
        // reflects the current permission state.
        updateCameraState();
    }

    interface NoCameraListener {
        void onNoCameraAccess();
    }

    /**
     * Decodes the captured picture and rotates it according to the EXIF orientation of the given file.
     */
    private Bitmap decodeAndRotate(byte[] data, File file) {
        try {
            // The picture bytes are decoded directly; the file is only read for its EXIF
            // orientation tag.
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            Timber.d(exif.getAttribute(ExifInterface.TAG_ORIENTATION));

            // Orientation values 6, 8 and 3 map to rotations of 90, 270 and 180 degrees. Any other
            // value returns the bitmap unrotated.
            if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equals("6")) {
                return rotateBitmap(bmp, 90);
            } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equals("8")) {
                return rotateBitmap(bmp, 270);
            } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equals("3")) {
                return rotateBitmap(bmp, 180);
            } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equals("0")) {
                return rotateBitmap(bmp, 90);
            } else {
                return bmp;
            }
        } catch (IOException exception) {
            Timber.d("Error accessing file: " + exception.getMessage());
        }
        // Reached only when reading the EXIF data throws, so the caller receives null and leaves
        // the overlay image unchanged.
        return null;
    }

    private boolean hasCameraPermission() {
        // Returns false while the fragment has no activity, even if the permission is granted.
        return getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Plays a shutter sound or vibrates, depending on the ringer mode, to let the user know the image has been captured
     */
    private void playCaptureFeedback() {
        if (getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Silent mode gives no feedback, vibrate mode gives a 500 ms vibration, and normal
                // mode plays the shutter click. Any other ringer value does nothing.
                switch (audioManager.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT:
                        return;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            // VibrationEffect exists from API 26 onward; older devices use the
                            // millisecond overload instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(500);
                            }
                        }
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        if (mediaActionSound == null) {
                            mediaActionSound = new MediaActionSound();
                        }
                        mediaActionSound.play(MediaActionSound.SHUTTER_CLICK);
                        break;
                }
            }
        }
    }

    private Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        // The filter flag smooths the rotated pixels. For 90 or 270 degrees the width and height
        // swap, so a 1600 by 1024 picture becomes 1024 by 1600.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Runs at shutter time, before the picture bytes arrive in pictureCallback.
     */
    private CameraSource.ShutterCallback shutterCallback = () -> playCaptureFeedback();

    private CameraSource.PictureCallback pictureCallback = new CameraSource.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data) {
            @SuppressLint("SimpleDateFormat")
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + timeStamp + ".jpeg";
            File file = new File(photoPath);
            if (file.exists()) {
                file.delete();
            }
            // If writing fails, the error is only logged and decoding still runs, but the EXIF
            // read may then fail and leave the image unset.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException exception) {
                Timber.e(exception);
            }
            Bitmap bmp = decodeAndRotate(data, file);
            if (bmp != null) {
                imageView.setImageBitmap(bmp);
            }
            // Stops the camera once the picture is in hand. No further detections arrive until
            // startCameraSource runs again and resets scanning.
            cameraSource.stop();
        }
    };

    /**
     * Starts the camera preview with the camera source, if it exists.
     */
    private void startCameraSource() {

        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().
                isGooglePlayServicesAvailable(getActivity());
        // When Play services are unavailable, the error dialog is shown but the code still goes on
        // to start the preview.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), code, 9001);
            if (dlg != null) {
                dlg.show();
            }
        }

        if (cameraSource != null) {
            try {
                cameraSourcePreview.start(cameraSource);
                // Re-arms capture each time the preview starts, including on resume after a photo
                // was taken.
                scanning = true;
            } catch (SecurityException | IOException exception) {
                Timber.e(exception);
                // The broken source is released and dropped so that onResume builds a fresh one
                // instead of retrying it.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    void updateCameraState() {
        // Used from onActivityCreated. The view model flags are set in opposite pairs, enabled
        // with not visible when granted and the reverse when not, matching onPermissionsResult.
        if (hasCameraPermission()) {
            startCameraSource();
            viewModel.setEnabled(true);
            viewModel.setVisible(false);
        } else {
            viewModel.setEnabled(false);
            viewModel.setVisible(true);
        }
    }

    /**
     * Creates the cameraSource.
     */
    @SuppressLint("InlinedApi")
    public void createCameraSource() {

        FragmentActivity activity = getActivity();

        BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(activity).build();

        // The tracker factory receives this fragment as listener, so detections come back through
        // onBarcodeDetected.
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(this);

        barcodeDetector.setProcessor(
                new MultiProcessor.Builder<>(barcodeFactory).build());

        // The source is still built when the detector is not yet operational; detection simply
        // yields nothing until its dependencies arrive.
        if (!barcodeDetector.isOperational()) {
            // Detection won't work until the detector dependencies are available.

            Timber.w("Detector dependencies are not yet available.");

            // Check for low storage.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Registering a null receiver returns the sticky low-storage broadcast if one is
            // present, so a non-null result means storage is low. The call throws if the fragment
            // is detached.
            boolean hasLowStorage = Objects.requireNonNull(getActivity()).registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(getActivity(), "Low storage", Toast.LENGTH_LONG).show();
                Timber.w("Low storage");
            }
        }

        // Creates the camera source with autofocus and a high preview resolution.
        if (getActivity() != null) {
            // Built only while attached; otherwise cameraSource keeps its previous value, which
            // may be null.
            cameraSource = new CameraSource.Builder(getActivity(), barcodeDetector)
                    .setAutoFocusEnabled(true)
                    .setRequestedPreviewSize(1600, 1024)
                    .build();
        }
    }

    public void deletePhoto() {

        // A no-op when no photo has been taken yet.
        if (!TextUtils.isEmpty(photoPath)) {
            File file = new File(photoPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public io.reactivex.Observable<String> getScanResults() {
        // Exposes the subject as an Observable, so callers can subscribe but not emit.
        return scanSubject;
    }

    ScanCameraViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Stops the camera preview.
     */
    public void stopPreview() {
        // Guards against calls before onCreateView has bound the preview view.
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    /***
     * Callback for when a barcode is detected.
     */
    @Override
    public void onBarcodeDetected(Barcode barcode) {
        // Empty values are ignored and leave scanning set, so a later valid barcode can still
        // trigger the capture.
        if (!TextUtils.isEmpty(barcode.displayValue)) {
            if (scanning) {
                // The picture is requested before the flag is cleared and the value emitted. The
                // photo is therefore taken for the same detection whose value observers receive.
                cameraSource.takePicture(shutterCallback, pictureCallback);
                scanning = false;
                scanSubject.onNext(barcode.displayValue);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the preview is stopped; the camera source is kept for reuse in onResume.
        stopPreview();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Builds the source if it is missing, either first entry or after a failed start, then
        // starts the preview. An existing source is just restarted.
        if (hasCameraPermission() && cameraSource == null) {
            createCameraSource();
            startCameraSource();
        } else if (hasCameraPermission()) {
            startCameraSource();
        }
    }

    @Override
    public void onPermissionsResult(List<String> grantedPermissions, List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {

        // Any denial takes precedence over grants. The camera controls are disabled and an
        // activity implementing NoCameraListener is told.
        if (!deniedPermissions.isEmpty()) {
            viewModel.setEnabled(false);
            viewModel.setVisible(true);
            if (getActivity() instanceof NoCameraListener) {
                ((NoCameraListener) getActivity()).onNoCameraAccess();
            }
        } else if (!grantedPermissions.isEmpty()) {
            // On a grant, a new camera source is always built before starting, even if one already
            // exists.
            WalletUtils2.trackScanCrm("Step 1a - Scan Entitlement", analyticsTracker);
            viewModel.setEnabled(true);
            viewModel.setVisible(false);
            createCameraSource();
            startCameraSource();
        }
    }

}
