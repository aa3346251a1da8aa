package com.talbeza.orlandoresort.controller.userinterface.gamification.base;

import com.solranex.analytics.AnalyticsTracker;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;

/**
 * Sets the fields of the gamification base activity from the component.
 */
public final class GamificationBaseActivityInjector {

    public static void injectGamificationRepository(GamificationBaseActivity instance, GamificationRepository repository) {
        instance.repository = repository;
    }

    public static void injectAnalyticsManager(GamificationBaseActivity instance, AnalyticsTracker analytics) {
        instance.analyticsTracker = analytics;
    }
}
