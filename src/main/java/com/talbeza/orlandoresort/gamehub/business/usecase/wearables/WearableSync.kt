/*
 * Registers the logged-in player against each available game and marks the player as non-anonymous
 * when every registration succeeds. syncWearables reads the player from PlayerRepository and picks
 * a branch. It then fetches game ids from GameDataSource for the account guest id and hands
 * per-game registration to hasNoMatchingWearable.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.wearables

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType
import com.talbeza.orlandoresort.model.state.account.AccountState
import timber.log.Timber

class WearableSync constructor(private val playerRepo: PlayerRepository,
                               private val gameRepo: GameDataSource) {

    /**
     * Returns true only if no register call returned DataResult.Error or threw. Every game is
     * still attempted after a failure, so with ids [a, b, c] and b failing, c is still registered
     * and the result is false.
     */
    private fun hasNoMatchingWearable(gameIds: List<String>, guestId: String, instanceId: String): Boolean {
        var result = true

        gameIds.forEach { gameId ->
            try {
                val playerModel = playerRepo.register(guestId, instanceId, gameId)
                if (playerModel is DataResult.Error) {
                    result = false
                }
            } catch (e: Exception) {
                Timber.e(e)
                result = false
            }
        }

        return result
    }

    fun syncWearables() {
        val player = playerRepo.getPlayerModel()

        when {
            //Check if we need to sync?
            player.playerAuthenticationStatus == PlayerType.ANON -> {
                // An ANON player is marked anonymous and no sync runs, before login is even
                // checked.
                playerRepo.setAnonymous(true)
            }
            !playerRepo.isLoggedIn() -> {
                //Uninteresting situation; we cannot sync, if the user is not logged in
                return
            }
            else -> {

                val instanceId = AccountState.getGuestId()
                if (instanceId.isNullOrEmpty()) {
                    return
                }

                //First; gather a list of available games
                val gameList = gameRepo.getGameIds(instanceId)
                if (gameList.isEmpty()) {
                    return
                }

                //Preprocess; check if any of the available games match the user
                if (hasNoMatchingWearable(gameList, player.playerId, instanceId)) {
                    playerRepo.setAnonymous(false)
                }
            }
        }
    }
}
