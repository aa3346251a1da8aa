/*
 * Assigns the data layer and analytics tracker to a TicketFilterDialog's protected fields. Each
 * method only assigns, so a null argument is stored as null.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;

public final class TicketFilterDialogInjector {

    public static void injectCoreDataLayer(TicketFilterDialog instance, CoreDataLayer coreDataLayer) {
        instance.coreDataLayer = coreDataLayer;
    }

    public static void injectAnalytics(TicketFilterDialog instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
