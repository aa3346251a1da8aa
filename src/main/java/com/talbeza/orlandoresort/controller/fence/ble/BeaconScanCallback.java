/*
 * Receives BLE scan results, single or batched, and turns each service-data entry into an
 * EddystoneBeaconInfo. Only entries with both a namespace and an instance id are pushed into a
 * PublishSubject. BluetoothBeaconScanner hands this callback to the system scanner, and
 * FenceManager subscribes BeaconMonitor to the subject.
 */
package com.talbeza.orlandoresort.controller.fence.ble;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.talbeza.orlandoresort.controller.fence.ble.model.EddystoneBeaconInfo;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import timber.log.Timber;

public class BeaconScanCallback extends ScanCallback {

    /**
     * A PublishSubject replays nothing, so detections emitted while no observer is subscribed are
     * lost.
     */
    private PublishSubject<EddystoneBeaconInfo> detections = PublishSubject.create();

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        // A null or empty batch is ignored.
        if (results != null) {
            if (!results.isEmpty()) {
                for (ScanResult result : results) {
                    handleScanResult(result);
                }
            }
        }
    }

    private void handleScanResult(ScanResult result) {
        // Results without a scan record, a service UUID list or any service data are skipped.
        if (result.getScanRecord() != null && result.getScanRecord().getServiceUuids() != null && !result.getScanRecord().getServiceData().isEmpty()) {
            //loop through all eddystone beacons detected in the scan result
            for (byte[] data : result.getScanRecord().getServiceData().values()) {
                EddystoneBeaconInfo eddystoneBeaconInfo = new EddystoneBeaconInfo(data);
                // Entries missing a namespace or an instance id are dropped without being emitted.
                if (!TextUtils.isEmpty(eddystoneBeaconInfo.getNamespace()) && (!TextUtils.isEmpty(eddystoneBeaconInfo.getInstanceId()))) {
                    Timber.d("Namespace: " + eddystoneBeaconInfo.getNamespace() + " InstanceID: " + eddystoneBeaconInfo.getInstanceId());
                    detections.onNext(eddystoneBeaconInfo);
                }
            }
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        // Failures are only logged, and no caller is told about them.
        super.onScanFailed(errorCode);
        Timber.d("Beacon Scan Failed Error Received :%s", errorCode);
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        handleScanResult(result);
    }

    public PublishSubject<EddystoneBeaconInfo> getDetections() {
        return detections;
    }
}
