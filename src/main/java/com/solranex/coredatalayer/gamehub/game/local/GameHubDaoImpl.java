/*
 * Room data access for game rows in table_game_hub_games and for their joined point-of-interest
 * details. Writes go through a prebuilt insert adapter and a shared delete statement, each run
 * inside a database transaction. Reads acquire a pooled RoomSQLiteQuery, bind their arguments, and
 * map cursor columns by index into result objects. The two observe methods wrap the query in
 * RxRoom so it reruns whenever either table changes. Structured columns are stored as JSON text:
 * the converters field handles string lists, and GameJsonConverter.INSTANCE and
 * PointOfInterestConverters handle the richer types in both directions.
 */
package com.solranex.coredatalayer.gamehub.game.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.pointofinterest.PoiAdditionalImage;
import com.solranex.coredatalayer.persistence.typeconverters.ListTypeConverters;
import com.solranex.coredatalayer.persistence.typeconverters.PointOfInterestConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method uses the single database passed to the constructor. Inserts and deletes take their
 * own transaction. Reads check assertNotSuspendingTransaction, except inside the RxRoom callables.
 */
public final class GameHubDaoImpl implements GameHubLocalDao {
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused by every insertGames call. Its query and its bind()
     * must agree column for column.
     */
    private final EntityInsertionAdapter<GameEntity> insertionAdapter;

    /**
     * A pooled DELETE statement. Each caller must acquire() it and later release() it, as
     * deleteGamesForPlayer does in its finally block.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * One instance, shared by insert binding and by reads, converts string lists to and from JSON
     * text.
     */
    private final ListTypeConverters converters = new ListTypeConverters();

