package com.talbeza.orlandoresort.controller.userinterface.launcher;

import com.solranex.analytics.AnalyticsTracker;

/**
 * Sets the fields of a {@link LauncherActivity}; it writes them directly, so it stays in the
 * activity's package.
 */
public final class LauncherActivityInjector {

    public static void injectAnalyticsTracker(LauncherActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
