/*
 * Stores interactive beacon messages and the beacons that point at them in a Room SQLite database,
 * and reads them back. Writes go through two insertion adapters and two shared delete/update
 * statements, and each write runs in its own transaction. The notification sent time passes
 * through DateLongConverter both when it is written and when it is read. Reads either fetch one
 * message by id on the calling thread or join messages with beacons into BeaconNotificationData.
 * The joined results come back as LiveData or as an RxJava Observable, and both run the query
 * again whenever either table changes.
 */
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.interactiveBeacons.Beacon;
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconMessage;
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconNotificationData;
import com.solranex.coredatalayer.persistence.typeconverters.DateJsonConverter;
import com.solranex.coredatalayer.persistence.typeconverters.DateLongConverter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class BeaconMessageDao2 implements BeaconMessageDao {
  private final RoomDatabase db;

  /**
   * Turns each BeaconMessage into one INSERT OR REPLACE with eleven bound columns.
   * insertBeaconMessages feeds it whole lists.
   */
  private final EntityInsertionAdapter<BeaconMessage> __insertionAdapterOfBeaconMessage;

  private final EntityInsertionAdapter<Beacon> __insertionAdapterOfBeacon;

  /**
   * Shared statement used only by deleteAll. It is acquired and released around each call, so
   * concurrent callers do not share a half-bound statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;

  /**
   * Shared statement used only by updateNotificationSentTime. Its two parameters are rebound on
   * every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationTime;

  /**
   * Only SQL text and binding rules are supplied here; nothing touches the database until a method
   * runs. All adapters and statements share the one RoomDatabase passed in.
   */
  public BeaconMessageDao2(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBeaconMessage = new EntityInsertionAdapter<BeaconMessage>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list, and bind uses the same indices 1 to 11.
        // Reordering a column here means renumbering bind to match. A key conflict replaces the
        // existing row instead of failing.
        return "INSERT OR REPLACE INTO `table_beacon_messages` (`beaconMessageID`,`title`,`subtitle`,`description`,`shouldBadgeApplication`,`replayTimeInSec`,`delayTimeInSec`,`sound`,`eventSeriesId`,`attractionId`,`notificationSentTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BeaconMessage entity) {
        // Every nullable field is checked first so that null binds SQL NULL. Passing a null Long
        // to bindLong would unbox it and throw NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubtitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        // A Boolean is stored as an integer: true binds 1, false binds 0, and null binds NULL.
        final Integer _tmp;
        if (entity.getShouldBadgeApplication() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getShouldBadgeApplication() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getReplayTimeInSec() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getReplayTimeInSec());
        }
        if (entity.getDelayTimeInSec() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDelayTimeInSec());
        }
        if (entity.getSound() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSound());
        }
        if (entity.getEventSeriesId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEventSeriesId());
        }
        if (entity.getAttractionId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAttractionId());
        }
        // The sent time is written through DateLongConverter, so the column holds epoch millis,
        // as updateNotificationSentTime writes. A null result binds NULL.
        final DateLongConverter dateLongConverter = DateLongConverter.instance;
        final Long _tmp_1 = dateLongConverter.dateToLong(entity.getNotificationSentTime());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfBeacon = new EntityInsertionAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        // beaconMessageID links a beacon row to a message row, and it is the column both join
        // queries match on. On a key conflict the incoming beacon replaces the stored one.
        return "INSERT OR REPLACE INTO `table_beacons` (`beaconId`,`instanceId`,`namespace`,`beaconMessageID`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Beacon entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getInstanceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInstanceId());
        }
        if (entity.getNamespace() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNamespace());
        }
        if (entity.getBeaconMessageID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBeaconMessageID());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every message row is removed. table_beacons is left
        // untouched.
        final String _query = "DELETE FROM table_beacon_messages";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only notificationSentTime changes; every other column of the row keeps its value. If no
        // row has the given id, nothing is updated and no error is raised.
        final String _query = "UPDATE table_beacon_messages SET notificationSentTime = ? WHERE beaconMessageID =?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the converters are reached through their static instance fields
   * rather than registered with Room.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void insertBeaconMessages(final List<BeaconMessage> messages) {
    // Fails fast if the calling thread is inside a suspending transaction, where this blocking
    // call must not run.
    this.db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the list. An empty list simply commits
    // nothing.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfBeaconMessage.insert(messages);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertBeacons(final List<Beacon> beacons) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Follows the same all-or-nothing pattern as insertBeaconMessages, here for beacon rows.
      this.__insertionAdapterOfBeacon.insert(beacons);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally, so it
    // returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllMessages.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteAllMessages.release(_stmt);
    }
  }

  @Override
  public void updateNotificationSentTime(final Date date, final Long id) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateNotificationTime.acquire();
    final DateLongConverter dateLongConverter = DateLongConverter.instance;
    // A null date, or a converter result of null, leaves the column NULL. Otherwise the long from
    // the converter is written.
    final Long _tmp = dateLongConverter.dateToLong(date);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    // A null id binds NULL, and `beaconMessageID = NULL` is never true in SQL, so no row changes.
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, id);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfUpdateNotificationTime.release(_stmt);
    }
  }

  @Override
  public void upsertBeaconMessages(final List<BeaconMessage> messages) {
    // If the default implementation throws, setTransactionSuccessful is skipped and endTransaction
    // discards everything it wrote. Unlike the other write methods, this one does not assert
    // against a suspending transaction first.
    this.db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction
      BeaconMessageDao.DefaultImpls.upsertBeaconMessages(this, messages);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public BeaconMessage getBeaconMessageById(final Long id) {
    // The id is bound as an integer into a LIKE comparison. A null id binds NULL, `x LIKE NULL` is
    // never true, so no row matches and the method returns null.
    final String _sql = "SELECT * FROM table_beacon_messages WHERE beaconMessageID LIKE ?";
    // Takes a query object from Room's pool with one argument slot; it goes back to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    this.db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, so callers must keep it off the main thread.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Columns are looked up by name, and a missing column throws. A renamed or dropped column
      // therefore fails here rather than reading the wrong field.
      final int _cursorIndexOfBeaconMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMessageID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfShouldBadgeApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBadgeApplication");
      final int _cursorIndexOfReplayTimeInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "replayTimeInSec");
      final int _cursorIndexOfDelayTimeInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTimeInSec");
      final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
      final int _cursorIndexOfEventSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesId");
      final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attractionId");
      final int _cursorIndexOfNotificationSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSentTime");
      final BeaconMessage _result;
      // Only the first row is mapped. When the cursor is empty, the result is null rather than an
      // empty BeaconMessage.
      if (_cursor.moveToFirst()) {
        _result = new BeaconMessage();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfBeaconMessageID)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfBeaconMessageID);
        }
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _result.setSubtitle(_tmpSubtitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        // Reading reverses the insert mapping: NULL gives null, 0 gives false, and 1 or any other
        // nonzero value such as 2 gives true.
        final Boolean _tmpShouldBadgeApplication;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShouldBadgeApplication)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShouldBadgeApplication);
        }
        if (_tmp == null) {
          _tmpShouldBadgeApplication = null;
        } else {
          _tmpShouldBadgeApplication = _tmp != 0;
        }
        _result.setShouldBadgeApplication(_tmpShouldBadgeApplication);
        final Long _tmpReplayTimeInSec;
        if (_cursor.isNull(_cursorIndexOfReplayTimeInSec)) {
          _tmpReplayTimeInSec = null;
        } else {
          _tmpReplayTimeInSec = _cursor.getLong(_cursorIndexOfReplayTimeInSec);
        }
        _result.setReplayTimeInSec(_tmpReplayTimeInSec);
        final Long _tmpDelayTimeInSec;
        if (_cursor.isNull(_cursorIndexOfDelayTimeInSec)) {
          _tmpDelayTimeInSec = null;
        } else {
          _tmpDelayTimeInSec = _cursor.getLong(_cursorIndexOfDelayTimeInSec);
        }
        _result.setDelayTimeInSec(_tmpDelayTimeInSec);
        final String _tmpSound;
        if (_cursor.isNull(_cursorIndexOfSound)) {
          _tmpSound = null;
        } else {
          _tmpSound = _cursor.getString(_cursorIndexOfSound);
        }
        _result.setSound(_tmpSound);
        final Long _tmpEventSeriesId;
        if (_cursor.isNull(_cursorIndexOfEventSeriesId)) {
          _tmpEventSeriesId = null;
        } else {
          _tmpEventSeriesId = _cursor.getLong(_cursorIndexOfEventSeriesId);
        }
        _result.setEventSeriesId(_tmpEventSeriesId);
        final Long _tmpAttractionId;
        if (_cursor.isNull(_cursorIndexOfAttractionId)) {
          _tmpAttractionId = null;
        } else {
          _tmpAttractionId = _cursor.getLong(_cursorIndexOfAttractionId);
        }
        _result.setAttractionId(_tmpAttractionId);
        // The sent time is read as a long and handed to DateLongConverter, the same converter
        // used on insert and update.
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNotificationSentTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfNotificationSentTime);
        }
        final DateLongConverter dateLongConverter = DateLongConverter.instance;
        final Date _tmpNotificationSentTime = dateLongConverter.longToDate(_tmp_1);
        _result.setNotificationSentTime(_tmpNotificationSentTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so both occur even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BeaconNotificationData>> getAllBeaconMessages() {
    // This is an inner join. A message with no beacon does not appear at all, and a message
    // referenced by two beacons appears twice, once per beacon.
    final String _sql = "SELECT * FROM table_beacon_messages, table_beacons WHERE table_beacon_messages.beaconMessageID = table_beacons.beaconMessageID";
    // The query has no arguments, so it reserves zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches both named tables and reruns the callable on each invalidation while the
    // LiveData has active observers. The false argument means the query does not run inside a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[] {"table_beacon_messages", "table_beacons"}, false, new Callable<List<BeaconNotificationData>>() {
      @Override
      public List<BeaconNotificationData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBeaconMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMessageID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShouldBadgeApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBadgeApplication");
          final int _cursorIndexOfReplayTimeInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "replayTimeInSec");
          final int _cursorIndexOfDelayTimeInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTimeInSec");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfEventSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesId");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attractionId");
          final int _cursorIndexOfNotificationSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSentTime");
          final int _cursorIndexOfBeaconId = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconId");
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
          final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "namespace");
          final int _cursorIndexOfBeaconMessageID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMessageID");
          // The list is sized from the row count. An empty join yields an empty list, never null.
          final List<BeaconNotificationData> _result = new ArrayList<BeaconNotificationData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BeaconNotificationData _item;
            final Long _tmpBeaconMessageID;
            if (_cursor.isNull(_cursorIndexOfBeaconMessageID)) {
              _tmpBeaconMessageID = null;
            } else {
              _tmpBeaconMessageID = _cursor.getLong(_cursorIndexOfBeaconMessageID);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpShouldBadgeApplication;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShouldBadgeApplication)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShouldBadgeApplication);
            }
            if (_tmp == null) {
              _tmpShouldBadgeApplication = null;
            } else {
              _tmpShouldBadgeApplication = _tmp != 0;
            }
            final Long _tmpReplayTimeInSec;
            if (_cursor.isNull(_cursorIndexOfReplayTimeInSec)) {
              _tmpReplayTimeInSec = null;
            } else {
              _tmpReplayTimeInSec = _cursor.getLong(_cursorIndexOfReplayTimeInSec);
            }
            final Long _tmpDelayTimeInSec;
            if (_cursor.isNull(_cursorIndexOfDelayTimeInSec)) {
              _tmpDelayTimeInSec = null;
            } else {
              _tmpDelayTimeInSec = _cursor.getLong(_cursorIndexOfDelayTimeInSec);
            }
            final String _tmpSound;
            if (_cursor.isNull(_cursorIndexOfSound)) {
              _tmpSound = null;
            } else {
              _tmpSound = _cursor.getString(_cursorIndexOfSound);
            }
            final Long _tmpEventSeriesId;
            if (_cursor.isNull(_cursorIndexOfEventSeriesId)) {
              _tmpEventSeriesId = null;
            } else {
              _tmpEventSeriesId = _cursor.getLong(_cursorIndexOfEventSeriesId);
            }
            final Long _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getLong(_cursorIndexOfAttractionId);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotificationSentTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfNotificationSentTime);
            }
            final DateLongConverter dateLongConverter = DateLongConverter.instance;
            final Date _tmpNotificationSentTime = dateLongConverter.longToDate(_tmp_1);
            final Long _tmpBeaconID;
            if (_cursor.isNull(_cursorIndexOfBeaconId)) {
              _tmpBeaconID = null;
            } else {
              _tmpBeaconID = _cursor.getLong(_cursorIndexOfBeaconId);
            }
            final String _tmpInstanceID;
            if (_cursor.isNull(_cursorIndexOfInstanceId)) {
              _tmpInstanceID = null;
            } else {
              _tmpInstanceID = _cursor.getString(_cursorIndexOfInstanceId);
            }
            final String _tmpNamespace;
            if (_cursor.isNull(_cursorIndexOfNamespace)) {
              _tmpNamespace = null;
            } else {
              _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
            }
            // The joined beacon row repeats beaconMessageID; it is read but not used
            final Long _tmpBeaconMessageID_1;
            if (_cursor.isNull(_cursorIndexOfBeaconMessageID_1)) {
              _tmpBeaconMessageID_1 = null;
            } else {
              _tmpBeaconMessageID_1 = _cursor.getLong(_cursorIndexOfBeaconMessageID_1);
            }
            // Arguments are positional, and namespace comes before instance id. Both are Strings,
            // so swapping them would still compile but would store each value in the other field.
            _item = new BeaconNotificationData(_tmpBeaconMessageID,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpShouldBadgeApplication,_tmpReplayTimeInSec,_tmpDelayTimeInSec,_tmpSound,_tmpEventSeriesId,_tmpAttractionId,_tmpNotificationSentTime,_tmpBeaconID,_tmpNamespace,_tmpInstanceID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused by every rerun of the callable, so it cannot be released after
      // a single call. It goes back to the pool only when the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<BeaconNotificationData>> observeBeaconMessages() {
    // Uses the same inner join as getAllBeaconMessages, so messages without beacons are left out
    // and shared messages repeat.
    final String _sql = "SELECT * FROM table_beacon_messages, table_beacons WHERE table_beacon_messages.beaconMessageID = table_beacons.beaconMessageID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a freshly queried list each time either table is invalidated. The query runs once per
    // emission on the thread doing the Rx work.
    return RxRoom.createObservable(db, new String[] {"table_beacon_messages", "table_beacons"}, new Callable<List<BeaconNotificationData>>() {
      @Override
      public List<BeaconNotificationData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBeaconMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMessageID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShouldBadgeApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBadgeApplication");
          final int _cursorIndexOfReplayTimeInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "replayTimeInSec");
          final int _cursorIndexOfDelayTimeInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTimeInSec");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfEventSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesId");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attractionId");
          final int _cursorIndexOfNotificationSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSentTime");
          final int _cursorIndexOfBeaconId = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconId");
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
          final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "namespace");
          final int _cursorIndexOfBeaconMessageID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMessageID");
          final List<BeaconNotificationData> _result = new ArrayList<BeaconNotificationData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BeaconNotificationData _item;
            final Long _tmpBeaconMessageID;
            if (_cursor.isNull(_cursorIndexOfBeaconMessageID)) {
              _tmpBeaconMessageID = null;
            } else {
              _tmpBeaconMessageID = _cursor.getLong(_cursorIndexOfBeaconMessageID);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpShouldBadgeApplication;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShouldBadgeApplication)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShouldBadgeApplication);
            }
            if (_tmp == null) {
              _tmpShouldBadgeApplication = null;
            } else {
              _tmpShouldBadgeApplication = _tmp != 0;
            }
            final Long _tmpReplayTimeInSec;
            if (_cursor.isNull(_cursorIndexOfReplayTimeInSec)) {
              _tmpReplayTimeInSec = null;
            } else {
              _tmpReplayTimeInSec = _cursor.getLong(_cursorIndexOfReplayTimeInSec);
            }
            final Long _tmpDelayTimeInSec;
            if (_cursor.isNull(_cursorIndexOfDelayTimeInSec)) {
              _tmpDelayTimeInSec = null;
            } else {
              _tmpDelayTimeInSec = _cursor.getLong(_cursorIndexOfDelayTimeInSec);
            }
            final String _tmpSound;
            if (_cursor.isNull(_cursorIndexOfSound)) {
              _tmpSound = null;
            } else {
              _tmpSound = _cursor.getString(_cursorIndexOfSound);
            }
            final Long _tmpEventSeriesId;
            if (_cursor.isNull(_cursorIndexOfEventSeriesId)) {
              _tmpEventSeriesId = null;
            } else {
              _tmpEventSeriesId = _cursor.getLong(_cursorIndexOfEventSeriesId);
            }
            final Long _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getLong(_cursorIndexOfAttractionId);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotificationSentTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfNotificationSentTime);
            }
            final DateLongConverter dateLongConverter = DateLongConverter.instance;
            final Date _tmpNotificationSentTime = dateLongConverter.longToDate(_tmp_1);
            final Long _tmpBeaconID;
            if (_cursor.isNull(_cursorIndexOfBeaconId)) {
              _tmpBeaconID = null;
            } else {
              _tmpBeaconID = _cursor.getLong(_cursorIndexOfBeaconId);
            }
            final String _tmpInstanceID;
            if (_cursor.isNull(_cursorIndexOfInstanceId)) {
              _tmpInstanceID = null;
            } else {
              _tmpInstanceID = _cursor.getString(_cursorIndexOfInstanceId);
            }
            final String _tmpNamespace;
            if (_cursor.isNull(_cursorIndexOfNamespace)) {
              _tmpNamespace = null;
            } else {
              _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
            }
            // The joined beacon row repeats beaconMessageID; it is read but not used
            final Long _tmpBeaconMessageID_1;
            if (_cursor.isNull(_cursorIndexOfBeaconMessageID_1)) {
              _tmpBeaconMessageID_1 = null;
            } else {
              _tmpBeaconMessageID_1 = _cursor.getLong(_cursorIndexOfBeaconMessageID_1);
            }
            // Uses the same positional order as the LiveData mapping, with namespace before
            // instance id.
            _item = new BeaconNotificationData(_tmpBeaconMessageID,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpShouldBadgeApplication,_tmpReplayTimeInSec,_tmpDelayTimeInSec,_tmpSound,_tmpEventSeriesId,_tmpAttractionId,_tmpNotificationSentTime,_tmpBeaconID,_tmpNamespace,_tmpInstanceID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query object only when the callable is finalized, for the same reason
      // as in getAllBeaconMessages.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
