/*
 * Static setters that assign use cases straight into DashboardViewModel fields; each takes the
 * target instance and the value, with no null check.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel;

import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameStateUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.LandingPageUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.wearables.WearableSync;

public final class DashboardFieldSetters {
    public static void setLandingPageUseCase(DashboardViewModel instance, LandingPageUseCase param) {
        instance.landingPageUseCase = param;
    }
    public static void setWearablesUseCase(DashboardViewModel instance, WearableSync param) {
        // Setter names differ from field names: setWearablesUseCase fills mergeWearablesUseCase
        // and setGameUseCase fills syncGamesUseCase.
        instance.mergeWearablesUseCase = param;
    }
    public static void setGameUseCase(DashboardViewModel instance, GameStateUseCase param) {
        instance.syncGamesUseCase = param;
    }
}
