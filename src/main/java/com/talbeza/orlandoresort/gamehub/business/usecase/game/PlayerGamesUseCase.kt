/*
 * Returns the repository's observable of a player's games unchanged. No filtering, mapping or
 * error handling is done here, so subscribers see the GameDataSource stream as it is.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.game

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import io.reactivex.Observable

class PlayerGamesUseCase(
    private val gameRepository: GameDataSource
) {

    fun loadPlayerGames(playerId: String): Observable<DataResult<List<GHGame>>> {
        return gameRepository.observeGameList(playerId)
    }
}
