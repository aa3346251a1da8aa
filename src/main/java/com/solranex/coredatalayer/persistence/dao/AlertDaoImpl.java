/*
 * Reads and writes alert rows in table_alerts for Room, joining them with point-of-interest rows
 * (and, for list queries, queue rows) to build display and notification models. Each write binds
 * its arguments into a compiled statement and runs it inside its own transaction on the shared
 * RoomDatabase. Reads either run once on the calling thread (getPoiName, getAlert) or return a
 * LiveData or RxJava Observable that re-runs the same bound query whenever a listed table changes.
 * Several write methods only wrap the AlertDao interface's default implementations in a
 * transaction, so whatever DAO calls those make commit or roll back together.
 */
package com.solranex.coredatalayer.persistence.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.alert.AlertDataForNotification;
import com.solranex.coredatalayer.model.alert.AlertEntity;
import com.solranex.coredatalayer.model.alert.AlertItemData;
import com.solranex.coredatalayer.model.alert.RideOpenAlertBodyParams;
import com.solranex.coredatalayer.model.alert.WaitTimeAlertBodyParams;
import com.solranex.coredatalayer.network.response.RegisteredAlertsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlertDaoImpl implements AlertDao {
  /**
   * The database every statement here runs against; each write method opens and ends its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds one AlertEntity into the insert statement below; it is used only by insertAlert.
   */
  private final EntityInsertionAdapter<AlertEntity> __insertionAdapterOfAlertEntity;

  /**
   * Each shared statement is compiled once and reused: acquire hands out the cached statement and
   * release hands it back, so a later call can reuse it instead of compiling a new one. This one
   * writes notifyThresholdInMin and is used only by updateWaitTime.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateThreshold;

  /**
   * Writes notifyMinBefore; it is used by updateAlertTime, so that method's threshold argument
   * ends up in this column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMinBefore;

  /**
   * Deletes one alert row by its string id; it is used by deleteAlert.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Deletes alerts of one type whose createdDateInMillis is strictly below a cutoff; it is used by
   * the two-argument deleteExpiredAlerts.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredAlerts;

  public AlertDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlertEntity = new EntityInsertionAdapter<AlertEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting insert a no-op rather than an error, so the existing row
        // is kept unchanged and insertAlert returns -1 instead of a row id.
        return "INSERT OR IGNORE INTO `table_alerts` (`alertIdString`,`alertTypeId`,`poiId`,`poiName`,`showTime`,`notifyMinBefore`,`notifyThresholdInMin`,`createdDateInMillis`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertEntity value) {
        // Placeholder indexes 1 to 8 follow the column list above, so a column added to the SQL
        // needs a matching bind here. Nullable fields bind SQL NULL instead of failing.
        if (value.getAlertIdString() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlertIdString());
        }
        // alertTypeId and poiId are primitives in the entity, so they are always bound as numbers
        // and never as NULL.
        stmt.bindLong(2, value.getAlertTypeId());
        stmt.bindLong(3, value.getPoiId());
        if (value.getPoiName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPoiName());
        }
        if (value.getShowTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShowTime());
        }
        if (value.getNotifyMinBefore() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNotifyMinBefore());
        }
        if (value.getNotifyThresholdInMin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNotifyThresholdInMin());
        }
        // createdDateInMillis is the value that deleteExpiredAlerts(typeId, before) compares
        // against its cutoff.
        stmt.bindLong(8, value.getCreatedDateInMillis());
      }
    };
    this.__preparedStmtOfUpdateThreshold = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates only the row whose alertIdString equals the second argument; an unknown id
        // changes no rows and raises no error.
        final String _query = "UPDATE table_alerts SET notifyThresholdInMin = ? WHERE alertIdString =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMinBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_alerts SET notifyMinBefore = ? WHERE alertIdString =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_alerts WHERE alertIdString = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredAlerts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with before = 1000, a row created at 999 is deleted and a row
        // created at 1000 is kept.
        final String _query = "DELETE FROM table_alerts WHERE table_alerts.alertTypeId =? AND table_alerts.createdDateInMillis < ?";
        return _query;
      }
    };
  }

  @Override
  public String getPoiName(final Long id) {
    // Looks up the point of interest by numeric id and returns its displayName, or null when no
    // row matches or displayName is NULL, so callers cannot tell those two cases apart.
    final String _sql = "SELECT table_point_of_interest.displayName FROM table_point_of_interest WHERE table_point_of_interest.id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" is never true in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Room checks here that the call is not made from inside a suspending transaction before
    // running a blocking query.
    this.__db.assertNotSuspendingTransaction();
    final RoomDatabase __db = this.__db;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result = null;
      // Only the first row is read; if the query returned nothing, _result stays null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws, so neither is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAlertTime(final String alertId, final Integer threshold) {
    this.__db.assertNotSuspendingTransaction();
    // Uses the notifyMinBefore statement, so the threshold argument is stored as the
    // minutes-before value of the alert.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateMinBefore.acquire();
    int _argIndex = 1;
    if (threshold == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, threshold);
    }
    // Index 2 is the WHERE placeholder; the order of binds must match the order of the ? marks in
    // the SQL.
    _argIndex = 2;
    if (alertId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alertId);
    }
    // setTransactionSuccessful is reached only if the update does not throw; otherwise
    // endTransaction rolls the change back.
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even after a failure, so later calls can
      // reuse it.
      __preparedStmtOfUpdateMinBefore.release(_stmt);
    }
  }

  @Override
  public void deleteExpiredAlerts(final int typeId, final long before) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteExpiredAlerts.acquire();
    int _argIndex = 1;
    // Binds the alert type first and the cutoff second, matching the two placeholders of the
    // delete statement in that order.
    _stmt.bindLong(_argIndex, typeId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, before);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredAlerts.release(_stmt);
    }
  }

  @Override
  public long insertAlert(final AlertEntity alertEntity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // insertAndReturnId gives the new rowid, or -1 when OR IGNORE skipped the row because of a
      // conflict.
      long _result = this.__insertionAdapterOfAlertEntity.insertAndReturnId(alertEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<AlertDataForNotification> observeAlert(final String alertId) {
    // The INNER JOIN drops an alert whose poiId has no matching point-of-interest row, so such an
    // alert yields null here.
    final String _sql = "SELECT table_alerts.alertTypeId, table_alerts.alertIdString, table_alerts.notifyMinBefore, table_alerts.showTime, table_alerts.poiId, table_alerts.notifyThresholdInMin, table_point_of_interest.poiTypeId, table_point_of_interest.displayName, table_point_of_interest.venueId FROM table_alerts INNER JOIN table_point_of_interest ON table_alerts.poiId = table_point_of_interest.id WHERE table_alerts.alertIdString = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (alertId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alertId);
    }
    // The LiveData re-runs the callable whenever table_alerts or table_point_of_interest is
    // invalidated; the false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_alerts","table_point_of_interest"}, false, new Callable<AlertDataForNotification>() {
      @Override
      public AlertDataForNotification call() throws Exception {
        // The same bound _statement is queried on each re-run, which is why it is released only in
        // finalize and not after the first query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AlertDataForNotification _result;
          // When no row matches, the LiveData emits null instead of an object.
          if(_cursor.moveToFirst()) {
            final int _tmpAlertTypeId;
            // Columns are read by position, so indexes 0 to 8 must stay in the order of the SELECT
            // list; reordering the SQL silently swaps fields.
            _tmpAlertTypeId = _cursor.getInt(0);
            final String _tmpAlertIdString;
            if (_cursor.isNull(1)) {
              _tmpAlertIdString = null;
            } else {
              _tmpAlertIdString = _cursor.getString(1);
            }
            final Integer _tmpNotifyMinBefore;
            if (_cursor.isNull(2)) {
              _tmpNotifyMinBefore = null;
            } else {
              _tmpNotifyMinBefore = _cursor.getInt(2);
            }
            final String _tmpShowTime;
            if (_cursor.isNull(3)) {
              _tmpShowTime = null;
            } else {
              _tmpShowTime = _cursor.getString(3);
            }
            final long _tmpPoiId;
            _tmpPoiId = _cursor.getLong(4);
            final Integer _tmpNotifyThresholdInMin;
            if (_cursor.isNull(5)) {
              _tmpNotifyThresholdInMin = null;
            } else {
              _tmpNotifyThresholdInMin = _cursor.getInt(5);
            }
            final int _tmpPoiTypeId;
            _tmpPoiTypeId = _cursor.getInt(6);
            final String _tmpPoiDisplayName;
            if (_cursor.isNull(7)) {
              _tmpPoiDisplayName = null;
            } else {
              _tmpPoiDisplayName = _cursor.getString(7);
            }
            final Long _tmpVenueId;
            if (_cursor.isNull(8)) {
              _tmpVenueId = null;
            } else {
              _tmpVenueId = _cursor.getLong(8);
            }
            // The constructor takes its arguments in a different order from the SELECT list (poiId
            // first, showTime last), so the mapping must be checked against both.
            _result = new AlertDataForNotification(_tmpPoiId,_tmpAlertTypeId,_tmpNotifyThresholdInMin,_tmpNotifyMinBefore,_tmpAlertIdString,_tmpPoiTypeId,_tmpVenueId,_tmpPoiDisplayName,_tmpShowTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected, returning the query object to Room's pool
      // once no observer can re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Observable<List<AlertItemData>> getAlerts() {
    // The CASE ranks alert types 1, 3 and 2 first in that order and every other type last at 999;
    // ties then sort by poiName ignoring case, then by showTime. For example, types 2, 5, 1, 3
    // come out as 1, 3, 2, 5. The LEFT OUTER JOIN keeps alerts without a queue row, leaving
    // virtualLineEnabled NULL.
    final String _sql = "SELECT table_alerts.*, table_point_of_interest.poiTypeId, table_point_of_interest.displayName, table_point_of_interest.opensAt, table_queues.virtualLineEnabled, table_point_of_interest.thumbnailImageUrl, table_point_of_interest.waitTime, table_point_of_interest.recurringWaitTime FROM table_alerts INNER JOIN table_point_of_interest ON table_alerts.poiId = table_point_of_interest.id LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id ORDER BY CASE table_alerts.alertTypeId WHEN '1' THEN 1 WHEN '3' THEN 2 WHEN '2' THEN 3 ELSE 999 END, table_alerts.poiName COLLATE NOCASE ASC, table_alerts.showTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Observable re-queries and emits a fresh list whenever any of the three listed tables is
    // invalidated.
    return RxRoom.createObservable(__db, new String[]{"table_alerts","table_point_of_interest","table_queues"}, new Callable<List<AlertItemData>>() {
      @Override
      public List<AlertItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and getColumnIndexOrThrow throws if a name is missing, so
          // renaming a column in the schema fails at query time instead of reading a wrong column.
          final int _cursorIndexOfAlertIdString = CursorUtil.getColumnIndexOrThrow(_cursor, "alertIdString");
          final int _cursorIndexOfAlertTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "alertTypeId");
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
          final int _cursorIndexOfPoiName = CursorUtil.getColumnIndexOrThrow(_cursor, "poiName");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          final int _cursorIndexOfNotifyMinBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyMinBefore");
          final int _cursorIndexOfNotifyThresholdInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyThresholdInMin");
          final int _cursorIndexOfCreatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateInMillis");
          final int _cursorIndexOfPoiTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiTypeId");
          // The alert row's own poiName and the point of interest's displayName are both read;
          // they are separate fields in the resulting item.
          final int _cursorIndexOfPoiName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfOpensAt = CursorUtil.getColumnIndexOrThrow(_cursor, "opensAt");
          final int _cursorIndexOfVirtualLineEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualLineEnabled");
          final int _cursorIndexOfPoiThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfPoiWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTime");
          // The recurringWaitTime column is the one read into the value passed as _tmpIsRidePage.
          final int _cursorIndexOfIsRidePage = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringWaitTime");
          // The list is pre-sized to the cursor's row count; an empty result gives an empty list,
          // never null.
          final List<AlertItemData> _result = new ArrayList<AlertItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlertItemData _item;
            final String _tmpAlertIdString;
            if (_cursor.isNull(_cursorIndexOfAlertIdString)) {
              _tmpAlertIdString = null;
            } else {
              _tmpAlertIdString = _cursor.getString(_cursorIndexOfAlertIdString);
            }
            final int _tmpAlertTypeId;
            _tmpAlertTypeId = _cursor.getInt(_cursorIndexOfAlertTypeId);
            final long _tmpPoiId;
            _tmpPoiId = _cursor.getLong(_cursorIndexOfPoiId);
            final String _tmpPoiName;
            if (_cursor.isNull(_cursorIndexOfPoiName)) {
              _tmpPoiName = null;
            } else {
              _tmpPoiName = _cursor.getString(_cursorIndexOfPoiName);
            }
            final String _tmpShowTime;
            if (_cursor.isNull(_cursorIndexOfShowTime)) {
              _tmpShowTime = null;
            } else {
              _tmpShowTime = _cursor.getString(_cursorIndexOfShowTime);
            }
            final Integer _tmpNotifyMinBefore;
            if (_cursor.isNull(_cursorIndexOfNotifyMinBefore)) {
              _tmpNotifyMinBefore = null;
            } else {
              _tmpNotifyMinBefore = _cursor.getInt(_cursorIndexOfNotifyMinBefore);
            }
            final Integer _tmpNotifyThresholdInMin;
            if (_cursor.isNull(_cursorIndexOfNotifyThresholdInMin)) {
              _tmpNotifyThresholdInMin = null;
            } else {
              _tmpNotifyThresholdInMin = _cursor.getInt(_cursorIndexOfNotifyThresholdInMin);
            }
            final long _tmpCreatedDateInMillis;
            _tmpCreatedDateInMillis = _cursor.getLong(_cursorIndexOfCreatedDateInMillis);
            final int _tmpPoiTypeId;
            _tmpPoiTypeId = _cursor.getInt(_cursorIndexOfPoiTypeId);
            final String _tmpPoiName_1;
            if (_cursor.isNull(_cursorIndexOfPoiName_1)) {
              _tmpPoiName_1 = null;
            } else {
              _tmpPoiName_1 = _cursor.getString(_cursorIndexOfPoiName_1);
            }
            final String _tmpOpensAt;
            if (_cursor.isNull(_cursorIndexOfOpensAt)) {
              _tmpOpensAt = null;
            } else {
              _tmpOpensAt = _cursor.getString(_cursorIndexOfOpensAt);
            }
            final Boolean _tmpVirtualLineEnabled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfVirtualLineEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfVirtualLineEnabled);
            }
            // SQLite stores booleans as integers: NULL stays null, 0 becomes false and any other
            // value, such as 1 or 2, becomes true.
            _tmpVirtualLineEnabled = _tmp == null ? null : _tmp != 0;
            final String _tmpPoiThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfPoiThumbnailImageUrl)) {
              _tmpPoiThumbnailImageUrl = null;
            } else {
              _tmpPoiThumbnailImageUrl = _cursor.getString(_cursorIndexOfPoiThumbnailImageUrl);
            }
            final Integer _tmpPoiWaitTime;
            if (_cursor.isNull(_cursorIndexOfPoiWaitTime)) {
              _tmpPoiWaitTime = null;
            } else {
              _tmpPoiWaitTime = _cursor.getInt(_cursorIndexOfPoiWaitTime);
            }
            final Boolean _tmpIsRidePage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRidePage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRidePage);
            }
            // Converts recurringWaitTime the same way as virtualLineEnabled: NULL to null, 0 to
            // false, anything else to true.
            _tmpIsRidePage = _tmp_1 == null ? null : _tmp_1 != 0;
            // Argument order differs from the cursor reading order: thumbnail, wait time and the
            // recurringWaitTime flag come before opensAt and virtualLineEnabled.
            _item = new AlertItemData(_tmpAlertIdString,_tmpAlertTypeId,_tmpPoiId,_tmpPoiName,_tmpShowTime,_tmpNotifyMinBefore,_tmpNotifyThresholdInMin,_tmpCreatedDateInMillis,_tmpPoiTypeId,_tmpPoiName_1,_tmpPoiThumbnailImageUrl,_tmpPoiWaitTime,_tmpIsRidePage,_tmpOpensAt,_tmpVirtualLineEnabled);
            _result.add(_item);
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
  public void deleteAlert(final String alertIdString) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row because "alertIdString = NULL" is never true.
    if (alertIdString == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alertIdString);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void updateWaitTime(final String alertId, final Integer threshold) {
    this.__db.assertNotSuspendingTransaction();
    // Uses the notifyThresholdInMin statement; a null threshold clears the column to NULL for the
    // matching alert.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateThreshold.acquire();
    int _argIndex = 1;
    if (threshold == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, threshold);
    }
    _argIndex = 2;
    if (alertId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alertId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateThreshold.release(_stmt);
    }
  }

  @Override
  public void deleteAlertsByIds(final List<String> alertIds, final int typeId) {
    this.__db.assertNotSuspendingTransaction();
    // The SQL is built per call because the NOT IN list needs one placeholder per id. For ids
    // ["a","b"] and type 2 it becomes "... alertTypeId = ? AND alertIdString NOT IN (?,?)",
    // deleting every type-2 alert whose id is not a or b.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM table_alerts WHERE alertTypeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND alertIdString NOT IN (");
    // alertIds must not be null. An empty list yields "NOT IN ()", which SQLite accepts as always
    // true, so every alert of that type is deleted.
    final int _inputSize = alertIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement is compiled each call instead of a shared one, since the SQL text changes
    // with the list size.
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, typeId);
    _argIndex = 2;
    // Ids bind from index 2 onward because index 1 holds the type. A null entry binds NULL, and
    // under SQL NOT IN rules a NULL in the list makes the test unknown for unmatched rows, so
    // those rows are not deleted.
    for (String _item : alertIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AlertEntity>> observeAlertsByPoi(final Long poiId,
      final int... alertTypeIds) {
    // Builds "... poiId = ? AND alertTypeId IN (?, ...)" with one placeholder per requested type,
    // so the SQL text varies with the number of types.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM table_alerts WHERE table_alerts.poiId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND table_alerts.alertTypeId IN (");
    // With no alertTypeIds the list is "IN ()", which matches nothing, so the LiveData emits an
    // empty list.
    final int _inputSize = alertTypeIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for poiId plus one per type id; for poiId 7 and types 1, 3 the count is 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null poiId binds NULL, which matches no row, so the result is an empty list.
    if (poiId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, poiId);
    }
    _argIndex = 2;
    for (int _item : alertTypeIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Only table_alerts is observed, since the query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_alerts"}, false, new Callable<List<AlertEntity>>() {
      @Override
      public List<AlertEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up every column of table_alerts by name, so the result maps back to complete
          // AlertEntity objects.
          final int _cursorIndexOfAlertIdString = CursorUtil.getColumnIndexOrThrow(_cursor, "alertIdString");
          final int _cursorIndexOfAlertTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "alertTypeId");
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
          final int _cursorIndexOfPoiName = CursorUtil.getColumnIndexOrThrow(_cursor, "poiName");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          final int _cursorIndexOfNotifyMinBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyMinBefore");
          final int _cursorIndexOfNotifyThresholdInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyThresholdInMin");
          final int _cursorIndexOfCreatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateInMillis");
          final List<AlertEntity> _result = new ArrayList<AlertEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlertEntity _item;
            final String _tmpAlertIdString;
            if (_cursor.isNull(_cursorIndexOfAlertIdString)) {
              _tmpAlertIdString = null;
            } else {
              _tmpAlertIdString = _cursor.getString(_cursorIndexOfAlertIdString);
            }
            final int _tmpAlertTypeId;
            _tmpAlertTypeId = _cursor.getInt(_cursorIndexOfAlertTypeId);
            final long _tmpPoiId;
            _tmpPoiId = _cursor.getLong(_cursorIndexOfPoiId);
            final String _tmpPoiName;
            if (_cursor.isNull(_cursorIndexOfPoiName)) {
              _tmpPoiName = null;
            } else {
              _tmpPoiName = _cursor.getString(_cursorIndexOfPoiName);
            }
            final String _tmpShowTime;
            if (_cursor.isNull(_cursorIndexOfShowTime)) {
              _tmpShowTime = null;
            } else {
              _tmpShowTime = _cursor.getString(_cursorIndexOfShowTime);
            }
            final Integer _tmpNotifyMinBefore;
            if (_cursor.isNull(_cursorIndexOfNotifyMinBefore)) {
              _tmpNotifyMinBefore = null;
            } else {
              _tmpNotifyMinBefore = _cursor.getInt(_cursorIndexOfNotifyMinBefore);
            }
            final Integer _tmpNotifyThresholdInMin;
            if (_cursor.isNull(_cursorIndexOfNotifyThresholdInMin)) {
              _tmpNotifyThresholdInMin = null;
            } else {
              _tmpNotifyThresholdInMin = _cursor.getInt(_cursorIndexOfNotifyThresholdInMin);
            }
            final long _tmpCreatedDateInMillis;
            _tmpCreatedDateInMillis = _cursor.getLong(_cursorIndexOfCreatedDateInMillis);
            // Builds a full AlertEntity from the row, in the same field order the insertion
            // adapter binds.
            _item = new AlertEntity(_tmpAlertIdString,_tmpAlertTypeId,_tmpPoiId,_tmpPoiName,_tmpShowTime,_tmpNotifyMinBefore,_tmpNotifyThresholdInMin,_tmpCreatedDateInMillis);
            _result.add(_item);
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

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void insertRideOpenRequest(final RideOpenAlertBodyParams params) {
    // If the default implementation throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back everything it wrote.
    this.__db.beginTransaction();
    try {
      AlertDao.DefaultImpls.insertRideOpenRequest(this, params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveShowTimeAlert(final AlertEntity alertEntity) {
    // Wraps the interface's saveShowTimeAlert so any reads and writes it makes through this DAO
    // run in one transaction; an exception rolls all of them back.
    this.__db.beginTransaction();
    try {
      AlertDao.DefaultImpls.saveShowTimeAlert(this, alertEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWaitTimeRequest(final WaitTimeAlertBodyParams params) {
    // Same pattern as insertRideOpenRequest: the default implementation's work commits only if it
    // returns normally.
    this.__db.beginTransaction();
    try {
      AlertDao.DefaultImpls.insertWaitTimeRequest(this, params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveRegisteredAlerts(final RegisteredAlertsResponse response) {
    // Wraps the interface's handling of the registered-alerts response in one transaction, so its
    // writes to the alert table commit or roll back together.
    this.__db.beginTransaction();
    try {
      AlertDao.DefaultImpls.saveRegisteredAlerts(this, response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AlertItemData>> observeAllAlerts() {
    // Same query and ordering as getAlerts, delivered as LiveData instead of an RxJava Observable.
    final String _sql = "SELECT table_alerts.*, table_point_of_interest.poiTypeId, table_point_of_interest.displayName, table_point_of_interest.opensAt, table_queues.virtualLineEnabled, table_point_of_interest.thumbnailImageUrl, table_point_of_interest.waitTime, table_point_of_interest.recurringWaitTime FROM table_alerts INNER JOIN table_point_of_interest ON table_alerts.poiId = table_point_of_interest.id LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id ORDER BY CASE table_alerts.alertTypeId WHEN '1' THEN 1 WHEN '3' THEN 2 WHEN '2' THEN 3 ELSE 999 END, table_alerts.poiName COLLATE NOCASE ASC, table_alerts.showTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs whenever table_alerts, table_point_of_interest or table_queues is invalidated; the
    // bound statement is reused across re-runs and released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_alerts","table_point_of_interest","table_queues"}, false, new Callable<List<AlertItemData>>() {
      @Override
      public List<AlertItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlertIdString = CursorUtil.getColumnIndexOrThrow(_cursor, "alertIdString");
          final int _cursorIndexOfAlertTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "alertTypeId");
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
          final int _cursorIndexOfPoiName = CursorUtil.getColumnIndexOrThrow(_cursor, "poiName");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          final int _cursorIndexOfNotifyMinBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyMinBefore");
          final int _cursorIndexOfNotifyThresholdInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyThresholdInMin");
          final int _cursorIndexOfCreatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateInMillis");
          final int _cursorIndexOfPoiTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiTypeId");
          final int _cursorIndexOfPoiName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfOpensAt = CursorUtil.getColumnIndexOrThrow(_cursor, "opensAt");
          final int _cursorIndexOfVirtualLineEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualLineEnabled");
          final int _cursorIndexOfPoiThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfPoiWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTime");
          final int _cursorIndexOfIsRidePage = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringWaitTime");
          final List<AlertItemData> _result = new ArrayList<AlertItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlertItemData _item;
            final String _tmpAlertIdString;
            if (_cursor.isNull(_cursorIndexOfAlertIdString)) {
              _tmpAlertIdString = null;
            } else {
              _tmpAlertIdString = _cursor.getString(_cursorIndexOfAlertIdString);
            }
            final int _tmpAlertTypeId;
            _tmpAlertTypeId = _cursor.getInt(_cursorIndexOfAlertTypeId);
            final long _tmpPoiId;
            _tmpPoiId = _cursor.getLong(_cursorIndexOfPoiId);
            final String _tmpPoiName;
            if (_cursor.isNull(_cursorIndexOfPoiName)) {
              _tmpPoiName = null;
            } else {
              _tmpPoiName = _cursor.getString(_cursorIndexOfPoiName);
            }
            final String _tmpShowTime;
            if (_cursor.isNull(_cursorIndexOfShowTime)) {
              _tmpShowTime = null;
            } else {
              _tmpShowTime = _cursor.getString(_cursorIndexOfShowTime);
            }
            final Integer _tmpNotifyMinBefore;
            if (_cursor.isNull(_cursorIndexOfNotifyMinBefore)) {
              _tmpNotifyMinBefore = null;
            } else {
              _tmpNotifyMinBefore = _cursor.getInt(_cursorIndexOfNotifyMinBefore);
            }
            final Integer _tmpNotifyThresholdInMin;
            if (_cursor.isNull(_cursorIndexOfNotifyThresholdInMin)) {
              _tmpNotifyThresholdInMin = null;
            } else {
              _tmpNotifyThresholdInMin = _cursor.getInt(_cursorIndexOfNotifyThresholdInMin);
            }
            final long _tmpCreatedDateInMillis;
            _tmpCreatedDateInMillis = _cursor.getLong(_cursorIndexOfCreatedDateInMillis);
            final int _tmpPoiTypeId;
            _tmpPoiTypeId = _cursor.getInt(_cursorIndexOfPoiTypeId);
            final String _tmpPoiName_1;
            if (_cursor.isNull(_cursorIndexOfPoiName_1)) {
              _tmpPoiName_1 = null;
            } else {
              _tmpPoiName_1 = _cursor.getString(_cursorIndexOfPoiName_1);
            }
            final String _tmpOpensAt;
            if (_cursor.isNull(_cursorIndexOfOpensAt)) {
              _tmpOpensAt = null;
            } else {
              _tmpOpensAt = _cursor.getString(_cursorIndexOfOpensAt);
            }
            final Boolean _tmpVirtualLineEnabled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfVirtualLineEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfVirtualLineEnabled);
            }
            // NULL, which the LEFT OUTER JOIN produces when the point of interest has no queue
            // row, stays null; 0 gives false and any other value true.
            _tmpVirtualLineEnabled = _tmp == null ? null : _tmp != 0;
            final String _tmpPoiThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfPoiThumbnailImageUrl)) {
              _tmpPoiThumbnailImageUrl = null;
            } else {
              _tmpPoiThumbnailImageUrl = _cursor.getString(_cursorIndexOfPoiThumbnailImageUrl);
            }
            final Integer _tmpPoiWaitTime;
            if (_cursor.isNull(_cursorIndexOfPoiWaitTime)) {
              _tmpPoiWaitTime = null;
            } else {
              _tmpPoiWaitTime = _cursor.getInt(_cursorIndexOfPoiWaitTime);
            }
            final Boolean _tmpIsRidePage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRidePage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRidePage);
            }
            _tmpIsRidePage = _tmp_1 == null ? null : _tmp_1 != 0;
            // Uses the same constructor argument order as in getAlerts, which differs from the
            // cursor reading order.
            _item = new AlertItemData(_tmpAlertIdString,_tmpAlertTypeId,_tmpPoiId,_tmpPoiName,_tmpShowTime,_tmpNotifyMinBefore,_tmpNotifyThresholdInMin,_tmpCreatedDateInMillis,_tmpPoiTypeId,_tmpPoiName_1,_tmpPoiThumbnailImageUrl,_tmpPoiWaitTime,_tmpIsRidePage,_tmpOpensAt,_tmpVirtualLineEnabled);
            _result.add(_item);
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
  public void deleteExpiredAlerts(final int alertTypeId) {
    // Runs the interface's one-argument deleteExpiredAlerts in a transaction; how it picks the
    // cutoff for the two-argument overload is decided by that default implementation.
    this.__db.beginTransaction();
    try {
      AlertDao.DefaultImpls.deleteExpiredAlerts(this, alertTypeId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AlertDataForNotification getAlert(final String alertId) {
    // Same query as observeAlert, but run once on the calling thread and returned directly.
    final String _sql = "SELECT table_alerts.alertTypeId, table_alerts.alertIdString, table_alerts.notifyMinBefore, table_alerts.showTime, table_alerts.poiId, table_alerts.notifyThresholdInMin, table_point_of_interest.poiTypeId, table_point_of_interest.displayName, table_point_of_interest.venueId FROM table_alerts INNER JOIN table_point_of_interest ON table_alerts.poiId = table_point_of_interest.id WHERE table_alerts.alertIdString = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (alertId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alertId);
    }
    // Checks the calling context and then queries synchronously, so this blocks the calling thread
    // until the row is read.
    this.__db.assertNotSuspendingTransaction();
    final RoomDatabase __db = this.__db;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AlertDataForNotification _result;
      // Returns null when no alert with this id joins to a point of interest; otherwise columns
      // are read by position 0 to 8 in SELECT order.
      if(_cursor.moveToFirst()) {
        final int _tmpAlertTypeId;
        _tmpAlertTypeId = _cursor.getInt(0);
        final String _tmpAlertIdString;
        if (_cursor.isNull(1)) {
          _tmpAlertIdString = null;
        } else {
          _tmpAlertIdString = _cursor.getString(1);
        }
        final Integer _tmpNotifyMinBefore;
        if (_cursor.isNull(2)) {
          _tmpNotifyMinBefore = null;
        } else {
          _tmpNotifyMinBefore = _cursor.getInt(2);
        }
        final String _tmpShowTime;
        if (_cursor.isNull(3)) {
          _tmpShowTime = null;
        } else {
          _tmpShowTime = _cursor.getString(3);
        }
        final long _tmpPoiId;
        _tmpPoiId = _cursor.getLong(4);
        final Integer _tmpNotifyThresholdInMin;
        if (_cursor.isNull(5)) {
          _tmpNotifyThresholdInMin = null;
        } else {
          _tmpNotifyThresholdInMin = _cursor.getInt(5);
        }
        final int _tmpPoiTypeId;
        _tmpPoiTypeId = _cursor.getInt(6);
        final String _tmpPoiDisplayName;
        if (_cursor.isNull(7)) {
          _tmpPoiDisplayName = null;
        } else {
          _tmpPoiDisplayName = _cursor.getString(7);
        }
        final Long _tmpVenueId;
        if (_cursor.isNull(8)) {
          _tmpVenueId = null;
        } else {
          _tmpVenueId = _cursor.getLong(8);
        }
        _result = new AlertDataForNotification(_tmpPoiId,_tmpAlertTypeId,_tmpNotifyThresholdInMin,_tmpNotifyMinBefore,_tmpAlertIdString,_tmpPoiTypeId,_tmpVenueId,_tmpPoiDisplayName,_tmpShowTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right away here, unlike in the observable versions, because it is
      // used only once.
      _statement.release();
    }
  }

  /**
   * Returns a shared immutable empty list, so callers must not try to add to it.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.<Class<?>>emptyList();
  }
}
