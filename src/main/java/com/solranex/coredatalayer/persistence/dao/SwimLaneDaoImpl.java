/*
 * Stores swim lane rows in table_swim_lane and reads them back as SwimLaneData lists, joined with
 * points of interest, event series, venues, lands, queues, event times, favorites, first show
 * times and venue hours. Writes go through one INSERT OR REPLACE adapter and one shared DELETE
 * statement, each wrapped in a database transaction on __db. The two observe methods run the same
 * SELECT, one with an extra event series filter, inside an RxJava Observable that re-runs when any
 * listed table changes. Each run reads the cursor twice: first to collect venue ids, then
 * loadVenueHours fills their hour lists with a second query, then one SwimLaneData is built per
 * row. rebuildSwimlanes runs the interface's default rebuild logic inside a single transaction.
 */
package com.solranex.coredatalayer.persistence.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.solranex.coredatalayer.gamehub.GameHubPage;
import com.solranex.coredatalayer.model.pointofinterest.PoiAdditionalImage;
import com.solranex.coredatalayer.model.pointofinterest.swimlane.SwimLaneData;
import com.solranex.coredatalayer.model.swimlane.SwimLane;
import com.solranex.coredatalayer.model.venue.VenueHours;
import com.solranex.coredatalayer.persistence.typeconverters.DateLongConverter;
import com.solranex.coredatalayer.persistence.typeconverters.ListTypeConverters;
import com.solranex.coredatalayer.persistence.typeconverters.PointOfInterestConverters;
import com.solranex.coredatalayer.persistence.typeconverters.SwimlaneTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for swim lanes. The insert adapter and delete statement are built once in the
 * constructor and reused on every call, and every method works through the same RoomDatabase held
 * in __db.
 */
public final class SwimLaneDaoImpl implements SwimlaneDao {
    /**
     * Compiled once and reused: acquire() hands out the compiled DELETE and release() returns it,
     * so each acquire in deleteAllSwimlanes must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSwimlanes;
    private final RoomDatabase __db;
    /**
     * Compiles the INSERT in createQuery once and calls bind for each SwimLane passed to insert,
     * so one insert(array) call writes every element with the same statement.
     */
    private final EntityInsertionAdapter<SwimLane> __insertionAdapterOfSwimLane;
    /**
     * An instance is needed here because jsonToStringList is called on an object, unlike the other
     * converters, which are reached through static methods or INSTANCE and instance fields.
     */
    private final ListTypeConverters listConverter = new ListTypeConverters();

