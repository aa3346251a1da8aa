/*
 * Provider that builds BeaconMonitor instances, pulling one data layer and one analytics tracker
 * from its providers on each get() call.
 */
package com.talbeza.orlandoresort.controller.fence.ble;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;

import javax.inject.Provider;

public final class BeaconMonitorFactory implements Provider<BeaconMonitor> {
  private final Provider<CoreDataLayer> dataLayerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public BeaconMonitorFactory(Provider<CoreDataLayer> dataLayerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.dataLayerProvider = dataLayerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BeaconMonitor get() {
    return newInstance(dataLayerProvider.get(), analyticsProvider.get());
  }

  public static BeaconMonitorFactory create(Provider<CoreDataLayer> dataLayerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new BeaconMonitorFactory(dataLayerProvider, analyticsProvider);
  }

  /**
   * Calls the package-private BeaconMonitor constructor. Each monitor made this way starts
   * observing the data layer's interactive beacon list for the lifetime of the process, so
   * repeated calls add separate observers.
   */
  public static BeaconMonitor newInstance(CoreDataLayer dataLayer, AnalyticsTracker analytics) {
    return new BeaconMonitor(dataLayer, analytics);
  }
}
