/*
 * Assigns the analytics and data-layer fields of a TriggerShowAlertService directly, which works
 * because those fields are package-private.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;

public final class TriggerShowAlertServiceInjector {

    public static void setAnalytics(TriggerShowAlertService service, AnalyticsTracker value) {
        service.analytics = value;
    }

    public static void setDataManager(TriggerShowAlertService service, CoreDataLayer value) {
        service.dataManager = value;
    }
}
