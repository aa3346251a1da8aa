/*
 * Builds the current Player from app-wide account state and the onboarding flag. It also reads and
 * writes the merge-wearables flag and the player-cleared and synced flags held in AccountState and
 * AppStateManager, and keeps no state of its own.
 */
package com.talbeza.orlandoresort.gamehub.framework.data.player

import com.talbeza.orlandoresort.gamehub.business.data.player.local.PlayerLocalDataSource
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.model.state.AppStateManager

class PlayerLocalDataSourceImpl : PlayerLocalDataSource {

    override fun getPlayer(): Player {

        val authStatus: PlayerType
        val playerId: String
        // Login state picks both the player type and which guest id accessor is read. A missing id
        // becomes an empty string rather than null.
        if (AccountState.isLoggedIn()) {
            authStatus = PlayerType.MEMBER
            playerId = AccountState.getGuestsId().orEmpty()
        } else {
            authStatus = PlayerType.ANON
            playerId = AccountState.getGuestId().orEmpty()
        }

        val hasSeenOnboarding = AppStateManager.getInstance().hasSeenOnboarding()

        return Player(
            name = AccountState.getGuestFullName(),
            playerId = playerId,
            playerAuthenticationStatus = authStatus,
            hasCompletedOnBoarding = hasSeenOnboarding
        )
    }

    /**
     * Answers from the merge-wearables flag, which is the same flag setAnonymous writes, not from
     * the login check used in getPlayer.
     */
    override fun isLoggedIn(): Boolean = AccountState.shouldMergeWearables()

    override fun setAnonymous(value: Boolean) =
        AccountState.saveMergeWearables(value)

    /**
     * Marks the player as cleared and as not synced.
     */
    override fun clearPlayer() {
        AppStateManager.getInstance().setPlayerCleared(true)
        AppStateManager.setPlayerSynced(false)
    }
}
