/*
 * Supplies the landing page with PlayerStats for a player; loadStats returns an empty list for
 * every player and does not call the injected remote data source.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.stats

import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource
import com.talbeza.orlandoresort.gamehub.business.data.stats.PlayerStats

class LoadPlayerStats constructor(private val playerRemote: PlayerRemoteDataSource) {

    fun loadStats(player: Player): List<PlayerStats> {
        return emptyList()
    }

}
