/*
 * Assembles the game detail page. It loads the current player, subscribes to live updates for the
 * requested game, and turns each game emission into a GameDetailPageInitResult. Each successful
 * update rebuilds the whole result, recomputing the banner, auth card, stats, labels and map data,
 * while an error emission passes through unchanged. The player is read once per subscription and
 * reused for every later update on that stream.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameQueryUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameUpdatesUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.login.AuthCardUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadStatsByPlayFabId
import io.reactivex.Observable
import io.reactivex.ObservableSource

class GameDetailPageUseCase(
    private val subscribeToGameUpdates: GameUpdatesUseCase,
    private val loadPlayer: LoadPlayer,
    private val loadAuthCard: AuthCardUseCase,
    private val loadPlayerStats: LoadStatsByPlayFabId,
    private val loadLabels: PageLabelsUseCase,
    private val loadUiData: GameDetailsUiMapper,
    private val loadMapData: GameQueryUseCase
) {

    fun loadGameDetails(gameId: String): Observable<DataResult<GameDetailPageInitResult>> {
        return observePlayer()
            .flatMap { player ->
                loadGameForPlayer(gameId, player)
            }
    }

    private fun observePlayer(): Observable<Player> {
        return Observable
            .defer {
                loadPlayerSource()
            }
    }

    private fun loadPlayerSource(): ObservableSource<Player> {
        // Observable.just evaluates its argument immediately, which is why this call is only
        // reached inside the defer above.
        return Observable.just(loadPlayer.loadPlayer())
    }

    private fun loadGameForPlayer(
        gameId: String,
        player: Player
    ): ObservableSource<DataResult<GameDetailPageInitResult>> {
        return subscribeToGameResult(player, gameId)
    }

    private fun subscribeToGameResult(
        player: Player,
        gameId: String
    ): Observable<DataResult<GameDetailPageInitResult>> {
        // Each update maps to exactly one synchronous Observable.just, so results come out one per
        // game emission and in the same order.
        return subscribeToGameUpdates.subscribe(gameId, player.playerId)
            .flatMap { gameResult ->
                mapGameResult(player, gameResult)
            }
    }

    private fun mapGameResult(
        player: Player,
        gameResult: DataResult<GHGame>
    ): ObservableSource<DataResult<GameDetailPageInitResult>> {
        return if (gameResult is DataResult.Error) {
            // The error is forwarded without building a page, so stats, labels and map data are
            // not loaded for a failed update.
            Observable.just(gameResult)
        } else {
            // Any result that is not an Error is treated as Success, and its game value is
            // unwrapped for the page.
            Observable.just(
                DataResult.Success(buildInitResult(player, (gameResult as DataResult.Success).value))
            )
        }
    }

    private fun buildInitResult(player: Player, game: GHGame): GameDetailPageInitResult {
        // The mapper returns a plain unauthorized card. resolveAuthCard below replaces it with
        // Empty unless the toggle is off and the player is ANON.
        val uiData = loadUiData.toUiData(game)
        return GameDetailPageInitResult(
            heroBanner = uiData.heroBanner,
            authCard = loadAuthCard.resolveAuthCard(player, uiData.authCard),
            statCards = loadPlayerStats.loadStatsByPlayFabId(player, game.playFabId),
            gameInfo = game,
            labels = loadLabels.loadLabels(),
            mapData = loadMapData.createGameQuery(game)
        )
    }
}
