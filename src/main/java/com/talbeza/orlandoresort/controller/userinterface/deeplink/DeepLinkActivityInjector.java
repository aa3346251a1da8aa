/*
 * Static setters that each store one supplied dependency straight into a DeepLinkActivity field;
 * they accept null, and nothing ties them to a call order.
 */
package com.talbeza.orlandoresort.controller.userinterface.deeplink;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprlocalization.LocalizedStrings;

/**
 * Assigns injected dependencies to the fields of a {@link DeepLinkActivity}.
 */
public final class DeepLinkActivityInjector {
    /**
     * The CoreDataLayer goes into the field named facade.
     */
    public static void injectCoreDataLayer(DeepLinkActivity instance, CoreDataLayer coreDataLayer) {
        instance.facade = coreDataLayer;
    }

    /**
     * The LocalizedStrings lands in uprContentProvider.
     */
    public static void injectLocalization(DeepLinkActivity instance, LocalizedStrings contentProvider) {
        instance.uprContentProvider = contentProvider;
    }

    /**
     * Overwrites any tracker already assigned.
     */
    public static void injectAnalytics(DeepLinkActivity instance, AnalyticsTracker tracker) {
        instance.analytics = tracker;
    }
}
