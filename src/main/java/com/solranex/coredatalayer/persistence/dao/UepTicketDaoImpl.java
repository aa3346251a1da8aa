/*
 * Stores and reads ticket rows in the `table_uep_tickets` SQLite table through a Room
 * `RoomDatabase`, as the implementation of `ReservationDao`. Writes go through one insertion
 * adapter and two reusable delete statements that the constructor builds against the same
 * database. Reads build a query per call, map each cursor row into `SingleUEP` or `SingleUEPData`,
 * and release the cursor and query in `finally`. Each write runs inside its own
 * `beginTransaction`/`endTransaction` pair. `deleteOutdated` and `getReservationsSince` pass this
 * DAO to `ReservationDao.ReservationDaoHelper`, so any DAO calls the helper makes come back into
 * the methods below.
 */
package com.solranex.coredatalayer.persistence.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solranex.coredatalayer.model.uep.SingleUEP;
import com.solranex.coredatalayer.model.uep.SingleUEPData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance owns one insertion adapter and two shared delete statements, all tied to the
 * database passed to the constructor. Query methods do not use these members; they acquire a fresh
 * `RoomSQLiteQuery` on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UepTicketDaoImpl implements ReservationDao {
    // Every method below goes through this database, and most first call
    // `assertNotSuspendingTransaction()` before touching it.
    private final RoomDatabase database;

    // Writes whole `SingleUEP` rows with `INSERT OR REPLACE`. SQLite then replaces an existing row
    // that clashes on a primary key or unique constraint instead of rejecting the insert.
    private final androidx.room.EntityInsertionAdapter<SingleUEP> insertionAdapter;

    // Reusable statement for deleting one row by `id`. Each use must pair `acquire()` with
    // `release()`.
    private final SharedSQLiteStatement deleteByIdStatement;

    // Reusable statement for deleting every row whose `originatingAppointmentId` equals the bound
    // value.
    private final SharedSQLiteStatement deleteByOriginatingAppointmentIdStatement;

    // The constructor only attaches the three helpers to the database. Their SQL is returned from
    // the `createQuery` overrides rather than run here.
    public UepTicketDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<SingleUEP>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The thirteen columns are listed in the same order as the bind indexes 1 to 13 in
                // `bind` below. Reordering one list without the other would write values into the
                // wrong columns.
                return "INSERT OR REPLACE INTO `table_uep_tickets` (`id`,`ticketId`,`ticketType`,`quantity`,`expirationDate`,`barcode`,`distributionPoint`,`originatingAppointmentId`,`url`,`startTime`,`endTime`,`queueId`,`ticketAppointmentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final SingleUEP entity) {
                // Each nullable field is checked first, so a null becomes SQL NULL instead of
                // failing when the boxed value is unboxed. Integer-typed fields are widened by
                // `bindLong`; a quantity of 3, for example, binds as `bindLong(4, 3L)`.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getTicketId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getTicketId());
                }
                if (entity.getTicketType() == null) {
                    statement.bindNull(3);
                } else {
                    // Text fields such as the type, the dates, the barcode, the distribution
                    // point, the URL and the times are bound as strings, stored as given.
                    statement.bindString(3, entity.getTicketType());
                }
                if (entity.getQuantity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getQuantity());
                }
                if (entity.getExpirationDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExpirationDate());
                }
                if (entity.getBarcode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBarcode());
                }
                if (entity.getDistributionPoint() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDistributionPoint());
                }
                if (entity.getOriginatingAppointmentId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getOriginatingAppointmentId());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUrl());
                }
                if (entity.getStartTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getStartTime());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getEndTime());
                }
                if (entity.getQueueId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getQueueId());
                }
                if (entity.getTicketAppointmentId() == null) {
                    statement.bindNull(13);
                } else {
                    // `ticketAppointmentId` is the last placeholder, index 13. The read methods
                    // take it back with `getLong`, while the other id-like columns come back with
                    // `getInt`.
                    statement.bindLong(13, entity.getTicketAppointmentId());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The builder holds one fixed string, so the query never changes between uses of
                // the shared statement.
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("DELETE FROM table_uep_tickets WHERE id = ?");
                return stringBuilder.toString();
            }
        };
        this.deleteByOriginatingAppointmentIdStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("DELETE FROM table_uep_tickets WHERE originatingAppointmentId = ?");
                return stringBuilder.toString();
            }
        };
    }

    // Returns an empty list because every column here binds directly as a long or a string, so no
    // type converters are needed.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<SingleUEP> getReservationsByUser(Long uid) {
        final String _sql = "SELECT * FROM table_uep_tickets WHERE originatingAppointmentId = ?";
        // The query is acquired with one argument slot. It is handed back in the `finally` block
        // through `_statement.release()`.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, uid);
        }
        // This check runs before the cursor opens, so a misuse fails before any database work
        // starts.
        database.assertNotSuspendingTransaction();
        // The `false` and `null` arguments request no copy of the cursor and no cancellation
        // signal. Rows are read straight from the live cursor, which must stay open until the loop
        // ends.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A renamed or missing
            // column throws here instead of misreading rows.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTicketId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
            final int _cursorIndexOfTicketType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ticketType");
            final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfBarcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfDistributionPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distributionPoint");
            final int _cursorIndexOfOriginatingAppointmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originatingAppointmentId");
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfQueueId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
            final int _cursorIndexOfTicketAppointmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ticketAppointmentId");
            // The list is presized to the cursor's row count. With no matching rows the loop never
            // runs and an empty list is returned.
            final List<SingleUEP> _result = new ArrayList<SingleUEP>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                // `id`, `ticketId`, `quantity`, `originatingAppointmentId` and `queueId` are read
                // with `getInt` into `Integer` values. Each one is null-checked first, so a NULL
                // column stays null instead of turning into 0.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final Integer _tmpTicketId;
                if (_cursor.isNull(_cursorIndexOfTicketId)) {
                    _tmpTicketId = null;
                } else {
                    _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
                }
                final String _tmpTicketType;
                if (_cursor.isNull(_cursorIndexOfTicketType)) {
                    _tmpTicketType = null;
                } else {
                    _tmpTicketType = _cursor.getString(_cursorIndexOfTicketType);
                }
                final Integer _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                }
                final String _tmpExpirationDate;
                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                    _tmpExpirationDate = null;
                } else {
                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                }
                final String _tmpBarcode;
                if (_cursor.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                }
                final String _tmpDistributionPoint;
                if (_cursor.isNull(_cursorIndexOfDistributionPoint)) {
                    _tmpDistributionPoint = null;
                } else {
                    _tmpDistributionPoint = _cursor.getString(_cursorIndexOfDistributionPoint);
                }
                final Integer _tmpOriginatingAppointmentId;
                if (_cursor.isNull(_cursorIndexOfOriginatingAppointmentId)) {
                    _tmpOriginatingAppointmentId = null;
                } else {
                    _tmpOriginatingAppointmentId = _cursor.getInt(_cursorIndexOfOriginatingAppointmentId);
                }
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
                final Integer _tmpQueueId;
                if (_cursor.isNull(_cursorIndexOfQueueId)) {
                    _tmpQueueId = null;
                } else {
                    _tmpQueueId = _cursor.getInt(_cursorIndexOfQueueId);
                }
                // Unlike the other id columns, this one is read with `getLong` into a `Long`,
                // matching the type the constructor below expects at this position.
                final Long _tmpTicketAppointmentId;
                if (_cursor.isNull(_cursorIndexOfTicketAppointmentId)) {
                    _tmpTicketAppointmentId = null;
                } else {
                    _tmpTicketAppointmentId = _cursor.getLong(_cursorIndexOfTicketAppointmentId);
                }
                // The constructor arguments follow the same column order as the insert statement.
                // A change to `SingleUEP`'s parameter order must be mirrored here.
                final SingleUEP _item = new SingleUEP(_tmpId,_tmpTicketId,_tmpTicketType,_tmpQuantity,_tmpExpirationDate,_tmpBarcode,_tmpDistributionPoint,_tmpOriginatingAppointmentId,_tmpUrl,_tmpStartTime,_tmpEndTime,_tmpQueueId,_tmpTicketAppointmentId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool. Both steps run even
            // when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteOutdated(final long timeFrame) {
        ReservationDao.ReservationDaoHelper.purgeOutdatedReservations(this, timeFrame);
    }

    @Override
    public void insertReservations(final SingleUEP... uepTickets) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when the insert returns normally. endTransaction() in finally runs whether or
            // not the insert threw.
            insertionAdapter.insert(uepTickets);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteReservationsByUser(final Long uid) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins. The `finally` block
        // below hands it back, so no exit path leaves it acquired.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByOriginatingAppointmentIdStatement.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, uid);
        }
        database.beginTransaction();
        try {
            // setTransactionSuccessful() follows only a delete that did not throw. If executeUpdateDelete() throws, the finally block still
            // runs endTransaction() and then releases the statement.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction(), so the shared statement is handed back only once this call
            // is done with it. It also runs when the delete throws.
            deleteByOriginatingAppointmentIdStatement.release(_stmt);
        }
    }

    @Override
    public List<SingleUEP> getReservationsSince(Long uid, long timeFrame) {
        // The interface's default implementation runs inside one transaction.
        database.beginTransaction();
        try {
            // The helper is given this DAO, so any calls it makes land between the beginTransaction() before this
            // try and the endTransaction() in finally.
            java.util.List<com.solranex.coredatalayer.model.uep.SingleUEP> _result = ReservationDao.ReservationDaoHelper.refreshReservations(UepTicketDaoImpl.this, uid, timeFrame);
            // setTransactionSuccessful() is reached only when the helper returns normally. An exception skips it, and endTransaction()
            // still runs.
            database.setTransactionSuccessful();
            // The list is returned from inside `try`, so `endTransaction()` in `finally` commits
            // before the caller receives the list.
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteReservation(final Integer uid) {
        database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, uid);
        }
        database.beginTransaction();
        try {
            // Same order as deleteReservationsByUser: run, setTransactionSuccessful() on success, then endTransaction() and release in
            // finally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public List<SingleUEPData> getAllReservationSummaries() {
        // Both joins are LEFT OUTER, so a ticket with no matching appointment or point of interest
        // is still returned, with a NULL `displayName`.
        final String _sql = "SELECT table_uep_tickets.*, table_point_of_interest.displayName FROM table_uep_tickets\n        LEFT OUTER JOIN table_appointment_tickets ON table_appointment_tickets.id = table_uep_tickets.ticketAppointmentId\n        LEFT OUTER JOIN table_point_of_interest ON table_point_of_interest.id = table_appointment_tickets.queueEntityId";
        // Zero argument slots, because this query binds no parameters and returns rows for every
        // ticket.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Because only `table_uep_tickets.*` and `displayName` are selected, the name `id`
            // here resolves to the ticket table's column, not to an id from a joined table.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTicketId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
            final int _cursorIndexOfTicketType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ticketType");
            final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfBarcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfDistributionPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distributionPoint");
            final int _cursorIndexOfOriginatingAppointmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originatingAppointmentId");
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfQueueId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
            final int _cursorIndexOfTicketAppointmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ticketAppointmentId");
            // `displayName` is the one extra column beyond the thirteen ticket columns, and it is
            // resolved the same way, throwing if it is absent.
            final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final List<SingleUEPData> _result = new ArrayList<SingleUEPData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final Integer _tmpTicketId;
                if (_cursor.isNull(_cursorIndexOfTicketId)) {
                    _tmpTicketId = null;
                } else {
                    _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
                }
                final String _tmpTicketType;
                if (_cursor.isNull(_cursorIndexOfTicketType)) {
                    _tmpTicketType = null;
                } else {
                    _tmpTicketType = _cursor.getString(_cursorIndexOfTicketType);
                }
                final Integer _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                }
                final String _tmpExpirationDate;
                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                    _tmpExpirationDate = null;
                } else {
                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                }
                final String _tmpBarcode;
                if (_cursor.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                }
                final String _tmpDistributionPoint;
                if (_cursor.isNull(_cursorIndexOfDistributionPoint)) {
                    _tmpDistributionPoint = null;
                } else {
                    _tmpDistributionPoint = _cursor.getString(_cursorIndexOfDistributionPoint);
                }
                final Integer _tmpOriginatingAppointmentId;
                if (_cursor.isNull(_cursorIndexOfOriginatingAppointmentId)) {
                    _tmpOriginatingAppointmentId = null;
                } else {
                    _tmpOriginatingAppointmentId = _cursor.getInt(_cursorIndexOfOriginatingAppointmentId);
                }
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
                final Integer _tmpQueueId;
                if (_cursor.isNull(_cursorIndexOfQueueId)) {
                    _tmpQueueId = null;
                } else {
                    _tmpQueueId = _cursor.getInt(_cursorIndexOfQueueId);
                }
                final Long _tmpTicketAppointmentId;
                if (_cursor.isNull(_cursorIndexOfTicketAppointmentId)) {
                    _tmpTicketAppointmentId = null;
                } else {
                    _tmpTicketAppointmentId = _cursor.getLong(_cursorIndexOfTicketAppointmentId);
                }
                // This is null whenever either left join found no match, as well as when the
                // stored name itself is NULL.
                final String _tmpPoiDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpPoiDisplayName = null;
                } else {
                    _tmpPoiDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                // `SingleUEPData` receives the same thirteen values in the same order as
                // `SingleUEP` above, with the display name appended as the fourteenth argument.
                final SingleUEPData _item = new SingleUEPData(_tmpId,_tmpTicketId,_tmpTicketType,_tmpQuantity,_tmpExpirationDate,_tmpBarcode,_tmpDistributionPoint,_tmpOriginatingAppointmentId,_tmpUrl,_tmpStartTime,_tmpEndTime,_tmpQueueId,_tmpTicketAppointmentId,_tmpPoiDisplayName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // As in the other read method, the query is released only after the cursor is closed,
            // on both the normal and the exception path.
            _statement.release();
        }
    }
}
