/*
 * Assigns the injected analytics tracker and repository fields of SingleAnswerQuestionFragment
 * from outside the class. Each static method sets one field, and both must be set before the
 * fragment's onCreateView reads them.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions;

import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;
import com.solranex.analytics.AnalyticsTracker;

public final class SingleAnswerQuestionFragmentInjector {
    public static void injectAnalytics(SingleAnswerQuestionFragment targetFragment, AnalyticsTracker analytics) {
        targetFragment.analytics = analytics;
    }

    public static void injectRepository(SingleAnswerQuestionFragment targetFragment, GamificationRepository repository) {
        targetFragment.repository = repository;
    }
}
