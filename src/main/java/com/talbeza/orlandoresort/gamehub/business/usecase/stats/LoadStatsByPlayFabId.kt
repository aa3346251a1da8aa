/*
 * Supplies the detail page with PlayerStats for a player and PlayFab id; loadStatsByPlayFabId
 * returns an empty list for any input without calling the remote source.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.stats

import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource
import com.talbeza.orlandoresort.gamehub.business.data.stats.PlayerStats

class LoadStatsByPlayFabId constructor(private val remote: PlayerRemoteDataSource) {

    fun loadStatsByPlayFabId(player: Player, playFabId: String): List<PlayerStats> {
        return emptyList()
    }
}
