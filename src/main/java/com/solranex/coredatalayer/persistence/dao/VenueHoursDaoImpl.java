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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.venue.Venue2;
import com.solranex.coredatalayer.model.venue.VenueHours;
import com.solranex.coredatalayer.model.venue.VenueHoursWithVenue;
import com.solranex.coredatalayer.persistence.CoreDatabase;
import com.solranex.coredatalayer.persistence.typeconverters.DateLongConverter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SQLite access for table_venue_hours: one row per venue and date.
 */
public final class VenueHoursDaoImpl implements VenueHoursDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VenueHours> __insertionAdapterOfVenueHours;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVenueHours;

  public VenueHoursDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVenueHours = new EntityInsertionAdapter<VenueHours>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_venue_hours` (`venueId`,`date`,`dateInMillis`,`openTime`,`closeTime`,`earlyEntryTime`,`venueStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final VenueHours entity) {
        statement.bindLong(1, entity.getVenueId());
        statement.bindString(2, entity.getDateString());
        statement.bindLong(3, entity.getDateInMillis());
        bindDate(statement, 4, entity.getOpenTime());
        bindDate(statement, 5, entity.getCloseTime());
        bindDate(statement, 6, entity.getEarlyEntryTime());
        if (entity.getVenueStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVenueStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteVenueHours = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_venue_hours WHERE venueId = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertVenueHours(final VenueHours... venueHours) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVenueHours.insert(venueHours);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceVenueHoursForVenues(final List<? extends kotlin.Pair<Long, ? extends List<VenueHours>>> venueAndVenueHoursPair) {
    __db.beginTransaction();
    try {
      VenueHoursDao.DefaultImpls.replaceVenueHoursForVenues(this, venueAndVenueHoursPair);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVenueHours(final long venueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVenueHours.acquire();
    _stmt.bindLong(1, venueId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVenueHours.release(_stmt);
    }
  }

  /**
   * Hours of the given venues on the date, each with its venue. Hours whose venue is not stored
   * are left out.
   */
  @Override
  public Observable<List<VenueHoursWithVenue>> observeVenueSummaries(final String date, final long... ids) {
    final RoomSQLiteQuery _statement = hoursQuery(date, ids);
    return RxRoom.createObservable(__db, new String[] {"table_venue_hours", "table_venues"}, new Callable<List<VenueHoursWithVenue>>() {
      @Override
      public List<VenueHoursWithVenue> call() throws Exception {
        final List<VenueHoursWithVenue> _result = new ArrayList<VenueHoursWithVenue>();
        final VenueDao _venueDao = ((CoreDatabase) __db).getVenueDao();
        for (VenueHours _hours : readHours(_statement)) {
          final Venue2 _venue = _venueDao.getVenueById(_hours.getVenueId());
          if (_venue != null) {
            _result.add(new VenueHoursWithVenue(_hours, _venue));
          }
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<VenueHours>> observeVenueHours(final String date, final long... ids) {
    final RoomSQLiteQuery _statement = hoursQuery(date, ids);
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_venue_hours"}, false, new Callable<List<VenueHours>>() {
      @Override
      public List<VenueHours> call() throws Exception {
        return readHours(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static RoomSQLiteQuery hoursQuery(final String date, final long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM table_venue_hours WHERE date = ? AND venueId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + ids.length);
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    int _argIndex = 2;
    for (long _item : ids) {
      _statement.bindLong(_argIndex++, _item);
    }
    return _statement;
  }

  private List<VenueHours> readHours(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closeTime");
      final int _cursorIndexOfEarlyEntryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyEntryTime");
      final int _cursorIndexOfVenueStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "venueStatus");
      final List<VenueHours> _result = new ArrayList<VenueHours>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new VenueHours(_cursor.getLong(_cursorIndexOfVenueId), _cursor.getString(_cursorIndexOfDate),
            _cursor.getLong(_cursorIndexOfDateInMillis), readDate(_cursor, _cursorIndexOfOpenTime),
            readDate(_cursor, _cursorIndexOfCloseTime), readDate(_cursor, _cursorIndexOfEarlyEntryTime),
            _cursor.isNull(_cursorIndexOfVenueStatus) ? null : _cursor.getString(_cursorIndexOfVenueStatus)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private static java.util.Date readDate(final Cursor cursor, final int index) {
    return DateLongConverter.longToDate(cursor.isNull(index) ? null : cursor.getLong(index));
  }

  private static void bindDate(final SupportSQLiteStatement statement, final int index, final java.util.Date date) {
    final Long _millis = DateLongConverter.dateToLong(date);
    if (_millis == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, _millis);
    }
  }
}
