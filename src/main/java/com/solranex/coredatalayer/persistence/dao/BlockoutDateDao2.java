/*
 * Stores blockout days in table_block_out_date and reads them back for one pass id at a time. On
 * insert, VenueStatusConverter turns each day's per-venue status list into a string, and on read
 * it parses that string back into a list. Single inserts and the delete-all each run in their own
 * transaction. replaceBlockoutDatesForPass wraps the interface's default implementation in one
 * transaction, so all of its writes commit or roll back together.
 */
package com.solranex.coredatalayer.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.blockout.BlockoutDay;
import com.solranex.coredatalayer.model.blockout.VenueStatus;
import com.solranex.coredatalayer.persistence.typeconverters.VenueStatusConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlockoutDateDao2 implements BlockoutDateDao {
  private final RoomDatabase db;

  /**
   * Builds one INSERT OR ABORT per BlockoutDay. A key conflict throws instead of replacing the
   * existing row.
   */
  private final EntityInsertionAdapter<BlockoutDay> __insertionAdapterOfBlockoutDay;

  /**
   * Shared statement used only by deleteAllBlockoutDates; it deletes every row, whatever pass the
   * row belongs to.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBlockoutDates;

  public BlockoutDateDao2(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBlockoutDay = new EntityInsertionAdapter<BlockoutDay>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, which lets SQLite pick the key when the column
        // is an integer primary key. Any nonzero id is inserted as given.
        return "INSERT OR ABORT INTO `table_block_out_date` (`blockoutDateID`,`date`,`statusPerVenue`,`passID`,`endDate`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BlockoutDay entity) {
        // The id is a primitive and is bound directly with no null check. A value of 0 becomes
        // NULL through nullif.
        statement.bindLong(1, entity.getBlockoutId());
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        // The venue status list is stored as a single string. A null result from the converter
        // binds NULL.
        final VenueStatusConverter venueStatusConverter = VenueStatusConverter.instance;
        final String _tmp = venueStatusConverter.venueStatusListToJson(entity.getStatusPerVenue());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getDayCount());
        if (entity.getEndDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEndDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAllBlockoutDates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_block_out_date";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void insertBlockoutDate(final BlockoutDay blockoutDate) {
    this.db.assertNotSuspendingTransaction();
    // The insert is wrapped in a transaction. If it aborts on a conflict, endTransaction rolls
    // back and the exception reaches the caller.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfBlockoutDay.insert(blockoutDate);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAllBlockoutDates() {
    this.db.assertNotSuspendingTransaction();
    // The statement is released in finally, so the shared slot is freed even when the delete
    // fails.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllBlockoutDates.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteAllBlockoutDates.release(_stmt);
    }
  }

  @Override
  public List<BlockoutDay> getBlockoutDates(final int passId) {
    // Filters on passID. A pass with no rows returns an empty list.
    final String _sql = "SELECT * FROM table_block_out_date WHERE table_block_out_date.passID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfBlockoutDateID = CursorUtil.getColumnIndexOrThrow(_cursor, "blockoutDateID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatusPerVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPerVenue");
      final int _cursorIndexOfPassID = CursorUtil.getColumnIndexOrThrow(_cursor, "passID");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final List<BlockoutDay> _result = new ArrayList<BlockoutDay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BlockoutDay _item;
        final int _tmpBlockoutDateID;
        // The id and pass columns are read with getInt and no null check. On an Android cursor a
        // NULL value reads as 0.
        _tmpBlockoutDateID = _cursor.getInt(_cursorIndexOfBlockoutDateID);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final List<VenueStatus> _tmpStatusPerVenue;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatusPerVenue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatusPerVenue);
        }
        // The converter receives null when the column is NULL, so it decides what an absent status
        // list becomes.
        final VenueStatusConverter venueStatusConverter = VenueStatusConverter.instance;
        _tmpStatusPerVenue = venueStatusConverter.jsonToVenueStatusList(_tmp);
        final int _tmpPassID;
        _tmpPassID = _cursor.getInt(_cursorIndexOfPassID);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        // Constructor arguments are positional and must follow the order id, date, statuses, pass
        // id, end date.
        _item = new BlockoutDay(_tmpBlockoutDateID,_tmpDate,_tmpStatusPerVenue,_tmpPassID,_tmpEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replaceBlockoutDatesForPass(final List<BlockoutDay> blockoutDates, final int passId, final String endDate) {
    // If the default implementation throws, endTransaction discards all of its partial writes.
    // Like upsertBeaconMessages, this method does not assert against a suspending transaction
    // first.
    this.db.beginTransaction();
    try {
      BlockoutDateDao.DefaultImpls.replaceBlockoutDatesForPass(this, blockoutDates, passId, endDate);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
