package com.talbeza.orlandoresort.controller.fence;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.fence.ble.BeaconMonitor;
import com.talbeza.orlandoresort.controller.fence.ble.BluetoothBeaconScanner;
import com.talbeza.orlandoresort.model.state.AppStateManager;
import com.talbeza.orlandoresort.utils.location.LocationManager2;

/**
 * Starts and stops BLE beacon scanning as the app moves between foreground and background.
 */

public class FenceManager implements LifecycleObserver {

    // 0 idle, 1 low-power callback scanning, 2 opportunistic scanning
    private int scanState;
    /**
     * Updated by the pause and resume callbacks even when location is unavailable, so it always
     * follows the real lifecycle.
     */
    private boolean inForeground;
    private BeaconMonitor beaconMonitor;
    private BluetoothBeaconScanner bleScanner;

    public FenceManager(BeaconMonitor beaconMonitor) {
        // Must run before addObserver: registering can deliver ON_RESUME right away if the process
        // is already resumed, and updateScanState needs bleScanner then.
        initialize(beaconMonitor);

        // The process lifecycle fires once for the whole app, not for each activity, so switching
        // activities never restarts the scan.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Creates the scanner and feeds its detections to the beacon monitor.
     */
    private void initialize(BeaconMonitor beaconMonitor) {
        this.bleScanner = new BluetoothBeaconScanner();
        this.beaconMonitor = beaconMonitor;
        beaconMonitor.startListening(bleScanner.getScanCallback().getDetections());
    }

    /**
     * Based on the state of the app (background or foreground) orchestrates the BTLE Bluetooth Scanning.
     */
    private void updateScanState() {
        // Skips the restart when the target mode is already running. A start that fails returns 0,
        // so the next lifecycle event tries again.
        if (inForeground && scanState != 1) {
            // Start low-power callback scanning while in the foreground
            scanState = bleScanner.startBackgroundScanning();
        } else if (!inForeground && scanState != 2) {
            // Start opportunistic scanning while in the background
            scanState = bleScanner.startScanning();
        }
    }

    /**
     * Stops the current scanning operation and puts the scan state to idle.
     */
    public void stopScanning() {
        scanState = 0;
        bleScanner.stopIfRunning();
    }

    /**
     * Stops scanning below API 28 and stops listening for beacon detections.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // From API 28 the opportunistic scan delivers to UniversalBeaconReceiver through a pending
        // intent, so it is left running past destroy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            stopScanning();
        }

        beaconMonitor.stopListening();
    }

    /**
     * Switches to background scanning when the app goes to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        inForeground = false;

        // Without location the flag still changes but the scan keeps its current mode.
        if (LocationManager2.isLocationAvailable(UniversalOrlandoApplication.getAppContext())) {
            updateScanState();
        }
    }

    /**
     * Switches to foreground scanning when the app comes to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        inForeground = true;

        if (LocationManager2.isLocationAvailable(UniversalOrlandoApplication.getAppContext())) {
            updateScanState();
        } else {
            // The scan is left untouched here. Only the app state is told that location is
            // missing.
            AppStateManager.onLocationUnavailable();
        }
    }
}
