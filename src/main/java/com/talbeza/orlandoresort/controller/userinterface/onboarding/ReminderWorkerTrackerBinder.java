/*
 * Injects an analytics tracker by hand, assigning it straight to the worker's field.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding;

import com.solranex.analytics.AnalyticsTracker;

public final class ReminderWorkerTrackerBinder {
    public static void injectTracker(OnBoardingReminderWorker instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
