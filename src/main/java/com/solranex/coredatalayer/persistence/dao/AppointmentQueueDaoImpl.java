/*
 * Maps Appointment objects to and from rows of table_queues, using Room adapters for writes and
 * field-by-field cursor reads for queries. The constructor builds three entity adapters and one
 * shared delete statement. Each pairs its SQL text with a bind step that fills placeholders by
 * 1-based position from an Appointment or an id. Read methods acquire a RoomSQLiteQuery, open a
 * cursor, rebuild each Appointment with SQL NULL kept as Java null, and release both in a finally
 * block. Booleans are stored as 0/1 integers and the appointment-times list as a string from
 * AppointmentTimesConverter, so the write and read paths depend on the same encodings.
 * observeAppointment instead gives its query to Room's invalidation tracker, which re-runs it when
 * table_queues changes.
 */
package com.solranex.coredatalayer.persistence.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.appointments.Appointment;
import com.solranex.coredatalayer.model.appointments.AppointmentTimes;
import com.solranex.coredatalayer.persistence.typeconverters.AppointmentTimesConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores Appointment rows in table_queues. Every write below calls beginTransaction() before the statement and
 * endTransaction() in a finally block. setTransactionSuccessful() is reached only when the statement returns normally, so an exception
 * skips setTransactionSuccessful() and still runs endTransaction().
 */
