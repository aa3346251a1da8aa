/*
 * Static setters that put a data layer and an analytics tracker into the fields that
 * UniversalPlayNotificationReceiver checks before asking the app component to inject.
 */
package com.talbeza.orlandoresort.controller.fence;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;

public final class UniversalPlayNotificationReceiverInjector {

    public static void setDataLayer(UniversalPlayNotificationReceiver instance, CoreDataLayer value) {
        instance.dataLayer = value;
    }

    public static void setAnalytics(UniversalPlayNotificationReceiver instance, AnalyticsTracker value) {
        instance.analytics = value;
    }
}
