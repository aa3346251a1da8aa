/*
 * Runs the onboarding load: reads the player, clears the repository's player through
 * MarkOnBoardingComplete, then builds pages from the player read first. Because the read comes
 * before the clear, page eligibility reflects the player as it was before clearing.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding

import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingPage
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer

class OnboardingInteractor constructor(private val loadPlayer: LoadPlayer,
                                       private val loadPages: LoadOnboardingPages,
                                       private val markOnBoardingComplete: MarkOnBoardingComplete) {

    fun loadOnboardingPages(): List<OnboardingPage> {
        val player = loadPlayer.loadPlayer()

        markOnBoardingComplete.markComplete()

        return loadPages.loadPages(player)
    }

}
