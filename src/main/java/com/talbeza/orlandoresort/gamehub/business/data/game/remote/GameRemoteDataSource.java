/*
 * Declares two synchronous game fetches for one player, each returning a DataResult holding a
 * GHGameResponse list.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.remote;

import com.talbeza.orlandoresort.gamehub.business.data.DataResult;

import java.util.List;

public interface GameRemoteDataSource {

    DataResult<List<GHGameResponse>> fetchGames(String playerId);
    DataResult<List<GHGameResponse>> fetchGameUpdates(String playerId);

}
