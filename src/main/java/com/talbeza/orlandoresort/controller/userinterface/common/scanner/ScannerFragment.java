/*
 * Hosts a camera barcode scanner behind a camera-permission check. Its arguments carry an
 * analytics config and a content config, which onCreate reads back. onCreateView builds
 * ScanViewModel2, binds it with the retry and footer callbacks, and requests the camera permission
 * when it is missing. onResume creates the CameraSource once permission is held and starts the
 * preview; onPause stops the preview and onDestroy releases it. Detected barcodes travel from the
 * detector through per-barcode trackers into onBarcodeDetected, which hands the value to the host
 * activity, while permission results and footer clicks reach the activity through ScannerListener.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.scanner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.barcodeUtils.BarcodeTracker;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.barcodeUtils.BarcodeTrackerFactory;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2;
import com.talbeza.orlandoresort.databinding.ScanEntitlementBinding2;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;
import com.talbeza.orlandoresort.utils.googlevision.InvertingBarcodeDetector;
import com.talbeza.orlandoresort.utils.permissions.PermissionsCallback;
import com.talbeza.orlandoresort.utils.permissions.PermissionsManager;
import com.talbeza.orlandoresort.view.wallet.CameraSourcePreview;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class ScannerFragment extends BaseFragment implements PermissionsCallback, BarcodeTracker.BarcodeDetectionListener {

    private static final String KEY_ARG_SCAN_ANALYTICS_CONFIG = "KEY_ARG_SCAN_ANALYTICS_CONFIG";
    private static final String KEY_ARG_SCAN_CONTENT_CONFIG = "KEY_ARG_SCAN_CONTENT_CONFIG";

    /**
     * Callbacks the host activity implements. The fragment checks for them with instanceof and
     * silently skips them when the activity does not implement this interface.
     */
    interface ScannerListener {

        void onScanContinue();

        void onPermissionDenied();
    }

    private CameraSource cameraSource;
    private CameraSourcePreview cameraPreview;
    private ScanViewModel2 scanViewModel;
    private ScanContentConfig contentConfig;
    private ScanAnalyticsConfig analyticsConfig;
    /**
     * Bound as the scan callback in the layout, so the retry action re-runs the permission check
     * through onScanRequested.
     */
    private ScanEntitlementCallbacks2 cameraRetryAction = () -> onScanRequested();
    /**
     * Bound as the footer listener, so any footer item click goes to onFooterClicked.
     */
    private FooterListener footerListener = position -> onFooterClicked(position);

    /**
     * Tracks the view only on first creation, when savedInstanceState is null, so a recreated
     * fragment does not log a second view. The page name is the scan page when the camera
     * permission is held, and the permissions page otherwise.
     */
    private void trackInitialView(Bundle savedInstanceState, boolean hasPermission) {
        if (savedInstanceState == null) {
            if (analyticsConfig != null) {
                AnalyticsHelper.trackScan(hasPermission ? analyticsConfig.getScanPageName() : analyticsConfig.getPermissionsPageName(),
                        analyticsConfig, analyticsTracker);
            }
        }
    }

    private void startCameraSource() {
        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getLifecycleActivity());
        // When the availability code is anything but SUCCESS, the Play services error dialog is
        // shown if one exists; a null dialog means there is nothing to show.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(getLifecycleActivity(), code, 9001);
            if (dlg != null) {
                dlg.show();
            }
        }

        // If starting the preview fails, the source is released and set to null, so the next
        // onResume builds a fresh one through createCameraSource. A null source here means nothing
        // is started.
        if (cameraSource != null) {
            try {
                cameraPreview.start(cameraSource);
            } catch (IOException | SecurityException e) {
                timber.log.Timber.e(e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Stops only the preview and keeps cameraSource for the next resume; cameraPreview.release is
     * called later, in onDestroy.
     */
    private void stopCameraPreview() {
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
    }

    @SuppressLint("InlinedApi")
    private void createCameraSource() {

        FragmentActivity context = getLifecycleActivity();
        // The multi-processor uses the factory to create a separate tracker for each detected barcode.
        BarcodeDetector barcodeDetector = new  BarcodeDetector.Builder(context).build();
        InvertingBarcodeDetector detector = new InvertingBarcodeDetector(barcodeDetector);

        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(this);
        detector.setProcessor(new MultiProcessor.Builder<Barcode>(barcodeFactory).build());

        if (!detector.isOperational()) {
            // The detector stays non-operational until its native libraries are available on the device.
            timber.log.Timber.w("Detector dependencies are not yet available.");

            // Under low storage the native libraries are not downloaded, so detection cannot become operational.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            Activity activity = getLifecycleActivity();
            Objects.requireNonNull(activity);
            // Registering a null receiver returns the current sticky storage-low intent, so a
            // non-null result means the device is low on storage right now.
            boolean hasLowStorage = activity.registerReceiver(null, lowstorageFilter) != null;

            // The toast needs contentConfig for its text, so without a config the low-storage case
            // gets only the warning log above.
            if (hasLowStorage  && contentConfig != null) {
                Toast.makeText(getLifecycleActivity(), contentConfig.getGeneralCameraErrorLowStorage(), Toast.LENGTH_LONG).show();
                timber.log.Timber.d(contentConfig.getGeneralCameraErrorLowStorage());
            }
        }

        // A detached fragment has no activity, so no source is built and cameraSource stays null
        // until a later onResume tries again. The source asks for a 1600 by 1024 preview with
        // autofocus on.
        if (getLifecycleActivity() != null) {
            CameraSource.Builder builder = new CameraSource.Builder(getLifecycleActivity(), detector)
                    .setAutoFocusEnabled(true)
                    .setRequestedPreviewSize(1600, 1024);

            cameraSource = builder.build();
        }
    }

    /**
     * Returns false whenever the fragment has no activity, so callers treat a detached fragment
     * the same as a missing permission.
     */
    private boolean hasCameraPermission() {
        return getLifecycleActivity() != null && PermissionsManager.hasActivityPermissions(getLifecycleActivity(), Manifest.permission.CAMERA);
    }

    /**
     * Logs the allow click on the permissions page. It then shows the scanner at once if the
     * permission is already held, or requests it again with this fragment as the callback, whose
     * answer arrives in onPermissionsResult.
     */
    private void onScanRequested() {
        if (analyticsConfig != null) {
            AnalyticsHelper.trackClick(
                    analyticsConfig.getPermissionsPageName(),
                    analyticsConfig.getPermissionsAllowEvName(),
                    analyticsTracker);
        }

        if (hasCameraPermission()) {
            scanViewModel.setScanning(true);
        } else {
            PermissionsManager.getInstance().requestPermissions(getLifecycleActivity(), new String[]{Manifest.permission.CAMERA}, this);
        }
    }

    /**
     * Does nothing unless the activity implements ScannerListener. The click is tracked under the
     * scan page or the permissions page, depending on the current permission, before
     * onScanContinue is called.
     */
    private void onFooterClicked(int position) {
        if (getLifecycleActivity() instanceof ScannerListener) {
            if (analyticsConfig != null) {
                AnalyticsHelper.trackClick(
                        hasCameraPermission() ? analyticsConfig.getScanPageName() : analyticsConfig.getPermissionsPageName(),
                        analyticsConfig.getManualEntryClickEvName(),
                        analyticsTracker);
            }
            ((ScannerListener) getLifecycleActivity()).onScanContinue();
        }
    }

    /**
     * Both configs travel as Parcelables in the arguments bundle, so they are still there when the
     * fragment is recreated; onCreate reads them back.
     */
    public static ScannerFragment newInstance(ScanAnalyticsConfig analyticsConfig, ScanContentConfig contentConfig) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_SCAN_ANALYTICS_CONFIG, analyticsConfig);
        args.putParcelable(KEY_ARG_SCAN_CONTENT_CONFIG, contentConfig);
        ScannerFragment fragment = new ScannerFragment();
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        // Only UPRScanActivity receives scan results. With any other host, or with a null barcode,
        // the detection is dropped; the displayValue string is passed on unchanged.
        if (getLifecycleActivity() instanceof UPRScanActivity) {
            if (barcode != null) {
                ((UPRScanActivity) getLifecycleActivity()).returnUserInput(barcode.displayValue);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments leave both configs null. ScanViewModel2 and every analytics call here
        // check for null and skip their work in that case.
        if (args != null) {
            analyticsConfig = args.getParcelable(KEY_ARG_SCAN_ANALYTICS_CONFIG);
            contentConfig = args.getParcelable(KEY_ARG_SCAN_CONTENT_CONFIG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScanEntitlementBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scanner, container, false);
        // Created before onResume, which calls setScanning on it without a null check.
        scanViewModel = new ScanViewModel2(contentConfig);
        binding.setScanCallbacks(cameraRetryAction);
        binding.setScannerViewModel(scanViewModel);
        binding.setFooterListener(footerListener);
        cameraPreview = binding.cameraPreview;
        boolean hasPermission = hasCameraPermission();
        trackInitialView(savedInstanceState, hasPermission);
        // When the permission is missing, the request goes out at once and its result is delivered
        // to onPermissionsResult.
        if (!hasPermission) {
            PermissionsManager.getInstance().requestPermissions(getLifecycleActivity(), new String[]{Manifest.permission.CAMERA}, this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment so PermissionsManager stops calling back into a destroyed
        // fragment.
        PermissionsManager.getInstance().removeCallback(this);
        if (cameraPreview != null) {
            cameraPreview.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCameraPreview();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The source is built once while permission is held and then reused across pause and
        // resume cycles. Without permission, the scanning flag is cleared so the layout shows its
        // non-scanning state.
        if (hasCameraPermission()) {
            if (cameraSource == null) {
                createCameraSource();
            }

            scanViewModel.setScanning(true);
            startCameraSource();
        } else {
            scanViewModel.setScanning(false);
        }
    }

    @Override
    public void onPermissionsResult(List<String>  granted, List<String>  denied, List<String>  permanentlyDenied) {
        // A non-empty denied list takes precedence over granted permissions: the activity is told
        // and scanning is turned off, but only when the host implements ScannerListener. Otherwise
        // a non-empty granted list tracks the scan page and turns scanning on, while the camera
        // source itself is still built in onResume. The permanentlyDenied list is not read.
        if (!denied.isEmpty()) {
            if (getLifecycleActivity() instanceof ScannerListener) {
                ((ScannerListener) getLifecycleActivity()).onPermissionDenied();
                scanViewModel.setScanning(false);
            }
        } else if (!granted.isEmpty()) {
            if (analyticsConfig != null) {
                AnalyticsHelper.trackScan(analyticsConfig.getScanPageName(), analyticsConfig, analyticsTracker);
            }
            scanViewModel.setScanning(true);
        }
    }
}
