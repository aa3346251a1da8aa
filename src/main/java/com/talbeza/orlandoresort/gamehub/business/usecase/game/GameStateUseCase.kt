/*
 * Refreshes or clears the stored game for the current player and reports progress as an Observable
 * of DataState. Each subscription runs emitGameState once. It emits Loading(true), then one
 * Success or Error chosen by the player's authentication status, and then completes.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.game

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.DataState
import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class GameStateUseCase(
    private val gameRepository: GameDataSource,
    private val playerRepository: PlayerRepository,
) {

    fun observeGameState(): Observable<DataState<Unit>> {
        // Observable.create runs nothing until subscription, so every subscriber triggers its own
        // player lookup and repository call.
        return Observable.create { emitter ->
            emitGameState(emitter)
        }
    }

    private fun emitGameState(emitter: ObservableEmitter<DataState<Unit>>) {
        emitter.onNext(DataState.Loading(true))
        // The player lookup sits outside the try. An exception thrown here is therefore not turned
        // into DataState.Error; RxJava's create passes it to the subscriber as onError.
        val player = playerRepository.getPlayerModel()
        try {
            // Statuses other than MEMBER and ANON emit nothing here, so the stream goes straight
            // from Loading to completion.
            when (player.playerAuthenticationStatus) {
                PlayerType.MEMBER -> {
                    emitter.onNext(
                        toResult(gameRepository.refreshGame(player.playerId))
                    )
                }
                PlayerType.ANON -> {
                    emitter.onNext(
                        toResult(gameRepository.clearGame(player.playerId))
                    )
                }
                else -> Unit
            }
        } catch (e: Exception) {
            emitter.onNext(DataState.Error(e))
        }
        emitter.onComplete()
    }

    /**
     * Only DataResult.Error becomes DataState.Error, carrying its throwable; every other result
     * counts as Success(Unit).
     */
    private fun toResult(result: DataResult<Unit>): DataState<Unit> {
        return if (result is DataResult.Error) {
            DataState.Error(result.throwable)
        } else {
            DataState.Success(Unit)
        }
    }


}
