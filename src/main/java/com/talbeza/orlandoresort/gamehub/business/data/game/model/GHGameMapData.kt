/*
 * Pairs an integer explore type with a ready-built SQLite query object.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.model

import androidx.sqlite.db.SupportSQLiteQuery

data class GHGameMapData(
    val exploreType: Int,
    val queryString: SupportSQLiteQuery
)
