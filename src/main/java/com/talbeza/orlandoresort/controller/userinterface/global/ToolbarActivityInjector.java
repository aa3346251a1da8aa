/*
 * Static setters that assign the four service fields of a BaseToolbarActivity directly, one field
 * per method, with no checks. The activity reads analyticsTracker in onResume and onPause, so at
 * least that field must be set before the first resume; BaseToolbarActivity requests injection in
 * onCreate for this.
 */
package com.talbeza.orlandoresort.controller.userinterface.global;

import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprlocalization.LocalizedStrings;

/**
 * Sets the injected dependencies of a {@link BaseToolbarActivity}.
 */
@SuppressWarnings("unused")
public final class ToolbarActivityInjector
{

    public static void injectCoreDataLayerFacade(BaseToolbarActivity baseToolbarActivity, CoreDataLayer coreDataLayerFacade) {
        baseToolbarActivity.coreDataLayerFacade = coreDataLayerFacade;
    }

    public static void injectAnalyticsTracker(BaseToolbarActivity baseToolbarActivity, AnalyticsTracker analyticsTracker) {
        baseToolbarActivity.analyticsTracker = analyticsTracker;
    }

    public static void injectUprLocationManager(BaseToolbarActivity baseToolbarActivity, LocationManager2 uprLocationManager) {
        baseToolbarActivity.uprLocationManager = uprLocationManager;
    }

    public static void injectUprContentProvider(BaseToolbarActivity baseToolbarActivity, LocalizedStrings uprContentProvider) {
        baseToolbarActivity.uprContentProvider = uprContentProvider;
    }
}
