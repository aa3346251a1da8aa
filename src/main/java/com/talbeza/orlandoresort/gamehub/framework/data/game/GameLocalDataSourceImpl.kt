/*
 * Serves the game hub's cached games from a local DAO. Id lookups, inserts and deletes pass
 * straight through, while the two observe methods turn each DAO emission into a DataResult. List
 * rows go through GameModelConverter.toGameModel, but detail rows are mapped inline by
 * mapGameDetail, which reads different fields, so the list and detail forms of GHGame are filled
 * differently. An empty emission becomes an Error value inside the stream rather than a stream
 * error, so subscribers keep receiving later emissions.
 */
package com.talbeza.orlandoresort.gamehub.framework.data.game

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GetStartedItem
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GameRequirement
import com.solranex.coredatalayer.gamehub.game.local.GameDetailsData
import com.solranex.coredatalayer.gamehub.game.local.GameEntity
import com.solranex.coredatalayer.gamehub.game.local.GHGameData
import com.solranex.coredatalayer.gamehub.game.local.GameHubLocalDao
import com.solranex.coredatalayer.gamehub.game.local.GameStatus

class GameLocalDataSourceImpl(
    private val gameDao: GameHubLocalDao,
    private val modelConvertor: GameModelConverter
) : com.talbeza.orlandoresort.gamehub.business.data.game.local.GameLocalDataSource {
    override fun getCachedGameIds(playerId: String): List<String> =
        gameDao.getGameIds(playerId)

    override fun saveGames(games: List<GameEntity>) {
        gameDao.insertGames(games)
    }

    /**
     * Each emission is mapped on its own. If the DAO emits an empty list and later three rows,
     * subscribers see an Error and then a Success holding three GHGame values.
     */
    override fun observeCachedGameList(playerId: String): io.reactivex.Observable<DataResult<List<GHGame>>> =
        gameDao.observeGameHubItems(playerId).map { mapGameList(it) }

    override fun deleteGame(playerId: String) {
        gameDao.deleteGamesForPlayer(playerId)
    }

    override fun observeCachedGame(gameId: String, playerId: String): io.reactivex.Observable<DataResult<GHGame>> =
        gameDao.observeGameDetails(gameId, playerId).map { mapGameDetail(gameId, it) }

    /**
     * Looks up one fixed point-of-interest key. When the DAO returns null, a default-constructed
     * GameDetailsData is returned instead, so callers never receive null.
     */
    override fun getGameDao(): GameDetailsData = gameDao.getPointOfInterest(
        "gamehub.landing"
    ) ?: GameDetailsData()

    private fun mapGameDetail(
        gameId: String,
        result: List<GameDetailsData>
    ): DataResult<GHGame> {
        // Only the first row is read, and any further rows in the list are ignored.
        return when {
            result.isEmpty() -> DataResult.Error(Throwable("No game found for Id"))
            else -> DataResult.Success(
                (result[0]).run {
                    // Unlike the list mapping, gameStatus is fixed to ACTIVE here. Null text
                    // fields become empty strings and null lists become empty lists.
                    GHGame(
                        playFabId = gameId,
                        name = displayName.orEmpty(),
                        category = category.orEmpty(),
                        requirements = gameRequirements?.map {
                            // Only img and description are copied; type is always an empty string
                            // here.
                            GameRequirement(
                                img = it.img,
                                description = it.description,
                                type = ""
                            )
                        } ?: listOf(),
                        getStartedItems = additionalGameImages?.map {
                            GetStartedItem(
                                description = it.description,
                                url = it.url
                            )
                        } ?: listOf(),
                        contentId = contentId.orEmpty(),
                        gameStatus = GameStatus.ACTIVE,
                        detailImageUrls = detailImageUrls ?: listOf(),
                        shortDescription = shortDescription.orEmpty(),
                        longDescription = longDescription.orEmpty(),
                        gameHubType = gameHubType.orEmpty(),
                        unAuthenticatedHeader = unAuthenticatedHeader.orEmpty(),
                        unAuthenticatedDetail = unAuthenticatedDetail.orEmpty(),
                        primaryColorLighter = primaryColorLighter.orEmpty(),
                        primaryColorVariant = primaryColorVariant.orEmpty(),
                        latitude = latitude,
                        longitude = longitude
                    )
                }
            )
        }
    }

    private fun mapGameList(
        result: List<GHGameData>
    ): DataResult<List<GHGame>> {

        // An empty list yields Error rather than a Success holding an empty list. Otherwise every
        // row is converted, in order, by the shared converter.
        return when {
            result.isEmpty() -> DataResult.Error(Throwable("No game found for content Id"))
            else -> DataResult.Success(result.map { modelConvertor.toGameModel(it) })

        }
    }
}
