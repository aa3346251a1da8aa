/*
 * Converts player stats into dashboard stat cards, one card per stat and in the same order, so an
 * empty list gives an empty list.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.common.statcard

import com.talbeza.orlandoresort.gamehub.business.data.stats.PlayerStats
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.DashboardStatCard

class StatCardMapper {
    fun map(models: List<PlayerStats>): List<DashboardStatCard> {
        return models.map {
            // Fields copy across unchanged; only iconImgUrl is renamed to iconUrl.
            DashboardStatCard(
                title = it.title,
                description = it.description,
                bgGradient1 = it.bgGradient1,
                bgGradient2 = it.bgGradient2,
                iconUrl = it.iconImgUrl,
                extraStats = it.extraStats
            )
        }
    }
}
