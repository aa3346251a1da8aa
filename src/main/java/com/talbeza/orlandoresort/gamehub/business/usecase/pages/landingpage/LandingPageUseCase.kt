package com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.usecase.game.PlayerGamesUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.herobanner.HeroBannerUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.login.AuthCardUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadPlayerStats
import io.reactivex.i

internal class LandingPageUseCase(
    private val subscribeToGamesList: PlayerGamesUseCase,
    private val loadPlayer: LoadPlayer,
    private val loadUIData: HeroBannerUseCase,
    private val loadAuthCard: AuthCardUseCase,
    private val loadStats: LoadPlayerStats,
    private val buildGameCards: GameCardBuilder
) {

    /**
     * Runs for each successful games result, reloading UI data, auth card and stats every time.
     */
    private fun buildInitResult(
        player: Player,
        games: List<GHGame>
    ): LandingPageInitResult {

        val uiData = loadUIData.load()
        val authCard = loadAuthCard.resolveAuthCard(player, uiData.authCard)
        // Stats must be loaded before the cards are built, since each card looks up its stat line
        // by playFabId.
        val statCards = loadStats.loadStats(player)
        val gameCards = buildGameCards.buildGameCards(games, statCards)

        return LandingPageInitResult(
            heroBanner = uiData.heroBanner,
            authCard = authCard,
            statCards = statCards,
            gameCards = gameCards
        )
    }

    // Defers loading the player until subscription
    private fun loadPlayerObservable(): i<Player> =
        i.g { i.D(loadPlayer.loadPlayer()) }

    /**
     * Games are requested by the loaded player's playerId.
     */
    private fun loadGameCards(player: Player): i<DataResult<LandingPageInitResult>> =
        subscribeToGamesList.loadPlayerGames(player.playerId)
            .t { gameResult -> mapGameResult(player, gameResult) }

    private fun mapGameResult(
        player: Player,
        gameResult: DataResult<List<GHGame>>
    ): i<DataResult<LandingPageInitResult>> {
        return when (gameResult) {
            is DataResult.Error -> {
                // Errors pass through unchanged, so UI data, auth card and stats are not loaded
                // for them.
                i.D(gameResult)
            }

            is DataResult.Success -> {
                val gameList: List<GHGame> = gameResult.value
                val initPageResult: LandingPageInitResult = buildInitResult(
                    player = player,
                    games = gameList
                )

                i.D(DataResult.Success(initPageResult))
            }
        }
    }

    /**
     * The player is loaded first; the games, and so the whole page, depend on it.
     */
    fun loadLandingPage(): i<DataResult<LandingPageInitResult>> {
        return loadPlayerObservable()
            .t { player -> loadGameCards(player) }
    }
}
