/*
 * Implements QueueDao on a RoomDatabase. The constructor prepares insert adapters for groups and
 * queues, delete and update adapters for groups, and a shared delete-by-group statement. The two
 * query methods turn rows back into QueueResult and QueueAvailability objects. Each query method
 * binds its arguments once and hands a Callable to Room's observation support, which reruns the
 * same bound statement whenever the watched tables change. Booleans are stored as 1/0, dates as
 * Long timestamps through DateListConverters and statuses as strings through
 * QueueStatusConverters, so writes and reads must use the same conversions.
 */
package com.solranex.ridereservation.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.ridereservation.database.entities.queues.QueueAvailability;
import com.solranex.ridereservation.database.entities.queues.QueueEntity;
import com.solranex.ridereservation.database.entities.queues.QueueGroupEntity;
import com.solranex.ridereservation.database.entities.queues.QueueResult;
import com.solranex.ridereservation.database.typeconverters.DateListConverters;
import com.solranex.ridereservation.database.typeconverters.QueueStatusConverters;
import com.solranex.ridereservation.network.queues.enums.QueueStatus;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QueueDaoImpl implements QueueDao {
    // Database that every adapter and statement below is built on; the query Callables read
    // through it on each rerun, and its invalidation tracking decides when they rerun.
    private final RoomDatabase __db;

    // Inserts into table_queue_groups with OR IGNORE, so a row that would break a table constraint
    // is skipped and the stored row stays as it was.
    private final EntityInsertionAdapter<QueueGroupEntity> __insertionAdapterOfQueueGroupEntity;

    // Inserts into table_queues with OR REPLACE, so a conflicting stored row is deleted and the
    // new row is written in its place.
    private final EntityInsertionAdapter<QueueEntity> __insertionAdapterOfQueueEntity;

    // Deletes a group row matched only by queue_group_id; no other field of the passed entity is
    // bound.
    private final EntityDeletionOrUpdateAdapter<QueueGroupEntity> __deletionAdapterOfQueueGroupEntity;

    // Rewrites every column of a group row, locating the row by the entity's own id.
    private final EntityDeletionOrUpdateAdapter<QueueGroupEntity> __updateAdapterOfQueueGroupEntity;

    // Reusable statement that removes all queues of one queue_group_id; it leaves
    // table_queue_groups untouched.
    private final SharedSQLiteStatement __preparedStmtOfDeleteQueuesByGroup;

    // Each adapter pairs one SQL string with a bind method whose parameter indices must match that
    // string's placeholders in order.
    public QueueDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQueueGroupEntity = new EntityInsertionAdapter<QueueGroupEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a conflicting group insert keeps the stored name and limits;
                // changing them needs the update adapter instead.
                return "INSERT OR IGNORE INTO `table_queue_groups` (`queue_group_id`,`queue_group_name`,`theme_park_code`,`resort_area`,`max_selections`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueueGroupEntity value) {
                // Null strings are bound with bindNull instead of bindString; every nullable
                // String column below follows this pattern.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getThemeParkCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThemeParkCode());
                }
                if (value.getResortArea() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResortArea());
                }
                // max_selections is a primitive int, so it is bound as a number with no null
                // branch.
                stmt.bindLong(5, value.getMaxSelections());
            }
        };
        this.__insertionAdapterOfQueueEntity = new EntityInsertionAdapter<QueueEntity>(__db) {
            @Override
            public String createQuery() {
                // Twenty-five columns and twenty-five placeholders: bind must fill indices 1 to 25
                // in exactly this column order, so adding a column means changing the list, the
                // placeholders and the indices together.
                return "INSERT OR REPLACE INTO `table_queues` (`queue_id`,`queue_group_id`,`note2`,`is_in_lottery_mode`,`lottery_details`,`time_slot_display_limit`,`shows_first_available`,`shows_hours`,`resort_area`,`location_type_id`,`queue_name`,`max_reservation_party_size`,`max_reservations_per_ticket_per_day`,`max_number_of_ticketed_guests`,`required_park_entry_time`,`reservation_timeout`,`allow_child_ticket`,`max_number_of_non_ticketed_guests_allowed`,`max_reservations_per_device_per_day`,`is_sold_out`,`note1`,`does_require_admission_entitlement`,`is_closed`,`allow_non_ticketed_guests`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueueEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getQueueGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getQueueGroupId());
                }
                if (value.getNote2() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNote2());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0; the readers below treat any nonzero value as
                // true.
                _tmp = value.isInLotteryMode() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                if (value.getLotteryDetails() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLotteryDetails());
                }
                // The integer limits are primitives and are bound directly, with no null check.
                stmt.bindLong(6, value.getTimeSlotDisplayLimit());
                final int _tmp_1;
                _tmp_1 = value.getShowsFirstAvailable() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getShowsHours() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                if (value.getResortArea() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getResortArea());
                }
                if (value.getLocationTypeId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocationTypeId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getName());
                }
                stmt.bindLong(12, value.getMaxReservationPartySize());
                stmt.bindLong(13, value.getMaxReservationsPerTicketPerDay());
                stmt.bindLong(14, value.getMaxNumberOfTicketedGuests());
                // The entry time is stored as a Long timestamp from DateListConverters; a null
                // result is bound as NULL rather than unboxed, which would throw.
                final Long _tmp_3 = DateListConverters.INSTANCE.dateToTimestamp(value.getRequiredParkEntryTime());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_3);
                }
                if (value.getReservationTimeout() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getReservationTimeout());
                }
                final int _tmp_4;
                _tmp_4 = value.getAllowChildTicket() ? 1 : 0;
                stmt.bindLong(17, _tmp_4);
                stmt.bindLong(18, value.getMaxNumberOfNonTicketedGuestsAllowed());
                stmt.bindLong(19, value.getMaxReservationsPerDevicePerDay());
                final int _tmp_5;
                _tmp_5 = value.isSoldOut() ? 1 : 0;
                stmt.bindLong(20, _tmp_5);
                if (value.getNote1() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getNote1());
                }
                final int _tmp_6;
                _tmp_6 = value.getDoesRequireAdmissionEntitlement() ? 1 : 0;
                stmt.bindLong(22, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isClosed() ? 1 : 0;
                stmt.bindLong(23, _tmp_7);
                final int _tmp_8;
                _tmp_8 = value.getAllowNonTicketedGuests() ? 1 : 0;
                stmt.bindLong(24, _tmp_8);
                // Status is stored as the text from QueueStatusConverters and read back through
                // stringToStatus, so both directions must agree on that text.
                final String _tmp_9 = QueueStatusConverters.INSTANCE.statusToString(value.getStatus());
                if (_tmp_9 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_9);
                }
            }
        };
        this.__deletionAdapterOfQueueGroupEntity = new EntityDeletionOrUpdateAdapter<QueueGroupEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_queue_groups` WHERE `queue_group_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueueGroupEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfQueueGroupEntity = new EntityDeletionOrUpdateAdapter<QueueGroupEntity>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation fail this statement and back out
                // its own changes instead of replacing or skipping rows.
                return "UPDATE OR ABORT `table_queue_groups` SET `queue_group_id` = ?,`queue_group_name` = ?,`theme_park_code` = ?,`resort_area` = ?,`max_selections` = ? WHERE `queue_group_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueueGroupEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getThemeParkCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThemeParkCode());
                }
                if (value.getResortArea() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResortArea());
                }
                stmt.bindLong(5, value.getMaxSelections());
                // The id is bound again for the WHERE clause; because it is the same value as the
                // SET id, an update changes the other columns but never moves a row to a new id.
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getId());
                }
            }
        };
        // Only the queue_group_id argument is bound on each use; the SQL text is shared across
        // calls.
        this.__preparedStmtOfDeleteQueuesByGroup = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_queues WHERE queue_group_id = ?";
                return _query;
            }
        };
    }

    // Returns an empty list: no converter instance has to be supplied, because the converters used
    // here are reached through their INSTANCE fields.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Builds the IN list at call time because SQL needs one placeholder per id; for example, three
    // ids give "IN (?,?,?)" with arguments at indices 1, 2 and 3. A null list throws at
    // ids.size().
    @Override
    public Flowable<List<QueueResult>> findQueuesByIds(final List<String> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT table_queues.*, table_queue_groups.queue_group_name, table_queue_groups.max_selections ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM table_queues INNER JOIN table_queue_groups ON table_queues.queue_group_id = table_queue_groups.queue_group_id ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE table_queues.queue_id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids, because the fixed part of the query has no
        // placeholders.
        final int _argCount = 0 + _inputSize;
        // Takes a pooled statement sized for these arguments; it is released only in finalize,
        // because the Flowable reruns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds ids in list order; a null entry binds NULL, which IN never matches, and a
        // duplicate id still yields one row per matching queue because IN only tests membership.
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Watches both tables, so a change to either queues or groups reruns the Callable and
        // emits a fresh list.
        return RxRoom.createFlowable(__db, new String[]{"table_queues","table_queue_groups"}, new Callable<List<QueueResult>>() {
            @Override
            public List<QueueResult> call() throws Exception {
                // Each rerun executes the statement bound once in the method call, with the same
                // ids.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are found by name because table_queues.* fixes the order; a
                    // missing column throws here, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
                    final int _cursorIndexOfQueueGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_group_id");
                    final int _cursorIndexOfNote2 = CursorUtil.getColumnIndexOrThrow(_cursor, "note2");
                    final int _cursorIndexOfInLotteryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_lottery_mode");
                    final int _cursorIndexOfLotteryDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_details");
                    final int _cursorIndexOfTimeSlotDisplayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_display_limit");
                    final int _cursorIndexOfShowsFirstAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "shows_first_available");
                    final int _cursorIndexOfShowsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "shows_hours");
                    final int _cursorIndexOfResortArea = CursorUtil.getColumnIndexOrThrow(_cursor, "resort_area");
                    final int _cursorIndexOfLocationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_name");
                    final int _cursorIndexOfMaxReservationPartySize = CursorUtil.getColumnIndexOrThrow(_cursor, "max_reservation_party_size");
                    final int _cursorIndexOfMaxReservationsPerTicketPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "max_reservations_per_ticket_per_day");
                    final int _cursorIndexOfMaxNumberOfTicketedGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "max_number_of_ticketed_guests");
                    final int _cursorIndexOfRequiredParkEntryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "required_park_entry_time");
                    final int _cursorIndexOfReservationTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_timeout");
                    final int _cursorIndexOfAllowChildTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_child_ticket");
                    final int _cursorIndexOfMaxNumberOfNonTicketedGuestsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_number_of_non_ticketed_guests_allowed");
                    final int _cursorIndexOfMaxReservationsPerDevicePerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "max_reservations_per_device_per_day");
                    final int _cursorIndexOfSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sold_out");
                    final int _cursorIndexOfNote1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note1");
                    final int _cursorIndexOfRequiresAdmissionEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "does_require_admission_entitlement");
                    final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_closed");
                    final int _cursorIndexOfAllowNonTicketedGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_non_ticketed_guests");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    // These two columns are the ones the join adds from table_queue_groups.
                    final int _cursorIndexOfQueueGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_group_name");
                    final int _cursorIndexOfMaxSelections = CursorUtil.getColumnIndexOrThrow(_cursor, "max_selections");
                    // The list is sized to the row count; an empty cursor gives an empty list,
                    // never null.
                    final List<QueueResult> _result = new ArrayList<QueueResult>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QueueResult _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpQueueGroupId;
                        if (_cursor.isNull(_cursorIndexOfQueueGroupId)) {
                            _tmpQueueGroupId = null;
                        } else {
                            _tmpQueueGroupId = _cursor.getString(_cursorIndexOfQueueGroupId);
                        }
                        final String _tmpNote2;
                        if (_cursor.isNull(_cursorIndexOfNote2)) {
                            _tmpNote2 = null;
                        } else {
                            _tmpNote2 = _cursor.getString(_cursorIndexOfNote2);
                        }
                        // Boolean columns are read as ints, with nonzero meaning true, mirroring
                        // the 1/0 written by the insert adapter.
                        final boolean _tmpInLotteryMode;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfInLotteryMode);
                        _tmpInLotteryMode = _tmp != 0;
                        final String _tmpLotteryDetails;
                        if (_cursor.isNull(_cursorIndexOfLotteryDetails)) {
                            _tmpLotteryDetails = null;
                        } else {
                            _tmpLotteryDetails = _cursor.getString(_cursorIndexOfLotteryDetails);
                        }
                        final int _tmpTimeSlotDisplayLimit;
                        _tmpTimeSlotDisplayLimit = _cursor.getInt(_cursorIndexOfTimeSlotDisplayLimit);
                        final boolean _tmpShowsFirstAvailable;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShowsFirstAvailable);
                        _tmpShowsFirstAvailable = _tmp_1 != 0;
                        final boolean _tmpShowsHours;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfShowsHours);
                        _tmpShowsHours = _tmp_2 != 0;
                        final String _tmpResortArea;
                        if (_cursor.isNull(_cursorIndexOfResortArea)) {
                            _tmpResortArea = null;
                        } else {
                            _tmpResortArea = _cursor.getString(_cursorIndexOfResortArea);
                        }
                        final String _tmpLocationTypeId;
                        if (_cursor.isNull(_cursorIndexOfLocationTypeId)) {
                            _tmpLocationTypeId = null;
                        } else {
                            _tmpLocationTypeId = _cursor.getString(_cursorIndexOfLocationTypeId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpMaxReservationPartySize;
                        _tmpMaxReservationPartySize = _cursor.getInt(_cursorIndexOfMaxReservationPartySize);
                        final int _tmpMaxReservationsPerTicketPerDay;
                        _tmpMaxReservationsPerTicketPerDay = _cursor.getInt(_cursorIndexOfMaxReservationsPerTicketPerDay);
                        final int _tmpMaxNumberOfTicketedGuests;
                        _tmpMaxNumberOfTicketedGuests = _cursor.getInt(_cursorIndexOfMaxNumberOfTicketedGuests);
                        // The timestamp is read as a boxed Long so a NULL column stays null, then
                        // DateListConverters turns it into a Date.
                        final Long _tmpRequiredParkEntryTime;
                        if (_cursor.isNull(_cursorIndexOfRequiredParkEntryTime)) {
                            _tmpRequiredParkEntryTime = null;
                        } else {
                            _tmpRequiredParkEntryTime = _cursor.getLong(_cursorIndexOfRequiredParkEntryTime);
                        }
                        final Date _tmpRequiredParkEntryTime_1 = DateListConverters.INSTANCE.timestampToDate(_tmpRequiredParkEntryTime);
                        final String _tmpReservationTimeout;
                        if (_cursor.isNull(_cursorIndexOfReservationTimeout)) {
                            _tmpReservationTimeout = null;
                        } else {
                            _tmpReservationTimeout = _cursor.getString(_cursorIndexOfReservationTimeout);
                        }
                        final boolean _tmpAllowChildTicket;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfAllowChildTicket);
                        _tmpAllowChildTicket = _tmp_3 != 0;
                        final int _tmpMaxNumberOfNonTicketedGuestsAllowed;
                        _tmpMaxNumberOfNonTicketedGuestsAllowed = _cursor.getInt(_cursorIndexOfMaxNumberOfNonTicketedGuestsAllowed);
                        final int _tmpMaxReservationsPerDevicePerDay;
                        _tmpMaxReservationsPerDevicePerDay = _cursor.getInt(_cursorIndexOfMaxReservationsPerDevicePerDay);
                        final boolean _tmpSoldOut;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfSoldOut);
                        _tmpSoldOut = _tmp_4 != 0;
                        final String _tmpNote1;
                        if (_cursor.isNull(_cursorIndexOfNote1)) {
                            _tmpNote1 = null;
                        } else {
                            _tmpNote1 = _cursor.getString(_cursorIndexOfNote1);
                        }
                        final boolean _tmpRequiresAdmissionEntitlement;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfRequiresAdmissionEntitlement);
                        _tmpRequiresAdmissionEntitlement = _tmp_5 != 0;
                        final boolean _tmpClosed;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfClosed);
                        _tmpClosed = _tmp_6 != 0;
                        final boolean _tmpAllowNonTicketedGuests;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfAllowNonTicketedGuests);
                        _tmpAllowNonTicketedGuests = _tmp_7 != 0;
                        // The status text may be null; it is mapped back to a QueueStatus through
                        // the same converter used on insert.
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final QueueStatus _tmpStatus;
                        _tmpStatus = QueueStatusConverters.INSTANCE.stringToStatus(_tmp_8);
                        final String _tmpGroupName;
                        if (_cursor.isNull(_cursorIndexOfQueueGroupName)) {
                            _tmpGroupName = null;
                        } else {
                            _tmpGroupName = _cursor.getString(_cursorIndexOfQueueGroupName);
                        }
                        final int _tmpMaxSelections;
                        _tmpMaxSelections = _cursor.getInt(_cursorIndexOfMaxSelections);
                        // The constructor order differs from the cursor order: names and group
                        // fields come right after the ids and the notes near the end. A new field
                        // must therefore be placed by parameter position.
                        _item = new QueueResult(_tmpId,_tmpQueueGroupId,_tmpName,_tmpGroupName,_tmpMaxSelections,_tmpInLotteryMode,_tmpLotteryDetails,_tmpTimeSlotDisplayLimit,_tmpShowsFirstAvailable,_tmpShowsHours,_tmpResortArea,_tmpLocationTypeId,_tmpMaxReservationPartySize,_tmpMaxReservationsPerTicketPerDay,_tmpMaxNumberOfTicketedGuests,_tmpRequiredParkEntryTime_1,_tmpReservationTimeout,_tmpAllowChildTicket,_tmpMaxNumberOfNonTicketedGuestsAllowed,_tmpMaxReservationsPerDevicePerDay,_tmpSoldOut,_tmpRequiresAdmissionEntitlement,_tmpClosed,_tmpNote1,_tmpNote2,_tmpAllowNonTicketedGuests,_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a read or conversion throws.
                    _cursor.close();
                }
            }

            // The statement outlives each call because reruns reuse it, so it goes back to the
            // pool only when this Callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns LiveData holding the availability of the queue with the given id, or null while no
    // row has that id.
    @Override
    public LiveData<QueueAvailability> observeQueueAvailability(final String id) {
        // The order of this SELECT fixes positions 0 to 7 read below, so reordering or adding a
        // column means renumbering those reads.
        final String _sql = "SELECT queue_id, max_reservation_party_size, max_number_of_ticketed_guests, \n        max_number_of_non_ticketed_guests_allowed, is_sold_out, is_closed, allow_non_ticketed_guests, status FROM table_queues WHERE queue_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and queue_id = NULL matches no row, so the LiveData then holds
        // null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Observes only table_queues, since every column comes from it, and does not run in a
        // transaction; each change to that table requeries with the same bound id.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_queues"}, false, new Callable<QueueAvailability>() {
            @Override
            public QueueAvailability call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final QueueAvailability _result;
                    // Only the first matching row is read; any further matches are ignored, and an
                    // empty cursor leads to null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final int _tmpMaxReservationPartySize;
                        _tmpMaxReservationPartySize = _cursor.getInt(1);
                        final int _tmpMaxNumberOfTicketedGuests;
                        _tmpMaxNumberOfTicketedGuests = _cursor.getInt(2);
                        final int _tmpMaxNumberOfNonTicketedGuestsAllowed;
                        _tmpMaxNumberOfNonTicketedGuestsAllowed = _cursor.getInt(3);
                        final boolean _tmpSoldOut;
                        final int _tmp;
                        // The sold-out, closed and non-ticketed flags at positions 4 to 6 use the
                        // same nonzero-is-true rule as findQueuesByIds.
                        _tmp = _cursor.getInt(4);
                        _tmpSoldOut = _tmp != 0;
                        final boolean _tmpClosed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(5);
                        _tmpClosed = _tmp_1 != 0;
                        final boolean _tmpAllowNonTicketedGuests;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(6);
                        _tmpAllowNonTicketedGuests = _tmp_2 != 0;
                        final String _tmp_3;
                        if (_cursor.isNull(7)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(7);
                        }
                        final QueueStatus _tmpStatus;
                        // Position 7 holds the status text, converted back with
                        // QueueStatusConverters as in findQueuesByIds.
                        _tmpStatus = QueueStatusConverters.INSTANCE.stringToStatus(_tmp_3);
                        _result = new QueueAvailability(_tmpId,_tmpMaxReservationPartySize,_tmpMaxNumberOfTicketedGuests,_tmpMaxNumberOfNonTicketedGuestsAllowed,_tmpSoldOut,_tmpClosed,_tmpAllowNonTicketedGuests,_tmpStatus);
                    } else {
                        // With no row for this id the value becomes null rather than an empty
                        // object, so observers must handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so each rerun frees its cursor even when a read fails.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only on finalization, because every table change reuses this bound
                // statement.
                _statement.release();
            }
        });
    }
}
