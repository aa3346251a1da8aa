/*
 * Decides which login card to show. When the feature toggle is on, the result is
 * LoginCardState.Empty. Otherwise only ANON players get the card passed in, and members or any
 * other status get Empty.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.login

import com.talbeza.orlandoresort.config.FeatureToggle
import com.talbeza.orlandoresort.gamehub.business.data.login.models.LoginCardState
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType

class AuthCardUseCase(
    private val flavorDetection: FeatureToggle,
) {

    fun resolveAuthCard(player: Player, authCard: LoginCardState): LoginCardState {
        return when {
            // The toggle is checked first, so an enabled toggle hides the card even for ANON
            // players.
            flavorDetection.isEnabled -> LoginCardState.Empty
            else -> {
                when (player.playerAuthenticationStatus) {
                    PlayerType.ANON -> authCard
                    else -> LoginCardState.Empty
                }
            }
        }
    }
}
