/*
 * Persists appointment tickets in table_appointment_tickets through Room and reads them back
 * joined with table_point_of_interest. Whole-row writes go through insertAdapter and
 * updateAdapter, whose bind() methods flatten an AppointmentTicketResponse into 28 columns using
 * the status, appointment-times and date converters. setTicketStatus, deleteTicket and
 * deleteTicketsByPoi each run a single-purpose shared statement inside a transaction. The four
 * readers use the same LEFT OUTER JOIN and the same cursor-to-AppointmentTicketEntity mapping, and
 * deliver it as a lazy Single, a LiveData refreshed on table changes, a blocking list, and a
 * blocking overlap query. Composite operations hand off to AppointmentTicketDao.DefaultImpls, four
 * of the five inside a transaction on the shared RoomDatabase.
 */
package com.solranex.coredatalayer.persistence.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.appointments.AppointmentTimes;
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketEntity;
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse;
import com.solranex.coredatalayer.model.common.ExternalIds;
import com.solranex.coredatalayer.persistence.typeconverters.AppointmentTimesConverter;
import com.solranex.coredatalayer.persistence.typeconverters.DateLongConverter;
import com.solranex.coredatalayer.persistence.typeconverters.StatusTypeConverter;
import com.solranex.coredatalayer.utils.RewardStatus;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AppointmentTicketDao against the RoomDatabase given to the constructor. Every adapter
 * and shared statement is built from that one database, so every method below reads and writes the
 * same connection pool and transaction state. Columns are matched by position when writing and by
 * name when reading, so the INSERT column list, the UPDATE SET list, both bind() methods and the
 * four cursor mappings must change together whenever a column is added, removed or renamed.
 */
public final class AppointmentTicketDaoImpl implements AppointmentTicketDao {
  /**
   * Every query, transaction bracket and invalidation tracker below is reached through this field.
   * The adapters and shared statements were constructed with the same instance, so a transaction
   * begun here also covers the statements they execute on this thread.
   */
  private final RoomDatabase database;

  /**
   * Whole-row insert with conflict-ignore semantics. In the code shown it is reached only from
   * insertTicket, which wraps it in a transaction and returns the new row id.
   */
  private final EntityInsertionAdapter<AppointmentTicketResponse> insertAdapter;

  /**
   * Whole-row update keyed on id. In the code shown it is reached only from updateTicket. It uses
   * the same 28-column order as insertAdapter, followed by one extra WHERE parameter.
   */
  private final EntityDeletionOrUpdateAdapter<AppointmentTicketResponse> updateAdapter;

  /**
   * Two-parameter statement: the converted status string first, then the ticket id.
   * setTicketStatus acquires it, binds it, and releases it in its finally block.
   */
  private final SharedSQLiteStatement updateStatusStatement;

  /**
   * One-parameter delete keyed on the id column. deleteTicket acquires and releases it around a
   * single transaction.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Deletes by queueEntityId rather than id, so one execution can remove several tickets. The
   * insert bind() fills that column from getPoiId, which is why deleteTicketsByPoi uses this
   * statement.
   */
  private final SharedSQLiteStatement deleteByQueueEntityStatement;

  /**
   * Sets hasBeenRead for one id. Parameter one is the flag value and parameter two is the id, the
   * same order as the status statement above.
   */
  private final SharedSQLiteStatement updateReadStatement;