public final class AppointmentQueueDaoImpl implements AppointmentDao {
    /**
     * Shared by every method for transactions and cursors, and captured by the callable built in
     * observeAppointment, so the LiveData queries the same database this DAO writes to.
     */
    private final RoomDatabase database;
    /**
     * Because the SQL is INSERT OR IGNORE, inserting an Appointment whose id already exists leaves
     * the stored row untouched instead of raising a constraint error.
     */
    private final EntityInsertionAdapter<Appointment> insertionAdapter;
    /**
     * Binds only the id. Every other field of the Appointment passed to deleteAppointment is
     * ignored when choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter<Appointment> deletionAdapter;
    /**
     * Writes all twelve columns of the row whose id matches the Appointment's own id.
     */
    private final EntityDeletionOrUpdateAdapter<Appointment> updateAdapter;
    /**
     * One compiled statement reused by deleteAppointmentById. Each caller must hand it back
     * through release() after use.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Only the adapters and statement are created here. No SQL runs until a DAO method uses them.
     */
    public AppointmentQueueDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Appointment>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `table_queues` (`id`,`name`,`maxAppointmentSize`,`appointmentDuration`,`sessionTimeoutInSec`,`queueEntityId`,`queueEntityType`,`hasBeenRead`,`queueImage`,`appointmentTimes`,`virtualLineEnabled`,`isUnavailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Appointment value) {
                // Each nullable getter is tested first and bound as NULL, because passing a null
                // Integer or Long to bindLong would fail when it is unboxed. The same pattern
                // repeats for every column below.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getMaxAppointmentSize() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getMaxAppointmentSize());
                }
                if (value.getAppointmentDuration() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAppointmentDuration());
                }
                if (value.getSessionTimeoutInSec() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getSessionTimeoutInSec());
                }
                if (value.getQueueEntityId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getQueueEntityId());
                }
                if (value.getQueueEntityType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getQueueEntityType());
                }
                // A Boolean is stored as an integer column with three states: true binds 1, false
                // binds 0, and null binds SQL NULL. The read side maps any nonzero value back to
                // true.
                final Integer _tmp;
                if (value.getHasBeenRead() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getHasBeenRead() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                if (value.getQueueImage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getQueueImage());
                }
                // The list is turned into one string column by the converter. Whatever it returns
                // for the given list, including null, decides whether column 10 holds text or
                // NULL.
                final String _tmp_1 = AppointmentTimesConverter.appointmentTimesListToString(value.getAppointmentTimes());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.getVirtualLineEnabled() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getVirtualLineEnabled() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isUnavailable() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isUnavailable() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_3);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Appointment>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_queues` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Appointment value) {
                // With a null id, the statement becomes WHERE id = NULL. That comparison is never
                // true in SQL, so such an Appointment deletes nothing.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Appointment>(database) {
            @Override
            public String createQuery() {
                // Twelve SET placeholders are followed by a thirteenth for the WHERE clause. OR
                // ABORT makes a constraint violation throw, which skips setTransactionSuccessful()
                // in updateAppointment.
                return "UPDATE OR ABORT `table_queues` SET `id` = ?,`name` = ?,`maxAppointmentSize` = ?,`appointmentDuration` = ?,`sessionTimeoutInSec` = ?,`queueEntityId` = ?,`queueEntityType` = ?,`hasBeenRead` = ?,`queueImage` = ?,`appointmentTimes` = ?,`virtualLineEnabled` = ?,`isUnavailable` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Appointment value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getMaxAppointmentSize() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getMaxAppointmentSize());
                }
                if (value.getAppointmentDuration() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAppointmentDuration());
                }
                if (value.getSessionTimeoutInSec() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getSessionTimeoutInSec());
                }
                if (value.getQueueEntityId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getQueueEntityId());
                }
                if (value.getQueueEntityType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getQueueEntityType());
                }
                final Integer _tmp;
                if (value.getHasBeenRead() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getHasBeenRead() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                if (value.getQueueImage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getQueueImage());
                }
                final String _tmp_1 = AppointmentTimesConverter.appointmentTimesListToString(value.getAppointmentTimes());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.getVirtualLineEnabled() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getVirtualLineEnabled() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isUnavailable() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isUnavailable() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_3);
                }
                // The thirteenth placeholder repeats the same id. The row is found by the
                // Appointment's current id, and SET id = ? writes that same value back, so this
                // adapter cannot change a row's id.
                if (value.getId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getId());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The placeholder takes a primitive long from deleteAppointmentById, so unlike the
                // entity delete it is never bound to NULL.
                final String _query = "DELETE FROM table_queues WHERE table_queues.id = ?";
                return _query;
            }
        };
    }

    /**
     * Reports that this DAO asks the database for no converter instances; the appointment-times
     * converter is called through static methods instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Appointment> getAllAppointments() {
        final String _sql = "SELECT * FROM table_queues";
        // The second argument is the number of bind arguments, zero here. The query object comes
        // from Room's pool and goes back to it in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room checks that no suspending transaction is in progress. The check runs before the
        // cursor opens, so a failed check leaves nothing to close.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the column order
            // returned by SELECT * does not matter. A column that is missing throws here, before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAppointmentSize");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDuration");
            final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTimeoutInSec");
            final int _cursorIndexOfQueueEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueEntityId");
            final int _cursorIndexOfQueueEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "queueEntityType");
            final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
            final int _cursorIndexOfQueueImage = CursorUtil.getColumnIndexOrThrow(_cursor, "queueImage");
            final int _cursorIndexOfAppointmentTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimes");
            final int _cursorIndexOfVirtualLineEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualLineEnabled");
            final int _cursorIndexOfIsUnavailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnavailable");
            // The list is sized by the row count up front. An empty table yields an empty list,
            // never null.
            final List<Appointment> _result = new ArrayList<Appointment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _tmpId;
                // getInt returns 0 for a NULL column, so the isNull check is what keeps a missing
                // id as null rather than 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpMaxAppointmentSize;
                if (_cursor.isNull(_cursorIndexOfMaxSize)) {
                    _tmpMaxAppointmentSize = null;
                } else {
                    _tmpMaxAppointmentSize = _cursor.getInt(_cursorIndexOfMaxSize);
                }
                final String _tmpAppointmentDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpAppointmentDuration = null;
                } else {
                    _tmpAppointmentDuration = _cursor.getString(_cursorIndexOfDuration);
                }
                final Integer _tmpSessionTimeoutInSec;
                if (_cursor.isNull(_cursorIndexOfTimeout)) {
                    _tmpSessionTimeoutInSec = null;
                } else {
                    _tmpSessionTimeoutInSec = _cursor.getInt(_cursorIndexOfTimeout);
                }
                final Long _tmpQueueEntityId;
                if (_cursor.isNull(_cursorIndexOfQueueEntityId)) {
                    _tmpQueueEntityId = null;
                } else {
                    // queueEntityId is read as a long, which matches the Long parameter
                    // observeAppointment filters on.
                    _tmpQueueEntityId = _cursor.getLong(_cursorIndexOfQueueEntityId);
                }
                final String _tmpQueueEntityType;
                if (_cursor.isNull(_cursorIndexOfQueueEntityType)) {
                    _tmpQueueEntityType = null;
                } else {
                    _tmpQueueEntityType = _cursor.getString(_cursorIndexOfQueueEntityType);
                }
                final Boolean _tmpHasBeenRead;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasBeenRead);
                }
                if (_tmp == null) {
                    _tmpHasBeenRead = null;
                } else {
                    // Any nonzero stored value reads back as true. For example, 1 gives true, 0
                    // gives false, and 5 also gives true.
                    _tmpHasBeenRead = _tmp != 0;
                }
                final String _tmpQueueImage;
                if (_cursor.isNull(_cursorIndexOfQueueImage)) {
                    _tmpQueueImage = null;
                } else {
                    _tmpQueueImage = _cursor.getString(_cursorIndexOfQueueImage);
                }
                final List<AppointmentTimes> _tmpAppointmentTimes;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAppointmentTimes)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAppointmentTimes);
                }
                // The converter receives null when the column is NULL, so its null handling
                // decides what list, if any, the Appointment carries.
                _tmpAppointmentTimes = AppointmentTimesConverter.stringToAppointmentTimesList(_tmp_1);
                final Boolean _tmpVirtualLineEnabled;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfVirtualLineEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfVirtualLineEnabled);
                }
                if (_tmp_2 == null) {
                    _tmpVirtualLineEnabled = null;
                } else {
                    _tmpVirtualLineEnabled = _tmp_2 != 0;
                }
                final Boolean _tmpIsUnavailable;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsUnavailable)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnavailable);
                }
                if (_tmp_3 == null) {
                    _tmpIsUnavailable = null;
                } else {
                    _tmpIsUnavailable = _tmp_3 != 0;
                }
                // The arguments follow the same column order used when binding, from id through
                // isUnavailable.
                final Appointment _item = new Appointment(_tmpId, _tmpName, _tmpMaxAppointmentSize, _tmpAppointmentDuration, _tmpSessionTimeoutInSec, _tmpQueueEntityId, _tmpQueueEntityType, _tmpHasBeenRead, _tmpQueueImage, _tmpAppointmentTimes, _tmpVirtualLineEnabled, _tmpIsUnavailable);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a conversion throws partway
            // through the rows.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<Appointment> observeAppointment(final Long queueEntityId) {
        // The filter is on queueEntityId, not on the primary key id.
        final String _sql = "SELECT * FROM table_queues WHERE table_queues.queueEntityId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The argument is bound once, outside the callable, and every re-run of the LiveData
        // reuses this binding. A null id produces queueEntityId = NULL, which matches no row, so
        // observers receive null.
        if (queueEntityId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, queueEntityId);
        }
        // Room re-runs the callable after any write that invalidates table_queues, including
        // writes to rows with other queueEntityIds. The false flag means the query is not wrapped
        // in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"table_queues"}, false, new Callable<Appointment>() {
            @Override
            public Appointment call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAppointmentSize");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDuration");
                    final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTimeoutInSec");
                    final int _cursorIndexOfQueueEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueEntityId");
                    final int _cursorIndexOfQueueEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "queueEntityType");
                    final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
                    final int _cursorIndexOfQueueImage = CursorUtil.getColumnIndexOrThrow(_cursor, "queueImage");
                    final int _cursorIndexOfAppointmentTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTimes");
                    final int _cursorIndexOfVirtualLineEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualLineEnabled");
                    final int _cursorIndexOfIsUnavailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnavailable");
                    final Appointment _result;
                    // Only the first matching row is used. When several rows share the
                    // queueEntityId, the choice depends on SQLite's row order, and no rows yields
                    // a null value for observers.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Integer _tmpMaxAppointmentSize;
                        if (_cursor.isNull(_cursorIndexOfMaxSize)) {
                            _tmpMaxAppointmentSize = null;
                        } else {
                            _tmpMaxAppointmentSize = _cursor.getInt(_cursorIndexOfMaxSize);
                        }
                        final String _tmpAppointmentDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpAppointmentDuration = null;
                        } else {
                            _tmpAppointmentDuration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        final Integer _tmpSessionTimeoutInSec;
                        if (_cursor.isNull(_cursorIndexOfTimeout)) {
                            _tmpSessionTimeoutInSec = null;
                        } else {
                            _tmpSessionTimeoutInSec = _cursor.getInt(_cursorIndexOfTimeout);
                        }
                        final Long _tmpQueueEntityId;
                        if (_cursor.isNull(_cursorIndexOfQueueEntityId)) {
                            _tmpQueueEntityId = null;
                        } else {
                            _tmpQueueEntityId = _cursor.getLong(_cursorIndexOfQueueEntityId);
                        }
                        final String _tmpQueueEntityType;
                        if (_cursor.isNull(_cursorIndexOfQueueEntityType)) {
                            _tmpQueueEntityType = null;
                        } else {
                            _tmpQueueEntityType = _cursor.getString(_cursorIndexOfQueueEntityType);
                        }
                        final Boolean _tmpHasBeenRead;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHasBeenRead);
                        }
                        if (_tmp == null) {
                            _tmpHasBeenRead = null;
                        } else {
                            _tmpHasBeenRead = _tmp != 0;
                        }
                        final String _tmpQueueImage;
                        if (_cursor.isNull(_cursorIndexOfQueueImage)) {
                            _tmpQueueImage = null;
                        } else {
                            _tmpQueueImage = _cursor.getString(_cursorIndexOfQueueImage);
                        }
                        final List<AppointmentTimes> _tmpAppointmentTimes;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAppointmentTimes)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAppointmentTimes);
                        }
                        _tmpAppointmentTimes = AppointmentTimesConverter.stringToAppointmentTimesList(_tmp_1);
                        final Boolean _tmpVirtualLineEnabled;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfVirtualLineEnabled)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfVirtualLineEnabled);
                        }
                        if (_tmp_2 == null) {
                            _tmpVirtualLineEnabled = null;
                        } else {
                            _tmpVirtualLineEnabled = _tmp_2 != 0;
                        }
                        final Boolean _tmpIsUnavailable;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsUnavailable)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnavailable);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsUnavailable = null;
                        } else {
                            _tmpIsUnavailable = _tmp_3 != 0;
                        }
                        _result = new Appointment(_tmpId, _tmpName, _tmpMaxAppointmentSize, _tmpAppointmentDuration, _tmpSessionTimeoutInSec, _tmpQueueEntityId, _tmpQueueEntityType, _tmpHasBeenRead, _tmpQueueImage, _tmpAppointmentTimes, _tmpVirtualLineEnabled, _tmpIsUnavailable);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the query has to survive for later
                    // re-runs.
                    _cursor.close();
                }
            }

            // The query is kept for every re-run of the LiveData and only released once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateAppointment(final Appointment queue) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(queue);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAppointment(final Appointment queue) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(queue);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Appointment getAppointmentByKey(final Integer id) {
        // Only the appointmentTimes column is selected. SQLite treats == the same as =, so this is
        // a plain id match.
        final String _sql = "SELECT table_queues.appointmentTimes FROM table_queues WHERE table_queues.id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final Appointment _result;
            if (_cursor.moveToFirst()) {
                final List<AppointmentTimes> _tmpAppointmentTimes;
                final String _tmp;
                // Index 0 is used directly because the query returns exactly one column.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _tmpAppointmentTimes = AppointmentTimesConverter.stringToAppointmentTimesList(_tmp);
                // The returned Appointment carries only the decoded times list. Every other field,
                // including id and name, is null even when the stored row has values.
                _result = new Appointment(null, null, null, null, null, null, null, null, null, _tmpAppointmentTimes, null, null);
            } else {
                // A missing id, or a null id (which matches nothing), gives a null result rather
                // than an empty Appointment.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAppointmentById(final long id) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction starts. The finally
        // block below is what returns it, so nothing in between may return early.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        _stmt.bindLong(1, id);
        this.database.beginTransaction();
        try {
            // The count of deleted rows is discarded, so an id that does not exist completes
            // without error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is handed back through release() only after endTransaction() has run, whether the delete
            // succeeded or threw.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public long insertAppointment(final Appointment appointment) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The value returned by the insertion adapter is returned only after setTransactionSuccessful() has been
            // reached. If setTransactionSuccessful() throws, that value is lost.
            final long _result = this.insertionAdapter.insertAndReturnId(appointment);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * saveAppointmentList's writes all run inside the single beginTransaction()/endTransaction() pair around it. An exception
     * thrown from it skips setTransactionSuccessful() and propagates to the caller.
     */
    @Override
    public void saveAppointmentList(final List<Appointment> appointments) {
        this.database.beginTransaction();
        try {
            // Runs the interface's default implementation inside one transaction.
            AppointmentDao.DefaultImpls.saveAppointmentList(AppointmentQueueDaoImpl.this, appointments);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
