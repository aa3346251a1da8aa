package com.talbeza.orlandoresort.controller.userinterface.common.scanner;

import com.solranex.analytics.AnalyticsTracker;

/**
 * Manual Binding Mechanism to set the analytics values.
 */
public final class ScanAnalyticsBinder {

    /**
     * Manually binding the tracker.
     * @param target Object that needs the injected dependency
     * @param tracker Injected Dependency
     */
    public static void setAnalytics(ScanManualFragment target, AnalyticsTracker tracker) {
        // Writes the protected field directly, which works because this class shares the
        // fragment's package.
        target.analytics = tracker;
    }
}
