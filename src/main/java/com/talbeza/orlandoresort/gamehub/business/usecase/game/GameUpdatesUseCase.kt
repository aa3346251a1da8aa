/*
 * Exposes the repository's live stream for one game as seen by one player. It passes id and
 * playerId straight through with no mapping, so results arrive exactly as the repository emits
 * them.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.game

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import io.reactivex.Observable

class GameUpdatesUseCase(private val gameRepository: GameDataSource) {

    fun subscribe(id: String, playerId: String): Observable<DataResult<GHGame>> {
        return gameRepository.observeGame(id, playerId)
    }
}
