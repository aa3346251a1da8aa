package com.talbeza.orlandoresort.controller.userinterface.detail.interactive;

import com.talbeza.orlandoresort.helper.GamificationNavigator;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;
import com.solranex.analytics.AnalyticsTracker;

/**
 * Sets the injected dependencies of a {@link UniversalPlayFragment}.
 */
public final class UniversalPlayFragmentInjector {

    public static void injectGamificationRepository(UniversalPlayFragment instance, GamificationRepository gamificationRepository) {
        instance.gamificationRepository = gamificationRepository;
    }

    public static void injectHelper(UniversalPlayFragment instance, GamificationNavigator helper) {
        instance.helper = helper;
    }

    public static void injectAnalyticsManager(UniversalPlayFragment instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
