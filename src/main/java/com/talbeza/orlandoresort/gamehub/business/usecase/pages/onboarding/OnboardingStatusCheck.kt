/*
 * Answers whether onboarding is needed by returning the current player's hasCompletedOnBoarding
 * flag unchanged, with no other checks.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding

import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository

class OnboardingStatusCheck constructor(private val playerRepo: PlayerRepository) {

    fun isOnboardingNeeded(): Boolean {
        //Load the current player model
        val player = playerRepo.getPlayerModel()
        return player.hasCompletedOnBoarding
    }
}
