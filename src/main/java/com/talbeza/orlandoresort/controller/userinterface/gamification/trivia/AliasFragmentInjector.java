package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import com.solranex.analytics.AnalyticsTracker;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;

/**
 * Sets the fields of the alias screen from the component.
 */
public final class AliasFragmentInjector {

    public static void injectGamificationRepository(AliasFragment instance, GamificationRepository repository) {
        instance.repository = repository;
    }

    public static void injectAnalyticsManager(AliasFragment instance, AnalyticsTracker analytics) {
        instance.analyticsTracker = analytics;
    }
}
