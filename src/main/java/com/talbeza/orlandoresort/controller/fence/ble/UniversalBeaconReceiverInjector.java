/*
 * Static setter for the beacon monitor field that UniversalBeaconReceiver checks before injecting.
 */
package com.talbeza.orlandoresort.controller.fence.ble;

public final class UniversalBeaconReceiverInjector {

    public static void setBeaconMonitor(UniversalBeaconReceiver instance, BeaconMonitor value) {
        instance.beaconMonitor = value;
    }
}
