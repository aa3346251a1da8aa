package com.talbeza.orlandoresort.controller.userinterface.launcher;

import com.talbeza.orlandoresort.gamehub.network.sync.GameHubGetGamesSynchronizer;
import com.solranex.ridereservation.ReservationPlaceholder;
import com.solranex.uprlocalization.LocalizationStateHolder;

/**
 * Sets the launcher-only fields of a {@link LauncherFragment}; it writes them directly, so it
 * stays in the fragment's package.
 */
public final class LauncherInjector {

    public static void setLocalizationState(LauncherFragment instance, LocalizationStateHolder localizationState) {
        instance.localizationState = localizationState;
    }

    public static void setReservationPlaceholder(LauncherFragment instance, ReservationPlaceholder reservationPlaceholder) {
        instance.reservationPlaceholder = reservationPlaceholder;
    }

    public static void setGameHubSynchronizer(LauncherFragment instance, GameHubGetGamesSynchronizer gameHubSynchronizer) {
        instance.gameHubSynchronizer = gameHubSynchronizer;
    }
}
