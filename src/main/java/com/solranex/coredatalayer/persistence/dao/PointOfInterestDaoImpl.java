package com.solranex.coredatalayer.persistence.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.common.ExternalIds;
import com.solranex.coredatalayer.model.pointofinterest.BenefitsInfo;
import com.solranex.coredatalayer.model.pointofinterest.DailyHours;
import com.solranex.coredatalayer.model.pointofinterest.Dimensions;
import com.solranex.coredatalayer.model.pointofinterest.DiningMenuLink;
import com.solranex.coredatalayer.model.pointofinterest.EventActivity;
import com.solranex.coredatalayer.model.pointofinterest.PoiAdditionalImage;
import com.solranex.coredatalayer.model.pointofinterest.PoiEventSeriesTime;
import com.solranex.coredatalayer.model.pointofinterest.PoiUpdateHelper;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.pointofinterest.ShowTimeEntity;
import com.solranex.coredatalayer.model.pointofinterest.details.DetailData;
import com.solranex.coredatalayer.model.pointofinterest.details.PoiDetails;
import com.solranex.coredatalayer.model.pointofinterest.explorelist.ExploreListData;
import com.solranex.coredatalayer.model.pointofinterest.favorites.FavoritesDetails;
import com.solranex.coredatalayer.model.pointofinterest.map.MapData;
import com.solranex.coredatalayer.model.pointofinterest.reservation.ReservationPoiItem;
import com.solranex.coredatalayer.model.pointofinterest.searchquery.SearchPoiData;
import com.solranex.coredatalayer.model.pointofinterest.showtimes.ShowData;
import com.solranex.coredatalayer.model.venue.VenueHours;
import com.solranex.coredatalayer.model.venue.mobilefoodordering.VenueDetails;
import com.solranex.coredatalayer.persistence.typeconverters.DateLongConverter;
import com.solranex.coredatalayer.persistence.typeconverters.ListTypeConverters;
import com.solranex.coredatalayer.persistence.typeconverters.PointOfInterestConverters;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * SQLite access for table_point_of_interest and the tables that hang off it: event times, show
 * times and the venue hours that point-of-interest lists carry. PointOfInterest2 is the stored
 * form of a point of interest; its properties map to the columns as PoiMapper fills them.
 */
public final class PointOfInterestDaoImpl implements PointOfInterestDao {
  private final RoomDatabase __db;

  private final ListTypeConverters __listTypeConverters = new ListTypeConverters();

  private final EntityInsertionAdapter<PointOfInterest2> __insertionAdapterOfPointOfInterest;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePoi;

  private final EntityInsertionAdapter<PoiEventSeriesTime> __insertionAdapterOfEventTime;

  private final EntityInsertionAdapter<ShowTimeEntity> __insertionAdapterOfShowTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventTimes;

  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShowTimes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShowTimeSeries;

  private final SharedSQLiteStatement __preparedStmtOfInsertShowTimes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWaitTimes;

  private final SharedSQLiteStatement __preparedStmtOfInsertWaitTime;

