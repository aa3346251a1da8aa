/*
 * Sets the navigationHelper field of a given PersonalityQuizResultActivity to the supplied
 * GamificationNavigator through one static method.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import com.talbeza.orlandoresort.helper.GamificationNavigator;

public final class PersonalityQuizResultInjector {
    public static void injectHelper(PersonalityQuizResultActivity targetInstance, GamificationNavigator navigationHelper) {
        targetInstance.navigationHelper = navigationHelper;
    }
}
