/*
 * Maps a GHGame, plus its GHGameMapData for the detail model, into the two UI models of the detail
 * screen. Each public method delegates to a private builder that copies getter values into a
 * constructor.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail;

import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame;
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGameMapData;
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.models.GameDetail;
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.models.GameSummary;

public final class DetailModelMapper {
    public static final GameDetail toGameDetailModel(GHGame game, GHGameMapData mapData) {
        return DetailModelMapper.buildGameDetailModel(game, mapData);
    }

    public static final GameSummary toGameStatsModel(GHGame game) {
        return DetailModelMapper.buildGameStatsModel(game);
    }

    private static final GameDetail buildGameDetailModel(GHGame game, GHGameMapData mapData) {
        // Both arguments are dereferenced, so a null game or mapData throws NullPointerException;
        // the last two constructor arguments come from mapData and the rest from game.
        return new GameDetail(game.getLocation(), game.getCategory(), game.getMode(), game.getRequirements(), game.getGetStartedItems(), mapData.getQueryString(), mapData.getExploreType());
    }

    private static final GameSummary buildGameStatsModel(GHGame game) {
        return new GameSummary(game.getCategory(), game.getName(), game.getLongDescription(), game.getTextColor(), game.getSummaryStartColor(), game.getSummaryEndColor());
    }
}
