package com.talbeza.orlandoresort.controller.userinterface.wayfinding;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;

/**
 * Sets the injected dependencies of a {@link WayfindingService}.
 */
public final class WayfindingServiceInjector {

    public static void injectCoreDataLayer(WayfindingService instance, CoreDataLayer coreDataLayer) {
        instance.coreDataLayer = coreDataLayer;
    }

    public static void injectAnalyticsTracker(WayfindingService instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
