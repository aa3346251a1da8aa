/*
 * Sets the package-private navigator field of a GameNotificationsActivity, so injection code
 * outside the class can assign it.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.notifications;

import com.talbeza.orlandoresort.helper.GamificationNavigator;

public final class GameNotificationsActivityInjector {
    public static void injectNavigationHelper(GameNotificationsActivity instance, GamificationNavigator value) {
        instance.navigationHelper = value;
    }
}
