/*
 * Provider that builds a FenceManager from a BeaconMonitor provider, asking that provider for a
 * monitor on every get() call.
 */
package com.talbeza.orlandoresort.controller.fence;

import com.talbeza.orlandoresort.controller.fence.ble.BeaconMonitor;

import javax.inject.Provider;

public final class FenceManagerFactory implements Provider<FenceManager> {
  private final Provider<BeaconMonitor> beaconMonitorProvider;

  public FenceManagerFactory(Provider<BeaconMonitor> beaconMonitorProvider) {
    this.beaconMonitorProvider = beaconMonitorProvider;
  }

  @Override
  public FenceManager get() {
    return newInstance(beaconMonitorProvider.get());
  }

  public static FenceManagerFactory create(Provider<BeaconMonitor> beaconMonitorProvider) {
    return new FenceManagerFactory(beaconMonitorProvider);
  }

  /**
   * Always constructs a new FenceManager, so each call creates its own scanner and registers one
   * more process lifecycle observer.
   */
  public static FenceManager newInstance(BeaconMonitor beaconMonitor) {
    return new FenceManager(beaconMonitor);
  }
}
