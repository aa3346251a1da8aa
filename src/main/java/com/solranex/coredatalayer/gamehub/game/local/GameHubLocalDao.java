package com.solranex.coredatalayer.gamehub.game.local;

import java.util.List;

/**
 * Interface providing access to GameHub.
 *
 */
public interface GameHubLocalDao {

    /**
     * Inserts or replaces games in the database.
     * @param games games to store.
     */
    void insertGames(List<GameEntity> games);

    /**
     * Returns the point of interest details for a content id from local DB.
     * @param gameId - content id of the point of interest
     * @return point of interest details, or null if none is stored.
     */
    GameDetailsData getPointOfInterest(String gameId);


    /**
     * Observes the games hub data of a player from local DB.
     * @param playerId - player id
     * @return games hub information.
     */
    io.reactivex.Observable<List<GHGameData>> observeGameHubItems(String playerId);

    /**
     * Returns the whole game hub details.
     * @param gameId - game id of the game
     * @param playerId - player id
     * @return game hub details information.
     */
    io.reactivex.Observable<List<GameDetailsData>> observeGameDetails(String gameId,  String playerId);

    /**
     * Returns a list of game ids associated with a player.
     * @param playerId - player id
     * @return list of game ids.
     */
    List<String> getGameIds(String playerId);


    /**
     * Deletes games for a specific player.
     * @param playerId - player id.
     */
    void deleteGamesForPlayer(String playerId);

}
