package com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding

import com.talbeza.orlandoresort.config.FeatureToggle
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.local.OnboardingLocalDataSource
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingPage
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType

class LoadOnboardingPages constructor(private val onBoardingData: OnboardingLocalDataSource,
                                      private val flavorDetection: FeatureToggle) {

    /**
     * Checks the flavor detection and whether the player is anonymous
     *
     * @return True if the flavor detection is off and the player is anonymous
     */
    private fun isOnboardingEligible(player: Player, featureToggle: FeatureToggle): Boolean = when {
        // The toggle is checked first, so when it is enabled onboarding is never eligible,
        // whatever the player type.
        featureToggle.isEnabled ->
            false
        player.playerAuthenticationStatus == PlayerType.ANON ->
            true
        else -> false
    }


    /**
     * Build a set of pages for onboarding flow
     *
     * @return A list of pages
     */
    fun loadPages(player: Player): List<OnboardingPage> {
        // The data source chooses the page set from this flag. For example, an ANON player with
        // the toggle disabled gets true, and any other case gets false.
        return onBoardingData.getOnboardingSteps(isOnboardingEligible(player, flavorDetection))
    }
}
