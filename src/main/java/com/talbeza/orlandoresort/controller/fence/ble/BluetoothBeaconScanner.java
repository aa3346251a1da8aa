package com.talbeza.orlandoresort.controller.fence.ble;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelUuid;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.utils.permissions.PermissionsManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Uses BLE API to scan for eddystone beacons and convert the data into {@link EddystoneBeaconInfo}.
 * The start methods return the scan state: 0 idle, 1 low-power callback scanning, 2 opportunistic scanning.
 */

public class BluetoothBeaconScanner {

    /**
     * The standard Eddystone service UUID, 0xFEAA in the Bluetooth base UUID.
     */
    private static final ParcelUuid eddystoneServiceUuid = ParcelUuid.fromString("0000feaa-0000-1000-8000-00805f9b34fb");
    private static final ScanFilter eddystoneFilter = new ScanFilter.Builder().setServiceUuid(eddystoneServiceUuid).build();

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner leScanner;
    private BeaconScanCallback scanCallback;
    /**
     * Static and shared by every scanner, filled once with the Eddystone filter in the static
     * block.
     */
    private static final List<ScanFilter> scanFilters = new ArrayList<>();
    private PendingIntent pendingIntent;

    static {
        scanFilters.add(eddystoneFilter);
    }

    public BluetoothBeaconScanner() {
        initBluetooth();
    }

    private PendingIntent getPendingIntent() {
        // Cached so stopScan gets the same PendingIntent that startScan registered. The request
        // code and action must not change between start and stop.
        if (pendingIntent == null) {
            Intent intent = new Intent(UniversalOrlandoApplication.getAppContext(), UniversalBeaconReceiver.class).setAction("com.talbeza.orlandoresort.controller.fence.ble.ACTION_FOUND");
            // mutable so the system can attach the scan results to the broadcast
            pendingIntent = PendingIntent.getBroadcast(UniversalOrlandoApplication.getAppContext(), 321, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }

        return pendingIntent;
    }

    /**
     * Define Bluetooth adapter and BLE scan callback.
     */
    private void initBluetooth() {
        BluetoothManager manager = (BluetoothManager) UniversalOrlandoApplication.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
        // scanCallback is created only when a BluetoothManager exists, so getScanCallback can
        // return null on such devices.
        if (manager == null) {
            Timber.d("Bluetooth is unsupported");
            return;
        }
        scanCallback = new BeaconScanCallback();
        bluetoothAdapter = manager.getAdapter();
        if (bluetoothAdapter == null) {
            Timber.d("Bluetooth is unsupported");
        }
    }

    /**
     * Check if there is permission
     * Check if bluetooth object is initialized
     * Check if bluetooth adapter is enabled
     *
     * @return boolean
     */
    private boolean isBluetoothReady() {
        // From API 31, scanning needs the runtime BLUETOOTH_SCAN permission, so without it no scan
        // is attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionsManager.hasPermissions(UniversalOrlandoApplication.getAppContext(), Manifest.permission.BLUETOOTH_SCAN)) {
            Timber.d("Bluetooth permission not given for Api 31");
            return false;
        }
        if (bluetoothAdapter == null) {
            Timber.d("Bluetooth is unsupported");
            return false;
        } else if (!bluetoothAdapter.isEnabled()) {
            Timber.d("Bluetooth is currently disabled");
            return false;
        }

        return true;
    }

    /**
     * Stop bluetooth scanning with stored scan callback or pending intent.
     * Requires Adapter Api 31 permission.
     */
    private void stopScanning() {
        // Without BLUETOOTH_SCAN on API 31+, stopScan would throw a SecurityException, so this
        // returns early instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionsManager.hasPermissions(UniversalOrlandoApplication.getAppContext(), Manifest.permission.BLUETOOTH_SCAN)) {
            return;
        }
        // Both stop calls run because the caller does not track whether the callback scan or the
        // pending-intent scan is active.
        leScanner.stopScan(scanCallback);

        // A scan started with a pending intent can only be stopped from API 26, the level where
        // that overload exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            leScanner.stopScan(getPendingIntent());
    }

    public BeaconScanCallback getScanCallback() {
        return scanCallback;
    }

    /**
     * Start opportunistic scanning. Stops scanning first, then delivers results to
     * {@link UniversalBeaconReceiver} through the pending intent in api >= 28,
     * and to the scan callback below that. Does nothing below api 23.
     */
    public int startScanning() {
        if (!isBluetoothReady()) {
            return 0;
        }

        // The LE scanner is fetched again on each start because the adapter may return null while
        // Bluetooth is turning off.
        leScanner = bluetoothAdapter.getBluetoothLeScanner();

        if (leScanner != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            // Stopping first keeps a callback scan and a pending-intent scan from running at the
            // same time.
            stopScanning();

            if (sdkVersion >= Build.VERSION_CODES.M) {
                // Opportunistic mode only receives results when some other scan is running. A
                // report delay of 0 sends each result at once instead of in batches.
                ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_OPPORTUNISTIC).setReportDelay(0).build();
                if (sdkVersion >= Build.VERSION_CODES.P) {
                    leScanner.startScan(scanFilters, settings, getPendingIntent());
                } else {
                    leScanner.startScan(scanFilters, settings, scanCallback);
                }

                // Returns 2 only from API 23. Below that, nothing starts and 0 is returned.
                return 2;
            }
        }

        return 0;
    }

    /**
     * Start low-power scanning. Stops scanning first, then delivers results
     * to the scan callback.
     */
    public int startBackgroundScanning() {
        if (!isBluetoothReady()) {
            return 0;
        }

        leScanner = bluetoothAdapter.getBluetoothLeScanner();

        if (leScanner != null) {
            stopScanning();
            // Low-power mode with a report delay of 0 sends each result to scanCallback as soon as
            // it is seen.
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).setReportDelay(0).build();
            leScanner.startScan(scanFilters, settings, scanCallback);
            return 1;
        }

        return 0;
    }

    public void stopIfRunning() {

        // leScanner is null until a start has got past the readiness check. Stopping is skipped
        // while Bluetooth is off.
        if (leScanner != null) {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                stopScanning();
            }
        }

    }
}
