/*
 * Declares local game storage, where the Observable reads return GHGame models wrapped in
 * DataResult while writes take GameEntity objects.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.local;

import com.talbeza.orlandoresort.gamehub.business.data.DataResult;
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame;
import com.solranex.coredatalayer.gamehub.game.local.GameDetailsData;
import com.solranex.coredatalayer.gamehub.game.local.GameEntity;

import io.reactivex.Observable;

import java.util.List;

public interface GameLocalDataSource {

    //region Model Observables
    Observable<DataResult<List<GHGame>>> observeCachedGameList(String playerId);

    Observable<DataResult<GHGame>> observeCachedGame(String gameId, String playerId);
    //endregion

    GameDetailsData getGameDao();

    void saveGames(List<GameEntity> games);

    void deleteGame(String gameId);

    /**
     * Returns the ids directly rather than through an Observable, so the caller waits until the
     * lookup completes.
     */
    List<String> getCachedGameIds(String playerId);

}
