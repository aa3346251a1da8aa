package com.talbeza.orlandoresort.gamehub

import com.solranex.uprlocalization.LocalizedStrings
import com.talbeza.orlandoresort.config.DefaultFeatureToggle
import com.talbeza.orlandoresort.config.FeatureToggle
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingAction
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingStep
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding.LoadOnboardingPages
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding.MarkOnBoardingComplete
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding.OnboardingInteractor
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer
import com.talbeza.orlandoresort.gamehub.framework.constant.OnboardingStrings
import com.talbeza.orlandoresort.gamehub.framework.data.onboarding.local.OnboardingLocalDataSourceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game hub's onboarding pages, as the dashboard's view model asks for them.
 */
@RunWith(RobolectricTestRunner::class)
class GameHubOnboardingTest {

    private lateinit var backend: GameHubBackend
    private val strings = LocalizedStrings(true).apply {
        setLocaleData("en-US", mapOf(OnboardingStrings.INTRO_PAGE_TITLE.key to "Welcome to play"))
    }

    @Before
    fun setUp() {
        backend = GameHubBackend()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun pages(toggle: FeatureToggle) = OnboardingInteractor(
        LoadPlayer(backend.playerRepository),
        LoadOnboardingPages(OnboardingLocalDataSourceImpl(strings), toggle),
        MarkOnBoardingComplete(backend.playerRepository)
    ).loadOnboardingPages()

    @Test
    fun onlyAnAnonymousPlayerWithTheToggleOffIsOfferedTheSignInPageAndThePlayerIsCleared() {
        backend.players.player = Player(null, "device-7", PlayerType.ANON, false)

        val withSignIn = pages(FeatureToggle { false })

        assertEquals(listOf(OnboardingStep.INTRO, OnboardingStep.AUTH, OnboardingStep.SYNC), withSignIn.map { it.step })
        assertEquals("Welcome to play", withSignIn[0].title)
        assertEquals(OnboardingAction.SIGN_IN, withSignIn[1].ctaAction)
        assertEquals(OnboardingAction.CREATE_ACCOUNT, withSignIn[1].ctaAction2)
        assertEquals(OnboardingAction.DONE, withSignIn[2].ctaAction)
        assertTrue(backend.players.cleared)
        assertEquals(listOf(OnboardingStep.INTRO, OnboardingStep.SYNC), pages(DefaultFeatureToggle()).map { it.step })
        backend.players.player = Player("Sam Guest", "guest-1", PlayerType.MEMBER, false)
        assertEquals(listOf(OnboardingStep.INTRO, OnboardingStep.SYNC), pages(FeatureToggle { false }).map { it.step })
    }
}
