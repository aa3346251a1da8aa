package com.talbeza.orlandoresort.controller.userinterface.filter;

import com.solranex.analytics.AnalyticsTracker;

/**
 * Sets the injected dependency of a {@link FilterScreen}.
 */
public final class FilterScreenInjector {

    public static void injectAnalyticsTracker(FilterScreen instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
