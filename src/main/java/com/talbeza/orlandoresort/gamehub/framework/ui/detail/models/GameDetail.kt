/*
 * Holds a game's park, category and mode, its requirement and get-started lists, and a map query
 * with its type for the detail page.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail.models

import androidx.sqlite.db.SupportSQLiteQuery
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GameRequirement
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GetStartedItem

/**
 * mapQuery holds a SupportSQLiteQuery object rather than query results.
 */
data class GameDetail(
    val park: String,
    val category: String,
    val mode: String,
    val gameRequirements: List<GameRequirement>,
    val getStartedItem: List<GetStartedItem>,
    val mapQuery: SupportSQLiteQuery,
    val mapQueryType: Int
) {
    override fun toString(): String =
        "GameDetailUIModel(park=$park, category=$category, mode=$mode, gameRequirements=$gameRequirements, " +
            "getStartedItem=$getStartedItem, mapQuery=$mapQuery, mapQueryType=$mapQueryType)"
}
