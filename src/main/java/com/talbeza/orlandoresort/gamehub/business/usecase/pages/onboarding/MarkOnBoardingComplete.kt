package com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding

import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository

class MarkOnBoardingComplete(private val playerRepo: PlayerRepository) {

    /**
     * Clears the player held by the repository.
     */
    fun markComplete() {
        playerRepo.clearPlayer()
    }
}
