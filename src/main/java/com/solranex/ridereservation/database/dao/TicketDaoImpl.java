/*
 * Maps ticket rows of table_tickets to and from SQLite through Room. The constructor prepares
 * three statement adapters (insert-or-ignore, delete by visual_id, and a full-row update by
 * visual_id), and the write methods run these inside their own transactions. Read methods build a
 * RoomSQLiteQuery, bind visual_id when the query takes one, walk the cursor, and rebuild entities.
 * Along the way they turn status and age-group text back into values through TicketTypeConverters
 * and fold the two effectivity columns into one Effectivity. findById, count and getSummaries run
 * at once on the calling thread. observeByGroup and observeIds wait until their Single is
 * subscribed, and observeAll reruns its query each time the table changes while its LiveData is
 * observed.
 */
package com.solranex.ridereservation.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.ridereservation.database.entities.tickets.AgeGroup;
import com.solranex.ridereservation.database.entities.tickets.Effectivity;
import com.solranex.ridereservation.database.entities.tickets.TicketEntity;
import com.solranex.ridereservation.database.entities.tickets.TicketInfo;
import com.solranex.ridereservation.database.entities.tickets.TicketStatus;
import com.solranex.ridereservation.database.typeconverters.TicketTypeConverters;
import com.solranex.ridereservation.network.summaryentitlements.response.EntitlementSummariesItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketDaoImpl implements TicketDao {
  // Shared by every query and transaction below; the three adapters are bound to it too, so all
  // statements run against this one database.
  private final RoomDatabase __db;

  // Set once in the constructor and reused by every insert call; its SQL skips a conflicting row
  // instead of failing.
  private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

  // Used by delete; only the entity's visual_id is bound, so the entity's other fields play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<TicketEntity> __deletionAdapterOfTicketEntity;

  // Used by update; rewrites all seven columns of the row whose visual_id matches the entity's.
  private final EntityDeletionOrUpdateAdapter<TicketEntity> __updateAdapterOfTicketEntity;

  // No SQL runs here; each adapter only pairs a statement text with a routine that binds an
  // entity's fields to its placeholders.
  public TicketDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means that a conflict with a unique or primary key leaves the stored row
        // untouched and inserts nothing, so insert sees -1 instead of a row id.
        return "INSERT OR IGNORE INTO `table_tickets` (`visual_id`,`member_name`,`entitlement_status`,`age_group`,`entitlement_id`,`effectivity_thru`,`effectivity_from`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TicketEntity entity) {
        if (entity.getVisualId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVisualId());
        }
        if (entity.getMemberName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberName());
        }
        // Status is stored as the converter's text; a null result is written as NULL.
        final String _tmp = TicketTypeConverters.ticketStatusToString(entity.getEntitlementStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = TicketTypeConverters.ageGroupToString(entity.getAgeGroup());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getEntitlementId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEntitlementId());
        }
        // The embedded Effectivity spreads over two columns. A null Effectivity writes NULL into
        // both, which stores the same thing as an Effectivity whose thru and from are both null.
        final Effectivity _tmpEffectivity = entity.getEffectivity();
        if (_tmpEffectivity != null) {
          if (_tmpEffectivity.getThru() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpEffectivity.getThru());
          }
          if (_tmpEffectivity.getFrom() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpEffectivity.getFrom());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_tickets` WHERE `visual_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TicketEntity entity) {
        if (entity.getVisualId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVisualId());
        }
      }
    };
    this.__updateAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement and undoes its change if the new values would break a
        // constraint.
        return "UPDATE OR ABORT `table_tickets` SET `visual_id` = ?,`member_name` = ?,`entitlement_status` = ?,`age_group` = ?,`entitlement_id` = ?,`effectivity_thru` = ?,`effectivity_from` = ? WHERE `visual_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TicketEntity entity) {
        if (entity.getVisualId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVisualId());
        }
        if (entity.getMemberName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberName());
        }
        final String _tmp = TicketTypeConverters.ticketStatusToString(entity.getEntitlementStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = TicketTypeConverters.ageGroupToString(entity.getAgeGroup());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getEntitlementId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEntitlementId());
        }
        final Effectivity _tmpEffectivity = entity.getEffectivity();
        if (_tmpEffectivity != null) {
          if (_tmpEffectivity.getThru() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpEffectivity.getThru());
          }
          if (_tmpEffectivity.getFrom() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpEffectivity.getFrom());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
        }
        // A null visual_id here matches no row, because NULL = NULL is not true in SQL, so the
        // update then reports 0.
        if (entity.getVisualId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVisualId());
        }
      }
    };
  }

  // Reports no extra converter classes; the status and age-group conversions are called directly
  // as static methods of TicketTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final TicketEntity user) {
    // Throws if the calling code runs in a context inherited from a suspending transaction, which
    // this blocking call would not join.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = this.__insertionAdapterOfTicketEntity.insertAndReturnId(user);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public TicketEntity findById(final String visualId) {
    final String _sql = "SELECT * from table_tickets WHERE visual_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visualId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visualId);
    }
    this.__db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the cursor is read directly, without a copy and without a
    // cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name because SELECT * fixes no column order for this code. A
      // missing column throws rather than letting the code read the wrong one.
      final int _cursorIndexOfVisualId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visual_id");
      final int _cursorIndexOfMemberName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "member_name");
      final int _cursorIndexOfEntitlementStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_status");
      final int _cursorIndexOfAgeGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age_group");
      final int _cursorIndexOfEntitlementId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_id");
      final int _cursorIndexOfEffectivityThru = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectivity_thru");
      final int _cursorIndexOfEffectivityFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectivity_from");
      final TicketEntity _result;
      // Only the first row is read; any further rows with the same visual_id are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpVisualId;
        if (_cursor.isNull(_cursorIndexOfVisualId)) {
          _tmpVisualId = null;
        } else {
          _tmpVisualId = _cursor.getString(_cursorIndexOfVisualId);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final TicketStatus _tmpEntitlementStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEntitlementStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEntitlementStatus);
        }
        _tmpEntitlementStatus = TicketTypeConverters.stringToTicketStatus(_tmp);
        final AgeGroup _tmpAgeGroup;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup);
        }
        _tmpAgeGroup = TicketTypeConverters.stringToAgeGroup(_tmp_1);
        final String _tmpEntitlementId;
        if (_cursor.isNull(_cursorIndexOfEntitlementId)) {
          _tmpEntitlementId = null;
        } else {
          _tmpEntitlementId = _cursor.getString(_cursorIndexOfEntitlementId);
        }
        final Effectivity _tmpEffectivity;
        // Effectivity is rebuilt when at least one of its columns holds a value. For example, thru
        // 'x' with from NULL gives Effectivity('x', null), while two NULLs give null, so an
        // Effectivity(null, null) saved earlier comes back as null.
        if (_cursor.isNull(_cursorIndexOfEffectivityThru) && _cursor.isNull(_cursorIndexOfEffectivityFrom)) {
          _tmpEffectivity = null;
        } else {
          final String _tmpThru;
          if (_cursor.isNull(_cursorIndexOfEffectivityThru)) {
            _tmpThru = null;
          } else {
            _tmpThru = _cursor.getString(_cursorIndexOfEffectivityThru);
          }
          final String _tmpFrom;
          if (_cursor.isNull(_cursorIndexOfEffectivityFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _cursor.getString(_cursorIndexOfEffectivityFrom);
          }
          _tmpEffectivity = new Effectivity(_tmpThru,_tmpFrom);
        }
        // The constructor takes effectivity before age group and entitlement id, which differs
        // from the column order.
        _result = new TicketEntity(_tmpVisualId,_tmpMemberName,_tmpEntitlementStatus,_tmpEffectivity,_tmpAgeGroup,_tmpEntitlementId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws; the statement
      // must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(final TicketEntity user) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      int _total = 0;
      _total += this.__updateAdapterOfTicketEntity.handle(user);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) from table_tickets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketInfo> getSummaries() {
    final String _sql = "SELECT visual_id, member_name, entitlement_status, age_group from table_tickets order by member_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position, 0 to 3, in the order of the SELECT list, so changing that
      // list means changing these indexes.
      final List<TicketInfo> _result = new ArrayList<TicketInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketInfo _item;
        final String _tmpVisualId;
        if (_cursor.isNull(0)) {
          _tmpVisualId = null;
        } else {
          _tmpVisualId = _cursor.getString(0);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(1)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(1);
        }
        final TicketStatus _tmpEntitlementStatus;
        final String _tmp;
        if (_cursor.isNull(2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(2);
        }
        _tmpEntitlementStatus = TicketTypeConverters.stringToTicketStatus(_tmp);
        final AgeGroup _tmpAgeGroup;
        final String _tmp_1;
        if (_cursor.isNull(3)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(3);
        }
        _tmpAgeGroup = TicketTypeConverters.stringToAgeGroup(_tmp_1);
        _item = new TicketInfo(_tmpVisualId,_tmpMemberName,_tmpEntitlementStatus,_tmpAgeGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<TicketEntity>> observeByGroup(final String visualId) {
    final String _sql = "SELECT * from table_tickets WHERE visual_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visualId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visualId);
    }
    return Single.fromCallable(new Callable<List<TicketEntity>>() {
      @Override
      public List<TicketEntity> call() throws Exception {
        // Runs on the thread where the Single is subscribed, once for each subscription.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVisualId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visual_id");
          final int _cursorIndexOfMemberName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "member_name");
          final int _cursorIndexOfEntitlementStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_status");
          final int _cursorIndexOfAgeGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age_group");
          final int _cursorIndexOfEntitlementId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_id");
          final int _cursorIndexOfEffectivityThru = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectivity_thru");
          final int _cursorIndexOfEffectivityFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectivity_from");
          // Sized from the row count so the list need not grow while filling; it may still be
          // empty.
          final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketEntity _item;
            final String _tmpVisualId;
            if (_cursor.isNull(_cursorIndexOfVisualId)) {
              _tmpVisualId = null;
            } else {
              _tmpVisualId = _cursor.getString(_cursorIndexOfVisualId);
            }
            final String _tmpMemberName;
            if (_cursor.isNull(_cursorIndexOfMemberName)) {
              _tmpMemberName = null;
            } else {
              _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
            }
            final TicketStatus _tmpEntitlementStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEntitlementStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEntitlementStatus);
            }
            _tmpEntitlementStatus = TicketTypeConverters.stringToTicketStatus(_tmp);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            _tmpAgeGroup = TicketTypeConverters.stringToAgeGroup(_tmp_1);
            final String _tmpEntitlementId;
            if (_cursor.isNull(_cursorIndexOfEntitlementId)) {
              _tmpEntitlementId = null;
            } else {
              _tmpEntitlementId = _cursor.getString(_cursorIndexOfEntitlementId);
            }
            final Effectivity _tmpEffectivity;
            // Same rule as findById: two NULL columns give a null Effectivity, and otherwise the
            // missing side is null.
            if (_cursor.isNull(_cursorIndexOfEffectivityThru) && _cursor.isNull(_cursorIndexOfEffectivityFrom)) {
              _tmpEffectivity = null;
            } else {
              final String _tmpThru;
              if (_cursor.isNull(_cursorIndexOfEffectivityThru)) {
                _tmpThru = null;
              } else {
                _tmpThru = _cursor.getString(_cursorIndexOfEffectivityThru);
              }
              final String _tmpFrom;
              if (_cursor.isNull(_cursorIndexOfEffectivityFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _cursor.getString(_cursorIndexOfEffectivityFrom);
              }
              _tmpEffectivity = new Effectivity(_tmpThru,_tmpFrom);
            }
            _item = new TicketEntity(_tmpVisualId,_tmpMemberName,_tmpEntitlementStatus,_tmpEffectivity,_tmpAgeGroup,_tmpEntitlementId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query outlives any one subscription, so it is released only when this callable
      // is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int delete(final TicketEntity user) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      int _total = 0;
      _total += this.__deletionAdapterOfTicketEntity.handle(user);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<EntitlementSummariesItem> models) {
    this.__db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction.
      TicketDao.DefaultImpls.updateAll(this, models);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Single<List<String>> observeIds() {
    final String _sql = "SELECT visual_id from table_tickets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL key is added to the list as a null element rather than skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same rule as in observeByGroup: the query stays alive across subscriptions and is released
      // only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TicketEntity>> observeAll() {
    final String _sql = "SELECT * from table_tickets order by member_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each refresh outside a transaction, and the one prepared statement is
    // reused for every refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_tickets"}, false, new Callable<List<TicketEntity>>() {
      @Override
      public List<TicketEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVisualId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visual_id");
          final int _cursorIndexOfMemberName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "member_name");
          final int _cursorIndexOfEntitlementStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_status");
          final int _cursorIndexOfAgeGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age_group");
          final int _cursorIndexOfEntitlementId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_id");
          final int _cursorIndexOfEffectivityThru = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectivity_thru");
          final int _cursorIndexOfEffectivityFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectivity_from");
          final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketEntity _item;
            final String _tmpVisualId;
            if (_cursor.isNull(_cursorIndexOfVisualId)) {
              _tmpVisualId = null;
            } else {
              _tmpVisualId = _cursor.getString(_cursorIndexOfVisualId);
            }
            final String _tmpMemberName;
            if (_cursor.isNull(_cursorIndexOfMemberName)) {
              _tmpMemberName = null;
            } else {
              _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
            }
            final TicketStatus _tmpEntitlementStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEntitlementStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEntitlementStatus);
            }
            _tmpEntitlementStatus = TicketTypeConverters.stringToTicketStatus(_tmp);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            _tmpAgeGroup = TicketTypeConverters.stringToAgeGroup(_tmp_1);
            final String _tmpEntitlementId;
            if (_cursor.isNull(_cursorIndexOfEntitlementId)) {
              _tmpEntitlementId = null;
            } else {
              _tmpEntitlementId = _cursor.getString(_cursorIndexOfEntitlementId);
            }
            final Effectivity _tmpEffectivity;
            if (_cursor.isNull(_cursorIndexOfEffectivityThru) && _cursor.isNull(_cursorIndexOfEffectivityFrom)) {
              _tmpEffectivity = null;
            } else {
              final String _tmpThru;
              if (_cursor.isNull(_cursorIndexOfEffectivityThru)) {
                _tmpThru = null;
              } else {
                _tmpThru = _cursor.getString(_cursorIndexOfEffectivityThru);
              }
              final String _tmpFrom;
              if (_cursor.isNull(_cursorIndexOfEffectivityFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _cursor.getString(_cursorIndexOfEffectivityFrom);
              }
              _tmpEffectivity = new Effectivity(_tmpThru,_tmpFrom);
            }
            _item = new TicketEntity(_tmpVisualId,_tmpMemberName,_tmpEntitlementStatus,_tmpEffectivity,_tmpAgeGroup,_tmpEntitlementId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept until this callable is collected, because each table change needs the statement
      // again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
