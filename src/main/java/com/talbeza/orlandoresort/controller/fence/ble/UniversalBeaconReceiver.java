/*
 * Receives the broadcast that BluetoothBeaconScanner's pending intent targets on API 28 and above.
 * It takes the first ScanResult from the result-list extra and emits an EddystoneBeaconInfo for
 * each of its service-data entries. These go into a receiver-owned subject that BeaconMonitor
 * listens to.
 */
package com.talbeza.orlandoresort.controller.fence.ble;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talbeza.orlandoresort.controller.fence.ble.model.EddystoneBeaconInfo;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Sets up intent receiver for scan results, if the app is killed the intent will
 * relaunch the application if Bluetooth scanning is matched with the filters
 *
 */
public class UniversalBeaconReceiver extends BroadcastReceiver {

    BeaconMonitor beaconMonitor;

    private PublishSubject<EddystoneBeaconInfo> detections = PublishSubject.create();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Injection and subscription run only while beaconMonitor is null, so the monitor attaches
        // to this instance's subject at most once. If injection leaves it null, the detections
        // below have no listener.
        if (this.beaconMonitor == null) {
            AppComponentHolder.getInstance(context).getComponent().injectBeaconReceiver(this);
            if (this.beaconMonitor != null) {
                beaconMonitor.startListening(detections);
            }
        }

        if (intent.getExtras() != null) {
            try {
                Object dataListObject = intent.getExtras().get(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
                // Proceeds only when the extra is a non-empty ArrayList whose first element is a
                // ScanResult. Only that first result is read.
                if (dataListObject instanceof ArrayList && !((ArrayList) dataListObject).isEmpty() && ((ArrayList) dataListObject).get(0) instanceof ScanResult) {
                    ScanResult dataList = (ScanResult) ((ArrayList) dataListObject).get(0);
                    if (dataList.getScanRecord() != null && dataList.getScanRecord().getServiceData() != null && !dataList.getScanRecord().getServiceData().isEmpty()) {
                        //loop through all eddystone beacons detected in the scan result
                        for (byte[] data : dataList.getScanRecord().getServiceData().values()) {
                            EddystoneBeaconInfo eddystoneBeaconInfo = new EddystoneBeaconInfo(data);
                            // Entries are emitted without a namespace or instance id check, and
                            // BeaconMonitor acts only on beacons found in its cached key map.
                            detections.onNext(eddystoneBeaconInfo);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is logged as a warning instead of escaping onReceive.
                Timber.w(e, "Exception in Beacon Receiver");
            }
        }
    }
}
