/*
 * Assigns the GamificationNavigator field of a TriviaHomeActivity from outside the class, so that
 * field must be visible within this package.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import com.talbeza.orlandoresort.helper.GamificationNavigator;

public final class TriviaHomeActivityInjector {
    public static void injectHelper(TriviaHomeActivity targetActivity, GamificationNavigator helper) {
        targetActivity.helper = helper;
    }
}
