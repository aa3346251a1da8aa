/*
 * Provides a static setter for GameMenuActivity's package-private navigator field, so code outside
 * the activity can supply it.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import com.talbeza.orlandoresort.helper.GamificationNavigator;

public final class GameMenuActivityInjector {

	public static void injectNavigationHelper(GameMenuActivity instance, GamificationNavigator navigationHelper) {
		instance.navigationHelper = navigationHelper;
	}
}
