/*
 * Builds the map data for a game's detail page. When the game has both coordinates and a non-blank
 * content id, it sets the explore type to 19 and asks the core data layer for a content query
 * built from that id. Otherwise it returns type 0 with an empty SimpleSQLiteQuery.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.game

import androidx.sqlite.db.SimpleSQLiteQuery
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGameMapData
import com.solranex.coredatalayer.CoreDataLayer

class GameQueryUseCase(
    private val coreData: CoreDataLayer
) {

    fun createGameQuery(game: GHGame): GHGameMapData {
        // These defaults are returned unchanged if any of the three checks fails; for example, a
        // game with a latitude but a null longitude gets type 0.
        var explorePage = 0
        var sqlQuery: SimpleSQLiteQuery = SimpleSQLiteQuery("")

        // Map data is only built for games with a location and a content id
        if (game.longitude != null &&
            game.latitude != null &&
            game.contentId.isNotBlank()
        ) {
            explorePage = 19
            sqlQuery = coreData.buildContentQuery(game.contentId)
        }
        return GHGameMapData(
            exploreType = explorePage,
            queryString = sqlQuery
        )
    }
}
