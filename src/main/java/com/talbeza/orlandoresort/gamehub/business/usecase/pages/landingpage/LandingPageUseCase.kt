/*
 * Builds the landing page data as an Rx stream. The player is loaded when the stream is
 * subscribed, then that player's games list is subscribed to. Each successful games emission
 * triggers loading the hero banner, auth card and stats and building the game cards, while errors
 * pass through unchanged.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.usecase.game.PlayerGamesUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.herobanner.HeroBannerUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.login.AuthCardUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadPlayerStats
import io.reactivex.Observable

class LandingPageUseCase(
    private val subscribeToGamesList: PlayerGamesUseCase,
    private val loadPlayer: LoadPlayer,
    private val loadUIData: HeroBannerUseCase,
    private val loadAuthCard: AuthCardUseCase,
    private val loadStats: LoadPlayerStats,
    private val buildGameCards: GameCardBuilder
) {

    /**
     * Runs synchronously inside the flatMap, so it is repeated for every successful games
     * emission, reloading the UI data and stats each time.
     */
    private fun buildInitResult(
        player: Player,
        games: List<GHGame>
    ): LandingPageInitResult {

        val uiData = loadUIData.load()
        // Resolving the auth card needs both the player and the auth card from the UI data, so the
        // UI data must load first.
        val authCard = loadAuthCard.resolveAuthCard(player, uiData.authCard)
        val statCards = loadStats.loadStats(player)
        // Stats are loaded before the cards because each card takes its stat line from this list.
        val gameCards = buildGameCards.buildGameCards(games, statCards)

        return LandingPageInitResult(
            heroBanner = uiData.heroBanner,
            authCard = authCard,
            statCards = statCards,
            gameCards = gameCards
        )
    }

    // Defers loading the player until subscription
    private fun loadPlayerObservable(): Observable<Player> =
        Observable.defer { Observable.just(loadPlayer.loadPlayer()) }

    private fun loadGameCards(player: Player): Observable<DataResult<LandingPageInitResult>> =
        subscribeToGamesList.loadPlayerGames(player.playerId)
            .flatMap { gameResult -> mapGameResult(player, gameResult) }

    private fun mapGameResult(
        player: Player,
        gameResult: DataResult<List<GHGame>>
    ): Observable<DataResult<LandingPageInitResult>> {
        // An Error is emitted as it is, so none of the page data is loaded for it.
        return when (gameResult) {
            is DataResult.Error -> {
                Observable.just(gameResult)
            }

            is DataResult.Success -> {
                val gameList: List<GHGame> = gameResult.value
                val initPageResult: LandingPageInitResult = buildInitResult(
                    player = player,
                    games = gameList
                )

                Observable.just(DataResult.Success(initPageResult))
            }
        }
    }

    /**
     * Entry point; each subscription loads the player afresh through the deferred observable.
     */
    fun loadLandingPage(): Observable<DataResult<LandingPageInitResult>> {
        return loadPlayerObservable()
            .flatMap { player -> loadGameCards(player) }
    }
}
