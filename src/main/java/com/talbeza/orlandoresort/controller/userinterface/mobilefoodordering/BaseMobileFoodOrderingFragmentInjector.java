/*
 * Static setters that assign a fragment's analytics, data manager and localization fields. They
 * can reach the protected fields because both classes share a package, and those fields stay null
 * until these setters run.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprlocalization.LocalizedStrings;

public final class BaseMobileFoodOrderingFragmentInjector {
	public static void setAnalytics(BaseMobileFoodOrderingFragment fragment, AnalyticsTracker analytics) {
		fragment.analytics = analytics;
	}

	public static void setDataManager(BaseMobileFoodOrderingFragment fragment, CoreDataLayer dataManager) {
		fragment.dataManager = dataManager;
	}

	public static void setLocalization(BaseMobileFoodOrderingFragment fragment, LocalizedStrings localization) {
		fragment.localization = localization;
	}
}
