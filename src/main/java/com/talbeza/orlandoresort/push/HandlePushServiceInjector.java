/*
 * Sets HandlePushService's data layer and analytics tracker fields from outside the service, one
 * static method per dependency, with no checks on the values passed.
 */
package com.talbeza.orlandoresort.push;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;

public final class HandlePushServiceInjector {

    public static void injectDataLayerClient(HandlePushService service, CoreDataLayer dataLayer) {
        service.dataLayer = dataLayer;
    }

    public static void injectAnalyticsTracker(HandlePushService service, AnalyticsTracker tracker) {
        service.analyticsTracker = tracker;
    }
}
