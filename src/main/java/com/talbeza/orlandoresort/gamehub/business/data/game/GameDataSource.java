/*
 * Declares game data access for a player: Observable streams of the game list or of one game, each
 * wrapped in DataResult, plus synchronous per-game calls whose DataResult carries only a Unit
 * payload.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game;

import com.talbeza.orlandoresort.gamehub.business.data.DataResult;
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame;
import com.solranex.coredatalayer.gamehub.game.local.GameDetailsData;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public interface GameDataSource {

    //region Model Observables
    Observable<DataResult<List<GHGame>>> observeGameList(String playerId);

    Observable<DataResult<GHGame>> observeGame(String gameId, String playerId);

    DataResult<Unit> refreshGame(String gameId);

    DataResult<Unit> clearGame(String gameId);
    //endregion
    
    GameDetailsData getLocalSource();

    List<String> getGameIds(String playerId);
}
