package com.talbeza.orlandoresort.gamehub

import com.solranex.coredatalayer.gamehub.game.local.GameStatus
import com.solranex.uprlocalization.LocalizedStrings
import com.talbeza.orlandoresort.config.DefaultFeatureToggle
import com.talbeza.orlandoresort.config.FeatureToggle
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.GAMES
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.firstOnIo
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.json
import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.DataState
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameStateUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.game.PlayerGamesUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.herobanner.HeroBannerUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.login.AuthCardUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.GameCardBuilder
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.LandingPageUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadPlayerStats
import com.talbeza.orlandoresort.gamehub.framework.constant.LandingPageStrings
import com.talbeza.orlandoresort.gamehub.framework.data.player.PlayerRemoteDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.LandingPageViewStateUIModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel.DashboardMapper
import com.talbeza.orlandoresort.gamehub.network.sync.GameHubGetGamesSynchronizer
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game hub's dashboard: the player's games synced from the game server into the park
 * database, then the landing page built from them as the dashboard's view model builds it.
 */
@RunWith(RobolectricTestRunner::class)
class GameHubDashboardTest {

    private lateinit var backend: GameHubBackend
    private val strings = LocalizedStrings(true).apply {
        setLocaleData("en-US", mapOf(
            LandingPageStrings.ONBOARDING_CTA.key to "Take the tour",
            LandingPageStrings.AUTH_CARD_CTA_START.key to "Sign in",
            LandingPageStrings.AUTH_CARD_CTA_END.key to "Create account"))
    }

    @Before
    fun setUp() {
        backend = GameHubBackend()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun sync(): List<DataState<Unit>> =
        GameStateUseCase(backend.games, backend.playerRepository).observeGameState()
            .take(2).toList().toObservable().firstOnIo()

    private fun dashboard(toggle: FeatureToggle = DefaultFeatureToggle()): LandingPageViewStateUIModel {
        val landingPage = LandingPageUseCase(
            PlayerGamesUseCase(backend.games),
            LoadPlayer(backend.playerRepository),
            HeroBannerUseCase(strings, backend.games),
            AuthCardUseCase(toggle),
            LoadPlayerStats(PlayerRemoteDataSourceImpl(backend.api)),
            GameCardBuilder()
        )
        val result = landingPage.loadLandingPage().firstOnIo()
        return DashboardMapper().mapScreen((result as DataResult.Success).value)
    }

    @Test
    fun aMembersGamesAreSyncedFromTheServerAndShownOnTheDashboard() {
        backend.answers["/guests/guest-1/games"] = { json(GAMES) }

        assertEquals(listOf(DataState.Loading(true), DataState.Success(Unit)), sync())

        assertEquals("USH", backend.requests.single().getHeader("x-resort-area-code"))
        val screen = dashboard()
        assertEquals("Play all over the resort", screen.heroBanner.headerLabel)
        assertEquals("https://img/hub.png", screen.heroBanner.backgroundImageUrl)
        assertEquals("Take the tour", screen.heroBanner.ctaLabel)
        val quest = screen.gameCards.single { it.playFabId == "game-quest" }
        assertEquals("Quest", quest.name)
        assertEquals("Find the lost map", quest.description)
        assertEquals("quest-content", quest.contentId)
        assertEquals("Adventure", quest.category)
        assertEquals("Any land", quest.location)
        assertEquals("https://img/quest-bg.png", quest.backgroundImageUrl)
        assertEquals("https://img/quest-fg.png", quest.foregroundImageUrl)
        assertEquals(GameStatus.ACTIVE, quest.gameStatus)
        assertEquals(GameStatus.COMING_SOON, screen.gameCards.single { it.playFabId == "game-hunt" }.gameStatus)
    }

    @Test
    fun aFailedSyncIsReportedAndTheDashboardKeepsTheStoredGames() {
        backend.answers["/guests/guest-1/games"] = { json(GAMES) }
        sync()
        backend.answers["/guests/guest-1/games"] = { MockResponse().setResponseCode(500) }

        val states = sync()

        assertEquals("500", (states[1] as DataState.Error).throwable.message)
        assertEquals(setOf("game-quest", "game-hunt"), dashboard().gameCards.map { it.playFabId }.toSet())
    }

    @Test
    fun anAnonymousPlayerIsSyncedFromTheInstanceListAndOnlyAnonymousPlayersSeeTheSignInCardWhenTheToggleIsOff() {
        backend.players.player = Player(null, "device-7", PlayerType.ANON, false)
        backend.answers["/instances/device-7/games"] = { json(GAMES) }

        assertEquals(DataState.Success(Unit), sync()[1])

        assertEquals("/instances/device-7/games", backend.requests.single().path)
        val card = dashboard(toggle = FeatureToggle { false }).authCard
        assertEquals("Sign in", card.startCTAText)
        assertEquals("Create account", card.endCTAText)
        assertTrue(dashboard().authCard.hasBlankText())
        backend.players.player = Player("Sam Guest", "device-7", PlayerType.MEMBER, true)
        assertTrue(dashboard(toggle = FeatureToggle { false }).authCard.hasBlankText())
    }

    @Test
    fun theGamesSynchronizerCompletesItsRunWhenTheSyncFails() {
        backend.answers["/guests/guest-1/games"] = { MockResponse().setResponseCode(500) }
        val synchronizer = GameHubGetGamesSynchronizer(GameStateUseCase(backend.games, backend.playerRepository))
        assertTrue(synchronizer.isComplete())

        // SyncHandler starts a due task's run this way.
        synchronizer.cancel()

        val deadline = System.currentTimeMillis() + 10_000
        while (synchronizer.isComplete() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertFalse(synchronizer.isComplete())
        synchronizer.destroy()
    }
}