  public PointOfInterestDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointOfInterest = new EntityInsertionAdapter<PointOfInterest2>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves a stored row as it is and returns -1; savePointOfInterestResponse then
        // updates it.
        return "INSERT OR IGNORE INTO `table_point_of_interest` (" + COLUMNS + ") VALUES (" + placeholders(COLUMN_COUNT) + ")";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PointOfInterest2 entity) {
        bindPoi(statement, entity);
      }
    };
    this.__preparedStmtOfUpdatePoi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_point_of_interest` SET " + SET_COLUMNS + " WHERE `id` = ?";
      }
    };
    this.__insertionAdapterOfEventTime = new EntityInsertionAdapter<PoiEventSeriesTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_event_times` (`eventDateId`,`startDate`,`endDate`,`startDateUnix`,`endDateUnix`,`poiTypeId`,`flags`,`poiId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PoiEventSeriesTime entity) {
        // An id of 0 is unset, so SQLite assigns the next one.
        if (entity.getEventDateId() == 0) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getEventDateId());
        }
        bindString(statement, 2, entity.getStartDate());
        bindString(statement, 3, entity.getEndDate());
        bindLong(statement, 4, entity.getStartDateUnix());
        bindLong(statement, 5, entity.getEndDateUnix());
        bindInteger(statement, 6, entity.getPoiTypeId());
        bindInteger(statement, 7, entity.getFlags());
        bindLong(statement, 8, entity.getPoiId());
      }
    };
    this.__insertionAdapterOfShowTime = new EntityInsertionAdapter<ShowTimeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_show_times` (`showTimeID`,`poiID`,`showTime`,`showDateTime`,`timeType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ShowTimeEntity entity) {
        // An id of 0 is unset, so SQLite assigns the next one.
        if (entity.getShowTimeID() == 0) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getShowTimeID());
        }
        bindLong(statement, 2, entity.getPoiID());
        bindString(statement, 3, entity.getShowTime());
        bindString(statement, 4, entity.getShowDateTime());
        statement.bindLong(5, entity.getTimeType());
      }
    };
    this.__preparedStmtOfDeleteEventTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_event_times WHERE poiId = ?";
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE table_point_of_interest SET isFavorite = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAllShowTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_show_times";
      }
    };
    this.__preparedStmtOfDeleteAllShowTimeSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE table_point_of_interest SET startTimes = NULL, startDateTimes = NULL, endTimes = NULL, endDateTimes = NULL";
      }
    };
    this.__preparedStmtOfInsertShowTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE table_point_of_interest SET startTimes = ?, startDateTimes = ?, endTimes = ?, endDateTimes = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAllWaitTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE table_point_of_interest SET waitTime = NULL, recurringWaitTime = NULL";
      }
    };
    this.__preparedStmtOfInsertWaitTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE table_point_of_interest SET waitTime = ?, recurringWaitTime = ? WHERE id = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<SearchPoiData>> observeSearchPois(final SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(POI_TABLES, false, new Callable<List<SearchPoiData>>() {
      @Override
      public List<SearchPoiData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<SearchPoiData> _result = new ArrayList<SearchPoiData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new SearchPoiData(readLong(_cursor, _cursor.getColumnIndex("id")),
                readInteger(_cursor, _cursor.getColumnIndex("poiTypeId")),
                readString(_cursor, _cursor.getColumnIndex("poiDisplayName")),
                readString(_cursor, _cursor.getColumnIndex("thumbnailImageUrl")),
                readLong(_cursor, _cursor.getColumnIndex("venueId")),
                readString(_cursor, _cursor.getColumnIndex("venueName")),
                readString(_cursor, _cursor.getColumnIndex("venueLandName"))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<MapData>> observeMapPois(final SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(POI_TABLES, false, new Callable<List<MapData>>() {
      @Override
      public List<MapData> call() throws Exception {
        return queryMapData(query);
      }
    });
  }

  @Override
  public Observable<List<MapData>> getMapPois(final SupportSQLiteQuery query) {
    return RxRoom.createObservable(__db, POI_TABLES, new Callable<List<MapData>>() {
      @Override
      public List<MapData> call() throws Exception {
        return queryMapData(query);
      }
    });
  }

  @Override
  public LiveData<PoiDetails> observePoiDetails(final Long poiId) {
    final String _sql = "SELECT table_point_of_interest.poiTypeId, table_point_of_interest.displayName AS poiDisplayName, "
        + "table_point_of_interest.shortDescription, table_point_of_interest.longDescription, table_point_of_interest.detailImageUrls, "
        + "table_point_of_interest.videoUrl, table_point_of_interest.videoImageUrl, table_point_of_interest.accessibilityOptions, "
        + "table_point_of_interest.minHeightInInches, table_point_of_interest.maxHeightInInches, table_point_of_interest.latitude, "
        + "table_point_of_interest.longitude, table_point_of_interest.dailyHours, table_point_of_interest.generalOpenTime, "
        + "table_point_of_interest.generalCloseTime, table_point_of_interest.waitTime, table_point_of_interest.recurringWaitTime, "
        + "table_point_of_interest.opensAt, table_queues.virtualLineEnabled, table_point_of_interest.startTimes, "
        + "table_point_of_interest.startDateTimes, table_point_of_interest.benefitsInfo, table_point_of_interest.hotelPerks, "
        + "table_point_of_interest.lockerPrices, table_point_of_interest.rentalPrices, table_point_of_interest.termsConditions, "
        + "table_point_of_interest.isFavorite, table_venues.id AS venueId, table_venues.mblDisplayName AS venueDisplayName, "
        + "table_venue_lands.id AS venueLandId, table_venue_lands.mblDisplayName AS venueLandDisplayName "
        + "FROM table_point_of_interest "
        + "LEFT OUTER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id "
        + "LEFT OUTER JOIN table_venue_lands ON table_point_of_interest.landId = table_venue_lands.id "
        + "LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id "
        + "WHERE table_point_of_interest.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindLong(_statement, 1, poiId);
    return __db.getInvalidationTracker().createLiveData(POI_TABLES, false, new Callable<PoiDetails>() {
      @Override
      public PoiDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final Long _venueId = readLong(_cursor, _cursor.getColumnIndex("venueId"));
          final List<VenueHours> _venueHours = venueHoursFor(_venueId, loadVenueHours(Collections.singletonList(_venueId)));
          return new PoiDetails(_cursor.getInt(_cursor.getColumnIndex("poiTypeId")),
              readString(_cursor, _cursor.getColumnIndex("poiDisplayName")),
              readString(_cursor, _cursor.getColumnIndex("shortDescription")),
              readString(_cursor, _cursor.getColumnIndex("longDescription")),
              readStringList(_cursor, "detailImageUrls"),
              readString(_cursor, _cursor.getColumnIndex("videoUrl")),
              readString(_cursor, _cursor.getColumnIndex("videoImageUrl")),
              readStringList(_cursor, "accessibilityOptions"),
              readInteger(_cursor, _cursor.getColumnIndex("minHeightInInches")),
              readInteger(_cursor, _cursor.getColumnIndex("maxHeightInInches")),
              readDouble(_cursor, _cursor.getColumnIndex("latitude")),
              readDouble(_cursor, _cursor.getColumnIndex("longitude")),
              PointOfInterestConverters.jsonToDailyHours(readString(_cursor, _cursor.getColumnIndex("dailyHours"))),
              readString(_cursor, _cursor.getColumnIndex("generalOpenTime")),
              readString(_cursor, _cursor.getColumnIndex("generalCloseTime")),
              readInteger(_cursor, _cursor.getColumnIndex("waitTime")),
              readBoolean(_cursor, _cursor.getColumnIndex("recurringWaitTime")),
              readString(_cursor, _cursor.getColumnIndex("opensAt")),
              readBoolean(_cursor, _cursor.getColumnIndex("virtualLineEnabled")),
              readStringList(_cursor, "startTimes"),
              readStringList(_cursor, "startDateTimes"),
              PointOfInterestConverters.jsonToBenefitsInfoList(readString(_cursor, _cursor.getColumnIndex("benefitsInfo"))),
              readStringList(_cursor, "hotelPerks"),
              readStringList(_cursor, "lockerPrices"),
              readStringList(_cursor, "rentalPrices"),
              readString(_cursor, _cursor.getColumnIndex("termsConditions")),
              readBoolean(_cursor, _cursor.getColumnIndex("isFavorite")),
              _venueId,
              readString(_cursor, _cursor.getColumnIndex("venueDisplayName")),
              readLong(_cursor, _cursor.getColumnIndex("venueLandId")),
              readString(_cursor, _cursor.getColumnIndex("venueLandDisplayName")),
              _venueHours);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PointOfInterest2 getPoiById(final Long poiId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_point_of_interest WHERE id = ?", 1);
    bindLong(_statement, 1, poiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readPoi(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The earliest start time of the point of interest's shows at or after the given time of day.
   */
  @Override
  public String findPoiNameFor(final String time, final Long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MIN(showTime) FROM table_show_times WHERE poiID = ? AND timeType = 0 AND showTime >= ?", 2);
    bindLong(_statement, 1, id);
    bindString(_statement, 2, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readString(_cursor, 0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> observeFavoriteCount(final Long poiId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_point_of_interest WHERE isFavorite = 1 AND venueId = ?", 1);
    bindLong(_statement, 1, poiId);
    return observeCount(_statement);
  }

  @Override
  public LiveData<List<PointOfInterest2>> observePois(final SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(POI_TABLES, false, new Callable<List<PointOfInterest2>>() {
      @Override
      public List<PointOfInterest2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<PointOfInterest2> _result = new ArrayList<PointOfInterest2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readPoi(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<Integer> observePoiCount() {
    return observeCount(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_point_of_interest WHERE isFavorite = 1", 0));
  }

  @Override
  public LiveData<List<PoiEventSeriesTime>> observeEventSeriesTimes(final Long poiId) {
    final RoomSQLiteQuery _statement = eventTimesQuery(poiId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_event_times"}, false, new Callable<List<PoiEventSeriesTime>>() {
      @Override
      public List<PoiEventSeriesTime> call() throws Exception {
        return readEventTimes(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PoiEventSeriesTime> getPoiEventSeriesTimes(final Long poiId) {
    final RoomSQLiteQuery _statement = eventTimesQuery(poiId);
    __db.assertNotSuspendingTransaction();
    try {
      return readEventTimes(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public PoiUpdateHelper getPoiMetadata(final Long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT isFavorite, waitTime, recurringWaitTime, startTimes, startDateTimes, endTimes, endDateTimes FROM table_point_of_interest WHERE id = ?", 1);
    bindLong(_statement, 1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new PoiUpdateHelper(readBoolean(_cursor, 0), readInteger(_cursor, 1), readBoolean(_cursor, 2),
          readStringList(_cursor, "startTimes"), readStringList(_cursor, "startDateTimes"),
          readStringList(_cursor, "endTimes"), readStringList(_cursor, "endDateTimes"));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<PointOfInterest2> observePoiById(final Long poiId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_point_of_interest WHERE id = ?", 1);
    bindLong(_statement, 1, poiId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_point_of_interest"}, false, new Callable<PointOfInterest2>() {
      @Override
      public PointOfInterest2 call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readPoi(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The given ids that belong to a stored point of interest.
   */
  @Override
  public LiveData<List<Long>> observePoiIds(final List<Long> ids) {
    final RoomSQLiteQuery _statement = idListQuery("SELECT id FROM table_point_of_interest WHERE id IN (", ids, ")");
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_point_of_interest"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getLong(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Long> getPoiIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM table_point_of_interest", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteOldPois(final List<Long> ids) {
    if (ids == null || ids.isEmpty()) {
      return;
    }
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM table_point_of_interest WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Long _item : ids) {
      bindLong(_stmt, _argIndex++, _item);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The start times of the point of interest's shows, earliest first.
   */
  @Override
  public List<String> getTagsForPoi(final Long poiId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT showTime FROM table_show_times WHERE poiID = ? AND timeType = 0 AND showTime IS NOT NULL ORDER BY showTime", 1);
    bindLong(_statement, 1, poiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ShowData> observeShowTimes(final long poiId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT displayName, poiTypeId, startTimes, startDateTimes, endTimes, endDateTimes FROM table_point_of_interest WHERE id = ?", 1);
    _statement.bindLong(1, poiId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_point_of_interest"}, false, new Callable<ShowData>() {
      @Override
      public ShowData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new ShowData(readString(_cursor, 0), _cursor.getInt(1), readStringList(_cursor, "startTimes"),
              readStringList(_cursor, "startDateTimes"), readStringList(_cursor, "endTimes"),
              readStringList(_cursor, "endDateTimes"));
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Ride-reservation points of interest of a venue, leaving out the given type and the two given
   * sub-type bits.
   */
  @Override
  public Observable<List<ReservationPoiItem>> getUSJRideReservationValidPois(final long poiId, final String date,
      final int type, final long filterA, final long filterB) {
    return observeReservations("AND table_point_of_interest.venueId = ? AND (table_point_of_interest.subTypeFlags & ?) = 0 AND (table_point_of_interest.subTypeFlags & ?) = 0 ",
        date, type, poiId, filterA, filterB);
  }

  /**
   * The ride-reservation point of interest with the given id, unless it is of the given type or has
   * one of the two given sub-type bits.
   */
  @Override
  public Observable<List<ReservationPoiItem>> getYoyakunoriValidPois(final long poiId, final String date,
      final int type, final long filterA, final long filterB) {
    return observeReservations("AND table_point_of_interest.id = ? AND (table_point_of_interest.subTypeFlags & ?) = 0 AND (table_point_of_interest.subTypeFlags & ?) = 0 ",
        date, type, poiId, filterA, filterB);
  }

  /**
   * Every ride-reservation point of interest except those of the given type.
   */
  @Override
  public Observable<List<ReservationPoiItem>> observeRideReservations(final int type, final String date) {
    return observeReservations("", date, type);
  }

  @Override
  public LiveData<List<ExploreListData>> observeExploreList(final SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(POI_TABLES, false, new Callable<List<ExploreListData>>() {
      @Override
      public List<ExploreListData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Map<Long, List<VenueHours>> _hours = loadVenueHours(venueIds(_cursor));
          final List<ExploreListData> _result = new ArrayList<ExploreListData>(_cursor.getCount());
          _cursor.moveToPosition(-1);
          while (_cursor.moveToNext()) {
            final Long _venueId = readLong(_cursor, _cursor.getColumnIndex("venueId"));
            _result.add(new ExploreListData(_venueId,
                readString(_cursor, _cursor.getColumnIndex("venueDisplayName")),
                readLong(_cursor, _cursor.getColumnIndex("venueLandId")),
                readString(_cursor, _cursor.getColumnIndex("venueLandDisplayName")),
                readLong(_cursor, _cursor.getColumnIndex("startDateUnix")),
                readLong(_cursor, _cursor.getColumnIndex("endDateUnix")),
                readLong(_cursor, _cursor.getColumnIndex("poiId")),
                readInt(_cursor, "poiTypeId"),
                readString(_cursor, _cursor.getColumnIndex("poiDisplayName")),
                readString(_cursor, _cursor.getColumnIndex("listImageUrl")),
                readBoolean(_cursor, _cursor.getColumnIndex("isRoutable")),
                readInt(_cursor, "isFavorite") != 0,
                readInt(_cursor, "isChecked") != 0,
                readLongValue(_cursor, "subTypeFlags"),
                readDouble(_cursor, _cursor.getColumnIndex("latitude")),
                readDouble(_cursor, _cursor.getColumnIndex("longitude")),
                readInteger(_cursor, _cursor.getColumnIndex("waitTime")),
                readBoolean(_cursor, _cursor.getColumnIndex("recurringWaitTime")),
                readString(_cursor, _cursor.getColumnIndex("opensAt")),
                readString(_cursor, _cursor.getColumnIndex("supplementalTime")),
                readString(_cursor, _cursor.getColumnIndex("supplementalTimingDetails")),
                readBoolean(_cursor, _cursor.getColumnIndex("isContinuousUntilParkClose")),
                readStringList(_cursor, "startTimes"),
                readBoolean(_cursor, _cursor.getColumnIndex("hasHealthyOptions")),
                readStringList(_cursor, "dietaryOptions"),
                readBoolean(_cursor, _cursor.getColumnIndex("isFree")),
                readBoolean(_cursor, _cursor.getColumnIndex("sellsExpressPass")),
                readBoolean(_cursor, _cursor.getColumnIndex("hasPackagePickup")),
                readString(_cursor, _cursor.getColumnIndex("gatewayType")),
                readBoolean(_cursor, _cursor.getColumnIndex("virtualLineEnabled")),
                readDouble(_cursor, _cursor.getColumnIndex("pseudo_user_latitude")),
                readDouble(_cursor, _cursor.getColumnIndex("pseudo_user_longitude")),
                readString(_cursor, _cursor.getColumnIndex("showTime")),
                readInteger(_cursor, _cursor.getColumnIndex("filterSort")),
                readString(_cursor, _cursor.getColumnIndex("rrIdentifier")),
                readBoolean(_cursor, _cursor.getColumnIndex("isVLUnavailable")),
                venueHoursFor(_venueId, _hours)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public VenueDetails getMobileFoodOrdering(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(MOBILE_FOOD_ORDERING_SELECT + "WHERE table_point_of_interest.mfoIdentifier = ?", 1);
    bindString(_statement, 1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readVenueDetails(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<VenueDetails>> observeMobileFoodOrdering(final String... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(MOBILE_FOOD_ORDERING_SELECT).append("WHERE table_point_of_interest.mfoIdentifier IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.length);
    int _argIndex = 1;
    for (String _item : ids) {
      bindString(_statement, _argIndex++, _item);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_point_of_interest", "table_venues"}, false, new Callable<List<VenueDetails>>() {
      @Override
      public List<VenueDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<VenueDetails> _result = new ArrayList<VenueDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readVenueDetails(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FavoritesDetails getFavoriteByPoiId(final Long poiId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, isFavorite, displayName FROM table_point_of_interest WHERE id = ?", 1);
    bindLong(_statement, 1, poiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new FavoritesDetails(readLong(_cursor, 0), readBoolean(_cursor, 1), readString(_cursor, 2));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setFavorite(final Long poiId, final boolean favorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    _stmt.bindLong(1, favorite ? 1 : 0);
    bindLong(_stmt, 2, poiId);
    executeUpdate(__preparedStmtOfSetFavorite, _stmt);
  }

  @Override
  public long insertPoi(final PointOfInterest2 poi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPointOfInterest.insertAndReturnId(poi);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePoi(final PointOfInterest2 poi) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePoi.acquire();
    bindPoi(_stmt, poi);
    bindLong(_stmt, COLUMN_COUNT + 1, poi.getOwnerId());
    executeUpdate(__preparedStmtOfUpdatePoi, _stmt);
  }

  @Override
  public void insertEventSeriesTime(final PoiEventSeriesTime eventSeriesTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventTime.insert(eventSeriesTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventSeriesTimes(final Long poiId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventTimes.acquire();
    bindLong(_stmt, 1, poiId);
    executeUpdate(__preparedStmtOfDeleteEventTimes, _stmt);
  }

  @Override
  public LiveData<DetailData> observeDetailsSummary(final long poiId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, displayName, poiTypeId, isRoutable, siteUrl, socialSharingText FROM table_point_of_interest WHERE id = ?", 1);
    _statement.bindLong(1, poiId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_point_of_interest"}, false, new Callable<DetailData>() {
      @Override
      public DetailData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new DetailData(readLong(_cursor, 0), readString(_cursor, 1), _cursor.getInt(2),
              readBoolean(_cursor, 3), readString(_cursor, 4), readString(_cursor, 5));
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertShowTimeEntries(final List<ShowTimeEntity> startTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShowTime.insert(startTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllShowTimes() {
    __db.assertNotSuspendingTransaction();
    executeUpdate(__preparedStmtOfDeleteAllShowTimes, __preparedStmtOfDeleteAllShowTimes.acquire());
  }

  @Override
  public void deleteAllShowTimeSeries() {
    __db.assertNotSuspendingTransaction();
    executeUpdate(__preparedStmtOfDeleteAllShowTimeSeries, __preparedStmtOfDeleteAllShowTimeSeries.acquire());
  }

  @Override
  public void insertShowTimes(final Long poiId, final String startTime, final String startDateTime,
      final String endTime, final String endDateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertShowTimes.acquire();
    bindString(_stmt, 1, startTime);
    bindString(_stmt, 2, startDateTime);
    bindString(_stmt, 3, endTime);
    bindString(_stmt, 4, endDateTime);
    bindLong(_stmt, 5, poiId);
    executeUpdate(__preparedStmtOfInsertShowTimes, _stmt);
  }

  @Override
  public void deleteAllWaitTimes() {
    __db.assertNotSuspendingTransaction();
    executeUpdate(__preparedStmtOfDeleteAllWaitTimes, __preparedStmtOfDeleteAllWaitTimes.acquire());
  }

  @Override
  public void insertWaitTime(final Long poiId, final int waitTime, final Boolean recurrentFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertWaitTime.acquire();
    _stmt.bindLong(1, waitTime);
    bindBoolean(_stmt, 2, recurrentFlag);
    bindLong(_stmt, 3, poiId);
    executeUpdate(__preparedStmtOfInsertWaitTime, _stmt);
  }

  /**
   * The whole feed is saved in one transaction, so readers see the old points of interest or the
   * new ones and never a mix.
   */
  @Override
  public void savePointOfInterestResponse(final retrofit2.Response<com.solranex.coredatalayer.network.response.PointOfInterestResponse> response) {
    __db.beginTransaction();
    try {
      PointOfInterestDao.DefaultImpls.savePointOfInterestResponse(this, response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveShowTimesFeed(final List<com.solranex.coredatalayer.model.pointofinterest.showtimes.ShowTimeFeed> showTimesFeed) {
    __db.beginTransaction();
    try {
      PointOfInterestDao.DefaultImpls.saveShowTimesFeed(this, showTimesFeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveWaitTimesFeed(final List<com.solranex.coredatalayer.model.pointofinterest.WaitTimeFeed> waitTimesFeed) {
    __db.beginTransaction();
    try {
      PointOfInterestDao.DefaultImpls.saveWaitTimesFeed(this, waitTimesFeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private static final int COLUMN_COUNT = 116;

  private static final String COLUMNS = ""
      + "`displayName`,`landId`,`venueId`,`longDescription`,`shortDescription`,`latitude`,`longitude`,`urlEndpoint`,"
      + "`id`,`listImageUrl`,`thumbnailImageUrl`,`detailImageUrls`,`isRoutable`,`siteUrl`,`socialSharingText`,`tags`,"
      + "`offerIds`,`interactiveExperiences`,`photoFrameExperienceIds`,`videoImageUrl`,`videoUrl`,`queueImage`,`isFavorite`,`sortOrder`,"
      + "`groupedPoiIds`,`poiTypeId`,`virtualLineEnabled`,`eventSeriesOnly`,`supplementalTime`,`supplementalTimingDetails`,`locationId`,`universalPlayUrl`,"
      + "`universalPlayText`,`universalPlayHeaderColor`,`subTypeFlags`,`optionFlags`,`minHeightInInches`,`maxHeightInInches`,`expressPassAccepted`,`waitTime`,"
      + "`recurringWaitTime`,`topSpeedInMph`,`peakHeightInFeet`,`adaDescription`,`minRecommendedAge`,`maxRecommendedAge`,`hasSingleRiderLine`,`hasChildSwap`,"
      + "`accessibilityOptions`,`rideTypes`,`funFact`,`opensAt`,`hasNominalFee`,`lotteryUrl`,`sellsExpressPass`,`hasPackagePickup`,"
      + "`shopTypes`,`startTimes`,`startDateTimes`,`showTypes`,`reservationsPhoneNumber`,`endTimes`,`endDateTimes`,`isContinuousUntilParkClose`,"
      + "`quickServeParticipant`,`diningPlanAccepted`,`diningServices`,`diningTypes`,`minPrice`,`maxPrice`,`hasHealthyOptions`,`phoneNumber`,"
      + "`generalOpenTime`,`generalCloseTime`,`menuUrl`,`areReservationsSuggested`,`dailyHours`,`menuImages`,`hasCocaColaFreestyleMachine`,`dietaryOptions`,"
      + "`diningMenuLinks`,`mfdoOptions`,`partyPassAccepted`,`entertainmentTypes`,`gatewayType`,`hotelPerks`,`reservationCopy`,`benefitsInfo`,"
      + "`isFree`,`lockerSizes`,`lockerPrices`,`rentalTypes`,`category`,`rentalPrices`,`termsConditions`,`isFamilyFriendly`,"
      + "`requiresAnnualPass`,`requireSeparateTicket`,`location`,`eventActivities`,`buyNowUrl`,`eventSeriesIds`,`displayInEventList`,`ticketedEventDetails`,"
      + "`groupedEventIds`,`gameHubType`,`unAuthenticatedHeader`,`unAuthenticatedDetail`,`primaryColorLighter`,`primaryColorVariant`,`characterAsset`,`images`,"
      + "`tridion`,`contentId`,`mfoIdentifier`,`rrIdentifier`";

  private static final String SET_COLUMNS = ""
      + "`displayName` = ?,`landId` = ?,`venueId` = ?,`longDescription` = ?,`shortDescription` = ?,`latitude` = ?,"
      + "`longitude` = ?,`urlEndpoint` = ?,`id` = ?,`listImageUrl` = ?,`thumbnailImageUrl` = ?,`detailImageUrls` = ?,"
      + "`isRoutable` = ?,`siteUrl` = ?,`socialSharingText` = ?,`tags` = ?,`offerIds` = ?,`interactiveExperiences` = ?,"
      + "`photoFrameExperienceIds` = ?,`videoImageUrl` = ?,`videoUrl` = ?,`queueImage` = ?,`isFavorite` = ?,`sortOrder` = ?,"
      + "`groupedPoiIds` = ?,`poiTypeId` = ?,`virtualLineEnabled` = ?,`eventSeriesOnly` = ?,`supplementalTime` = ?,`supplementalTimingDetails` = ?,"
      + "`locationId` = ?,`universalPlayUrl` = ?,`universalPlayText` = ?,`universalPlayHeaderColor` = ?,`subTypeFlags` = ?,`optionFlags` = ?,"
      + "`minHeightInInches` = ?,`maxHeightInInches` = ?,`expressPassAccepted` = ?,`waitTime` = ?,`recurringWaitTime` = ?,`topSpeedInMph` = ?,"
      + "`peakHeightInFeet` = ?,`adaDescription` = ?,`minRecommendedAge` = ?,`maxRecommendedAge` = ?,`hasSingleRiderLine` = ?,`hasChildSwap` = ?,"
      + "`accessibilityOptions` = ?,`rideTypes` = ?,`funFact` = ?,`opensAt` = ?,`hasNominalFee` = ?,`lotteryUrl` = ?,"
      + "`sellsExpressPass` = ?,`hasPackagePickup` = ?,`shopTypes` = ?,`startTimes` = ?,`startDateTimes` = ?,`showTypes` = ?,"
      + "`reservationsPhoneNumber` = ?,`endTimes` = ?,`endDateTimes` = ?,`isContinuousUntilParkClose` = ?,`quickServeParticipant` = ?,`diningPlanAccepted` = ?,"
      + "`diningServices` = ?,`diningTypes` = ?,`minPrice` = ?,`maxPrice` = ?,`hasHealthyOptions` = ?,`phoneNumber` = ?,"
      + "`generalOpenTime` = ?,`generalCloseTime` = ?,`menuUrl` = ?,`areReservationsSuggested` = ?,`dailyHours` = ?,`menuImages` = ?,"
      + "`hasCocaColaFreestyleMachine` = ?,`dietaryOptions` = ?,`diningMenuLinks` = ?,`mfdoOptions` = ?,`partyPassAccepted` = ?,`entertainmentTypes` = ?,"
      + "`gatewayType` = ?,`hotelPerks` = ?,`reservationCopy` = ?,`benefitsInfo` = ?,`isFree` = ?,`lockerSizes` = ?,"
      + "`lockerPrices` = ?,`rentalTypes` = ?,`category` = ?,`rentalPrices` = ?,`termsConditions` = ?,`isFamilyFriendly` = ?,"
      + "`requiresAnnualPass` = ?,`requireSeparateTicket` = ?,`location` = ?,`eventActivities` = ?,`buyNowUrl` = ?,`eventSeriesIds` = ?,"
      + "`displayInEventList` = ?,`ticketedEventDetails` = ?,`groupedEventIds` = ?,`gameHubType` = ?,`unAuthenticatedHeader` = ?,`unAuthenticatedDetail` = ?,"
      + "`primaryColorLighter` = ?,`primaryColorVariant` = ?,`characterAsset` = ?,`images` = ?,`tridion` = ?,`contentId` = ?,"
      + "`mfoIdentifier` = ?,`rrIdentifier` = ?";

  private static final String[] POI_TABLES = new String[] {"table_point_of_interest", "table_venues",
      "table_venue_lands", "table_event_times", "table_queues", "table_favorites", "table_show_times",
      "table_venue_hours"};

  private static final String MOBILE_FOOD_ORDERING_SELECT = "SELECT table_point_of_interest.mfoIdentifier, "
      + "table_point_of_interest.venueId, table_venues.mblDisplayName AS venueName, table_venues.admissionRequired, "
      + "table_point_of_interest.mfdoOptions FROM table_point_of_interest "
      + "LEFT OUTER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id ";

  /**
   * The next show time at or after the bound time of day is read like the lists of PoiQueries.
   */
  private static final String RESERVATION_SELECT = "SELECT table_venues.id AS venueId, table_venues.mblDisplayName AS venueDisplayName, "
      + "table_venue_lands.id AS venueLandId, table_venue_lands.mblDisplayName AS venueLandDisplayName, "
      + "event_times.startDateUnix, event_times.endDateUnix, table_point_of_interest.id AS poiId, "
      + "table_point_of_interest.poiTypeId, table_point_of_interest.displayName AS poiDisplayName, "
      + "table_point_of_interest.listImageUrl, table_point_of_interest.isRoutable, table_point_of_interest.isFavorite, "
      + "table_favorites.isChecked, table_point_of_interest.subTypeFlags, table_point_of_interest.latitude, "
      + "table_point_of_interest.longitude, table_point_of_interest.waitTime, table_point_of_interest.recurringWaitTime, "
      + "table_point_of_interest.opensAt, table_point_of_interest.supplementalTime, "
      + "table_point_of_interest.supplementalTimingDetails, table_point_of_interest.isContinuousUntilParkClose, "
      + "table_point_of_interest.startTimes, table_point_of_interest.hasHealthyOptions, table_point_of_interest.dietaryOptions, "
      + "table_point_of_interest.isFree, table_point_of_interest.sellsExpressPass, table_point_of_interest.hasPackagePickup, "
      + "table_point_of_interest.gatewayType, table_queues.virtualLineEnabled, show_times.showTime, "
      + "table_point_of_interest.rrIdentifier, table_point_of_interest.shortDescription, "
      + "table_point_of_interest.longDescription, table_point_of_interest.detailImageUrls, "
      + "table_point_of_interest.accessibilityOptions, table_point_of_interest.minHeightInInches, "
      + "table_point_of_interest.maxHeightInInches, table_point_of_interest.dailyHours, table_point_of_interest.generalOpenTime, "
      + "table_point_of_interest.generalCloseTime, table_point_of_interest.benefitsInfo, table_point_of_interest.hotelPerks, "
      + "table_point_of_interest.lockerPrices, table_point_of_interest.rentalPrices, table_point_of_interest.termsConditions, "
      + "table_point_of_interest.lotteryUrl "
      + "FROM table_point_of_interest "
      + "LEFT OUTER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id "
      + "LEFT OUTER JOIN table_venue_lands ON table_point_of_interest.landId = table_venue_lands.id "
      + "LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id "
      + "LEFT OUTER JOIN table_favorites ON table_favorites.poiId = table_point_of_interest.id "
      + "LEFT OUTER JOIN (SELECT poiId, MIN(startDateUnix) AS startDateUnix, MIN(endDateUnix) AS endDateUnix "
      + "FROM table_event_times GROUP BY poiId) AS event_times ON event_times.poiId = table_point_of_interest.id "
      + "LEFT OUTER JOIN (SELECT poiID, MIN(showTime) AS showTime FROM table_show_times "
      + "WHERE showTime >= ? AND timeType = 0 GROUP BY poiID) AS show_times ON show_times.poiID = table_point_of_interest.id "
      + "WHERE table_point_of_interest.rrIdentifier IS NOT NULL AND table_point_of_interest.poiTypeId <> ? ";

  private Observable<List<ReservationPoiItem>> observeReservations(final String where, final String time,
      final int type, final long... args) {
    final String _sql = RESERVATION_SELECT + where + "ORDER BY table_point_of_interest.displayName COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + args.length);
    bindString(_statement, 1, time);
    _statement.bindLong(2, type);
    int _argIndex = 3;
    for (long _arg : args) {
      _statement.bindLong(_argIndex++, _arg);
    }
    return RxRoom.createObservable(__db, POI_TABLES, new Callable<List<ReservationPoiItem>>() {
      @Override
      public List<ReservationPoiItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ReservationPoiItem> _result = new ArrayList<ReservationPoiItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ReservationPoiItem(readLong(_cursor, _cursor.getColumnIndex("venueId")),
                readString(_cursor, _cursor.getColumnIndex("venueDisplayName")),
                readLong(_cursor, _cursor.getColumnIndex("venueLandId")),
                readString(_cursor, _cursor.getColumnIndex("venueLandDisplayName")),
                readLong(_cursor, _cursor.getColumnIndex("startDateUnix")),
                readLong(_cursor, _cursor.getColumnIndex("endDateUnix")),
                readLong(_cursor, _cursor.getColumnIndex("poiId")),
                readInt(_cursor, "poiTypeId"),
                readString(_cursor, _cursor.getColumnIndex("poiDisplayName")),
                readString(_cursor, _cursor.getColumnIndex("listImageUrl")),
                readBoolean(_cursor, _cursor.getColumnIndex("isRoutable")),
                readInt(_cursor, "isFavorite") != 0,
                readInt(_cursor, "isChecked") != 0,
                readLongValue(_cursor, "subTypeFlags"),
                readDouble(_cursor, _cursor.getColumnIndex("latitude")),
                readDouble(_cursor, _cursor.getColumnIndex("longitude")),
                readInteger(_cursor, _cursor.getColumnIndex("waitTime")),
                readBoolean(_cursor, _cursor.getColumnIndex("recurringWaitTime")),
                readString(_cursor, _cursor.getColumnIndex("opensAt")),
                readString(_cursor, _cursor.getColumnIndex("supplementalTime")),
                readString(_cursor, _cursor.getColumnIndex("supplementalTimingDetails")),
                readBoolean(_cursor, _cursor.getColumnIndex("isContinuousUntilParkClose")),
                readStringList(_cursor, "startTimes"),
                readBoolean(_cursor, _cursor.getColumnIndex("hasHealthyOptions")),
                readStringList(_cursor, "dietaryOptions"),
                readBoolean(_cursor, _cursor.getColumnIndex("isFree")),
                readBoolean(_cursor, _cursor.getColumnIndex("sellsExpressPass")),
                readBoolean(_cursor, _cursor.getColumnIndex("hasPackagePickup")),
                readString(_cursor, _cursor.getColumnIndex("gatewayType")),
                readBoolean(_cursor, _cursor.getColumnIndex("virtualLineEnabled")),
                readString(_cursor, _cursor.getColumnIndex("showTime")),
                readString(_cursor, _cursor.getColumnIndex("rrIdentifier")),
                readString(_cursor, _cursor.getColumnIndex("shortDescription")),
                readString(_cursor, _cursor.getColumnIndex("longDescription")),
                readStringList(_cursor, "detailImageUrls"),
                readStringList(_cursor, "accessibilityOptions"),
                readInteger(_cursor, _cursor.getColumnIndex("minHeightInInches")),
                readInteger(_cursor, _cursor.getColumnIndex("maxHeightInInches")),
                PointOfInterestConverters.jsonToDailyHours(readString(_cursor, _cursor.getColumnIndex("dailyHours"))),
                readString(_cursor, _cursor.getColumnIndex("generalOpenTime")),
                readString(_cursor, _cursor.getColumnIndex("generalCloseTime")),
                PointOfInterestConverters.jsonToBenefitsInfoList(readString(_cursor, _cursor.getColumnIndex("benefitsInfo"))),
                readStringList(_cursor, "hotelPerks"),
                readStringList(_cursor, "lockerPrices"),
                readStringList(_cursor, "rentalPrices"),
                readString(_cursor, _cursor.getColumnIndex("termsConditions")),
                readString(_cursor, _cursor.getColumnIndex("lotteryUrl"))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<MapData> queryMapData(final SupportSQLiteQuery query) {
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Map<Long, List<VenueHours>> _hours = loadVenueHours(venueIds(_cursor));
      final List<MapData> _result = new ArrayList<MapData>(_cursor.getCount());
      _cursor.moveToPosition(-1);
      while (_cursor.moveToNext()) {
        final Long _venueId = readLong(_cursor, _cursor.getColumnIndex("venueId"));
        _result.add(new MapData(_venueId,
            readString(_cursor, _cursor.getColumnIndex("venueDisplayName")),
            readLong(_cursor, _cursor.getColumnIndex("venueLandId")),
            readString(_cursor, _cursor.getColumnIndex("venueLandDisplayName")),
            readLong(_cursor, _cursor.getColumnIndex("poiId")),
            readInt(_cursor, "poiTypeId"),
            readLongList(_cursor, "groupedPoiIds"),
            readString(_cursor, _cursor.getColumnIndex("poiDisplayName")),
            readDouble(_cursor, _cursor.getColumnIndex("latitude")),
            readDouble(_cursor, _cursor.getColumnIndex("longitude")),
            readInt(_cursor, "eventSeriesOnly") != 0,
            readBoolean(_cursor, _cursor.getColumnIndex("virtualLineEnabled")),
            readInteger(_cursor, _cursor.getColumnIndex("waitTime")),
            readBoolean(_cursor, _cursor.getColumnIndex("recurringWaitTime")),
            readString(_cursor, _cursor.getColumnIndex("opensAt")),
            readString(_cursor, _cursor.getColumnIndex("supplementalTime")),
            readString(_cursor, _cursor.getColumnIndex("supplementalTimingDetails")),
            readStringList(_cursor, "startTimes"),
            readBoolean(_cursor, _cursor.getColumnIndex("hasHealthyOptions")),
            readBoolean(_cursor, _cursor.getColumnIndex("isFree")),
            readBoolean(_cursor, _cursor.getColumnIndex("sellsExpressPass")),
            readBoolean(_cursor, _cursor.getColumnIndex("hasPackagePickup")),
            readString(_cursor, _cursor.getColumnIndex("gatewayType")),
            readBoolean(_cursor, _cursor.getColumnIndex("isContinuousUntilParkClose")),
            readInt(_cursor, "isFavorite") != 0,
            readLongValue(_cursor, "subTypeFlags"),
            readString(_cursor, _cursor.getColumnIndex("listImageUrl")),
            readBoolean(_cursor, _cursor.getColumnIndex("isRoutable")),
            readLongList(_cursor, "groupedEventIds"),
            readBoolean(_cursor, _cursor.getColumnIndex("isFamilyFriendly")),
            readString(_cursor, _cursor.getColumnIndex("showTime")),
            readInteger(_cursor, _cursor.getColumnIndex("filterSort")),
            readBoolean(_cursor, _cursor.getColumnIndex("isVLUnavailable")),
            venueHoursFor(_venueId, _hours)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private LiveData<Integer> observeCount(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_point_of_interest"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static RoomSQLiteQuery eventTimesQuery(final Long poiId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_event_times WHERE poiId = ? ORDER BY startDateUnix", 1);
    bindLong(_statement, 1, poiId);
    return _statement;
  }

  private List<PoiEventSeriesTime> readEventTimes(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateUnix");
      final int _cursorIndexOfEndDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateUnix");
      final int _cursorIndexOfPoiTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiTypeId");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
      final List<PoiEventSeriesTime> _result = new ArrayList<PoiEventSeriesTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PoiEventSeriesTime(_cursor.getLong(_cursorIndexOfEventDateId),
            readString(_cursor, _cursorIndexOfStartDate), readString(_cursor, _cursorIndexOfEndDate),
            readLong(_cursor, _cursorIndexOfStartDateUnix), readLong(_cursor, _cursorIndexOfEndDateUnix),
            readInteger(_cursor, _cursorIndexOfPoiTypeId), readInteger(_cursor, _cursorIndexOfFlags),
            readLong(_cursor, _cursorIndexOfPoiId)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private static RoomSQLiteQuery idListQuery(final String prefix, final List<Long> ids, final String suffix) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(prefix);
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(suffix);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size());
    int _argIndex = 1;
    for (Long _item : ids) {
      bindLong(_statement, _argIndex++, _item);
    }
    return _statement;
  }

  private static VenueDetails readVenueDetails(final Cursor _cursor) {
    return new VenueDetails(readString(_cursor, 0), readLong(_cursor, 1), readString(_cursor, 2),
        readBoolean(_cursor, 3), new ListTypeConverters().jsonToStringList(readString(_cursor, 4)));
  }

  /**
   * The distinct non-null venue ids in the cursor's venueId column; leaves the cursor after its last
   * row.
   */
  private static List<Long> venueIds(final Cursor _cursor) {
    final List<Long> _ids = new ArrayList<Long>();
    final int _index = _cursor.getColumnIndex("venueId");
    while (_index != -1 && _cursor.moveToNext()) {
      final Long _id = readLong(_cursor, _index);
      if (_id != null && !_ids.contains(_id)) {
        _ids.add(_id);
      }
    }
    return _ids;
  }

  private static List<VenueHours> venueHoursFor(final Long venueId, final Map<Long, List<VenueHours>> hours) {
    final List<VenueHours> _list = venueId == null ? null : hours.get(venueId);
    return _list != null ? _list : new ArrayList<VenueHours>();
  }

  /**
   * The stored hours of the given venues, by venue id.
   */
  private Map<Long, List<VenueHours>> loadVenueHours(final List<Long> venueIds) {
    final Map<Long, List<VenueHours>> _map = new HashMap<Long, List<VenueHours>>();
    final List<Long> _ids = new ArrayList<Long>();
    for (Long _id : venueIds) {
      if (_id != null) {
        _ids.add(_id);
      }
    }
    if (_ids.isEmpty()) {
      return _map;
    }
    final RoomSQLiteQuery _statement = idListQuery("SELECT * FROM table_venue_hours WHERE venueId IN (", _ids, ") ORDER BY dateInMillis");
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        final long _venueId = _cursor.getLong(_cursor.getColumnIndex("venueId"));
        List<VenueHours> _list = _map.get(_venueId);
        if (_list == null) {
          _list = new ArrayList<VenueHours>();
          _map.put(_venueId, _list);
        }
        _list.add(new VenueHours(_venueId, _cursor.getString(_cursor.getColumnIndex("date")),
            _cursor.getLong(_cursor.getColumnIndex("dateInMillis")),
            DateLongConverter.longToDate(readLong(_cursor, _cursor.getColumnIndex("openTime"))),
            DateLongConverter.longToDate(readLong(_cursor, _cursor.getColumnIndex("closeTime"))),
            DateLongConverter.longToDate(readLong(_cursor, _cursor.getColumnIndex("earlyEntryTime"))),
            readString(_cursor, _cursor.getColumnIndex("venueStatus"))));
      }
      return _map;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private void executeUpdate(final SharedSQLiteStatement shared, final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      shared.release(_stmt);
    }
  }

  private void bindPoi(final SupportSQLiteStatement statement, final PointOfInterest2 entity) {
    bindString(statement, 1, entity.getName());
    bindLong(statement, 2, entity.getCategoryId());
    bindLong(statement, 3, entity.getExternalId());
    bindString(statement, 4, entity.getDescription());
    bindString(statement, 5, entity.getTitle());
    bindDouble(statement, 6, entity.getLatitude());
    bindDouble(statement, 7, entity.getLongitude());
    bindString(statement, 8, entity.getCode());
    bindLong(statement, 9, entity.getOwnerId());
    bindString(statement, 10, entity.getImageUrl());
    bindString(statement, 11, entity.getPhone());
    bindString(statement, 12, __listTypeConverters.stringListToJson(entity.getTags()));
    bindBoolean(statement, 13, entity.getEnabled());
    bindString(statement, 14, entity.getSubtitle());
    bindString(statement, 15, entity.getUrl());
    bindString(statement, 16, entity.getAddress());
    bindString(statement, 17, __listTypeConverters.longListToJson(entity.getLinkedIds()));
    bindString(statement, 18, __listTypeConverters.longListToJson(entity.getOwnerIds()));
    bindString(statement, 19, __listTypeConverters.longListToJson(entity.getRelatedPlaceIds()));
    bindString(statement, 20, entity.getBrand());
    bindString(statement, 21, entity.getCategory());
    bindString(statement, 22, entity.getHours());
    bindBoolean(statement, 23, entity.getHidden());
    statement.bindLong(24, entity.getCapacity());
    bindString(statement, 25, __listTypeConverters.longListToJson(entity.getParentIds()));
    statement.bindLong(26, entity.getSortOrder());
    bindBoolean(statement, 27, entity.getClosed());
    statement.bindLong(28, entity.getIndoor() ? 1 : 0);
    bindString(statement, 29, entity.getMapLabel());
    bindString(statement, 30, entity.getAreaName());
    bindString(statement, 31, entity.getZone());
    bindString(statement, 32, entity.getRegion());
    bindString(statement, 33, entity.getDistrict());
    bindString(statement, 34, entity.getStreet());
    statement.bindLong(35, entity.getSubTypeFlags());
    statement.bindLong(36, entity.getOptionFlags());
    bindInteger(statement, 37, entity.getMinAge());
    bindInteger(statement, 38, entity.getMaxAge());
    bindBoolean(statement, 39, entity.getExpressPassAccepted());
    bindInteger(statement, 40, entity.getWaitTime());
    bindBoolean(statement, 41, entity.getPhotoAllowed());
    bindInteger(statement, 42, entity.getSeatCount());
    bindInteger(statement, 43, entity.getFloor());
    bindString(statement, 44, entity.getCity());
    bindInteger(statement, 45, entity.getAgeLimit());
    bindInteger(statement, 46, entity.getHeightLimit());
    bindBoolean(statement, 47, entity.getFreeEntry());
    bindBoolean(statement, 48, entity.getBookable());
    bindString(statement, 49, __listTypeConverters.stringListToJson(entity.getAccessibilityOptions()));
    bindString(statement, 50, __listTypeConverters.stringListToJson(entity.getLanguages()));
    bindString(statement, 51, entity.getSummary());
    bindString(statement, 52, entity.getNotes());
    bindBoolean(statement, 53, entity.getGuided());
    bindString(statement, 54, entity.getDeparture());
    bindBoolean(statement, 55, entity.getRideable());
    bindBoolean(statement, 56, entity.getSeasonal());
    bindString(statement, 57, __listTypeConverters.stringListToJson(entity.getFeatures()));
    bindString(statement, 58, __listTypeConverters.stringListToJson(entity.getAmenities()));
    bindString(statement, 59, __listTypeConverters.stringListToJson(entity.getRoutes()));
    bindString(statement, 60, __listTypeConverters.stringListToJson(entity.getShowTypes()));
    bindString(statement, 61, entity.getReservationsPhoneNumber());
    bindString(statement, 62, __listTypeConverters.stringListToJson(entity.getMenus()));
    bindString(statement, 63, __listTypeConverters.stringListToJson(entity.getMonthlyRentals()));
    bindBoolean(statement, 64, entity.getContinuousUntilParkClose());
    bindBoolean(statement, 65, entity.getPublicAccess());
    bindBoolean(statement, 66, entity.getTicketed());
    bindString(statement, 67, __listTypeConverters.stringListToJson(entity.getDietaryOptions()));
    bindString(statement, 68, __listTypeConverters.stringListToJson(entity.getPriceTiers()));
    bindDouble(statement, 69, entity.getMinPrice());
    bindDouble(statement, 70, entity.getMaxPrice());
    bindBoolean(statement, 71, entity.getPrivateEvent());
    bindString(statement, 72, entity.getContactEmail());
    bindString(statement, 73, entity.getContactName());
    bindString(statement, 74, entity.getWebsiteUrl());
    bindString(statement, 75, entity.getBookingUrl());
    bindBoolean(statement, 76, entity.getFeatured());
    bindString(statement, 77, PointOfInterestConverters.dailyHoursToJson(entity.getLocation()));
    bindString(statement, 78, __listTypeConverters.stringListToJson(entity.getAliases()));
    bindBoolean(statement, 79, entity.getHasTour());
    bindString(statement, 80, __listTypeConverters.stringListToJson(entity.getExhibits()));
    bindString(statement, 81, PointOfInterestConverters.diningMenuListToJson(entity.getSessions()));
    bindString(statement, 82, __listTypeConverters.stringListToJson(entity.getAlternateNames()));
    bindBoolean(statement, 83, entity.getReservable());
    bindString(statement, 84, __listTypeConverters.stringListToJson(entity.getEvents()));
    bindString(statement, 85, entity.getOwnerName());
    bindString(statement, 86, __listTypeConverters.stringListToJson(entity.getGroups()));
    bindString(statement, 87, entity.getSubCategory());
    bindString(statement, 88, PointOfInterestConverters.benefitsInfoListToJson(entity.getPlaces()));
    bindBoolean(statement, 89, entity.getServiceAnimalAllowed());
    bindString(statement, 90, PointOfInterestConverters.dimensionsListToJson(entity.getLockers()));
    bindString(statement, 91, __listTypeConverters.stringListToJson(entity.getLockerTypes()));
    bindString(statement, 92, __listTypeConverters.stringListToJson(entity.getAmenityNames()));
    bindString(statement, 93, entity.getLabel());
    bindString(statement, 94, __listTypeConverters.stringListToJson(entity.getTagLabels()));
    bindString(statement, 95, entity.getAltTitle());
    bindBoolean(statement, 96, entity.getWheelchair());
    bindBoolean(statement, 97, entity.getHasParking());
    bindBoolean(statement, 98, entity.getHasRestroom());
    bindString(statement, 99, entity.getIconName());
    bindString(statement, 100, PointOfInterestConverters.eventActivityListToJson(entity.getReviews()));
    bindString(statement, 101, entity.getImageCaption());
    bindString(statement, 102, __listTypeConverters.longListToJson(entity.getNearbyIds()));
    bindBoolean(statement, 103, entity.getVerified());
    bindString(statement, 104, entity.getServiceUrl());
    bindString(statement, 105, __listTypeConverters.longListToJson(entity.getChildIds()));
    bindString(statement, 106, entity.getLegacyId());
    bindString(statement, 107, entity.getSearchText());
    bindString(statement, 108, entity.getShortName());
    bindString(statement, 109, entity.getDateRange());
    bindString(statement, 110, entity.getDisplayName());
    bindString(statement, 111, entity.getCode2());
    bindString(statement, 112, PointOfInterestConverters.poiAdditionalImagesListToJson(entity.getAttachments()));
    final ExternalIds _tmpVenue = entity.getVenue();
    bindString(statement, 113, _tmpVenue == null ? null : _tmpVenue.getTridion());
    bindString(statement, 114, _tmpVenue == null ? null : _tmpVenue.getContentId());
    bindString(statement, 115, _tmpVenue == null ? null : _tmpVenue.getMfoIdentifier());
    bindString(statement, 116, _tmpVenue == null ? null : _tmpVenue.getRrIdentifier());
  }

  /**
   * Reads the columns that the cursor has; a query that selects only some of them leaves the others
   * at their defaults.
   */
  private PointOfInterest2 readPoi(final Cursor cursor) {
    final PointOfInterest2 entity = new PointOfInterest2();
    int _index;
    _index = cursor.getColumnIndex("displayName");
    if (_index != -1) {
      entity.setName(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("landId");
    if (_index != -1) {
      entity.setCategoryId(readLong(cursor, _index));
    }
    _index = cursor.getColumnIndex("venueId");
    if (_index != -1) {
      entity.setExternalId(readLong(cursor, _index));
    }
    _index = cursor.getColumnIndex("longDescription");
    if (_index != -1) {
      entity.setDescription(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("shortDescription");
    if (_index != -1) {
      entity.setTitle(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("latitude");
    if (_index != -1) {
      entity.setLatitude(readDouble(cursor, _index));
    }
    _index = cursor.getColumnIndex("longitude");
    if (_index != -1) {
      entity.setLongitude(readDouble(cursor, _index));
    }
    _index = cursor.getColumnIndex("urlEndpoint");
    if (_index != -1) {
      entity.setCode(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("id");
    if (_index != -1) {
      entity.setOwnerId(readLong(cursor, _index));
    }
    _index = cursor.getColumnIndex("listImageUrl");
    if (_index != -1) {
      entity.setImageUrl(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("thumbnailImageUrl");
    if (_index != -1) {
      entity.setPhone(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("detailImageUrls");
    if (_index != -1) {
      entity.setTags(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("isRoutable");
    if (_index != -1) {
      entity.setEnabled(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("siteUrl");
    if (_index != -1) {
      entity.setSubtitle(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("socialSharingText");
    if (_index != -1) {
      entity.setUrl(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("tags");
    if (_index != -1) {
      entity.setAddress(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("offerIds");
    if (_index != -1) {
      entity.setLinkedIds(__listTypeConverters.jsonToLongList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("interactiveExperiences");
    if (_index != -1) {
      entity.setOwnerIds(__listTypeConverters.jsonToLongList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("photoFrameExperienceIds");
    if (_index != -1) {
      entity.setRelatedPlaceIds(__listTypeConverters.jsonToLongList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("videoImageUrl");
    if (_index != -1) {
      entity.setBrand(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("videoUrl");
    if (_index != -1) {
      entity.setCategory(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("queueImage");
    if (_index != -1) {
      entity.setHours(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("isFavorite");
    if (_index != -1) {
      entity.setHidden(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("sortOrder");
    if (_index != -1) {
      entity.setCapacity(cursor.getInt(_index));
    }
    _index = cursor.getColumnIndex("groupedPoiIds");
    if (_index != -1) {
      entity.setParentIds(__listTypeConverters.jsonToLongList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("poiTypeId");
    if (_index != -1) {
      entity.setSortOrder(cursor.getInt(_index));
    }
    _index = cursor.getColumnIndex("virtualLineEnabled");
    if (_index != -1) {
      entity.setClosed(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("eventSeriesOnly");
    if (_index != -1) {
      entity.setIndoor(cursor.getInt(_index) != 0);
    }
    _index = cursor.getColumnIndex("supplementalTime");
    if (_index != -1) {
      entity.setMapLabel(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("supplementalTimingDetails");
    if (_index != -1) {
      entity.setAreaName(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("locationId");
    if (_index != -1) {
      entity.setZone(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("universalPlayUrl");
    if (_index != -1) {
      entity.setRegion(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("universalPlayText");
    if (_index != -1) {
      entity.setDistrict(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("universalPlayHeaderColor");
    if (_index != -1) {
      entity.setStreet(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("subTypeFlags");
    if (_index != -1) {
      entity.setSubTypeFlags(cursor.getLong(_index));
    }
    _index = cursor.getColumnIndex("optionFlags");
    if (_index != -1) {
      entity.setOptionFlags(cursor.getLong(_index));
    }
    _index = cursor.getColumnIndex("minHeightInInches");
    if (_index != -1) {
      entity.setMinAge(readInteger(cursor, _index));
    }
    _index = cursor.getColumnIndex("maxHeightInInches");
    if (_index != -1) {
      entity.setMaxAge(readInteger(cursor, _index));
    }
    _index = cursor.getColumnIndex("expressPassAccepted");
    if (_index != -1) {
      entity.setExpressPassAccepted(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("waitTime");
    if (_index != -1) {
      entity.setWaitTime(readInteger(cursor, _index));
    }
    _index = cursor.getColumnIndex("recurringWaitTime");
    if (_index != -1) {
      entity.setPhotoAllowed(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("topSpeedInMph");
    if (_index != -1) {
      entity.setSeatCount(readInteger(cursor, _index));
    }
    _index = cursor.getColumnIndex("peakHeightInFeet");
    if (_index != -1) {
      entity.setFloor(readInteger(cursor, _index));
    }
    _index = cursor.getColumnIndex("adaDescription");
    if (_index != -1) {
      entity.setCity(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("minRecommendedAge");
    if (_index != -1) {
      entity.setAgeLimit(readInteger(cursor, _index));
    }
    _index = cursor.getColumnIndex("maxRecommendedAge");
    if (_index != -1) {
      entity.setHeightLimit(readInteger(cursor, _index));
    }
    _index = cursor.getColumnIndex("hasSingleRiderLine");
    if (_index != -1) {
      entity.setFreeEntry(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("hasChildSwap");
    if (_index != -1) {
      entity.setBookable(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("accessibilityOptions");
    if (_index != -1) {
      entity.setAccessibilityOptions(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("rideTypes");
    if (_index != -1) {
      entity.setLanguages(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("funFact");
    if (_index != -1) {
      entity.setSummary(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("opensAt");
    if (_index != -1) {
      entity.setNotes(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("hasNominalFee");
    if (_index != -1) {
      entity.setGuided(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("lotteryUrl");
    if (_index != -1) {
      entity.setDeparture(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("sellsExpressPass");
    if (_index != -1) {
      entity.setRideable(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("hasPackagePickup");
    if (_index != -1) {
      entity.setSeasonal(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("shopTypes");
    if (_index != -1) {
      entity.setFeatures(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("startTimes");
    if (_index != -1) {
      entity.setAmenities(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("startDateTimes");
    if (_index != -1) {
      entity.setRoutes(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("showTypes");
    if (_index != -1) {
      entity.setShowTypes(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("reservationsPhoneNumber");
    if (_index != -1) {
      entity.setReservationsPhoneNumber(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("endTimes");
    if (_index != -1) {
      entity.setMenus(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("endDateTimes");
    if (_index != -1) {
      entity.setMonthlyRentals(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("isContinuousUntilParkClose");
    if (_index != -1) {
      entity.setContinuousUntilParkClose(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("quickServeParticipant");
    if (_index != -1) {
      entity.setPublicAccess(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("diningPlanAccepted");
    if (_index != -1) {
      entity.setTicketed(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("diningServices");
    if (_index != -1) {
      entity.setDietaryOptions(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("diningTypes");
    if (_index != -1) {
      entity.setPriceTiers(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("minPrice");
    if (_index != -1) {
      entity.setMinPrice(readDouble(cursor, _index));
    }
    _index = cursor.getColumnIndex("maxPrice");
    if (_index != -1) {
      entity.setMaxPrice(readDouble(cursor, _index));
    }
    _index = cursor.getColumnIndex("hasHealthyOptions");
    if (_index != -1) {
      entity.setPrivateEvent(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("phoneNumber");
    if (_index != -1) {
      entity.setContactEmail(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("generalOpenTime");
    if (_index != -1) {
      entity.setContactName(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("generalCloseTime");
    if (_index != -1) {
      entity.setWebsiteUrl(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("menuUrl");
    if (_index != -1) {
      entity.setBookingUrl(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("areReservationsSuggested");
    if (_index != -1) {
      entity.setFeatured(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("dailyHours");
    if (_index != -1) {
      entity.setLocation(PointOfInterestConverters.jsonToDailyHours(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("menuImages");
    if (_index != -1) {
      entity.setAliases(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("hasCocaColaFreestyleMachine");
    if (_index != -1) {
      entity.setHasTour(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("dietaryOptions");
    if (_index != -1) {
      entity.setExhibits(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("diningMenuLinks");
    if (_index != -1) {
      entity.setSessions(PointOfInterestConverters.jsonToDiningMenuList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("mfdoOptions");
    if (_index != -1) {
      entity.setAlternateNames(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("partyPassAccepted");
    if (_index != -1) {
      entity.setReservable(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("entertainmentTypes");
    if (_index != -1) {
      entity.setEvents(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("gatewayType");
    if (_index != -1) {
      entity.setOwnerName(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("hotelPerks");
    if (_index != -1) {
      entity.setGroups(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("reservationCopy");
    if (_index != -1) {
      entity.setSubCategory(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("benefitsInfo");
    if (_index != -1) {
      entity.setPlaces(PointOfInterestConverters.jsonToBenefitsInfoList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("isFree");
    if (_index != -1) {
      entity.setServiceAnimalAllowed(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("lockerSizes");
    if (_index != -1) {
      entity.setLockers(PointOfInterestConverters.jsonToDimensionsList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("lockerPrices");
    if (_index != -1) {
      entity.setLockerTypes(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("rentalTypes");
    if (_index != -1) {
      entity.setAmenityNames(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("category");
    if (_index != -1) {
      entity.setLabel(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("rentalPrices");
    if (_index != -1) {
      entity.setTagLabels(__listTypeConverters.jsonToStringList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("termsConditions");
    if (_index != -1) {
      entity.setAltTitle(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("isFamilyFriendly");
    if (_index != -1) {
      entity.setWheelchair(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("requiresAnnualPass");
    if (_index != -1) {
      entity.setHasParking(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("requireSeparateTicket");
    if (_index != -1) {
      entity.setHasRestroom(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("location");
    if (_index != -1) {
      entity.setIconName(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("eventActivities");
    if (_index != -1) {
      entity.setReviews(PointOfInterestConverters.jsonToEventActivityList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("buyNowUrl");
    if (_index != -1) {
      entity.setImageCaption(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("eventSeriesIds");
    if (_index != -1) {
      entity.setNearbyIds(__listTypeConverters.jsonToLongList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("displayInEventList");
    if (_index != -1) {
      entity.setVerified(readBoolean(cursor, _index));
    }
    _index = cursor.getColumnIndex("ticketedEventDetails");
    if (_index != -1) {
      entity.setServiceUrl(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("groupedEventIds");
    if (_index != -1) {
      entity.setChildIds(__listTypeConverters.jsonToLongList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    _index = cursor.getColumnIndex("gameHubType");
    if (_index != -1) {
      entity.setLegacyId(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("unAuthenticatedHeader");
    if (_index != -1) {
      entity.setSearchText(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("unAuthenticatedDetail");
    if (_index != -1) {
      entity.setShortName(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("primaryColorLighter");
    if (_index != -1) {
      entity.setDateRange(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("primaryColorVariant");
    if (_index != -1) {
      entity.setDisplayName(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("characterAsset");
    if (_index != -1) {
      entity.setCode2(cursor.isNull(_index) ? null : cursor.getString(_index));
    }
    _index = cursor.getColumnIndex("images");
    if (_index != -1) {
      entity.setAttachments(PointOfInterestConverters.jsonToPoiAdditionalImagesList(cursor.isNull(_index) ? null : cursor.getString(_index)));
    }
    final int _indexTridion = cursor.getColumnIndex("tridion");
    final int _indexContentId = cursor.getColumnIndex("contentId");
    final int _indexMfoIdentifier = cursor.getColumnIndex("mfoIdentifier");
    final int _indexRrIdentifier = cursor.getColumnIndex("rrIdentifier");
    final String _tmpTridion = readString(cursor, _indexTridion);
    final String _tmpContentId = readString(cursor, _indexContentId);
    final String _tmpMfoIdentifier = readString(cursor, _indexMfoIdentifier);
    final String _tmpRrIdentifier = readString(cursor, _indexRrIdentifier);
    // A row whose four ids are all null reads back with no ExternalIds, as it was written.
    if (_tmpTridion != null || _tmpContentId != null || _tmpMfoIdentifier != null || _tmpRrIdentifier != null) {
      entity.setVenue(new ExternalIds(_tmpTridion, _tmpContentId, _tmpMfoIdentifier, _tmpRrIdentifier));
    }
    return entity;
  }

  private List<String> readStringList(final Cursor cursor, final String column) {
    return __listTypeConverters.jsonToStringList(readString(cursor, cursor.getColumnIndex(column)));
  }

  private List<Long> readLongList(final Cursor cursor, final String column) {
    return __listTypeConverters.jsonToLongList(readString(cursor, cursor.getColumnIndex(column)));
  }

  private static String placeholders(final int count) {
    final StringBuilder _builder = StringUtil.newStringBuilder();
    StringUtil.appendPlaceholders(_builder, count);
    return _builder.toString();
  }

  private static int readInt(final Cursor cursor, final String column) {
    final int index = cursor.getColumnIndex(column);
    return index == -1 || cursor.isNull(index) ? 0 : cursor.getInt(index);
  }

  private static long readLongValue(final Cursor cursor, final String column) {
    final int index = cursor.getColumnIndex(column);
    return index == -1 || cursor.isNull(index) ? 0L : cursor.getLong(index);
  }

  private static String readString(final Cursor cursor, final int index) {
    return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
  }

  private static Long readLong(final Cursor cursor, final int index) {
    return index == -1 || cursor.isNull(index) ? null : cursor.getLong(index);
  }

  private static Integer readInteger(final Cursor cursor, final int index) {
    return index == -1 || cursor.isNull(index) ? null : cursor.getInt(index);
  }

  private static Double readDouble(final Cursor cursor, final int index) {
    return index == -1 || cursor.isNull(index) ? null : cursor.getDouble(index);
  }

  private static Boolean readBoolean(final Cursor cursor, final int index) {
    return index == -1 || cursor.isNull(index) ? null : cursor.getInt(index) != 0;
  }

  private static void bindString(final androidx.sqlite.db.SupportSQLiteProgram statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindLong(final androidx.sqlite.db.SupportSQLiteProgram statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindInteger(final androidx.sqlite.db.SupportSQLiteProgram statement, final int index, final Integer value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindDouble(final androidx.sqlite.db.SupportSQLiteProgram statement, final int index, final Double value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindDouble(index, value);
    }
  }

  private static void bindBoolean(final androidx.sqlite.db.SupportSQLiteProgram statement, final int index, final Boolean value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value ? 1 : 0);
    }
  }
}
