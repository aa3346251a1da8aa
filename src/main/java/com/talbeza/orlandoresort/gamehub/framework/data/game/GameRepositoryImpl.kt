/*
 * Keeps a per-player game cache in step with the server. refreshGame and clearGame fetch from the
 * remote source, drop responses without a game id, convert the rest and overwrite the player's
 * cached rows. Reads and observers go straight to the local source, so they see new data only
 * after such a replacement succeeds.
 */
package com.talbeza.orlandoresort.gamehub.framework.data.game

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource
import com.talbeza.orlandoresort.gamehub.business.data.game.local.GameLocalDataSource
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GHGameResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GameRemoteDataSource
import com.solranex.coredatalayer.gamehub.game.local.GameDetailsData
import com.solranex.coredatalayer.gamehub.game.local.GameEntity
import io.reactivex.Observable

class GameRepositoryImpl(
        private val localDataSource: GameLocalDataSource,
        private val remoteDataSource: GameRemoteDataSource,
        private val ghGameModelConvertor: GameModelConverter
) : GameDataSource {

    override fun getGameIds(playerId: String): List<String?> { 
        return localDataSource.getCachedGameIds(playerId)
    }

    /**
     * Pulls the full game list for the player. A remote Error is returned untouched and the cache
     * is left as it was.
     */
    override fun refreshGame(playerId: String): DataResult<Unit> {
        return when (val result = remoteDataSource.fetchGames(playerId)) {
            is DataResult.Success -> replaceGames(result.value, playerId)
            is DataResult.Error -> result
        }
    }

    override fun observeGameList(playerId: String): Observable<DataResult<List<GHGame>>> {
        return localDataSource.observeCachedGameList(playerId)
    }

    /**
     * Follows the same replace-the-cache flow as refreshGame, but is fed from the remote update
     * fetch instead of the full list.
     */
    override fun clearGame(playerId: String): DataResult<Unit> {
        return when (val result = remoteDataSource.fetchGameUpdates(playerId)) {
            is DataResult.Success -> replaceGames(result.value, playerId)
            is DataResult.Error -> result
        }
    }

    override fun observeGame(id: String, playerId: String) = localDataSource.observeCachedGame(id, playerId)

    override fun getLocalSource(): GameDetailsData =
        localDataSource.getGameDao()

    private fun replaceGames(game: List<GHGameResponse>, playerId: String): DataResult<Unit> {
        val gameList = convertGames(game, playerId)
        // If the response was empty or every entry had a null gameId, this returns an Error before
        // touching the cache, so the existing rows survive.
        if (gameList.isEmpty()) {
            return DataResult.Error(Throwable("No game to update"))
        }
        return try {
            // The delete runs before the save so the player's cache holds only the new list. An
            // exception from either call is caught and returned as an Error.
            localDataSource.deleteGame(playerId)
            localDataSource.saveGames(gameList)
            DataResult.Success(Unit)
        } catch (e: Exception) {
            DataResult.Error(e)
        }
    }

    private fun convertGames(game: List<GHGameResponse>, playerId: String): List<GameEntity> {
        val convertedList = mutableListOf<GameEntity>()
        game.forEach {
            // Responses with a null gameId are skipped silently. All others pass through the
            // converter with the player id attached.
            val converted = when(it.gameId){
                null -> null
                else -> ghGameModelConvertor.toLocalGame(it, playerId)
            }
            converted?.let{ convertedList.add(converted) }
        }
        return convertedList
    }
}
