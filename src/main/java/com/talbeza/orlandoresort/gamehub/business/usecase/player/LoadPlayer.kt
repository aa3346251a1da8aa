/*
 * Thin use case that hands back whatever player model the injected PlayerRepository's
 * getPlayerModel returns, with no caching or mapping.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.player

import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player

class LoadPlayer constructor(private val ghPlayerRepo: PlayerRepository) {

    fun loadPlayer(): Player {
        return ghPlayerRepo.getPlayerModel()
    }
}
