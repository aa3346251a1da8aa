/*
 * Static setters that write dependencies straight into GHDashboardViewModel fields, one method per
 * field: the game data source, the player repository and the localized strings.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui;

import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository;
import com.solranex.uprlocalization.LocalizedStrings;

public final class UiFieldSetters {
    public static void setGame(GHDashboardViewModel instance, GameDataSource param) {
        // This is a plain assignment with no null check, so a null argument leaves the field null.
        instance.gamesRepo = param;
    }
    public static void setPlayer(GHDashboardViewModel instance, PlayerRepository param) {
        instance.playerRepo = param;
    }
    public static void setLocalization(GHDashboardViewModel instance, LocalizedStrings param) {
        instance.uprContentProvider = param;
    }
}
