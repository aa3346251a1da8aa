/*
 * Static setters that fill an activity's analytics, location manager and localization fields from
 * outside. They can reach the protected fields because both classes share a package, and those
 * fields stay null until these setters run.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.uprlocalization.LocalizedStrings;

public final class BaseMobileFoodOrderingActivityInjector {
	public static void setAnalytics(BaseMobileFoodOrderingActivity activity, AnalyticsTracker analytics) {
		activity.analytics = analytics;
	}

	public static void setLocationManager(BaseMobileFoodOrderingActivity activity, LocationManager2 locationManager) {
		activity.locationManager = locationManager;
	}

	public static void setLocalization(BaseMobileFoodOrderingActivity activity, LocalizedStrings localization) {
		activity.localization = localization;
	}
}