    public GameHubDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<GameEntity>(database) {
            @Override
            public String createQuery() {
                // There are 25 columns and 25 placeholders. INSERT OR REPLACE makes a row that
                // conflicts with a stored key replace the old row instead of failing the insert.
                // Adding a column means adding a placeholder and a matching bind index.
                return "INSERT OR REPLACE INTO `table_game_hub_games` (`game_id`,`game_assets`,`game_restrictions`,`game_category`,`game_platform_url`,`game_platform_id`,`associated_ip`,`game_hub_content_id`,`additional_game_images`,`associated_place_ids`,`game_type`,`leaderboard_titles`,`type`,`additional_game_videos`,`tags`,`game_status`,`game_data`,`play_type_mode`,`links`,`game_requirements`,`where_to_play`,`statistics`,`leaderboards`,`inventory`,`playerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GameEntity entity) {
                if (entity.getGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGameId());
                }
                // Structured fields are serialized to JSON text before binding. Column 2 receives
                // whatever assetsToJson produces for the entity's assets.
                final String tmpGameAssets = GameJsonConverter.INSTANCE.assetsToJson(entity.getGameAssets());
                if (tmpGameAssets == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmpGameAssets);
                }
                final String tmpRestrictions = GameJsonConverter.INSTANCE.restrictionsToJson(entity.getGameRestrictions());
                if (tmpRestrictions == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmpRestrictions);
                }
                if (entity.getGameCategory() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getGameCategory());
                }
                if (entity.getGamePlatformUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGamePlatformUrl());
                }
                if (entity.getGamePlatformId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getGamePlatformId());
                }
                // String-list fields use the shared converters instance rather than
                // GameJsonConverter, so they are read back with converters.jsonToStringList.
                final String tmpAssociatedIp = converters.stringListToJson(entity.getAssociatedIp());
                if (tmpAssociatedIp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmpAssociatedIp);
                }
                if (entity.getGameHubContentId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGameHubContentId());
                }
                final String tmpPreviewImages = GameJsonConverter.INSTANCE.previewImagesToJson(entity.getAdditionalGameImages());
                if (tmpPreviewImages == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, tmpPreviewImages);
                }
                final String tmpAssociatedPlaceIds = converters.stringListToJson(entity.getAssociatedPlaceIds());
                if (tmpAssociatedPlaceIds == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tmpAssociatedPlaceIds);
                }
                if (entity.getGameType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getGameType());
                }
                final String tmpLeaderboardTitles = converters.stringListToJson(entity.getLeaderboardTitles());
                if (tmpLeaderboardTitles == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, tmpLeaderboardTitles);
                }
                if (entity.getType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getType());
                }
                final String tmpVideos = GameJsonConverter.INSTANCE.videosToJson(entity.getAdditionalGameVideos());
                if (tmpVideos == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, tmpVideos);
                }
                final String tmpTags = converters.stringListToJson(entity.getTags());
                if (tmpTags == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, tmpTags);
                }
                final String tmpGameStatus = GameJsonConverter.INSTANCE.statusToJson(entity.getGameStatus());
                if (tmpGameStatus == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, tmpGameStatus);
                }
                final String tmpPreviewVideos = GameJsonConverter.INSTANCE.previewVideosToJson(entity.getGameData());
                if (tmpPreviewVideos == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, tmpPreviewVideos);
                }
                final String tmpPlayTypeMode = converters.stringListToJson(entity.getPlayTypeMode());
                if (tmpPlayTypeMode == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, tmpPlayTypeMode);
                }
                final String tmpLinks = GameJsonConverter.INSTANCE.linksToJson(entity.getLinks());
                if (tmpLinks == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, tmpLinks);
                }
                final String tmpGameRequirements = GameJsonConverter.INSTANCE.requirementsToJson(entity.getGameRequirements());
                if (tmpGameRequirements == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, tmpGameRequirements);
                }
                if (entity.getWhereToPlay() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getWhereToPlay());
                }
                final String tmpStatistics = GameJsonConverter.INSTANCE.statisticsToJson(entity.getStatistics());
                if (tmpStatistics == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, tmpStatistics);
                }
                final String tmpLeaderboards = GameJsonConverter.INSTANCE.leaderboardsToJson(entity.getLeaderboards());
                if (tmpLeaderboards == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, tmpLeaderboards);
                }
                final String tmpInventory = GameJsonConverter.INSTANCE.inventoryToJson(entity.getInventory());
                if (tmpInventory == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, tmpInventory);
                }
                // playerId is the last bound column. deleteGamesForPlayer, getGameIds and both
                // observe queries filter on it.
                if (entity.getPlayerId() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getPlayerId());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single placeholder is bound per call in deleteGamesForPlayer.
                final String _query = "DELETE FROM table_game_hub_games WHERE  table_game_hub_games.playerId = ?";
                return _query;
            }
        };
    }


    /**
     * The whole list is written through insert() between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if insert()
     * returns without throwing, and endTransaction() runs on every path, including after a converter in bind()
     * throws.
     */
    @Override
    public void insertGames(List<GameEntity> games) {
        // Room's guard that stops this blocking write from running inside a coroutine-suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert() binds and executes each entity in turn. If one entity fails,
            // setTransactionSuccessful is skipped, so rows already inserted from the list are
            // rolled back and the list is stored all or nothing. An empty list commits an empty
            // transaction.
            insertionAdapter.insert(games);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Returns the game_id of every row stored for playerId, in cursor order. A null playerId binds
     * NULL, and "playerId = NULL" is never true in SQL, so the result is an empty list rather than
     * the rows with a null player.
     */
    @Override
    public List<String> getGameIds(String playerId) {
        final String query =
                "SELECT table_game_hub_games.game_id \n" +
                        "            FROM table_game_hub_games\n" +
                        "            WHERE table_game_hub_games.playerId = ? ";


        // Takes a pooled query object sized for one argument. It must be released, which the
        // finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, 1);
        if (playerId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, playerId);
        }
        database.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread, with no copy of the cursor and no cancellation
        // signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Sized from the row count, so no resizing happens while rows are added.
            List<String> list = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String item;
                // A NULL game_id is kept as a null entry rather than skipped, so the list length
                // equals the row count.
                if (_cursor.isNull(0)) {
                    item = null;
                } else {
                    item = _cursor.getString(0);
                }
                list.add(item);
            }
            return list;
        } finally {
            _cursor.close();
            // Released after close() so the pooled query is not reused while its cursor is still
            // open.
            _statement.release();
        }
    }


    /**
     * Deletes every row for the player in one statement; a null playerId binds NULL and deletes
     * nothing. Binding happens before beginTransaction(), and the shared statement is released in finally whether
     * or not executeUpdateDelete() throws.
     */
    @Override
    public void deleteGamesForPlayer(String playerId) {
        database.assertNotSuspendingTransaction();
        // Acquire and bind happen before the transaction opens. If binding throws, the statement
        // is never released by this method, because the try block has not started yet.
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        if (playerId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, playerId);
        }
        database.beginTransaction();
        try {
            // The returned count of deleted rows is discarded. Deleting zero rows still commits
            // normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction() so the shared statement can be reused by the next
            // call.
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Looks up only table_point_of_interest by contentId, with no join to the game table. When
     * several rows match, only the first is used. When none match, null is returned.
     */
    @Override
    public GameDetailsData getPointOfInterest(String gameId) {
        final String query =
                "SELECT table_point_of_interest.displayName,\n" +
                        "        table_point_of_interest.contentId,\n" +
                        "        table_point_of_interest.shortDescription,\n" +
                        "        table_point_of_interest.detailImageUrls,\n" +
                        "        table_point_of_interest.gameHubType,\n" +
                        "        table_point_of_interest.unAuthenticatedHeader,\n" +
                        "        table_point_of_interest.unAuthenticatedDetail,\n" +
                        "        table_point_of_interest.primaryColorLighter,\n" +
                        "        table_point_of_interest.primaryColorVariant,\n" +
                        "        table_point_of_interest.category,\n" +
                        "        table_point_of_interest.longitude,\n" +
                        "        table_point_of_interest.latitude\n" +
                        "        FROM table_point_of_interest\n" +
                        "        WHERE table_point_of_interest.contentId = ?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, 1);
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        // Declared outside the try and preset to null, so that nothing is assigned when no row is
        // found and _result stays null.
        String var_displayName = null;
        String var_contentId = null;
        String var_shortDescription = null;
        String var_gameHubType = null;
        String var_unAuthenticatedHeader = null;
        String var_unAuthenticatedDetail = null;
        String var_primaryColorLighter = null;
        String var_primaryColorVariant = null;
        Double var_longitude = null;
        Double var_latitude = null;
        GameDetailsData _result = null;
        try {
            if (_cursor.moveToFirst()) {
                var_displayName = _cursor.isNull(0) ? null : _cursor.getString(0);
                var_contentId = _cursor.isNull(1) ? null : _cursor.getString(1);
                var_shortDescription = _cursor.isNull(2) ? null : _cursor.getString(2);

                final String _tmp;

                if (_cursor.isNull(3)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(3);
                }
                // The JSON text from column 3 is turned into the image URL list by the shared
                // converters. A NULL column passes null to the converter.
                final List<String> var_detailImageUrls = converters.jsonToStringList(_tmp);
                var_gameHubType = _cursor.isNull(4) ? null : _cursor.getString(4);
                var_unAuthenticatedHeader = _cursor.isNull(5) ? null : _cursor.getString(5);
                var_unAuthenticatedDetail = _cursor.isNull(6) ? null : _cursor.getString(6);
                var_primaryColorLighter = _cursor.isNull(7) ? null : _cursor.getString(7);
                var_primaryColorVariant = _cursor.isNull(8) ? null : _cursor.getString(8);
                // The category column is read from index 9.
                final String var_category = _cursor.isNull(9) ? null : _cursor.getString(9);
                // Column 10 is longitude and column 11 is latitude, matching the SELECT order. The
                // constructor also takes longitude before latitude.
                var_longitude = _cursor.isNull(10) ? null : _cursor.getDouble(10);
                var_latitude = _cursor.isNull(11) ? null : _cursor.getDouble(11);
                // These three lists stay null because this query reads no table_game_hub_games
                // columns, unlike observeGameDetails, which fills them.
                final List<GameRestriction> var_gameRestrictions = null;
                final List<GameRequirements> var_gameRequirements = null;
                final List<GamePreviewImages> var_additionalGameImages = null;
                // The constructor takes contentId before displayName, although the SELECT lists
                // displayName first. The argument order here differs from the column order, so
                // match by name when editing.
                _result = new GameDetailsData(
                        var_contentId,
                        var_displayName,
                        var_shortDescription,
                        null /*longDescription*/,
                        var_detailImageUrls,
                        var_gameHubType,
                        var_unAuthenticatedHeader,
                        var_unAuthenticatedDetail,
                        var_primaryColorLighter,
                        var_primaryColorVariant,
                        var_category,
                        var_longitude,
                        var_latitude,
                        var_gameRestrictions,
                        var_gameRequirements,
                        var_additionalGameImages);

            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        // Null when the cursor had no first row.
        return _result;
    }


    /**
     * The inner join keeps only games whose game_hub_content_id matches a point-of-interest
     * contentId. A stored game with no such point of interest never appears in the emitted list.
     */
    @Override
    public io.reactivex.Observable<List<GHGameData>> observeGameHubItems(String playerId) {
        final String query = "SELECT table_point_of_interest.displayName,\n" +
                "        table_point_of_interest.longDescription,\n" +
                "        table_point_of_interest.shortDescription,\n" +
                "        table_point_of_interest.landId,\n" +
                "        table_point_of_interest.venueId,\n" +
                "        table_point_of_interest.latitude,\n" +
                "        table_point_of_interest.longitude,\n" +
                "        table_point_of_interest.listImageUrl,\n" +
                "        table_point_of_interest.universalPlayUrl,\n" +
                "        table_point_of_interest.images,\n" +
                "        table_point_of_interest.gameHubType,\n" +
                "        table_point_of_interest.unAuthenticatedHeader,\n" +
                "        table_point_of_interest.unAuthenticatedDetail,\n" +
                "        table_point_of_interest.primaryColorLighter,\n" +
                "        table_point_of_interest.primaryColorVariant,\n" +
                "        table_game_hub_games.game_id,\n" +
                "        table_game_hub_games.game_platform_id,\n" +
                "        table_game_hub_games.game_type,\n" +
                "        table_game_hub_games.type,\n" +
                "        table_game_hub_games.game_status,\n" +
                "        table_game_hub_games.game_hub_content_id,\n" +
                "        table_game_hub_games.game_restrictions,\n" +
                "        table_game_hub_games.game_category,\n" +
                "        table_game_hub_games.additional_game_images,\n" +
                "        table_game_hub_games.game_requirements,\n" +
                "        table_game_hub_games.where_to_play\n" +
                "        FROM table_point_of_interest\n" +
                "        INNER JOIN table_game_hub_games \n" +
                "        ON table_point_of_interest.contentId = table_game_hub_games.game_hub_content_id \n" +
                "        WHERE table_game_hub_games.playerId = ? ";

        // Acquired and bound once, outside the callable, so every rerun of the query uses these
        // same bound arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, 1);
        if (playerId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, playerId);
        }

        // The Observable reruns call() whenever either named table is invalidated. Writes to any
        // other table do not trigger a new emission.
        return RxRoom.createObservable(database, new String[]{"table_point_of_interest", "table_game_hub_games"}, new Callable<List<GHGameData>>() {
            @Override
            public List<GHGameData> call() throws Exception {
                // Each run opens and closes its own cursor but keeps _statement, because later
                // invalidations need it again.
                Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    List<GHGameData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String var_displayName = _cursor.isNull(0) ? null : _cursor.getString(0);
                        final String var_longDescription = _cursor.isNull(1) ? null : _cursor.getString(1);
                        final String var_shortDescription = _cursor.isNull(2) ? null : _cursor.getString(2);
                        // Numeric columns are read into Long or Double only when they are not
                        // NULL, so a NULL landId or venueId stays null rather than becoming 0.
                        final Long var_landId = _cursor.isNull(3) ? null : _cursor.getLong(3);
                        final Long var_venueId = _cursor.isNull(4) ? null : _cursor.getLong(4);
                        final Double var_latitude = _cursor.isNull(5) ? null : _cursor.getDouble(5);
                        final Double var_longitude = _cursor.isNull(6) ? null : _cursor.getDouble(6);
                        final String var_listImageUrl = _cursor.isNull(7) ? null : _cursor.getString(7);
                        final String var_universalPlayUrl = _cursor.isNull(8) ? null : _cursor.getString(8);
                        final String _tmpImages;
                        if (_cursor.isNull(9)) {
                            _tmpImages = null;
                        } else {
                            _tmpImages = _cursor.getString(9);
                        }
                        // Parsed with the static PointOfInterestConverters, not the converters
                        // field used for string lists.
                        final List<PoiAdditionalImage> var_images = PointOfInterestConverters.jsonToPoiAdditionalImagesList(_tmpImages);
                        final String var_gameHubType = _cursor.isNull(10) ? null : _cursor.getString(10);
                        final String var_unAuthenticatedHeader = _cursor.isNull(11) ? null : _cursor.getString(11);
                        final String var_unAuthenticatedDetail = _cursor.isNull(12) ? null : _cursor.getString(12);
                        final String var_primaryColorLighter = _cursor.isNull(13) ? null : _cursor.getString(13);
                        final String var_primaryColorVariant = _cursor.isNull(14) ? null : _cursor.getString(14);
                        final String var_gameId = _cursor.isNull(15) ? null : _cursor.getString(15);
                        final String var_gamePlatformId = _cursor.isNull(16) ? null : _cursor.getString(16);
                        final String var_gameType = _cursor.isNull(17) ? null : _cursor.getString(17);
                        final String var_type = _cursor.isNull(18) ? null : _cursor.getString(18);
                        final String _tmpGameStatus;
                        if (_cursor.isNull(19)) {
                            _tmpGameStatus = null;
                        } else {
                            _tmpGameStatus = _cursor.getString(19);
                        }
                        // game_status is stored as JSON and parsed back by the same
                        // GameJsonConverter that wrote it in bind().
                        final GameStatus var_gameStatus = GameJsonConverter.INSTANCE.statusFromJson(_tmpGameStatus);
                        final String var_gameHubContentId = _cursor.isNull(20) ? null : _cursor.getString(20);
                        final String _tmpGameRestrictions;
                        if (_cursor.isNull(21)) {
                            _tmpGameRestrictions = null;
                        } else {
                            _tmpGameRestrictions = _cursor.getString(21);
                        }
                        final List<GameRestriction> var_gameRestrictions = GameJsonConverter.INSTANCE.parseRestrictions(_tmpGameRestrictions);
                        final String var_gameCategory = _cursor.isNull(22) ? null : _cursor.getString(22);
                        final String _tmpAdditionalGameImages;
                        if (_cursor.isNull(23)) {
                            _tmpAdditionalGameImages = null;
                        } else {
                            _tmpAdditionalGameImages = _cursor.getString(23);
                        }
                        final List<GamePreviewImages> var_additionalGameImages = GameJsonConverter.INSTANCE.parsePreviewImages(_tmpAdditionalGameImages);
                        final String _tmpGameRequirements;
                        if (_cursor.isNull(24)) {
                            _tmpGameRequirements = null;
                        } else {
                            _tmpGameRequirements = _cursor.getString(24);
                        }
                        final List<GameRequirements> var_gameRequirements = GameJsonConverter.INSTANCE.parseRequirements(_tmpGameRequirements);
                        final String _whereToPlay;
                        if (_cursor.isNull(25)) {
                            _whereToPlay = null;
                        } else {
                            _whereToPlay = _cursor.getString(25);
                        }
                        // Arguments follow the SELECT column order one for one, from displayName
                        // at index 0 to where_to_play at index 25.
                        final GHGameData _item = new GHGameData(
                                var_displayName,
                                var_longDescription,
                                var_shortDescription,
                                var_landId,
                                var_venueId,
                                var_latitude,
                                var_longitude,
                                var_listImageUrl,
                                var_universalPlayUrl,
                                var_images,
                                var_gameHubType,
                                var_unAuthenticatedHeader,
                                var_unAuthenticatedDetail,
                                var_primaryColorLighter,
                                var_primaryColorVariant,
                                var_gameId,
                                var_gamePlatformId,
                                var_gameType,
                                var_type,
                                var_gameStatus,
                                var_gameHubContentId,
                                var_gameRestrictions,
                                var_gameCategory,
                                var_additionalGameImages,
                                var_gameRequirements,
                                _whereToPlay);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned to Room only when this callable is
            // garbage-collected, since every emission reruns it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Filters on both game_id and the player, so the same game stored for another player is not
     * returned. The result is a list, and an empty list, not null, is emitted when nothing
     * matches.
     */
    @Override
    public io.reactivex.Observable<List<GameDetailsData>> observeGameDetails(String gameId, String playerId) {
        final String query = "SELECT table_point_of_interest.displayName,\n" +
                "        table_point_of_interest.contentId,\n" +
                "        table_point_of_interest.shortDescription,\n" +
                "        table_point_of_interest.longDescription,\n" +
                "        table_point_of_interest.detailImageUrls,\n" +
                "        table_point_of_interest.gameHubType,\n" +
                "        table_point_of_interest.unAuthenticatedHeader,\n" +
                "        table_point_of_interest.unAuthenticatedDetail,\n" +
                "        table_point_of_interest.primaryColorLighter,\n" +
                "        table_point_of_interest.primaryColorVariant,\n" +
                "        table_point_of_interest.longitude,\n" +
                "        table_point_of_interest.latitude,\n" +
                "        table_game_hub_games.game_restrictions,\n" +
                "        table_game_hub_games.game_requirements,\n" +
                "        table_game_hub_games.additional_game_images,\n" +
                "        table_game_hub_games.game_category\n" +
                "        FROM table_point_of_interest\n" +
                "        INNER JOIN table_game_hub_games \n" +
                "        ON table_point_of_interest.contentId = table_game_hub_games.game_hub_content_id\n" +
                "        WHERE table_game_hub_games.game_id = ?\n" +
                "        AND table_game_hub_games.playerId = ?";


        // Two arguments are bound in placeholder order: gameId goes to index 1 (game_id) and
        // playerId to index 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, 2);
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        if (playerId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, playerId);
        }
        return RxRoom.createObservable(database, new String[]{"table_point_of_interest", "table_game_hub_games"}, new Callable<List<GameDetailsData>>() {
            @Override
            public List<GameDetailsData> call() throws Exception {
                Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    List<GameDetailsData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String var_displayName = _cursor.isNull(0) ? null : _cursor.getString(0);
                        final String var_contentId = _cursor.isNull(1) ? null : _cursor.getString(1);
                        final String var_shortDescription = _cursor.isNull(2) ? null : _cursor.getString(2);
                        // longDescription is read here, whereas getPointOfInterest always passes
                        // null for it.
                        final String var_longDescription = _cursor.isNull(3) ? null : _cursor.getString(3);
                        final String _tmpDetailImageUrls;
                        if (_cursor.isNull(4)) {
                            _tmpDetailImageUrls = null;
                        } else {
                            _tmpDetailImageUrls = _cursor.getString(4);
                        }
                        // A NULL detailImageUrls column passes null into
                        // converters.jsonToStringList, the same path getPointOfInterest uses.
                        final List<String> var_detailImageUrls = converters.jsonToStringList(_tmpDetailImageUrls);
                        final String var_gameHubType = _cursor.isNull(5) ? null : _cursor.getString(5);
                        final String var_unAuthenticatedHeader = _cursor.isNull(6) ? null : _cursor.getString(6);
                        final String var_unAuthenticatedDetail = _cursor.isNull(7) ? null : _cursor.getString(7);
                        final String var_primaryColorLighter = _cursor.isNull(8) ? null : _cursor.getString(8);
                        final String var_primaryColorVariant = _cursor.isNull(9) ? null : _cursor.getString(9);
                        final Double var_longitude = _cursor.isNull(10) ? null : _cursor.getDouble(10);
                        final Double var_latitude = _cursor.isNull(11) ? null : _cursor.getDouble(11);

                        final String _tmpGameRestrictions;

                        if (_cursor.isNull(12)) {
                            _tmpGameRestrictions = null;
                        } else {
                            _tmpGameRestrictions = _cursor.getString(12);
                        }

                        // Unlike getPointOfInterest, the restriction, requirement and image lists
                        // come from the joined game row, parsed from their JSON columns.
                        final List<GameRestriction> var_gameRestrictions = GameJsonConverter.INSTANCE.parseRestrictions(_tmpGameRestrictions);

                        final String _tmpGameRequirements;
                        if (_cursor.isNull(13)) {
                            _tmpGameRequirements = null;
                        } else {
                            _tmpGameRequirements = _cursor.getString(13);
                        }
                        final List<GameRequirements> var_gameRequirements = GameJsonConverter.INSTANCE.parseRequirements(_tmpGameRequirements);

                        final String _tmpAdditionalGameImages;

                        if (_cursor.isNull(14)) {
                            _tmpAdditionalGameImages = null;
                        } else {
                            _tmpAdditionalGameImages = _cursor.getString(14);
                        }
                        final List<GamePreviewImages> var_additionalGameImages = GameJsonConverter.INSTANCE.parsePreviewImages(_tmpAdditionalGameImages);

                        // Category comes from table_game_hub_games.game_category here.
                        // getPointOfInterest instead reads table_point_of_interest.category.
                        final String var_gameCategory = _cursor.isNull(15) ? null : _cursor.getString(15);


                        // Constructor order differs from column order here too: contentId comes
                        // before displayName, and category comes before longitude and latitude.
                        final GameDetailsData _item = new GameDetailsData(
                                var_contentId,
                                var_displayName,
                                var_shortDescription,
                                var_longDescription,
                                var_detailImageUrls,
                                var_gameHubType,
                                var_unAuthenticatedHeader,
                                var_unAuthenticatedDetail,
                                var_primaryColorLighter,
                                var_primaryColorVariant,
                                var_gameCategory,
                                var_longitude,
                                var_latitude,
                                var_gameRestrictions,
                                var_gameRequirements,
                                var_additionalGameImages);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in observeGameHubItems, the statement is released only when this callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    /**
     * Returns an empty list. This DAO creates or references its own converters: the converters
     * field, GameJsonConverter.INSTANCE and PointOfInterestConverters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