  /**
   * Builds the adapters and statements without running any SQL. Each SharedSQLiteStatement
   * compiles its query only when it is first acquired, so a malformed query string would surface
   * at the first call that uses it, not here.
   */
  public AppointmentTicketDaoImpl(final RoomDatabase database) {
    this.database = database;
    // bind() must fill placeholders 1 to 28 in exactly the order of the column list in
    // createQuery. Every nullable getter is tested first and bound with bindNull when null,
    // because passing a null boxed number to bindLong would throw on unboxing.
    this.insertAdapter = new EntityInsertionAdapter<AppointmentTicketResponse>(database) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips, without error, a row that would break a UNIQUE or PRIMARY KEY
        // constraint, such as an id already in the table. The stored row is kept as it was, so an
        // existing ticket has to go through updateTicket to change. The column list and the 28
        // placeholders fix the indices used in bind(). Adding a column means adding it here, in bind(),
        // in the update SQL and binder, and in every read path.
        return "INSERT OR IGNORE INTO `table_appointment_tickets` (`id`,`appointmentTimeId`,`queueEntityId`,`quantity`,`barcode`,`status`,`distributionPoint`,`queueId`,`queueImage`,`appointmentTimes`,`url`,`startTime`,`endTime`,`hasBeenRead`,`appointmentTicketStatus`,`appointmentTicketExpiration`,`createdTime`,`createdTimeUnix`,`imageUrl`,`ticketAppointmentStored`,`parkName`,`ticketDisplayName`,`startDate`,`endDate`,`tridion`,`contentId`,`mfoIdentifier`,`rrIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per inserted entity, on the statement it owns. The index of
      // each bind matches the position of its column in the INSERT list. For example, index 3 is
      // queueEntityId, which is filled from getPoiId, and index 12 is startTime, which is filled
      // from getStartime.
      @Override
      public void bind(final SupportSQLiteStatement statement, final AppointmentTicketResponse entity) {
        if (entity.getTicketAppointmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTicketAppointmentId());
        }
        if (entity.getAppointmentTimeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAppointmentTimeId());
        }
        // getPoiId feeds the queueEntityId column. The readers join that column against
        // table_point_of_interest.id, deleteTicketsByPoi matches on it, and the overlap query
        // excludes by it. A ticket written with a null value here gets a null displayName on every
        // read.
        if (entity.getPoiId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPoiId());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getQuantity());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBarcode());
        }
        // The status enum is stored as text through StatusTypeConverter, and the readers reverse
        // it with stringToStatus. If the converter returns null, for example for a null status,
        // column 6 is NULL. The overlap query then never matches that row, because it compares
        // status with "=".
        final String _tmp;
        _tmp = StatusTypeConverter.INSTANCE.statusToString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getDistributionPoint() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDistributionPoint());
        }
        if (entity.getQueueId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getQueueId());
        }
        if (entity.getQueueImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getQueueImage());
        }
        // The AppointmentTimes object is stored as a single string in column 10. The readers turn
        // it back with stringToAppointmentTimes, so the two converter methods must stay inverse to
        // each other for a value to round-trip.
        final String _tmp_1;
        _tmp_1 = AppointmentTimesConverter.INSTANCE.appointmentTimesToString(entity.getAppointmentTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUrl());
        }
        // The startTime and endTime columns hold strings taken as they are from the entity. They
        // are separate from startDate and endDate (columns 23 and 24), which are the numeric
        // values that the overlap query compares.
        if (entity.getStartime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStartime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEndTime());
        }
        // hasBeenRead has three states here. true is stored as 1, false as 0 and null as NULL. The
        // readers map 0 back to false, NULL back to null, and any other integer to true, so a
        // stored 2 also reads back as true.
        final Integer _tmp_2;
        if (entity.getHasBeenRead() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getHasBeenRead() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getAppointmentTicketStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getAppointmentTicketStatus());
        }
        if (entity.getAppointmentTicketExpiration() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getAppointmentTicketExpiration());
        }
        if (entity.getCreatedTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreatedTime());
        }
        if (entity.getCreatedTimeUnix() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreatedTimeUnix());
        }
        // imageUrl, ticketAppointmentStored and parkName go into integer columns through bindLong.
        // The readers fetch all three with getInt into Integer values, so whatever the getters
        // return travels as a number, not as text.
        if (entity.getImageUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getImageUrl());
        }
        if (entity.getTicketAppointmentStored() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getTicketAppointmentStored());
        }
        if (entity.getParkName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getParkName());
        }
        if (entity.getTicketDisplayName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTicketDisplayName());
        }
        // Dates are converted to longs by DateLongConverter.dateToLong, and a null result binds
        // NULL. The readers apply longToDate, and getConcurrentAppointmentTicket compares these
        // stored longs directly with the caller's arguments, so callers must pass times in the
        // same unit that this converter produces.
        final Long _tmp_3;
        _tmp_3 = DateLongConverter.dateToLong(entity.getStartDate());
        if (_tmp_3 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = DateLongConverter.dateToLong(entity.getEndDate());
        if (_tmp_4 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_4);
        }
        // ExternalIds is flattened into four columns, 25 to 28. A null ExternalIds writes four
        // NULLs. Because the readers rebuild the object only when at least one of the four columns
        // is non-null, an ExternalIds whose four fields are all null is stored as four NULLs and
        // reads back as null, not as an empty object.
        final ExternalIds _tmpExternalIds = entity.getExternalIds();
        if (_tmpExternalIds != null) {
          if (_tmpExternalIds.getTridion() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpExternalIds.getTridion());
          }
          if (_tmpExternalIds.getContentId() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpExternalIds.getContentId());
          }
          if (_tmpExternalIds.getMfoIdentifier() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpExternalIds.getMfoIdentifier());
          }
          if (_tmpExternalIds.getRrIdentifier() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpExternalIds.getRrIdentifier());
          }
        } else {
          // All four external-id columns must still be bound when ExternalIds is null. Otherwise a
          // reused statement could keep values left over from the previous entity it was bound
          // with.
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
      }
    };
    // UPDATE OR REPLACE applies the REPLACE conflict resolution. If the new values would break a
    // UNIQUE or PRIMARY KEY constraint held by a different row, SQLite deletes that other row and
    // the update still succeeds. A NOT NULL conflict can fall back to the column's default or
    // abort. Parameters 1 to 28 follow the insert column order, and parameter 29 is the WHERE key.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppointmentTicketResponse>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `table_appointment_tickets` SET `id` = ?,`appointmentTimeId` = ?,`queueEntityId` = ?,`quantity` = ?,`barcode` = ?,`status` = ?,`distributionPoint` = ?,`queueId` = ?,`queueImage` = ?,`appointmentTimes` = ?,`url` = ?,`startTime` = ?,`endTime` = ?,`hasBeenRead` = ?,`appointmentTicketStatus` = ?,`appointmentTicketExpiration` = ?,`createdTime` = ?,`createdTimeUnix` = ?,`imageUrl` = ?,`ticketAppointmentStored` = ?,`parkName` = ?,`ticketDisplayName` = ?,`startDate` = ?,`endDate` = ?,`tridion` = ?,`contentId` = ?,`mfoIdentifier` = ?,`rrIdentifier` = ? WHERE `id` = ?";
      }

      // Parameters 1 to 28 are bound exactly as in the insert adapter's bind(). A change to how
      // any column is converted or null-checked must be made in both methods, or inserted and
      // updated rows would store the same field differently.
      @Override
      public void bind(final SupportSQLiteStatement statement, final AppointmentTicketResponse entity) {
        if (entity.getTicketAppointmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTicketAppointmentId());
        }
        if (entity.getAppointmentTimeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAppointmentTimeId());
        }
        if (entity.getPoiId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPoiId());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getQuantity());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBarcode());
        }
        final String _tmp;
        _tmp = StatusTypeConverter.INSTANCE.statusToString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getDistributionPoint() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDistributionPoint());
        }
        if (entity.getQueueId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getQueueId());
        }
        if (entity.getQueueImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getQueueImage());
        }
        final String _tmp_1;
        _tmp_1 = AppointmentTimesConverter.INSTANCE.appointmentTimesToString(entity.getAppointmentTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUrl());
        }
        if (entity.getStartime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStartime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEndTime());
        }
        final Integer _tmp_2;
        if (entity.getHasBeenRead() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getHasBeenRead() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getAppointmentTicketStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getAppointmentTicketStatus());
        }
        if (entity.getAppointmentTicketExpiration() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getAppointmentTicketExpiration());
        }
        if (entity.getCreatedTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreatedTime());
        }
        if (entity.getCreatedTimeUnix() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreatedTimeUnix());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getImageUrl());
        }
        if (entity.getTicketAppointmentStored() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getTicketAppointmentStored());
        }
        if (entity.getParkName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getParkName());
        }
        if (entity.getTicketDisplayName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTicketDisplayName());
        }
        final Long _tmp_3;
        _tmp_3 = DateLongConverter.dateToLong(entity.getStartDate());
        if (_tmp_3 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = DateLongConverter.dateToLong(entity.getEndDate());
        if (_tmp_4 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_4);
        }
        final ExternalIds _tmpExternalIds = entity.getExternalIds();
        if (_tmpExternalIds != null) {
          if (_tmpExternalIds.getTridion() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpExternalIds.getTridion());
          }
          if (_tmpExternalIds.getContentId() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpExternalIds.getContentId());
          }
          if (_tmpExternalIds.getMfoIdentifier() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpExternalIds.getMfoIdentifier());
          }
          if (_tmpExternalIds.getRrIdentifier() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpExternalIds.getRrIdentifier());
          }
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
        // The WHERE key comes from the same getter as parameter 1. SET id therefore always
        // rewrites the id the row already has, so this adapter can change every column of a ticket
        // except which id it lives under.
        if (entity.getTicketAppointmentId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getTicketAppointmentId());
        }
      }
    };
    // Status is written as text through the same converter the adapters use. This keeps the rows
    // it changes comparable with the "=" filter in getConcurrentAppointmentTicket.
    this.updateStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_appointment_tickets SET status = ? WHERE table_appointment_tickets.id = ?";
        return _query;
      }
    };
    // Matches on the primary id only, so at most the row with that id is removed. An id that is
    // not present affects zero rows without error.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_appointment_tickets WHERE table_appointment_tickets.id = ?";
        return _query;
      }
    };
    // Matches every row sharing a queueEntityId. For example, three tickets inserted with getPoiId
    // returning 7 are all removed by one execution bound with 7.
    this.deleteByQueueEntityStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_appointment_tickets WHERE table_appointment_tickets.queueEntityId = ?";
        return _query;
      }
    };
    // The bound flag follows the same 1/0 convention the adapters use for hasBeenRead. A bound
    // NULL would leave the column in the null third state.
    this.updateReadStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_appointment_tickets SET hasBeenRead = ? WHERE table_appointment_tickets.id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the immutable shared empty list from Collections.emptyList, so this DAO reports no
   * dependency classes and callers cannot add to the result.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  /**
   * Changes only the status column of the row whose id matches. For example, setTicketStatus(5L,
   * s) rewrites row 5's status and leaves the other 27 columns alone. A null id binds NULL, and
   * "id = NULL" is never true in SQL, so nothing changes. The affected-row count from
   * executeUpdateDelete is discarded, so the caller cannot tell whether a row was found.
   */
  @Override
  public void setTicketStatus(final Long id, final RewardStatus status) {
    // Room's guard against running this blocking statement inside a coroutine-based transaction on
    // this thread. It runs before acquire(), so a failing check never takes a statement out of the
    // pool.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateStatusStatement.acquire();
    final String _tmp;
    _tmp = StatusTypeConverter.INSTANCE.statusToString(status);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, id);
    }
    // The statement is already bound before beginTransaction(). setTransactionSuccessful() is the last step inside try, so it is reached
    // only when executeUpdateDelete() returns without throwing. endTransaction() runs on every path.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // This hands back the statement taken with acquire() above. The finally keeps the two paired even
      // when executeUpdateDelete() throws.
      this.updateStatusStatement.release(_stmt);
    }
  }

  /**
   * Passes the ticket and sessionId through to the interface helper unchanged, inside one
   * transaction, so the helper's writes commit or roll back together. Unlike the single-statement
   * methods, it does not call assertNotSuspendingTransaction first.
   */
  @Override
  public void upsertTicket(final AppointmentTicketResponse r, final String sessionId) {
    // The helper runs between beginTransaction() and endTransaction(). setTransactionSuccessful() follows it inside try, so a throw from the helper
    // skips setTransactionSuccessful() but still reaches endTransaction().
    database.beginTransaction();
    try {
      AppointmentTicketDao.DefaultImpls.upsertTicket(this, r, sessionId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns a Single that runs nothing until it is subscribed. Each subscription runs the query
   * again on the subscriber's thread and emits the current rows, or the exception from the query
   * or the mapping. The query runs outside any transaction opened by this DAO.
   */
  @Override
  public Single<List<AppointmentTicketEntity>> getAllTickets() {
    // A LEFT OUTER JOIN keeps tickets that have no point-of-interest row. Such a ticket appears
    // once, with a null displayName. The tickets table has ticketDisplayName but not displayName,
    // so "displayName" in the cursor can only come from the joined table.
    final String _sql = "SELECT table_appointment_tickets.*, table_point_of_interest.displayName FROM table_appointment_tickets\n        LEFT OUTER JOIN table_point_of_interest ON table_point_of_interest.id = table_appointment_tickets.queueEntityId";
    // The query has no placeholders, hence an argument count of 0. This single RoomSQLiteQuery is
    // created once per call to getAllTickets and reused by every subscription to the returned
    // Single. It is released only from finalize() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<AppointmentTicketEntity>>() {
      @Override
      public List<AppointmentTicketEntity> call() throws Exception {
        // The cursor is opened at subscription time with no cancellation signal. It is closed in
        // the finally block whether or not the mapping throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow fails with an exception when a name is absent, so renaming any
          // of these 29 columns in the schema without updating the name here breaks every read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppointmentTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimeId");
          final int _cursorIndexOfQueueEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueEntityId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDistributionPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "distributionPoint");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
          final int _cursorIndexOfQueueImage = CursorUtil.getColumnIndexOrThrow(_cursor, "queueImage");
          final int _cursorIndexOfAppointmentTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimes");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
          final int _cursorIndexOfAppointmentTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTicketStatus");
          final int _cursorIndexOfAppointmentTicketExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTicketExpiration");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCreatedTimeUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeUnix");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTicketAppointmentStored = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketAppointmentStored");
          final int _cursorIndexOfParkName = CursorUtil.getColumnIndexOrThrow(_cursor, "parkName");
          final int _cursorIndexOfTicketDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDisplayName");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfTridion = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
          final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          // The list is sized from the cursor's row count. An empty table yields an empty list,
          // not null, so the Single emits an empty list instead of an error.
          final List<AppointmentTicketEntity> _result = new ArrayList<AppointmentTicketEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppointmentTicketEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpAppointmentTimeId;
            if (_cursor.isNull(_cursorIndexOfAppointmentTimeId)) {
              _tmpAppointmentTimeId = null;
            } else {
              _tmpAppointmentTimeId = _cursor.getLong(_cursorIndexOfAppointmentTimeId);
            }
            final Long _tmpQueueEntityId;
            if (_cursor.isNull(_cursorIndexOfQueueEntityId)) {
              _tmpQueueEntityId = null;
            } else {
              _tmpQueueEntityId = _cursor.getLong(_cursorIndexOfQueueEntityId);
            }
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            // The status text is read as null when the column is NULL, and that null is still
            // passed to stringToStatus. What a NULL status becomes is decided by the converter,
            // not by this method.
            final RewardStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = StatusTypeConverter.INSTANCE.stringToStatus(_tmp);
            final String _tmpDistributionPoint;
            if (_cursor.isNull(_cursorIndexOfDistributionPoint)) {
              _tmpDistributionPoint = null;
            } else {
              _tmpDistributionPoint = _cursor.getString(_cursorIndexOfDistributionPoint);
            }
            final Long _tmpQueueId;
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null;
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
            }
            final String _tmpQueueImage;
            if (_cursor.isNull(_cursorIndexOfQueueImage)) {
              _tmpQueueImage = null;
            } else {
              _tmpQueueImage = _cursor.getString(_cursorIndexOfQueueImage);
            }
            final AppointmentTimes _tmpAppointmentTimes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAppointmentTimes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAppointmentTimes);
            }
            _tmpAppointmentTimes = AppointmentTimesConverter.INSTANCE.stringToAppointmentTimes(_tmp_1);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            // Every value read is first held as a nullable Integer so that NULL can be kept apart
            // from 0. Only a non-null value is turned into a Boolean, with any non-zero value
            // becoming true.
            final Boolean _tmpHasBeenRead;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasBeenRead);
            }
            if (_tmp_2 == null) {
              _tmpHasBeenRead = null;
            } else {
              _tmpHasBeenRead = _tmp_2 != 0;
            }
            final Integer _tmpAppointmentTicketStatus;
            if (_cursor.isNull(_cursorIndexOfAppointmentTicketStatus)) {
              _tmpAppointmentTicketStatus = null;
            } else {
              _tmpAppointmentTicketStatus = _cursor.getInt(_cursorIndexOfAppointmentTicketStatus);
            }
            final Long _tmpAppointmentTicketExpiration;
            if (_cursor.isNull(_cursorIndexOfAppointmentTicketExpiration)) {
              _tmpAppointmentTicketExpiration = null;
            } else {
              _tmpAppointmentTicketExpiration = _cursor.getLong(_cursorIndexOfAppointmentTicketExpiration);
            }
            // createdTime, createdTimeUnix, imageUrl, ticketAppointmentStored and parkName are
            // read with getInt into Integer, while appointmentTicketExpiration above is read with
            // getLong into Long. The Java type of each local follows the entity constructor
            // parameter it fills.
            final Integer _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getInt(_cursorIndexOfCreatedTime);
            }
            final Integer _tmpCreatedTimeUnix;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeUnix)) {
              _tmpCreatedTimeUnix = null;
            } else {
              _tmpCreatedTimeUnix = _cursor.getInt(_cursorIndexOfCreatedTimeUnix);
            }
            final Integer _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getInt(_cursorIndexOfImageUrl);
            }
            final Integer _tmpTicketAppointmentStored;
            if (_cursor.isNull(_cursorIndexOfTicketAppointmentStored)) {
              _tmpTicketAppointmentStored = null;
            } else {
              _tmpTicketAppointmentStored = _cursor.getInt(_cursorIndexOfTicketAppointmentStored);
            }
            final Integer _tmpParkName;
            if (_cursor.isNull(_cursorIndexOfParkName)) {
              _tmpParkName = null;
            } else {
              _tmpParkName = _cursor.getInt(_cursorIndexOfParkName);
            }
            final String _tmpTicketDisplayName;
            if (_cursor.isNull(_cursorIndexOfTicketDisplayName)) {
              _tmpTicketDisplayName = null;
            } else {
              _tmpTicketDisplayName = _cursor.getString(_cursorIndexOfTicketDisplayName);
            }
            final Date _tmpStartDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DateLongConverter.longToDate(_tmp_3);
            final Date _tmpEndDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DateLongConverter.longToDate(_tmp_4);
            // displayName comes from table_point_of_interest. It is null when queueEntityId is
            // NULL or matches no point-of-interest id.
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            // ExternalIds is built only if at least one of its four columns is non-null. For
            // example, a row with only contentId set to "x" yields ExternalIds(null, "x", null,
            // null), and a row with all four NULL yields null.
            final ExternalIds _tmpExternalIds;
            if (_cursor.isNull(_cursorIndexOfTridion) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier)) {
              _tmpExternalIds = null;
            } else {
              final String _tmpTridionId;
              if (_cursor.isNull(_cursorIndexOfTridion)) {
                _tmpTridionId = null;
              } else {
                _tmpTridionId = _cursor.getString(_cursorIndexOfTridion);
              }
              final String _tmpContentId;
              if (_cursor.isNull(_cursorIndexOfContentId)) {
                _tmpContentId = null;
              } else {
                _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
              }
              final String _tmpMfoIdentifier;
              if (_cursor.isNull(_cursorIndexOfMfoIdentifier)) {
                _tmpMfoIdentifier = null;
              } else {
                _tmpMfoIdentifier = _cursor.getString(_cursorIndexOfMfoIdentifier);
              }
              final String _tmpRrIdentifier;
              if (_cursor.isNull(_cursorIndexOfRrIdentifier)) {
                _tmpRrIdentifier = null;
              } else {
                _tmpRrIdentifier = _cursor.getString(_cursorIndexOfRrIdentifier);
              }
              _tmpExternalIds = new ExternalIds(_tmpTridionId,_tmpContentId,_tmpMfoIdentifier,_tmpRrIdentifier);
            }
            // The constructor order differs from the column order. ExternalIds is the twelfth
            // argument, between url and startTime, and the joined displayName is last. A change to
            // AppointmentTicketEntity's constructor must be mirrored in all four readers, which
            // repeat this call.
            _item = new AppointmentTicketEntity(_tmpId,_tmpAppointmentTimeId,_tmpQueueEntityId,_tmpQuantity,_tmpBarcode,_tmpStatus,_tmpDistributionPoint,_tmpQueueId,_tmpQueueImage,_tmpAppointmentTimes,_tmpUrl,_tmpExternalIds,_tmpStartTime,_tmpEndTime,_tmpHasBeenRead,_tmpAppointmentTicketStatus,_tmpAppointmentTicketExpiration,_tmpCreatedTime,_tmpCreatedTimeUnix,_tmpImageUrl,_tmpTicketAppointmentStored,_tmpParkName,_tmpTicketDisplayName,_tmpStartDate,_tmpEndDate,_tmpDisplayName);
            _result.add(_item);
          }
          // The list is returned while the cursor is still open, and the finally block closes the
          // cursor before the value leaves the method. Every row has already been copied into
          // entities by then, so closing does not affect the result.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is returned to Room's pool only when this callable is garbage-collected.
      // Releasing it after each call would break a later subscription to the same Single, which
      // reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking query that returns every ticket whose startDate to endDate range overlaps the given
   * range, has exactly the given status, and has a queueEntityId different from excludeId. For
   * example, a new range of 100 to 200 matches a stored ticket of 150 to 250, because 150 >= 200
   * is false and 250 <= 100 is false, so NOT(false) is true. A stored ticket of 200 to 300 does
   * not match, because 200 >= 200 is true, so ranges that only touch are not counted as
   * overlapping.
   */
  @Override
  public List<AppointmentTicketEntity> getConcurrentAppointmentTicket(final long newTicketStartTime,
      final long newTicketEndTime, final Long excludeId, final RewardStatus status) {
    // Tickets overlap unless one starts after the other ends or ends before it starts.
    final String _sql = "SELECT table_appointment_tickets.*, table_point_of_interest.displayName FROM table_appointment_tickets \n        LEFT OUTER JOIN table_point_of_interest ON table_point_of_interest.id = table_appointment_tickets.queueEntityId\n        WHERE NOT (table_appointment_tickets.startDate >= ? \n        OR table_appointment_tickets.endDate <= ?) \n        AND table_appointment_tickets.status = ? AND table_appointment_tickets.queueEntityId <> ?";
    // A row with a NULL startDate or endDate is never returned. For a NULL startDate, the OR is
    // either NULL or true, and NOT of either is not true. The same holds for a NULL endDate, so
    // tickets without both dates drop out of the overlap check entirely.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The binding order matters. Placeholder 1 is compared with the stored startDate, so it takes
    // the new end time. Placeholder 2 is compared with the stored endDate, so it takes the new
    // start time. Swapping the two would test the wrong boundaries.
    _statement.bindLong(1, newTicketEndTime);
    _statement.bindLong(2, newTicketStartTime);
    // Status goes through the same converter used when writing rows, so the "=" comparison works
    // on identical strings. If the converter yields null, the bound NULL makes "status = NULL"
    // never true, and the query returns an empty list.
    final String _tmp;
    _tmp = StatusTypeConverter.INSTANCE.statusToString(status);
    if (_tmp == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, _tmp);
    }
    // excludeId is compared with queueEntityId, not with the ticket id, so every ticket with that
    // queueEntityId is left out. A null excludeId makes "<> NULL" never true, so the query returns
    // an empty list. Rows whose queueEntityId is NULL never pass this test either.
    if (excludeId == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindLong(4, excludeId);
    }
    // The guard runs after binding and before the query, so a failure here skips the query but
    // still leaves the acquired RoomSQLiteQuery unreleased. The query itself runs on the calling
    // thread and outside any transaction opened by this method.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppointmentTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimeId");
      final int _cursorIndexOfQueueEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueEntityId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDistributionPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "distributionPoint");
      final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
      final int _cursorIndexOfQueueImage = CursorUtil.getColumnIndexOrThrow(_cursor, "queueImage");
      final int _cursorIndexOfAppointmentTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimes");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
      final int _cursorIndexOfAppointmentTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTicketStatus");
      final int _cursorIndexOfAppointmentTicketExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTicketExpiration");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatedTimeUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeUnix");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfTicketAppointmentStored = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketAppointmentStored");
      final int _cursorIndexOfParkName = CursorUtil.getColumnIndexOrThrow(_cursor, "parkName");
      final int _cursorIndexOfTicketDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDisplayName");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfTridion = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
      final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      // Apart from the WHERE filter, the mapping below matches getAllTickets row for row, so the
      // same null, boolean and ExternalIds rules apply to the returned entities.
      final List<AppointmentTicketEntity> _result = new ArrayList<AppointmentTicketEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppointmentTicketEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAppointmentTimeId;
        if (_cursor.isNull(_cursorIndexOfAppointmentTimeId)) {
          _tmpAppointmentTimeId = null;
        } else {
          _tmpAppointmentTimeId = _cursor.getLong(_cursorIndexOfAppointmentTimeId);
        }
        final Long _tmpQueueEntityId;
        if (_cursor.isNull(_cursorIndexOfQueueEntityId)) {
          _tmpQueueEntityId = null;
        } else {
          _tmpQueueEntityId = _cursor.getLong(_cursorIndexOfQueueEntityId);
        }
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final RewardStatus _tmpStatus;
        // The status text is held in _tmp_1 because _tmp already holds the bound status parameter.
        // As a result, each later temporary in this method is numbered one higher than its
        // counterpart in the other three readers.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = StatusTypeConverter.INSTANCE.stringToStatus(_tmp_1);
        final String _tmpDistributionPoint;
        if (_cursor.isNull(_cursorIndexOfDistributionPoint)) {
          _tmpDistributionPoint = null;
        } else {
          _tmpDistributionPoint = _cursor.getString(_cursorIndexOfDistributionPoint);
        }
        final Long _tmpQueueId;
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _tmpQueueId = null;
        } else {
          _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
        }
        final String _tmpQueueImage;
        if (_cursor.isNull(_cursorIndexOfQueueImage)) {
          _tmpQueueImage = null;
        } else {
          _tmpQueueImage = _cursor.getString(_cursorIndexOfQueueImage);
        }
        final AppointmentTimes _tmpAppointmentTimes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAppointmentTimes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAppointmentTimes);
        }
        _tmpAppointmentTimes = AppointmentTimesConverter.INSTANCE.stringToAppointmentTimes(_tmp_2);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final Boolean _tmpHasBeenRead;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasBeenRead);
        }
        if (_tmp_3 == null) {
          _tmpHasBeenRead = null;
        } else {
          _tmpHasBeenRead = _tmp_3 != 0;
        }
        final Integer _tmpAppointmentTicketStatus;
        if (_cursor.isNull(_cursorIndexOfAppointmentTicketStatus)) {
          _tmpAppointmentTicketStatus = null;
        } else {
          _tmpAppointmentTicketStatus = _cursor.getInt(_cursorIndexOfAppointmentTicketStatus);
        }
        final Long _tmpAppointmentTicketExpiration;
        if (_cursor.isNull(_cursorIndexOfAppointmentTicketExpiration)) {
          _tmpAppointmentTicketExpiration = null;
        } else {
          _tmpAppointmentTicketExpiration = _cursor.getLong(_cursorIndexOfAppointmentTicketExpiration);
        }
        final Integer _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getInt(_cursorIndexOfCreatedTime);
        }
        final Integer _tmpCreatedTimeUnix;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeUnix)) {
          _tmpCreatedTimeUnix = null;
        } else {
          _tmpCreatedTimeUnix = _cursor.getInt(_cursorIndexOfCreatedTimeUnix);
        }
        final Integer _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getInt(_cursorIndexOfImageUrl);
        }
        final Integer _tmpTicketAppointmentStored;
        if (_cursor.isNull(_cursorIndexOfTicketAppointmentStored)) {
          _tmpTicketAppointmentStored = null;
        } else {
          _tmpTicketAppointmentStored = _cursor.getInt(_cursorIndexOfTicketAppointmentStored);
        }
        final Integer _tmpParkName;
        if (_cursor.isNull(_cursorIndexOfParkName)) {
          _tmpParkName = null;
        } else {
          _tmpParkName = _cursor.getInt(_cursorIndexOfParkName);
        }
        final String _tmpTicketDisplayName;
        if (_cursor.isNull(_cursorIndexOfTicketDisplayName)) {
          _tmpTicketDisplayName = null;
        } else {
          _tmpTicketDisplayName = _cursor.getString(_cursorIndexOfTicketDisplayName);
        }
        final Date _tmpStartDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = DateLongConverter.longToDate(_tmp_4);
        final Date _tmpEndDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _tmpEndDate = DateLongConverter.longToDate(_tmp_5);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final ExternalIds _tmpExternalIds;
        if (_cursor.isNull(_cursorIndexOfTridion) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier)) {
          _tmpExternalIds = null;
        } else {
          final String _tmpTridionId;
          if (_cursor.isNull(_cursorIndexOfTridion)) {
            _tmpTridionId = null;
          } else {
            _tmpTridionId = _cursor.getString(_cursorIndexOfTridion);
          }
          final String _tmpContentId;
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          }
          final String _tmpMfoIdentifier;
          if (_cursor.isNull(_cursorIndexOfMfoIdentifier)) {
            _tmpMfoIdentifier = null;
          } else {
            _tmpMfoIdentifier = _cursor.getString(_cursorIndexOfMfoIdentifier);
          }
          final String _tmpRrIdentifier;
          if (_cursor.isNull(_cursorIndexOfRrIdentifier)) {
            _tmpRrIdentifier = null;
          } else {
            _tmpRrIdentifier = _cursor.getString(_cursorIndexOfRrIdentifier);
          }
          _tmpExternalIds = new ExternalIds(_tmpTridionId,_tmpContentId,_tmpMfoIdentifier,_tmpRrIdentifier);
        }
        _item = new AppointmentTicketEntity(_tmpId,_tmpAppointmentTimeId,_tmpQueueEntityId,_tmpQuantity,_tmpBarcode,_tmpStatus,_tmpDistributionPoint,_tmpQueueId,_tmpQueueImage,_tmpAppointmentTimes,_tmpUrl,_tmpExternalIds,_tmpStartTime,_tmpEndTime,_tmpHasBeenRead,_tmpAppointmentTicketStatus,_tmpAppointmentTicketExpiration,_tmpCreatedTime,_tmpCreatedTimeUnix,_tmpImageUrl,_tmpTicketAppointmentStored,_tmpParkName,_tmpTicketDisplayName,_tmpStartDate,_tmpEndDate,_tmpDisplayName);
        _result.add(_item);
      }
      // An empty list is returned when no ticket overlaps, never null.
      return _result;
    } finally {
      // Unlike the Single and LiveData readers, this method owns its query for exactly one call.
      // It closes the cursor and releases the statement in the same finally block, whether the
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Passes the ticket and reservationDao through to the interface helper inside one transaction on
   * this DAO's database. setTransactionSuccessful() marks the work for commit only if the helper
   * returns normally.
   */
  @Override
  public void updateTicketWithUep(final AppointmentTicketResponse ticket,
      final ReservationDao reservationDao) {
    // The helper call is enclosed by beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only when the helper returns
    // normally.
    database.beginTransaction();
    try {
      AppointmentTicketDao.DefaultImpls.updateTicketWithUep(this, ticket, reservationDao);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the same joined query as getAllTickets, but immediately and on the calling thread, and
   * returns the mapped list directly. The statement is created and released within this one call.
   */
  @Override
  public List<AppointmentTicketEntity> getAllTicketsSync() {
    final String _sql = "SELECT table_appointment_tickets.*, table_point_of_interest.displayName FROM table_appointment_tickets\n        LEFT OUTER JOIN table_point_of_interest ON table_point_of_interest.id = table_appointment_tickets.queueEntityId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard sits between acquiring the query and opening the cursor. It prevents this blocking
    // read from running on a thread that is inside a coroutine-based transaction.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppointmentTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimeId");
      final int _cursorIndexOfQueueEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueEntityId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDistributionPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "distributionPoint");
      final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
      final int _cursorIndexOfQueueImage = CursorUtil.getColumnIndexOrThrow(_cursor, "queueImage");
      final int _cursorIndexOfAppointmentTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimes");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
      final int _cursorIndexOfAppointmentTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTicketStatus");
      final int _cursorIndexOfAppointmentTicketExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTicketExpiration");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatedTimeUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeUnix");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfTicketAppointmentStored = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketAppointmentStored");
      final int _cursorIndexOfParkName = CursorUtil.getColumnIndexOrThrow(_cursor, "parkName");
      final int _cursorIndexOfTicketDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDisplayName");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfTridion = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
      final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      // When the table is empty, the loop never runs, and the caller receives an empty, modifiable
      // ArrayList.
      final List<AppointmentTicketEntity> _result = new ArrayList<AppointmentTicketEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppointmentTicketEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAppointmentTimeId;
        if (_cursor.isNull(_cursorIndexOfAppointmentTimeId)) {
          _tmpAppointmentTimeId = null;
        } else {
          _tmpAppointmentTimeId = _cursor.getLong(_cursorIndexOfAppointmentTimeId);
        }
        final Long _tmpQueueEntityId;
        if (_cursor.isNull(_cursorIndexOfQueueEntityId)) {
          _tmpQueueEntityId = null;
        } else {
          _tmpQueueEntityId = _cursor.getLong(_cursorIndexOfQueueEntityId);
        }
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final RewardStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = StatusTypeConverter.INSTANCE.stringToStatus(_tmp);
        final String _tmpDistributionPoint;
        if (_cursor.isNull(_cursorIndexOfDistributionPoint)) {
          _tmpDistributionPoint = null;
        } else {
          _tmpDistributionPoint = _cursor.getString(_cursorIndexOfDistributionPoint);
        }
        final Long _tmpQueueId;
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _tmpQueueId = null;
        } else {
          _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
        }
        final String _tmpQueueImage;
        if (_cursor.isNull(_cursorIndexOfQueueImage)) {
          _tmpQueueImage = null;
        } else {
          _tmpQueueImage = _cursor.getString(_cursorIndexOfQueueImage);
        }
        final AppointmentTimes _tmpAppointmentTimes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppointmentTimes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppointmentTimes);
        }
        _tmpAppointmentTimes = AppointmentTimesConverter.INSTANCE.stringToAppointmentTimes(_tmp_1);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final Boolean _tmpHasBeenRead;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasBeenRead);
        }
        if (_tmp_2 == null) {
          _tmpHasBeenRead = null;
        } else {
          _tmpHasBeenRead = _tmp_2 != 0;
        }
        final Integer _tmpAppointmentTicketStatus;
        if (_cursor.isNull(_cursorIndexOfAppointmentTicketStatus)) {
          _tmpAppointmentTicketStatus = null;
        } else {
          _tmpAppointmentTicketStatus = _cursor.getInt(_cursorIndexOfAppointmentTicketStatus);
        }
        final Long _tmpAppointmentTicketExpiration;
        if (_cursor.isNull(_cursorIndexOfAppointmentTicketExpiration)) {
          _tmpAppointmentTicketExpiration = null;
        } else {
          _tmpAppointmentTicketExpiration = _cursor.getLong(_cursorIndexOfAppointmentTicketExpiration);
        }
        final Integer _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getInt(_cursorIndexOfCreatedTime);
        }
        final Integer _tmpCreatedTimeUnix;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeUnix)) {
          _tmpCreatedTimeUnix = null;
        } else {
          _tmpCreatedTimeUnix = _cursor.getInt(_cursorIndexOfCreatedTimeUnix);
        }
        final Integer _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getInt(_cursorIndexOfImageUrl);
        }
        final Integer _tmpTicketAppointmentStored;
        if (_cursor.isNull(_cursorIndexOfTicketAppointmentStored)) {
          _tmpTicketAppointmentStored = null;
        } else {
          _tmpTicketAppointmentStored = _cursor.getInt(_cursorIndexOfTicketAppointmentStored);
        }
        final Integer _tmpParkName;
        if (_cursor.isNull(_cursorIndexOfParkName)) {
          _tmpParkName = null;
        } else {
          _tmpParkName = _cursor.getInt(_cursorIndexOfParkName);
        }
        final String _tmpTicketDisplayName;
        if (_cursor.isNull(_cursorIndexOfTicketDisplayName)) {
          _tmpTicketDisplayName = null;
        } else {
          _tmpTicketDisplayName = _cursor.getString(_cursorIndexOfTicketDisplayName);
        }
        final Date _tmpStartDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = DateLongConverter.longToDate(_tmp_3);
        final Date _tmpEndDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _tmpEndDate = DateLongConverter.longToDate(_tmp_4);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final ExternalIds _tmpExternalIds;
        if (_cursor.isNull(_cursorIndexOfTridion) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier)) {
          _tmpExternalIds = null;
        } else {
          final String _tmpTridionId;
          if (_cursor.isNull(_cursorIndexOfTridion)) {
            _tmpTridionId = null;
          } else {
            _tmpTridionId = _cursor.getString(_cursorIndexOfTridion);
          }
          final String _tmpContentId;
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          }
          final String _tmpMfoIdentifier;
          if (_cursor.isNull(_cursorIndexOfMfoIdentifier)) {
            _tmpMfoIdentifier = null;
          } else {
            _tmpMfoIdentifier = _cursor.getString(_cursorIndexOfMfoIdentifier);
          }
          final String _tmpRrIdentifier;
          if (_cursor.isNull(_cursorIndexOfRrIdentifier)) {
            _tmpRrIdentifier = null;
          } else {
            _tmpRrIdentifier = _cursor.getString(_cursorIndexOfRrIdentifier);
          }
          _tmpExternalIds = new ExternalIds(_tmpTridionId,_tmpContentId,_tmpMfoIdentifier,_tmpRrIdentifier);
        }
        // Same argument order as the other readers. ExternalIds is twelfth, and the joined
        // displayName comes last.
        _item = new AppointmentTicketEntity(_tmpId,_tmpAppointmentTimeId,_tmpQueueEntityId,_tmpQuantity,_tmpBarcode,_tmpStatus,_tmpDistributionPoint,_tmpQueueId,_tmpQueueImage,_tmpAppointmentTimes,_tmpUrl,_tmpExternalIds,_tmpStartTime,_tmpEndTime,_tmpHasBeenRead,_tmpAppointmentTicketStatus,_tmpAppointmentTicketExpiration,_tmpCreatedTime,_tmpCreatedTimeUnix,_tmpImageUrl,_tmpTicketAppointmentStored,_tmpParkName,_tmpTicketDisplayName,_tmpStartDate,_tmpEndDate,_tmpDisplayName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed on every path, including when getColumnIndexOrThrow or a
      // converter throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the SQLite row id of the inserted ticket. Because the statement uses OR IGNORE, a
   * ticket that collides with an existing key is not inserted, and the call returns -1 instead of
   * throwing. For example, inserting a second ticket with an id already in the table returns -1.
   */
  @Override
  public long insertTicket(final AppointmentTicketResponse t) {
    // The guard comes before beginTransaction(), so a failing check leaves no transaction open.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The value from insertAdapter.insertAndReturnId is returned only after setTransactionSuccessful() has run. A throw from insertAndReturnId skips
      // setTransactionSuccessful() and the return but still reaches endTransaction().
      final long _result = this.insertAdapter.insertAndReturnId(t);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns a LiveData whose value Room recomputes by calling the callable below whenever either
   * listed table changes while the LiveData has active observers. The false argument means the
   * recomputation is not wrapped in a transaction. Like getAllTickets, the returned list is empty
   * rather than null when there are no tickets.
   */
  @Override
  public LiveData<List<AppointmentTicketEntity>> observeTickets() {
    final String _sql = "SELECT table_appointment_tickets.*, table_point_of_interest.displayName FROM table_appointment_tickets\n        LEFT OUTER JOIN table_point_of_interest ON table_point_of_interest.id = table_appointment_tickets.queueEntityId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are listed because displayName comes from table_point_of_interest. Leaving that
    // table out would let a renamed point of interest keep showing its old name until a ticket row
    // changed.
    return database.getInvalidationTracker().createLiveData(new String[]{"table_appointment_tickets","table_point_of_interest"}, false, new Callable<List<AppointmentTicketEntity>>() {
      @Override
      public List<AppointmentTicketEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppointmentTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimeId");
          final int _cursorIndexOfQueueEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueEntityId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDistributionPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "distributionPoint");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
          final int _cursorIndexOfQueueImage = CursorUtil.getColumnIndexOrThrow(_cursor, "queueImage");
          final int _cursorIndexOfAppointmentTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimes");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
          final int _cursorIndexOfAppointmentTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTicketStatus");
          final int _cursorIndexOfAppointmentTicketExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTicketExpiration");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCreatedTimeUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeUnix");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTicketAppointmentStored = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketAppointmentStored");
          final int _cursorIndexOfParkName = CursorUtil.getColumnIndexOrThrow(_cursor, "parkName");
          final int _cursorIndexOfTicketDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDisplayName");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfTridion = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
          final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          // Each recomputation builds a new list, so a list already delivered to observers is not
          // changed by later updates.
          final List<AppointmentTicketEntity> _result = new ArrayList<AppointmentTicketEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppointmentTicketEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpAppointmentTimeId;
            if (_cursor.isNull(_cursorIndexOfAppointmentTimeId)) {
              _tmpAppointmentTimeId = null;
            } else {
              _tmpAppointmentTimeId = _cursor.getLong(_cursorIndexOfAppointmentTimeId);
            }
            final Long _tmpQueueEntityId;
            if (_cursor.isNull(_cursorIndexOfQueueEntityId)) {
              _tmpQueueEntityId = null;
            } else {
              _tmpQueueEntityId = _cursor.getLong(_cursorIndexOfQueueEntityId);
            }
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final RewardStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = StatusTypeConverter.INSTANCE.stringToStatus(_tmp);
            final String _tmpDistributionPoint;
            if (_cursor.isNull(_cursorIndexOfDistributionPoint)) {
              _tmpDistributionPoint = null;
            } else {
              _tmpDistributionPoint = _cursor.getString(_cursorIndexOfDistributionPoint);
            }
            final Long _tmpQueueId;
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null;
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
            }
            final String _tmpQueueImage;
            if (_cursor.isNull(_cursorIndexOfQueueImage)) {
              _tmpQueueImage = null;
            } else {
              _tmpQueueImage = _cursor.getString(_cursorIndexOfQueueImage);
            }
            final AppointmentTimes _tmpAppointmentTimes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAppointmentTimes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAppointmentTimes);
            }
            _tmpAppointmentTimes = AppointmentTimesConverter.INSTANCE.stringToAppointmentTimes(_tmp_1);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final Boolean _tmpHasBeenRead;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasBeenRead);
            }
            if (_tmp_2 == null) {
              _tmpHasBeenRead = null;
            } else {
              _tmpHasBeenRead = _tmp_2 != 0;
            }
            final Integer _tmpAppointmentTicketStatus;
            if (_cursor.isNull(_cursorIndexOfAppointmentTicketStatus)) {
              _tmpAppointmentTicketStatus = null;
            } else {
              _tmpAppointmentTicketStatus = _cursor.getInt(_cursorIndexOfAppointmentTicketStatus);
            }
            final Long _tmpAppointmentTicketExpiration;
            if (_cursor.isNull(_cursorIndexOfAppointmentTicketExpiration)) {
              _tmpAppointmentTicketExpiration = null;
            } else {
              _tmpAppointmentTicketExpiration = _cursor.getLong(_cursorIndexOfAppointmentTicketExpiration);
            }
            final Integer _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getInt(_cursorIndexOfCreatedTime);
            }
            final Integer _tmpCreatedTimeUnix;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeUnix)) {
              _tmpCreatedTimeUnix = null;
            } else {
              _tmpCreatedTimeUnix = _cursor.getInt(_cursorIndexOfCreatedTimeUnix);
            }
            final Integer _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getInt(_cursorIndexOfImageUrl);
            }
            final Integer _tmpTicketAppointmentStored;
            if (_cursor.isNull(_cursorIndexOfTicketAppointmentStored)) {
              _tmpTicketAppointmentStored = null;
            } else {
              _tmpTicketAppointmentStored = _cursor.getInt(_cursorIndexOfTicketAppointmentStored);
            }
            final Integer _tmpParkName;
            if (_cursor.isNull(_cursorIndexOfParkName)) {
              _tmpParkName = null;
            } else {
              _tmpParkName = _cursor.getInt(_cursorIndexOfParkName);
            }
            final String _tmpTicketDisplayName;
            if (_cursor.isNull(_cursorIndexOfTicketDisplayName)) {
              _tmpTicketDisplayName = null;
            } else {
              _tmpTicketDisplayName = _cursor.getString(_cursorIndexOfTicketDisplayName);
            }
            final Date _tmpStartDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DateLongConverter.longToDate(_tmp_3);
            final Date _tmpEndDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DateLongConverter.longToDate(_tmp_4);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final ExternalIds _tmpExternalIds;
            if (_cursor.isNull(_cursorIndexOfTridion) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier)) {
              _tmpExternalIds = null;
            } else {
              final String _tmpTridionId;
              if (_cursor.isNull(_cursorIndexOfTridion)) {
                _tmpTridionId = null;
              } else {
                _tmpTridionId = _cursor.getString(_cursorIndexOfTridion);
              }
              final String _tmpContentId;
              if (_cursor.isNull(_cursorIndexOfContentId)) {
                _tmpContentId = null;
              } else {
                _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
              }
              final String _tmpMfoIdentifier;
              if (_cursor.isNull(_cursorIndexOfMfoIdentifier)) {
                _tmpMfoIdentifier = null;
              } else {
                _tmpMfoIdentifier = _cursor.getString(_cursorIndexOfMfoIdentifier);
              }
              final String _tmpRrIdentifier;
              if (_cursor.isNull(_cursorIndexOfRrIdentifier)) {
                _tmpRrIdentifier = null;
              } else {
                _tmpRrIdentifier = _cursor.getString(_cursorIndexOfRrIdentifier);
              }
              _tmpExternalIds = new ExternalIds(_tmpTridionId,_tmpContentId,_tmpMfoIdentifier,_tmpRrIdentifier);
            }
            _item = new AppointmentTicketEntity(_tmpId,_tmpAppointmentTimeId,_tmpQueueEntityId,_tmpQuantity,_tmpBarcode,_tmpStatus,_tmpDistributionPoint,_tmpQueueId,_tmpQueueImage,_tmpAppointmentTimes,_tmpUrl,_tmpExternalIds,_tmpStartTime,_tmpEndTime,_tmpHasBeenRead,_tmpAppointmentTicketStatus,_tmpAppointmentTicketExpiration,_tmpCreatedTime,_tmpCreatedTimeUnix,_tmpImageUrl,_tmpTicketAppointmentStored,_tmpParkName,_tmpTicketDisplayName,_tmpStartDate,_tmpEndDate,_tmpDisplayName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAllTickets, the query is shared by every recomputation of this LiveData. It goes
      // back to the pool only when the callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes the ticket with this id. An id that is not in the table, or a null id (because "id =
   * NULL" is never true), deletes nothing and raises no error, and the count from
   * executeUpdateDelete is discarded.
   */
  @Override
  public void deleteTicket(final Long id) {
    // Checked before acquire(), so a failing guard takes no statement from the pool.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // This hands back the statement taken with acquire(). It sits in the finally so the pairing holds
      // on every path.
      this.deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Deletes every ticket whose queueEntityId equals poiId. That column holds the value the insert
   * adapter took from getPoiId. A null poiId deletes nothing, and the number of removed rows is
   * not returned.
   */
  @Override
  public void deleteTicketsByPoi(final Long poiId) {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired after the guard and bound before the transaction begins. The
    // transaction therefore contains only the delete itself.
    final SupportSQLiteStatement _stmt = this.deleteByQueueEntityStatement.acquire();
    if (poiId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, poiId);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // This pairs with the acquire() call above, and it is in the finally for the same reason as in
      // deleteTicket.
      this.deleteByQueueEntityStatement.release(_stmt);
    }
  }

  /**
   * Passes the ticket list, the time value and reservationDao through to the interface helper
   * unchanged, all inside one transaction on this database. A throw from the helper therefore
   * rolls back whatever it had written.
   */
  @Override
  public void replaceExpiredTickets(final List<AppointmentTicketEntity> tickets, final long now,
      final ReservationDao reservationDao) {
    // now and reservationDao are passed to the helper unchanged. setTransactionSuccessful() is reached only if the helper
    // returns without throwing, and endTransaction() always runs.
    database.beginTransaction();
    try {
      AppointmentTicketDao.DefaultImpls.replaceExpiredTickets(this, tickets, now, reservationDao);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns when the helper returns. Any exception from the helper reaches the caller without
   * passing through a finally block in this method.
   */
  @Override
  public void updateTicketWithSession(final AppointmentTicketResponse ticket,
      final String sessionId) {
    // The helper is called directly, without the beginTransaction()/setTransactionSuccessful()/endTransaction() bracket that the other helper-backed
    // methods put around their calls.
    AppointmentTicketDao.DefaultImpls.updateTicketWithSession(this, ticket, sessionId);
  }

  /**
   * Passes ticketId and reservationDao to the interface helper inside one transaction. Unlike
   * deleteTicket, it neither binds the id itself nor runs assertNotSuspendingTransaction first.
   */
  @Override
  public void deleteTicketAndUep(final Long ticketId, final ReservationDao reservationDao) {
    // The same bracket as the other helper-backed methods: the helper is followed by setTransactionSuccessful() inside
    // try, and endTransaction() is in the finally.
    database.beginTransaction();
    try {
      AppointmentTicketDao.DefaultImpls.deleteTicketAndUep(this, ticketId, reservationDao);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Rewrites every column of the stored row whose id equals the ticket's id, using updateAdapter.
   * The affected-row count from handle is discarded, so updating a ticket that was never inserted
   * silently changes nothing. A new ticket has to go through insertTicket first.
   */
  @Override
  public void updateTicket(final AppointmentTicketResponse t) {
    // The guard runs before beginTransaction(), so no transaction is left open when the check
    // fails.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A throw from handle skips setTransactionSuccessful() but still reaches endTransaction(). The WHERE uses the ticket's own
      // ticketAppointmentId, so a null id updates nothing.
      this.updateAdapter.handle(t);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