    /**
     * Only builds the two statement holders; no SQL runs until a DAO method is called, so
     * constructing the DAO costs no database work.
     */
    public SwimLaneDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSwimLane = new EntityInsertionAdapter<SwimLane>(__db) {
            @Override // androidx.room.a1
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing row on a key or unique
                // constraint replaces the old row instead of failing the insert, so inserting the
                // same lane twice leaves one row.
                return "INSERT OR REPLACE INTO `table_swim_lane` (`eventSeriesId`,`poiId`,`type`,`sortOrder`,`cardType`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement preparedStatement, SwimLane swimLane) {
                // Bind positions follow the column list in createQuery(): 1 eventSeriesId, 2 poiId, 3 type,
                // 4 sortOrder, 5 cardType. Reordering one side without the other writes values
                // into the wrong columns.
                preparedStatement.bindLong(1, swimLane.getEventSeriesId());
                preparedStatement.bindLong(2, swimLane.getPoiId());
                // The lane type is stored as text produced by SwimlaneTypeConverter; when the
                // converter returns null the column is written as SQL NULL rather than as a
                // string.
                String _tmp = SwimlaneTypeConverter.INSTANCE.swimlaneKindToString(swimLane.getType());
                if (_tmp == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, _tmp);
                }
                // Both observe queries end with ORDER BY table_swim_lane.sortOrder, so this value
                // decides the order in which cards come back: a lane bound with sortOrder 1 is
                // listed before one with 2.
                preparedStatement.bindLong(4, swimLane.getSortOrder());
                // The card type uses the same converter object as the lane type but a different
                // pair of methods; reading it back in the observe queries uses
                // stringToSwimlaneType to undo this.
                String _tmp_1 = SwimlaneTypeConverter.INSTANCE.swimlaneTypeToString(swimLane.getCardType());
                if (_tmp_1 == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteAllSwimlanes = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.a1
            public String createQuery() {
                // No WHERE clause, so executing this removes every row in table_swim_lane at once.
                return "DELETE FROM table_swim_lane";
            }
        };
    }

    /**
     * Returns an empty list: this DAO declares no other classes that must be supplied to build it.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Fills, in place, the empty lists already stored as values in _map with the VenueHours rows
     * whose venueId equals the list's key. Nothing is returned; callers read the filled lists back
     * from their own map. An empty map does nothing and runs no query.
     */
    private void loadVenueHours(androidx.collection.LongSparseArray<ArrayList<VenueHours>> _map) {
        ArrayList<VenueHours> _item;
        if (!_map.isEmpty()) {
            // Worked example for 2500 keys: the loop sends a chunk when _tmpInnerIndex reaches 999
            // (after keys 0 to 998 and 999 to 1997), then the 502 left over go out after the loop,
            // giving three recursive calls of 999, 999 and 502. Each chunk has at most 999 keys,
            // so each recursive call takes the single-query branch below.
            if (_map.size() > 999) {
                // Split into chunks of 999 keys to stay within SQLite's bound-variable limit.
                androidx.collection.LongSparseArray<ArrayList<VenueHours>> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                int _tmpIndex = 0;
                int _tmpInnerIndex = 0;
                int _limit = _map.size();
                while (true) {
                    if (_tmpIndex < _limit) {
                        // The chunk map receives the same ArrayList objects as _map, so rows added
                        // while loading a chunk land in the caller's lists without any copying
                        // back.
                        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                        _tmpInnerIndex++;
                        // Once a chunk is sent, a new map replaces it rather than clearing the old
                        // one, so the next chunk starts empty and the lists already handed over
                        // stay untouched.
                        if (_tmpInnerIndex == 999) {
                            loadVenueHours(_tmpInnerMap);
                            _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                            _tmpInnerIndex = 0;
                        }
                        _tmpIndex++;
                    } else {
                        // Runs the remainder that did not fill a whole chunk; when the key count
                        // is an exact multiple of 999, such as 1998, _tmpInnerIndex is back at 0
                        // and no extra query is made.
                        if (_tmpInnerIndex > 0) {
                            loadVenueHours(_tmpInnerMap);
                            return;
                        }
                        return;
                    }
                }
            } else {
                // Builds the IN list at run time because its length depends on how many venue ids
                // were collected; the seven selected columns are read below by fixed position 0 to
                // 6, so this list and those reads must change together.
                StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
                _stringBuilder.append("SELECT `venueId`,`date`,`dateInMillis`,`openTime`,`closeTime`,`earlyEntryTime`,`venueStatus` FROM `table_venue_hours` WHERE `venueId` IN (");
                int _inputSize = _map.size();
                // Appends one placeholder per key, comma-separated, for example three keys give
                // "?,?,?", so the SQL ends up as ... IN (?,?,?).
                androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                int _argIndex = 1;
                String _sql = _stringBuilder.toString();
                // The argument count passed to acquire must equal the number of placeholders just
                // appended, or binding by index below would not line up with the SQL.
                final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
                // Binds keys in the map's own index order starting at position 1, matching the
                // placeholders left to right; the order of the keys has no effect on which rows
                // come back.
                for (int i = 0; i < _map.size(); i++) {
                    _stmt.bindLong(_argIndex, _map.keyAt(i));
                    _argIndex++;
                }
                // Runs synchronously on the calling thread; when called from an observe callable,
                // that is whatever thread the Observable's query runs on.
                Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
                try {
                    // The key column is looked up by name; if the cursor has no venueId column the
                    // index is -1 and no rows are read, leaving every list empty.
                    int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "venueId");
                    if (_itemKeyIndex != -1) {
                        while (_cursor.moveToNext()) {
                            Long _tmpKey = _cursor.isNull(_itemKeyIndex) ? null : Long.valueOf(_cursor.getLong(_itemKeyIndex));
                            // Rows whose venueId is NULL or not among the requested keys are
                            // skipped; for a match, the row is appended to that key's list, so
                            // several hour rows for one venue collect in the same list.
                            if (_tmpKey != null && (_item = _map.get(_tmpKey.longValue())) != null) {
                                // Columns 0 and 2 are read without a null check and unboxed when
                                // building VenueHours, so venueId and dateInMillis are treated as
                                // always present.
                                Long _tmp = _cursor.getLong(0);
                                String _tmp_1 = _cursor.isNull(1) ? null : _cursor.getString(1);
                                Long _tmp_2 = _cursor.getLong(2);
                                Long _tmp_3 = _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3));
                                // Open, close and early entry times are stored as nullable longs
                                // and turned into Date objects by DateLongConverter; a NULL column
                                // is passed to longToDate as null.
                                Date _tmpOpenTime = DateLongConverter.instance.longToDate(_tmp_3);
                                Long _tmp_4 = _cursor.isNull(4) ? null : Long.valueOf(_cursor.getLong(4));
                                Date _tmpCloseTime = DateLongConverter.instance.longToDate(_tmp_4);
                                Long _tmp_5 = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                                Date _tmpEarlyEntryTime = DateLongConverter.instance.longToDate(_tmp_5);
                                String _tmp_6 = _cursor.isNull(6) ? null : _cursor.getString(6);
                                VenueHours _item_1 = new VenueHours(_tmp.longValue(), _tmp_1, _tmp_2.longValue(), _tmpOpenTime, _tmpCloseTime, _tmpEarlyEntryTime, _tmp_6);
                                _item.add(_item_1);
                            }
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even when a converter or
                    // constructor above throws partway through the rows.
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Emits, and emits again after each change to any of the listed tables, the swim lane cards of
     * one type for one event series whose homepageEligible flag equals the argument, ordered by
     * sortOrder. The bound query is built once here; the callable re-runs it on each emission.
     */
    @Override // com.solranex.coredatalayer.persistence.dao.SwimlaneDao
    public io.reactivex.Observable<List<SwimLaneData>> observeSwimlanes(SwimLane.SwimLaneType _type, final boolean _homepageEligible, final long _eventSeriesId) {
        // Result columns are read by position 0 to 44 in the callable, so adding, removing or
        // moving a column in this SELECT shifts every later index. The two scalar subqueries look
        // up table_event_series by the lane's poiId, while the join on table_point_of_interest
        // uses the same poiId, so either lookup may come back NULL for a given row. The derived
        // table keeps, for each poiID, the smallest showTime among rows whose timeType equals "0".
        final String _sql = "SELECT\n        table_swim_lane.eventSeriesId,\n        table_swim_lane.type,\n        table_swim_lane.cardType,\n        table_swim_lane.poiId as swimLaneCardId,\n        table_event_series.displayName,\n        (SELECT table_event_series.displayName FROM table_event_series WHERE table_event_series.id = table_swim_lane.poiId) as eventCardName,\n        (SELECT table_event_series.heroImageUrl FROM table_event_series WHERE table_event_series.id = table_swim_lane.poiId) as heroImageUrl,\n        table_venues.id AS venueId,\n        table_venues.mblDisplayName AS venueDisplayName,\n        table_venue_lands.id AS venueLandId,\n        table_venue_lands.mblDisplayName AS venueLandDisplayName,\n        table_event_times.startDateUnix,\n        table_event_times.endDateUnix,\n        table_point_of_interest.id as poiId,\n        table_point_of_interest.poiTypeId,\n        table_point_of_interest.displayName AS poiDisplayName,\n        table_point_of_interest.listImageUrl,\n        table_point_of_interest.isRoutable,\n        table_point_of_interest.isFavorite,\n        table_favorites.isChecked,\n        table_point_of_interest.subTypeFlags,\n        table_point_of_interest.latitude,\n        table_point_of_interest.longitude,\n        table_point_of_interest.waitTime,\n        table_point_of_interest.recurringWaitTime,\n        table_point_of_interest.opensAt,\n        table_queues.virtualLineEnabled,\n        table_queues.isUnavailable AS isVLUnavailable,\n        table_point_of_interest.supplementalTime,\n        table_point_of_interest.supplementalTimingDetails,\n        table_point_of_interest.isContinuousUntilParkClose,\n        table_point_of_interest.startTimes,\n        table_point_of_interest.hasHealthyOptions,\n        table_point_of_interest.dietaryOptions,\n        table_point_of_interest.isFree,\n        table_point_of_interest.sellsExpressPass,\n        table_point_of_interest.hasPackagePickup,\n        table_point_of_interest.gatewayType,\n        table_show_times.showTime,\n        table_point_of_interest.rrIdentifier,\n        table_event_series.showEventSeriesTitle,\n        table_point_of_interest.gameHubType,\n        table_point_of_interest.primaryColorLighter,\n        table_point_of_interest.primaryColorVariant,\n        table_point_of_interest.images\n        FROM  table_swim_lane\n        LEFT OUTER JOIN table_point_of_interest ON table_point_of_interest.id = table_swim_lane.poiId\n        LEFT OUTER JOIN table_event_series ON table_event_series.id = table_swim_lane.eventSeriesId\n        LEFT OUTER JOIN table_venues ON table_venues.id= table_point_of_interest.venueId\n        LEFT OUTER JOIN table_venue_lands ON (table_point_of_interest.landId = table_venue_lands.id) \n        LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id \n        LEFT OUTER JOIN table_event_times ON table_event_times.poiId = table_point_of_interest.id \n        LEFT OUTER JOIN table_favorites ON table_point_of_interest.id = table_favorites.poiId\n        LEFT OUTER JOIN (SELECT MIN(table_show_times.showTime) AS showTime, table_show_times.poiID FROM table_show_times \n        WHERE table_show_times.timeType = \"0\" GROUP BY table_show_times.poiID \n        ORDER BY table_show_times.showTime) AS table_show_times ON table_point_of_interest.id = table_show_times.poiID\n        WHERE table_swim_lane.type = ? AND table_event_series.homepageEligible = ? AND table_event_series.id = ?\n        ORDER BY table_swim_lane.sortOrder";
        // Three arguments: lane type, homepage eligibility and event series id, in the order their
        // placeholders appear in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        String _tmp = SwimlaneTypeConverter.INSTANCE.swimlaneKindToString(_type);
        // If the type converts to null the first argument is bound as NULL, and in SQL type = NULL
        // matches no row, so the Observable then emits empty lists.
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // The boolean is stored as an integer, so true is bound as 1 and false as 0 to compare
        // with homepageEligible.
        _statement.bindLong(2, _homepageEligible ? 1L : 0L);
        // The WHERE tests table_event_series columns from a LEFT OUTER JOIN, so a lane with no
        // matching event series has NULLs there and is filtered out.
        _statement.bindLong(3, _eventSeriesId);
        // The table list tells Room which tables to watch; table_venue_hours is included even
        // though the main SELECT does not read it, because loadVenueHours queries it while
        // building each emission.
        return RxRoom.createObservable(this.__db, new String[]{"table_venue_hours", "table_event_series", "table_swim_lane", "table_point_of_interest", "table_venues", "table_venue_lands", "table_queues", "table_event_times", "table_favorites", "table_show_times"}, new Callable<List<SwimLaneData>>() {
            @Override // java.util.concurrent.Callable
            public List<SwimLaneData> call() throws Exception {
                boolean _tmpIsFavorite;
                boolean _tmpIsChecked;
                Boolean _tmpRecurringWaitTime;
                Boolean _tmpIsVirtualLineEnabled;
                Boolean _tmpIsVirtualLineUnavialble;
                Boolean _tmpIsContinuousUntilParkClose;
                Boolean _tmpHasHealthyOptions;
                Boolean _tmpIsFree;
                Boolean _tmpSellsExpressPass;
                Boolean _tmpHasPackagePickup;
                Boolean _tmpShowEventSeriesTitle;
                // The cursor is read twice, once to collect venue ids and once to build results,
                // so the query runs a single time per emission.
                Cursor _cursor = DBUtil.query(SwimLaneDaoImpl.this.__db, _statement, true, null);
                try {
                    // Keys are venue ids from column 7 (table_venues.id AS venueId), and each
                    // value starts as an empty list for loadVenueHours to fill.
                    androidx.collection.LongSparseArray<ArrayList<VenueHours>> _collectionVenueHours = new androidx.collection.LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        // Only the first occurrence of a venue id creates a list. Example: venue
                        // ids 5, 5, 9 and NULL on four rows give the map {5: [], 9: []}, and one
                        // IN (?,?) query loads the hours of both venues.
                        if (!_cursor.isNull(7)) {
                            Long _tmpKey = Long.valueOf(_cursor.getLong(7));
                            ArrayList<VenueHours> _venueHoursCollection = _collectionVenueHours.get(_tmpKey.longValue());
                            if (_venueHoursCollection == null) {
                                ArrayList<VenueHours> _venueHoursCollection_1 = new ArrayList<>();
                                _collectionVenueHours.put(_tmpKey.longValue(), _venueHoursCollection_1);
                            }
                        }
                    }
                    // Rewinds to before the first row so the second while loop starts at row 0;
                    // without it moveToNext would return false at once and the result would be
                    // empty.
                    _cursor.moveToPosition(-1);
                    // Must run before the second pass, because that pass reads the already filled
                    // lists out of _collectionVenueHours.
                    SwimLaneDaoImpl.this.loadVenueHours(_collectionVenueHours);
                    // Sized to the row count because the second pass adds exactly one SwimLaneData
                    // per cursor row.
                    ArrayList<SwimLaneData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Index 0 is eventSeriesId, read with getLong and no null check, so it is
                        // treated as always present.
                        long _tmpEventSeriesId = _cursor.getLong(0);
                        String _tmp_10 = _cursor.isNull(1) ? null : _cursor.getString(1);
                        // Column 1 holds the text written by swimlaneKindToString;
                        // stringToSwimlaneKind turns it back into the enum, receiving null when
                        // the column is NULL.
                        SwimLane.SwimLaneType _tmpType = SwimlaneTypeConverter.INSTANCE.stringToSwimlaneKind(_tmp_10);
                        String _tmp_11 = _cursor.isNull(2) ? null : _cursor.getString(2);
                        SwimLane.CardType2 _tmpCardType = SwimlaneTypeConverter.INSTANCE.stringToSwimlaneType(_tmp_11);
                        // Column 3 is table_swim_lane.poiId under the alias swimLaneCardId,
                        // distinct from column 13, which is the joined point of interest id and is
                        // NULL when no point of interest matches.
                        long _tmpSwimLaneCardId = _cursor.getLong(3);
                        String _tmpDisplayName = _cursor.isNull(4) ? null : _cursor.getString(4);
                        String _tmpEventCardName = _cursor.isNull(5) ? null : _cursor.getString(5);
                        String _tmpHeroImageUrl = _cursor.isNull(6) ? null : _cursor.getString(6);
                        Long _tmpVenueId = _cursor.isNull(7) ? null : Long.valueOf(_cursor.getLong(7));
                        String _tmpVenueDisplayName = _cursor.isNull(8) ? null : _cursor.getString(8);
                        Long _tmpVenueLandId = _cursor.isNull(9) ? null : Long.valueOf(_cursor.getLong(9));
                        String _tmpVenueLandDisplayName = _cursor.isNull(10) ? null : _cursor.getString(10);
                        Long _tmpEventStartDateUnix = _cursor.isNull(11) ? null : Long.valueOf(_cursor.getLong(11));
                        Long _tmpEventEndDateUnix = _cursor.isNull(12) ? null : Long.valueOf(_cursor.getLong(12));
                        Long _tmpPoiId = _cursor.isNull(13) ? null : Long.valueOf(_cursor.getLong(13));
                        int _tmpPoiTypeId = _cursor.getInt(14);
                        String _tmpPoiDisplayName = _cursor.isNull(15) ? null : _cursor.getString(15);
                        String _tmpListImageUrl = _cursor.isNull(16) ? null : _cursor.getString(16);
                        // Nullable integer flags become a three-state Boolean: NULL stays null, 0
                        // gives false and any other value, such as 1 or 2, gives true. The same
                        // pattern repeats for the later flags.
                        Integer _tmp_12 = _cursor.isNull(17) ? null : Integer.valueOf(_cursor.getInt(17));
                        Boolean _tmpIsRoutable = _tmp_12 == null ? null : Boolean.valueOf(_tmp_12.intValue() != 0);
                        // isFavorite comes from table_point_of_interest and is read as a plain
                        // boolean with no null check, unlike the nullable flags around it.
                        boolean _tmpIsFavorite2 = _cursor.getInt(18) != 0;
                        // Column 19 is table_favorites.isChecked and is read with getInt and no
                        // null check; both branches carry isFavorite through unchanged and differ
                        // only in the checked value.
                        if (_cursor.getInt(19) != 0) {
                            _tmpIsFavorite = _tmpIsFavorite2;
                            _tmpIsChecked = true;
                        } else {
                            _tmpIsFavorite = _tmpIsFavorite2;
                            _tmpIsChecked = false;
                        }
                        // Read as a primitive long, so subTypeFlags is treated as always present
                        // rather than nullable.
                        long _tmpSubTypeFlags = _cursor.getLong(20);
                        Double _tmpLatitude = _cursor.isNull(21) ? null : Double.valueOf(_cursor.getDouble(21));
                        Double _tmpLongitude = _cursor.isNull(22) ? null : Double.valueOf(_cursor.getDouble(22));
                        Integer _tmpWaitTime = _cursor.isNull(23) ? null : Integer.valueOf(_cursor.getInt(23));
                        Integer _tmp_13 = _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24));
                        if (_tmp_13 == null) {
                            _tmpRecurringWaitTime = null;
                        } else {
                            _tmpRecurringWaitTime = Boolean.valueOf(_tmp_13.intValue() != 0);
                        }
                        String _tmpOpensAt = _cursor.isNull(25) ? null : _cursor.getString(25);
                        Integer _tmp_14 = _cursor.isNull(26) ? null : Integer.valueOf(_cursor.getInt(26));
                        if (_tmp_14 == null) {
                            _tmpIsVirtualLineEnabled = null;
                        } else {
                            _tmpIsVirtualLineEnabled = Boolean.valueOf(_tmp_14.intValue() != 0);
                        }
                        Integer _tmp_15 = _cursor.isNull(27) ? null : Integer.valueOf(_cursor.getInt(27));
                        if (_tmp_15 == null) {
                            _tmpIsVirtualLineUnavialble = null;
                        } else {
                            _tmpIsVirtualLineUnavialble = Boolean.valueOf(_tmp_15.intValue() != 0);
                        }
                        String _tmpSupplementalTime = _cursor.isNull(28) ? null : _cursor.getString(28);
                        String _tmpSupplementalTimingDetails = _cursor.isNull(29) ? null : _cursor.getString(29);
                        Integer _tmp_16 = _cursor.isNull(30) ? null : Integer.valueOf(_cursor.getInt(30));
                        if (_tmp_16 == null) {
                            _tmpIsContinuousUntilParkClose = null;
                        } else {
                            _tmpIsContinuousUntilParkClose = Boolean.valueOf(_tmp_16.intValue() != 0);
                        }
                        String _tmp_17 = _cursor.isNull(31) ? null : _cursor.getString(31);
                        // startTimes and dietaryOptions are stored as JSON text and decoded by the
                        // shared ListTypeConverters instance; a NULL column is passed to the
                        // converter as null.
                        List<String> _tmpStartTimes = SwimLaneDaoImpl.this.listConverter.jsonToStringList(_tmp_17);
                        Integer _tmp_18 = _cursor.isNull(32) ? null : Integer.valueOf(_cursor.getInt(32));
                        if (_tmp_18 == null) {
                            _tmpHasHealthyOptions = null;
                        } else {
                            _tmpHasHealthyOptions = Boolean.valueOf(_tmp_18.intValue() != 0);
                        }
                        String _tmp_19 = _cursor.isNull(33) ? null : _cursor.getString(33);
                        List<String> _tmpDietaryOptions = SwimLaneDaoImpl.this.listConverter.jsonToStringList(_tmp_19);
                        Integer _tmp_20 = _cursor.isNull(34) ? null : Integer.valueOf(_cursor.getInt(34));
                        if (_tmp_20 == null) {
                            _tmpIsFree = null;
                        } else {
                            _tmpIsFree = Boolean.valueOf(_tmp_20.intValue() != 0);
                        }
                        Integer _tmp_21 = _cursor.isNull(35) ? null : Integer.valueOf(_cursor.getInt(35));
                        if (_tmp_21 == null) {
                            _tmpSellsExpressPass = null;
                        } else {
                            _tmpSellsExpressPass = Boolean.valueOf(_tmp_21.intValue() != 0);
                        }
                        Integer _tmp_22 = _cursor.isNull(36) ? null : Integer.valueOf(_cursor.getInt(36));
                        if (_tmp_22 == null) {
                            _tmpHasPackagePickup = null;
                        } else {
                            _tmpHasPackagePickup = Boolean.valueOf(_tmp_22.intValue() != 0);
                        }
                        String _tmpGatewayType = _cursor.isNull(37) ? null : _cursor.getString(37);
                        // Column 38 is the minimum showTime per point of interest taken from the
                        // derived table in the SQL, not a raw row of table_show_times.
                        String _tmpShowTime = _cursor.isNull(38) ? null : _cursor.getString(38);
                        String _tmpRrIdentifier = _cursor.isNull(39) ? null : _cursor.getString(39);
                        Integer _tmp_23 = _cursor.isNull(40) ? null : Integer.valueOf(_cursor.getInt(40));
                        if (_tmp_23 == null) {
                            _tmpShowEventSeriesTitle = null;
                        } else {
                            _tmpShowEventSeriesTitle = Boolean.valueOf(_tmp_23.intValue() != 0);
                        }
                        String _tmp_24 = _cursor.isNull(41) ? null : _cursor.getString(41);
                        // Both converters in PointOfInterestConverters are called statically: the
                        // game hub type is rebuilt from text, and column 44 is decoded from JSON
                        // into the image list.
                        GameHubPage _tmpGameHubType = PointOfInterestConverters.stringToGameHubType(_tmp_24);
                        String _tmpPrimaryColorLighter = _cursor.isNull(42) ? null : _cursor.getString(42);
                        String _tmpPrimaryColorVariant = _cursor.isNull(43) ? null : _cursor.getString(43);
                        List<PoiAdditionalImage> _tmpImages = PointOfInterestConverters.jsonToPoiAdditionalImagesList(_cursor.isNull(44) ? null : _cursor.getString(44));
                        // Looks up the list filled by loadVenueHours for this row's venue; rows
                        // sharing a venue id receive the same ArrayList object, not separate
                        // copies.
                        ArrayList<VenueHours> _tmpVenueHoursCollection = null;
                        if (!_cursor.isNull(7)) {
                            Long _tmpKey_1 = Long.valueOf(_cursor.getLong(7));
                            _tmpVenueHoursCollection = _collectionVenueHours.get(_tmpKey_1.longValue());
                        }
                        // A NULL venue id, or one with no entry in the map, yields a new empty
                        // list, so SwimLaneData always receives a non-null venue hours list.
                        if (_tmpVenueHoursCollection == null) {
                            _tmpVenueHoursCollection = new ArrayList<>();
                        }
                        // Arguments are positional, so their order must match the SwimLaneData
                        // constructor; the two positions after the gateway type are always passed
                        // null here.
                        SwimLaneData _item = new SwimLaneData(_tmpEventSeriesId, _tmpSwimLaneCardId, _tmpType, _tmpDisplayName, _tmpEventCardName, _tmpHeroImageUrl, _tmpVenueId, _tmpVenueDisplayName, _tmpVenueLandId, _tmpVenueLandDisplayName, _tmpEventStartDateUnix, _tmpEventEndDateUnix, _tmpPoiId, _tmpPoiTypeId, _tmpPoiDisplayName, _tmpListImageUrl, _tmpIsRoutable, _tmpIsFavorite, _tmpIsChecked, _tmpSubTypeFlags, _tmpLatitude, _tmpLongitude, _tmpWaitTime, _tmpRecurringWaitTime, _tmpOpensAt, _tmpIsVirtualLineEnabled, _tmpSupplementalTime, _tmpSupplementalTimingDetails, _tmpIsContinuousUntilParkClose, _tmpStartTimes, _tmpHasHealthyOptions, _tmpDietaryOptions, _tmpIsFree, _tmpSellsExpressPass, _tmpHasPackagePickup, _tmpGatewayType, null, null, _tmpShowTime, _tmpRrIdentifier, _tmpIsVirtualLineUnavialble, _tmpVenueHoursCollection, _tmpShowEventSeriesTitle, _tmpCardType, _tmpGameHubType, _tmpPrimaryColorLighter, _tmpPrimaryColorVariant, _tmpImages);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query to Room only when this callable is finalized, because the
            // Observable may run call() again on every table change and needs the bound statement
            // until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts all given lanes through the OR REPLACE adapter in one transaction, so either every
     * lane in the call is written or, if any insert throws, none of them are.
     */
    @Override // com.solranex.coredatalayer.persistence.dao.SwimlaneDao
    public void insertSwimlanes(SwimLane... swimlanes) {
        // Room check run before blocking database work, guarding against this call being made
        // while a suspending transaction is active.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert(swimlanes) runs between beginTransaction() and setTransactionSuccessful(). If it throws, setTransactionSuccessful() is skipped, while endTransaction() still
            // runs through finally.
            this.__insertionAdapterOfSwimLane.insert(swimlanes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same query and row mapping as observeSwimlanes but without the event series id filter, so it
     * emits the cards of the given type across every event series whose homepageEligible flag
     * matches.
     */
    @Override // com.solranex.coredatalayer.persistence.dao.SwimlaneDao
    public io.reactivex.Observable<List<SwimLaneData>> observeAllSwimlanes(SwimLane.SwimLaneType _type, final boolean _homepageEligible) {
        // Identical to the observeSwimlanes SELECT except that the WHERE clause drops the
        // table_event_series.id test, which is why only two placeholders remain; the callable's
        // column indices 0 to 44 depend on this SELECT list staying the same.
        final String _sql = "SELECT\n        table_swim_lane.eventSeriesId,\n        table_swim_lane.type,\n        table_swim_lane.cardType,\n        table_swim_lane.poiId as swimLaneCardId,\n        table_event_series.displayName,\n        (SELECT table_event_series.displayName FROM table_event_series WHERE table_event_series.id = table_swim_lane.poiId) as eventCardName,\n        (SELECT table_event_series.heroImageUrl FROM table_event_series WHERE table_event_series.id = table_swim_lane.poiId) as heroImageUrl,\n        table_venues.id AS venueId,\n        table_venues.mblDisplayName AS venueDisplayName,\n        table_venue_lands.id AS venueLandId,\n        table_venue_lands.mblDisplayName AS venueLandDisplayName,\n        table_event_times.startDateUnix,\n        table_event_times.endDateUnix,\n        table_point_of_interest.id as poiId,\n        table_point_of_interest.poiTypeId,\n        table_point_of_interest.displayName AS poiDisplayName,\n        table_point_of_interest.listImageUrl,\n        table_point_of_interest.isRoutable,\n        table_point_of_interest.isFavorite,\n        table_favorites.isChecked,\n        table_point_of_interest.subTypeFlags,\n        table_point_of_interest.latitude,\n        table_point_of_interest.longitude,\n        table_point_of_interest.waitTime,\n        table_point_of_interest.recurringWaitTime,\n        table_point_of_interest.opensAt,\n        table_queues.virtualLineEnabled,\n        table_queues.isUnavailable AS isVLUnavailable,\n        table_point_of_interest.supplementalTime,\n        table_point_of_interest.supplementalTimingDetails,\n        table_point_of_interest.isContinuousUntilParkClose,\n        table_point_of_interest.startTimes,\n        table_point_of_interest.hasHealthyOptions,\n        table_point_of_interest.dietaryOptions,\n        table_point_of_interest.isFree,\n        table_point_of_interest.sellsExpressPass,\n        table_point_of_interest.hasPackagePickup,\n        table_point_of_interest.gatewayType,\n        table_show_times.showTime,\n        table_point_of_interest.rrIdentifier,\n        table_event_series.showEventSeriesTitle,\n        table_point_of_interest.gameHubType,\n        table_point_of_interest.primaryColorLighter,\n        table_point_of_interest.primaryColorVariant,\n        table_point_of_interest.images\n        FROM  table_swim_lane\n        LEFT OUTER JOIN table_point_of_interest ON table_point_of_interest.id = table_swim_lane.poiId\n        LEFT OUTER JOIN table_event_series ON table_event_series.id = table_swim_lane.eventSeriesId\n        LEFT OUTER JOIN table_venues ON table_venues.id= table_point_of_interest.venueId\n        LEFT OUTER JOIN table_venue_lands ON (table_point_of_interest.landId = table_venue_lands.id) \n        LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id \n        LEFT OUTER JOIN table_event_times ON table_event_times.poiId = table_point_of_interest.id \n        LEFT OUTER JOIN table_favorites ON table_point_of_interest.id = table_favorites.poiId\n        LEFT OUTER JOIN (SELECT MIN(table_show_times.showTime) AS showTime, table_show_times.poiID FROM table_show_times \n        WHERE table_show_times.timeType = \"0\" GROUP BY table_show_times.poiID \n        ORDER BY table_show_times.showTime) AS table_show_times ON table_point_of_interest.id = table_show_times.poiID\n        WHERE table_swim_lane.type = ? AND table_event_series.homepageEligible = ?\n        ORDER BY table_swim_lane.sortOrder";
        // Two arguments: the lane type at position 1 and the eligibility flag at position 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        String _tmp = SwimlaneTypeConverter.INSTANCE.swimlaneKindToString(_type);
        // A null converted type is bound as NULL here too, and then the type comparison matches no
        // row.
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        _statement.bindLong(2, _homepageEligible ? 1L : 0L);
        // Watches the same ten tables as observeSwimlanes, including table_venue_hours for the
        // second query made through loadVenueHours.
        return RxRoom.createObservable(this.__db, new String[]{"table_venue_hours", "table_event_series", "table_swim_lane", "table_point_of_interest", "table_venues", "table_venue_lands", "table_queues", "table_event_times", "table_favorites", "table_show_times"}, new Callable<List<SwimLaneData>>() {
            @Override // java.util.concurrent.Callable
            public List<SwimLaneData> call() throws Exception {
                boolean _tmpIsFavorite;
                boolean _tmpIsChecked;
                Boolean _tmpRecurringWaitTime;
                Boolean _tmpIsVirtualLineEnabled;
                Boolean _tmpIsVirtualLineUnavialble;
                Boolean _tmpIsContinuousUntilParkClose;
                Boolean _tmpHasHealthyOptions;
                Boolean _tmpIsFree;
                Boolean _tmpSellsExpressPass;
                Boolean _tmpHasPackagePickup;
                Boolean _tmpShowEventSeriesTitle;
                Cursor _cursor = DBUtil.query(SwimLaneDaoImpl.this.__db, _statement, true, null);
                try {
                    androidx.collection.LongSparseArray<ArrayList<VenueHours>> _collectionVenueHours = new androidx.collection.LongSparseArray<>();
                    // First pass: collects each distinct non-null venue id from column 7 into the
                    // map, each with an empty list.
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(7)) {
                            Long _tmpKey = Long.valueOf(_cursor.getLong(7));
                            ArrayList<VenueHours> _venueHoursCollection = _collectionVenueHours.get(_tmpKey.longValue());
                            if (_venueHoursCollection == null) {
                                ArrayList<VenueHours> _venueHoursCollection_1 = new ArrayList<>();
                                _collectionVenueHours.put(_tmpKey.longValue(), _venueHoursCollection_1);
                            }
                        }
                    }
                    // The rewind has to come before both loadVenueHours and the second loop, or
                    // the second loop starts past the last row and adds nothing.
                    _cursor.moveToPosition(-1);
                    SwimLaneDaoImpl.this.loadVenueHours(_collectionVenueHours);
                    ArrayList<SwimLaneData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpEventSeriesId = _cursor.getLong(0);
                        String _tmp_10 = _cursor.isNull(1) ? null : _cursor.getString(1);
                        SwimLane.SwimLaneType _tmpType = SwimlaneTypeConverter.INSTANCE.stringToSwimlaneKind(_tmp_10);
                        String _tmp_11 = _cursor.isNull(2) ? null : _cursor.getString(2);
                        SwimLane.CardType2 _tmpCardType = SwimlaneTypeConverter.INSTANCE.stringToSwimlaneType(_tmp_11);
                        long _tmpSwimLaneCardId = _cursor.getLong(3);
                        String _tmpDisplayName = _cursor.isNull(4) ? null : _cursor.getString(4);
                        String _tmpEventCardName = _cursor.isNull(5) ? null : _cursor.getString(5);
                        String _tmpHeroImageUrl = _cursor.isNull(6) ? null : _cursor.getString(6);
                        Long _tmpVenueId = _cursor.isNull(7) ? null : Long.valueOf(_cursor.getLong(7));
                        String _tmpVenueDisplayName = _cursor.isNull(8) ? null : _cursor.getString(8);
                        Long _tmpVenueLandId = _cursor.isNull(9) ? null : Long.valueOf(_cursor.getLong(9));
                        String _tmpVenueLandDisplayName = _cursor.isNull(10) ? null : _cursor.getString(10);
                        Long _tmpEventStartDateUnix = _cursor.isNull(11) ? null : Long.valueOf(_cursor.getLong(11));
                        Long _tmpEventEndDateUnix = _cursor.isNull(12) ? null : Long.valueOf(_cursor.getLong(12));
                        Long _tmpPoiId = _cursor.isNull(13) ? null : Long.valueOf(_cursor.getLong(13));
                        int _tmpPoiTypeId = _cursor.getInt(14);
                        String _tmpPoiDisplayName = _cursor.isNull(15) ? null : _cursor.getString(15);
                        String _tmpListImageUrl = _cursor.isNull(16) ? null : _cursor.getString(16);
                        Integer _tmp_12 = _cursor.isNull(17) ? null : Integer.valueOf(_cursor.getInt(17));
                        Boolean _tmpIsRoutable = _tmp_12 == null ? null : Boolean.valueOf(_tmp_12.intValue() != 0);
                        boolean _tmpIsFavorite2 = _cursor.getInt(18) != 0;
                        // Same handling as the other method: isChecked comes from the favorites
                        // join and only the checked value differs between branches.
                        if (_cursor.getInt(19) != 0) {
                            _tmpIsFavorite = _tmpIsFavorite2;
                            _tmpIsChecked = true;
                        } else {
                            _tmpIsFavorite = _tmpIsFavorite2;
                            _tmpIsChecked = false;
                        }
                        long _tmpSubTypeFlags = _cursor.getLong(20);
                        Double _tmpLatitude = _cursor.isNull(21) ? null : Double.valueOf(_cursor.getDouble(21));
                        Double _tmpLongitude = _cursor.isNull(22) ? null : Double.valueOf(_cursor.getDouble(22));
                        Integer _tmpWaitTime = _cursor.isNull(23) ? null : Integer.valueOf(_cursor.getInt(23));
                        Integer _tmp_13 = _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24));
                        if (_tmp_13 == null) {
                            _tmpRecurringWaitTime = null;
                        } else {
                            _tmpRecurringWaitTime = Boolean.valueOf(_tmp_13.intValue() != 0);
                        }
                        String _tmpOpensAt = _cursor.isNull(25) ? null : _cursor.getString(25);
                        Integer _tmp_14 = _cursor.isNull(26) ? null : Integer.valueOf(_cursor.getInt(26));
                        if (_tmp_14 == null) {
                            _tmpIsVirtualLineEnabled = null;
                        } else {
                            _tmpIsVirtualLineEnabled = Boolean.valueOf(_tmp_14.intValue() != 0);
                        }
                        Integer _tmp_15 = _cursor.isNull(27) ? null : Integer.valueOf(_cursor.getInt(27));
                        if (_tmp_15 == null) {
                            _tmpIsVirtualLineUnavialble = null;
                        } else {
                            _tmpIsVirtualLineUnavialble = Boolean.valueOf(_tmp_15.intValue() != 0);
                        }
                        String _tmpSupplementalTime = _cursor.isNull(28) ? null : _cursor.getString(28);
                        String _tmpSupplementalTimingDetails = _cursor.isNull(29) ? null : _cursor.getString(29);
                        Integer _tmp_16 = _cursor.isNull(30) ? null : Integer.valueOf(_cursor.getInt(30));
                        if (_tmp_16 == null) {
                            _tmpIsContinuousUntilParkClose = null;
                        } else {
                            _tmpIsContinuousUntilParkClose = Boolean.valueOf(_tmp_16.intValue() != 0);
                        }
                        String _tmp_17 = _cursor.isNull(31) ? null : _cursor.getString(31);
                        List<String> _tmpStartTimes = SwimLaneDaoImpl.this.listConverter.jsonToStringList(_tmp_17);
                        Integer _tmp_18 = _cursor.isNull(32) ? null : Integer.valueOf(_cursor.getInt(32));
                        if (_tmp_18 == null) {
                            _tmpHasHealthyOptions = null;
                        } else {
                            _tmpHasHealthyOptions = Boolean.valueOf(_tmp_18.intValue() != 0);
                        }
                        String _tmp_19 = _cursor.isNull(33) ? null : _cursor.getString(33);
                        List<String> _tmpDietaryOptions = SwimLaneDaoImpl.this.listConverter.jsonToStringList(_tmp_19);
                        Integer _tmp_20 = _cursor.isNull(34) ? null : Integer.valueOf(_cursor.getInt(34));
                        if (_tmp_20 == null) {
                            _tmpIsFree = null;
                        } else {
                            _tmpIsFree = Boolean.valueOf(_tmp_20.intValue() != 0);
                        }
                        Integer _tmp_21 = _cursor.isNull(35) ? null : Integer.valueOf(_cursor.getInt(35));
                        if (_tmp_21 == null) {
                            _tmpSellsExpressPass = null;
                        } else {
                            _tmpSellsExpressPass = Boolean.valueOf(_tmp_21.intValue() != 0);
                        }
                        Integer _tmp_22 = _cursor.isNull(36) ? null : Integer.valueOf(_cursor.getInt(36));
                        if (_tmp_22 == null) {
                            _tmpHasPackagePickup = null;
                        } else {
                            _tmpHasPackagePickup = Boolean.valueOf(_tmp_22.intValue() != 0);
                        }
                        String _tmpGatewayType = _cursor.isNull(37) ? null : _cursor.getString(37);
                        String _tmpShowTime = _cursor.isNull(38) ? null : _cursor.getString(38);
                        String _tmpRrIdentifier = _cursor.isNull(39) ? null : _cursor.getString(39);
                        Integer _tmp_23 = _cursor.isNull(40) ? null : Integer.valueOf(_cursor.getInt(40));
                        if (_tmp_23 == null) {
                            _tmpShowEventSeriesTitle = null;
                        } else {
                            _tmpShowEventSeriesTitle = Boolean.valueOf(_tmp_23.intValue() != 0);
                        }
                        String _tmp_24 = _cursor.isNull(41) ? null : _cursor.getString(41);
                        GameHubPage _tmpGameHubType = PointOfInterestConverters.stringToGameHubType(_tmp_24);
                        String _tmpPrimaryColorLighter = _cursor.isNull(42) ? null : _cursor.getString(42);
                        String _tmpPrimaryColorVariant = _cursor.isNull(43) ? null : _cursor.getString(43);
                        List<PoiAdditionalImage> _tmpImages = PointOfInterestConverters.jsonToPoiAdditionalImagesList(_cursor.isNull(44) ? null : _cursor.getString(44));
                        ArrayList<VenueHours> _tmpVenueHoursCollection = null;
                        // Column 7 is read again to find this row's list in the map filled by
                        // loadVenueHours.
                        if (!_cursor.isNull(7)) {
                            Long _tmpKey_1 = Long.valueOf(_cursor.getLong(7));
                            _tmpVenueHoursCollection = _collectionVenueHours.get(_tmpKey_1.longValue());
                        }
                        // Falls back to an empty list so a row without a venue never carries a
                        // null hours list.
                        if (_tmpVenueHoursCollection == null) {
                            _tmpVenueHoursCollection = new ArrayList<>();
                        }
                        // Built with the same positional argument order as in observeSwimlanes; a
                        // change to the SwimLaneData constructor has to be made in both places.
                        SwimLaneData _item = new SwimLaneData(_tmpEventSeriesId, _tmpSwimLaneCardId, _tmpType, _tmpDisplayName, _tmpEventCardName, _tmpHeroImageUrl, _tmpVenueId, _tmpVenueDisplayName, _tmpVenueLandId, _tmpVenueLandDisplayName, _tmpEventStartDateUnix, _tmpEventEndDateUnix, _tmpPoiId, _tmpPoiTypeId, _tmpPoiDisplayName, _tmpListImageUrl, _tmpIsRoutable, _tmpIsFavorite, _tmpIsChecked, _tmpSubTypeFlags, _tmpLatitude, _tmpLongitude, _tmpWaitTime, _tmpRecurringWaitTime, _tmpOpensAt, _tmpIsVirtualLineEnabled, _tmpSupplementalTime, _tmpSupplementalTimingDetails, _tmpIsContinuousUntilParkClose, _tmpStartTimes, _tmpHasHealthyOptions, _tmpDietaryOptions, _tmpIsFree, _tmpSellsExpressPass, _tmpHasPackagePickup, _tmpGatewayType, null, null, _tmpShowTime, _tmpRrIdentifier, _tmpIsVirtualLineUnavialble, _tmpVenueHoursCollection, _tmpShowEventSeriesTitle, _tmpCardType, _tmpGameHubType, _tmpPrimaryColorLighter, _tmpPrimaryColorVariant, _tmpImages);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Keeps the pooled query bound for as long as the Observable may re-run it, returning
            // it only on finalization.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Clears every swim lane row in a transaction using the shared DELETE statement held in the
     * constructor-built field.
     */
    @Override // com.solranex.coredatalayer.persistence.dao.SwimlaneDao
    public void deleteAllSwimlanes() {
        this.__db.assertNotSuspendingTransaction();
        // The statement taken from acquire() is handed back through release() in finally, even when executeUpdateDelete()
        // throws.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSwimlanes.acquire();
        this.__db.beginTransaction();
        try {
            // Returns the count of deleted rows, which is not used here; zero rows deleted is not
            // treated as an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement goes back to its holder only
            // after the transaction has been closed.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllSwimlanes.release(_stmt);
        }
    }

    /**
     * Delegates the rebuild steps to the default implementation on SwimlaneDao, passing this DAO
     * and the given event series DAO and id lists through unchanged, and only adds the transaction
     * around it.
     */
    @Override // com.solranex.coredatalayer.persistence.dao.SwimlaneDao
    public void rebuildSwimlanes(EventSeriesDao eventSeriesDao, List<Long> eventSeriesIdsToFetch, List<Long> unpublishedEventSeriesIds) {
        // Opens the transaction before the helper runs, so its database work on this database is
        // committed only when setTransactionSuccessful is reached.
        this.__db.beginTransaction();
        try {
            // The whole helper runs inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. If it throws, setTransactionSuccessful() is skipped
            // and endTransaction() still runs.
            SwimlaneDao.DefaultImpls.rebuildSwimlanes(this, eventSeriesDao, eventSeriesIdsToFetch, unpublishedEventSeriesIds);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
