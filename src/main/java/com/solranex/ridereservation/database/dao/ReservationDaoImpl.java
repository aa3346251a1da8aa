/*
 * Maps ReservationEntity objects to rows of table_reservations and back, turning enum statuses,
 * the lottery-winner flag, the parties list and the time-slot dates into column values through the
 * converter singletons. Writes use three entity adapters and one shared single-column UPDATE, all
 * built in the constructor, and each write method runs inside a transaction on the shared
 * RoomDatabase. Reads come in two kinds. One-shot queries close their cursor and release their
 * pooled statement before returning. A Flowable and a LiveData hold one statement and re-run it
 * whenever table_reservations changes, releasing it only when their callable is finalized.
 * getSummaries lists the rows whose reservation_image is still NULL, and updateStatus fills that
 * column, which drops the row from later summaries.
 */
package com.solranex.ridereservation.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.ridereservation.database.entities.reservation.LotteryStatus;
import com.solranex.ridereservation.database.entities.reservation.QrRequest;
import com.solranex.ridereservation.database.entities.reservation.Request;
import com.solranex.ridereservation.database.entities.reservation.ReservationEntity;
import com.solranex.ridereservation.database.entities.reservation.ReservationStatus;
import com.solranex.ridereservation.database.entities.reservation.TimeSlot;
import com.solranex.ridereservation.database.typeconverters.DateListConverters;
import com.solranex.ridereservation.database.typeconverters.ReservationTypeConverters;
import com.solranex.ridereservation.network.reservationlist.ReservationResponseItem;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for table_reservations, keyed by confirmation_number. Every statement binds parameters
 * by 1-based position, so the order of the ? markers in each query string and the bind indexes
 * must always change together. Request and TimeSlot are flattened into the request_* and
 * time_slot_* columns rather than stored in tables of their own.
 */
public final class ReservationDaoImpl implements ReservationDao {

    /**
     * The database that every statement, cursor and transaction here runs on. The observers also
     * subscribe to table_reservations through it, so a write made through this database
     * re-triggers their queries.
     */
    private final RoomDatabase database;

    /**
     * Its statement uses OR IGNORE, so inserting an entity whose confirmation_number is already
     * stored leaves the existing row exactly as it was. The insert neither fails nor replaces that
     * row.
     */
    private final EntityInsertionAdapter<ReservationEntity> insertionAdapter;

    /**
     * Matches rows by confirmation_number alone, so every other field of the entity passed in
     * plays no part in a delete.
     */
    private final EntityDeletionOrUpdateAdapter<ReservationEntity> deletionAdapter;

    /**
     * Rewrites all fourteen columns of the row whose key matches. OR ABORT makes a constraint
     * violation fail the statement and undo that statement's own changes.
     */
    private final EntityDeletionOrUpdateAdapter<ReservationEntity> updateAdapter;

    /**
     * Single-column update of reservation_image, used only by updateStatus. It is compiled once
     * and reused through acquire/release.
     */
    private final SharedSQLiteStatement updateImageStatement;

    /**
     * Each adapter supplies only its SQL text and a bind routine. The library compiles the
     * statement and calls bind once per entity when a DAO method runs, so building the DAO issues
     * no queries.
     */
    public ReservationDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        // The column list and the fourteen ? markers pair up by position. Index 1 is
        // confirmation_number, index 9 is is_lottery_winner, and index 14 is time_slot_thru. The
        // bind routine below must use the same numbering.
        this.insertionAdapter = new EntityInsertionAdapter<ReservationEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `table_reservations` (`confirmation_number`,`lottery_entry_id`,`lottery_status`,`confirmation_expiry`,`queue_id`,`status`,`reracking_details_url`,`reservation_image`,`is_lottery_winner`,`request_unticketed_guest_count`,`request_parties`,`request_availability_id`,`time_slot_from`,`time_slot_thru`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // bindString and bindLong need non-null values, so every nullable getter is checked
            // first and NULL is bound in its place.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ReservationEntity entity) {
                // A null key is bound as NULL rather than rejected here. Whether the table accepts
                // it depends on the column's constraints.
                if (entity.getConfirmationNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getConfirmationNumber());
                }
                if (entity.getLotteryEntryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLotteryEntryId());
                }
                // Both status enums are stored as text produced by the converter singleton.
                // Whatever string it returns is written as is, and a null result becomes NULL.
                final ReservationTypeConverters reservationTypeConverters = ReservationTypeConverters.INSTANCE;
                final String _tmp = reservationTypeConverters.lotteryStatusToString(entity.getLotteryStatus());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (entity.getConfirmationExpiry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConfirmationExpiry());
                }
                if (entity.getQueueId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getQueueId());
                }
                final String _tmp_1 = reservationTypeConverters.reservationStatusToString(entity.getStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                if (entity.getRerackingDetailsUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRerackingDetailsUrl());
                }
                if (entity.getReservationImage() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getReservationImage());
                }
                // The three-state Boolean becomes 1, 0 or NULL, so is_lottery_winner keeps
                // "unknown" apart from "lost". For example, Boolean.TRUE binds 1, Boolean.FALSE
                // binds 0 and null binds NULL.
                final Integer _tmp_2;
                if (entity.isLotteryWinner() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isLotteryWinner() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_2);
                }
                // The three fields of Request map to request_unticketed_guest_count,
                // request_parties and request_availability_id, in that order.
                final Request __r1 = entity.getRequestResponseItem();
                // The guest count is an Integer widened to a long for bindLong. For example, 3 is
                // stored as the integer 3, and a null count leaves the column NULL without
                // clearing the other request columns.
                if (__r1 != null) {
                    if (__r1.getUnticketedGuestCount() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, __r1.getUnticketedGuestCount());
                    }
                    // The parties list is serialized into the single request_parties text column.
                    // The stored string must be one that jsonToList can turn back into a list when
                    // the row is read.
                    final DateListConverters dateListConverters = DateListConverters.INSTANCE;
                    final String _tmp_3 = dateListConverters.listToJson(__r1.getParties());
                    if (_tmp_3 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmp_3);
                    }
                    if (__r1.getAvailabilityId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, __r1.getAvailabilityId());
                    }
                } else {
                    // A null Request clears all three embedded columns. When read back, this
                    // cannot be told apart from a Request whose fields are all null.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
                // The TimeSlot is split into two integer columns through dateToTimestamp. Its from
                // and thru dates are converted independently, so a slot with only one date stores
                // the other column as NULL.
                final TimeSlot __r2 = entity.getTimeSlot();
                if (__r2 != null) {
                    final DateListConverters dateListConverters = DateListConverters.INSTANCE;
                    final Long _tmp_4 = dateListConverters.dateToTimestamp(__r2.getFrom());
                    if (_tmp_4 == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindLong(13, _tmp_4);
                    }
                    final Long _tmp_5 = dateListConverters.dateToTimestamp(__r2.getThru());
                    if (_tmp_5 == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, _tmp_5);
                    }
                } else {
                    // A missing TimeSlot clears both time columns, which the read path turns back
                    // into a null TimeSlot.
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
            }
        };
        // Deletes by primary-key match only, one statement execution per entity passed to delete.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReservationEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_reservations` WHERE `confirmation_number` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ReservationEntity entity) {
                // A null key binds NULL. In SQL, "= NULL" is never true, so such an entity deletes
                // nothing and raises no error.
                if (entity.getConfirmationNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getConfirmationNumber());
                }
            }
        };
        // Its statement writes the key at index 1 and also matches on it at index 15. Because both
        // come from the same getter, an update can never change a row's key. An entity whose key
        // is not stored updates zero rows and inserts nothing.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReservationEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `table_reservations` SET `confirmation_number` = ?,`lottery_entry_id` = ?,`lottery_status` = ?,`confirmation_expiry` = ?,`queue_id` = ?,`status` = ?,`reracking_details_url` = ?,`reservation_image` = ?,`is_lottery_winner` = ?,`request_unticketed_guest_count` = ?,`request_parties` = ?,`request_availability_id` = ?,`time_slot_from` = ?,`time_slot_thru` = ? WHERE `confirmation_number` = ?";
            }

            // Indexes 1 to 14 follow the insert bind exactly. Adding or reordering a column means
            // changing the query text and both bind routines together.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ReservationEntity entity) {
                if (entity.getConfirmationNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getConfirmationNumber());
                }
                if (entity.getLotteryEntryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLotteryEntryId());
                }
                final ReservationTypeConverters reservationTypeConverters = ReservationTypeConverters.INSTANCE;
                final String _tmp = reservationTypeConverters.lotteryStatusToString(entity.getLotteryStatus());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (entity.getConfirmationExpiry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConfirmationExpiry());
                }
                if (entity.getQueueId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getQueueId());
                }
                final String _tmp_1 = reservationTypeConverters.reservationStatusToString(entity.getStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                if (entity.getRerackingDetailsUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRerackingDetailsUrl());
                }
                if (entity.getReservationImage() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getReservationImage());
                }
                final Integer _tmp_2;
                if (entity.isLotteryWinner() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isLotteryWinner() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_2);
                }
                // The embedded Request is handled the same way as in insert. Updating with a null
                // Request therefore wipes any request values already stored in the row.
                final Request __r1 = entity.getRequestResponseItem();
                if (__r1 != null) {
                    if (__r1.getUnticketedGuestCount() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, __r1.getUnticketedGuestCount());
                    }
                    final DateListConverters dateListConverters = DateListConverters.INSTANCE;
                    final String _tmp_3 = dateListConverters.listToJson(__r1.getParties());
                    if (_tmp_3 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmp_3);
                    }
                    if (__r1.getAvailabilityId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, __r1.getAvailabilityId());
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
                // Likewise, updating with a null TimeSlot sets both stored times back to NULL.
                final TimeSlot __r2 = entity.getTimeSlot();
                if (__r2 != null) {
                    final DateListConverters dateListConverters = DateListConverters.INSTANCE;
                    final Long _tmp_4 = dateListConverters.dateToTimestamp(__r2.getFrom());
                    if (_tmp_4 == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindLong(13, _tmp_4);
                    }
                    final Long _tmp_5 = dateListConverters.dateToTimestamp(__r2.getThru());
                    if (_tmp_5 == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, _tmp_5);
                    }
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // Index 15 is the WHERE key. For example, an entity with key "A" binds "A" at both
                // index 1 and index 15, so it can only overwrite row "A".
                if (entity.getConfirmationNumber() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getConfirmationNumber());
                }
            }
        };
        // acquire hands out this one compiled statement while no other caller holds it. If it is
        // busy, the library compiles a fresh one, so each acquire must be paired with a release.
        this.updateImageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE table_reservations SET reservation_image = ? WHERE confirmation_number = ?";
            }
        };
    }

    /**
     * No converter classes are reported here, because the bind and read code call the converter
     * singletons directly.
     */
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    /**
     * Returns the row id from insertAndReturnId. Under OR IGNORE a duplicate key inserts nothing,
     * and the id reported is -1, so callers can detect a skipped insert by that value.
     */
    @Override
    public long insert(final ReservationEntity reservation) {
        // Throws if a suspending Room transaction is active but this thread is not inside it,
        // since a blocking call here would run outside that transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _tmp = this.insertionAdapter.insertAndReturnId(reservation);
            // Success is marked only after the insert returns. If it throws, this line is skipped
            // and endTransaction in finally rolls the transaction back.
            this.database.setTransactionSuccessful();
            return _tmp;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the interface's default insertAll body inside one transaction, so all rows it writes
     * through this DAO commit together. An exception from any row rolls back the whole batch.
     */
    @Override
    public void insertAll(final List<ReservationResponseItem> results) {
        this.database.beginTransaction();
        try {
            // The mapping from ReservationResponseItem to stored rows lives in this default body.
            // Any insert it makes nests inside the outer transaction opened here.
            ReservationDao.DefaultImpls.insertAll(this, results);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<ReservationEntity>> observeAll() {
        // Acquired once for the whole life of the Flowable, with zero arguments to bind, and
        // reused by every re-run of the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_reservations", 0);
        // Room re-runs call() after each committed change to table_reservations and emits the
        // freshly built list. Subscribers therefore see the full table again after every insert,
        // update or delete.
        return RxRoom.createFlowable(this.database, new String[]{"table_reservations"}, new Callable<List<ReservationEntity>>() {
            @Override
            public List<ReservationEntity> call() throws Exception {
                // The false flag asks for the cursor as is, without copying its rows into memory
                // first, and null means the query cannot be cancelled.
                final Cursor _cursor = androidx.room.util.DBUtil.query(ReservationDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are located by name, so the physical column order of SELECT * does
                    // not matter. getColumnIndexOrThrow fails if a column is absent, which makes a
                    // renamed entity column break every read until these names change too.
                    final int _cursorIndexOfConfirmationNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_number");
                    final int _cursorIndexOfLotteryEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_entry_id");
                    final int _cursorIndexOfLotteryStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
                    final int _cursorIndexOfConfirmationExpiry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_expiry");
                    final int _cursorIndexOfQueueId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
                    final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRerackingDetailsUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reracking_details_url");
                    final int _cursorIndexOfReservationImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_image");
                    final int _cursorIndexOfLotteryWinner = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_lottery_winner");
                    final int _cursorIndexOfUnticketedGuestCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_unticketed_guest_count");
                    final int _cursorIndexOfParties = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_parties");
                    final int _cursorIndexOfAvailabilityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_availability_id");
                    final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_from");
                    final int _cursorIndexOfThru = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_thru");
                    // The list is presized from the row count. A table with no rows yields an
                    // empty list, never null.
                    final List<ReservationEntity> _result = new ArrayList<ReservationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpConfirmationNumberValue;
                        if (_cursor.isNull(_cursorIndexOfConfirmationNumber)) {
                            _tmpConfirmationNumberValue = null;
                        } else {
                            _tmpConfirmationNumberValue = _cursor.getString(_cursorIndexOfConfirmationNumber);
                        }
                        final String _tmpLotteryEntryIdValue;
                        if (_cursor.isNull(_cursorIndexOfLotteryEntryId)) {
                            _tmpLotteryEntryIdValue = null;
                        } else {
                            _tmpLotteryEntryIdValue = _cursor.getString(_cursorIndexOfLotteryEntryId);
                        }
                        // Status text is read raw and passed to the converter, so a NULL column
                        // hands null to stringToLotteryStatus. Whatever that returns, null
                        // included, goes into the entity.
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLotteryStatus);
                        }
                        final LotteryStatus _tmpLotteryStatusValue = ReservationTypeConverters.INSTANCE.stringToLotteryStatus(_tmp);
                        final String _tmpConfirmationExpiry;
                        if (_cursor.isNull(_cursorIndexOfConfirmationExpiry)) {
                            _tmpConfirmationExpiry = null;
                        } else {
                            _tmpConfirmationExpiry = _cursor.getString(_cursorIndexOfConfirmationExpiry);
                        }
                        final String _tmpQueueIdValue;
                        if (_cursor.isNull(_cursorIndexOfQueueId)) {
                            _tmpQueueIdValue = null;
                        } else {
                            _tmpQueueIdValue = _cursor.getString(_cursorIndexOfQueueId);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final ReservationStatus _tmpStatusValue = ReservationTypeConverters.INSTANCE.stringToReservationStatus(_tmp_1);
                        final String _tmpRerackingDetailsUrlValue;
                        if (_cursor.isNull(_cursorIndexOfRerackingDetailsUrl)) {
                            _tmpRerackingDetailsUrlValue = null;
                        } else {
                            _tmpRerackingDetailsUrlValue = _cursor.getString(_cursorIndexOfRerackingDetailsUrl);
                        }
                        final String _tmpReservationImageValue;
                        if (_cursor.isNull(_cursorIndexOfReservationImage)) {
                            _tmpReservationImageValue = null;
                        } else {
                            _tmpReservationImageValue = _cursor.getString(_cursorIndexOfReservationImage);
                        }
                        // Any non-zero integer reads as true, and NULL stays null. For example, 0
                        // gives false, 1 gives true, and 2, though never written by the bind code,
                        // would also give true.
                        final Boolean _tmpLotteryWinnerValue;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLotteryWinner)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfLotteryWinner) ;
                        }
                        if (_tmp_2 == null) {
                            _tmpLotteryWinnerValue = null;
                        } else {
                            _tmpLotteryWinnerValue = _tmp_2 != 0;
                        }
                        final Request _tmpRequestResponseItemValue;
                        // Request comes back as null only when all three of its columns are NULL.
                        // A Request saved with a null guest count, a parties list the converter
                        // writes as NULL, and a null availability id therefore reads back as null,
                        // not as an empty Request2.
                        if (_cursor.isNull(_cursorIndexOfUnticketedGuestCount) && _cursor.isNull(_cursorIndexOfParties) && _cursor.isNull(_cursorIndexOfAvailabilityId)) {
                            _tmpRequestResponseItemValue = null;
                        } else {
                            // Reached when at least one request column holds a value. The
                            // remaining columns may still be NULL and become null fields inside a
                            // non-null Request.
                            final Integer _tmpUnticketedGuestCount;
                            if (_cursor.isNull(_cursorIndexOfUnticketedGuestCount)) {
                                _tmpUnticketedGuestCount = null;
                            } else {
                                _tmpUnticketedGuestCount = _cursor.getInt(_cursorIndexOfUnticketedGuestCount) ;
                            }
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfParties)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfParties);
                            }
                            // jsonToList receives null whenever request_parties is NULL, even
                            // though the Request itself is being built.
                            final List<String> _tmpParties = DateListConverters.INSTANCE.jsonToList(_tmp_3);
                            final String _tmpAvailabilityId;
                            if (_cursor.isNull(_cursorIndexOfAvailabilityId)) {
                                _tmpAvailabilityId = null;
                            } else {
                                _tmpAvailabilityId = _cursor.getString(_cursorIndexOfAvailabilityId);
                            }
                            _tmpRequestResponseItemValue = new Request(_tmpUnticketedGuestCount, _tmpParties, _tmpAvailabilityId);
                        }
                        final TimeSlot _tmpTimeSlotValue;
                        // A null TimeSlot comes back only when both time columns are NULL. With
                        // time_slot_from set and time_slot_thru NULL, the result is a TimeSlot
                        // whose thru is whatever timestampToDate returns for null.
                        if (_cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfThru)) {
                            _tmpTimeSlotValue = null;
                        } else {
                            final Long _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getLong(_cursorIndexOfFrom) ;
                            }
                            final Date _tmpFrom = DateListConverters.INSTANCE.timestampToDate(_tmp_5);
                            final Long _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfThru)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getLong(_cursorIndexOfThru) ;
                            }
                            final Date _tmpThru = DateListConverters.INSTANCE.timestampToDate(_tmp_6);
                            _tmpTimeSlotValue = new TimeSlot(_tmpFrom, _tmpThru);
                        }
                        // The constructor's parameter order differs from the column order, with
                        // the Request second and the TimeSlot seventh. Several arguments are
                        // Strings, so swapping two of them would compile and silently exchange
                        // fields.
                        final ReservationEntity _item = new ReservationEntity(_tmpConfirmationNumberValue, _tmpRequestResponseItemValue, _tmpLotteryEntryIdValue, _tmpLotteryStatusValue, _tmpConfirmationExpiry, _tmpQueueIdValue, _tmpTimeSlotValue, _tmpStatusValue, _tmpRerackingDetailsUrlValue, _tmpReservationImageValue, _tmpLotteryWinnerValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, but the statement is kept, because the
                    // next invalidation runs the same query again.
                    _cursor.close();
                }
            }

            // The pooled statement goes back only when the callable is garbage-collected, after
            // the Flowable can no longer re-run. Releasing it inside call() would return it to the
            // pool while later emissions still depend on it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Applies each entity in turn within one transaction. Keys that match no row are skipped
     * silently, and no count of changed rows is returned.
     */
    @Override
    public void update(final ReservationEntity... reservations) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Binds and executes the update once per element. An empty array executes nothing but
            // still commits an empty transaction.
            this.updateAdapter.handleMultiple(reservations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Lists the key and queue id of every reservation that has no reservation_image yet. Filling
     * the image through updateStatus removes that row from later results.
     */
    @Override
    public List<QrRequest> getSummaries() {
        // Selecting only two columns keeps this query light, and IS NULL rather than "= NULL" is
        // what matches the empty images.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT confirmation_number, queue_id FROM table_reservations WHERE reservation_image IS NULL", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final List<QrRequest> _result = new ArrayList<QrRequest>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpConfirmationNumber;
                // Positions 0 and 1 follow the SELECT list order, not the table layout, so
                // reordering the query's columns means swapping these indexes too.
                if (_cursor.isNull(0)) {
                    _tmpConfirmationNumber = null;
                } else {
                    _tmpConfirmationNumber = _cursor.getString(0);
                }
                final String _tmpQueueId;
                if (_cursor.isNull(1)) {
                    _tmpQueueId = null;
                } else {
                    _tmpQueueId = _cursor.getString(1);
                }
                // QrRequest takes the key first and the queue id second, matching the two values
                // read above.
                final QrRequest _item = new QrRequest(_tmpConfirmationNumber, _tmpQueueId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the statement is released, so the statement is not
            // returned to the pool while results are still being read.
            _statement.release();
        }
    }

    /**
     * Removes the rows whose keys match the given entities, all in one transaction. Keys that are
     * not stored, or are null, remove nothing.
     */
    @Override
    public void delete(final ReservationEntity... reservations) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(reservations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes qrCode into reservation_image for the matching key. Passing null sets the column back
     * to NULL, which makes the row appear in getSummaries again.
     */
    @Override
    public void updateStatus(final String confirmationNumber, final String qrCode) {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken from the shared holder and given back in finally, whether the
        // update succeeds or throws, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = this.updateImageStatement.acquire();
        // Index 1 is the SET value and index 2 is the WHERE key, matching the order of the two ?
        // markers in the query.
        if (qrCode == null) {
            _stmt.bindNull( 1);
        } else {
            _stmt.bindString( 1, qrCode);
        }
        if (confirmationNumber == null) {
            _stmt.bindNull( 2);
        } else {
            _stmt.bindString( 2, confirmationNumber);
        }
        this.database.beginTransaction();
        try {
            // A key that matches no row changes zero rows, and no error is raised.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateImageStatement.release(_stmt);
        }
    }

    /**
     * Returns the stored reservation_image for one key. It returns null both when no row exists
     * and when the column is NULL, so callers cannot tell those two cases apart from the result
     * alone.
     */
    @Override
    public String findNoteById(final String confirmationNumber) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT reservation_image FROM table_reservations WHERE confirmation_number = ?", 1);
        if (confirmationNumber == null) {
            _statement.bindNull( 1);
        } else {
            _statement.bindString( 1, confirmationNumber);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final String _result;
            // moveToFirst returns false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the single reservation with this key, or null. A null key binds NULL, matches no row
     * under "= NULL", and therefore also returns null.
     */
    @Override
    public ReservationEntity findById(final String confirmationNumber) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_reservations WHERE confirmation_number = ?", 1);
        if (confirmationNumber == null) {
            _statement.bindNull( 1);
        } else {
            _statement.bindString( 1, confirmationNumber);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfConfirmationNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_number");
            final int _cursorIndexOfLotteryEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_entry_id");
            final int _cursorIndexOfLotteryStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
            final int _cursorIndexOfConfirmationExpiry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_expiry");
            final int _cursorIndexOfQueueId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRerackingDetailsUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reracking_details_url");
            final int _cursorIndexOfReservationImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_image");
            final int _cursorIndexOfLotteryWinner = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_lottery_winner");
            final int _cursorIndexOfUnticketedGuestCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_unticketed_guest_count");
            final int _cursorIndexOfParties = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_parties");
            final int _cursorIndexOfAvailabilityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_availability_id");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_from");
            final int _cursorIndexOfThru = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_thru");
            final ReservationEntity _result;
            // Only the first row is read. With the table keyed by confirmation_number, at most one
            // row can match.
            if (_cursor.moveToFirst()) {
                final String _tmpConfirmationNumberValue;
                if (_cursor.isNull(_cursorIndexOfConfirmationNumber)) {
                    _tmpConfirmationNumberValue = null;
                } else {
                    _tmpConfirmationNumberValue = _cursor.getString(_cursorIndexOfConfirmationNumber);
                }
                final String _tmpLotteryEntryIdValue;
                if (_cursor.isNull(_cursorIndexOfLotteryEntryId)) {
                    _tmpLotteryEntryIdValue = null;
                } else {
                    _tmpLotteryEntryIdValue = _cursor.getString(_cursorIndexOfLotteryEntryId);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLotteryStatus);
                }
                final LotteryStatus _tmpLotteryStatusValue = ReservationTypeConverters.INSTANCE.stringToLotteryStatus(_tmp);
                final String _tmpConfirmationExpiry;
                if (_cursor.isNull(_cursorIndexOfConfirmationExpiry)) {
                    _tmpConfirmationExpiry = null;
                } else {
                    _tmpConfirmationExpiry = _cursor.getString(_cursorIndexOfConfirmationExpiry);
                }
                final String _tmpQueueIdValue;
                if (_cursor.isNull(_cursorIndexOfQueueId)) {
                    _tmpQueueIdValue = null;
                } else {
                    _tmpQueueIdValue = _cursor.getString(_cursorIndexOfQueueId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                }
                final ReservationStatus _tmpStatusValue = ReservationTypeConverters.INSTANCE.stringToReservationStatus(_tmp_1);
                final String _tmpRerackingDetailsUrlValue;
                if (_cursor.isNull(_cursorIndexOfRerackingDetailsUrl)) {
                    _tmpRerackingDetailsUrlValue = null;
                } else {
                    _tmpRerackingDetailsUrlValue = _cursor.getString(_cursorIndexOfRerackingDetailsUrl);
                }
                final String _tmpReservationImageValue;
                if (_cursor.isNull(_cursorIndexOfReservationImage)) {
                    _tmpReservationImageValue = null;
                } else {
                    _tmpReservationImageValue = _cursor.getString(_cursorIndexOfReservationImage);
                }
                final Boolean _tmpLotteryWinnerValue;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLotteryWinner)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfLotteryWinner) ;
                }
                if (_tmp_2 == null) {
                    _tmpLotteryWinnerValue = null;
                } else {
                    _tmpLotteryWinnerValue = _tmp_2 != 0;
                }
                // The all-columns-NULL test here must stay identical to the ones in observeAll,
                // getAll and observeById. Otherwise the same row would map to different objects
                // depending on which read is used.
                final Request _tmpRequestResponseItemValue;
                if (_cursor.isNull(_cursorIndexOfUnticketedGuestCount) && _cursor.isNull(_cursorIndexOfParties) && _cursor.isNull(_cursorIndexOfAvailabilityId)) {
                    _tmpRequestResponseItemValue = null;
                } else {
                    final Integer _tmpUnticketedGuestCount;
                    if (_cursor.isNull(_cursorIndexOfUnticketedGuestCount)) {
                        _tmpUnticketedGuestCount = null;
                    } else {
                        _tmpUnticketedGuestCount = _cursor.getInt(_cursorIndexOfUnticketedGuestCount) ;
                    }
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfParties)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfParties);
                    }
                    final List<String> _tmpParties = DateListConverters.INSTANCE.jsonToList(_tmp_3);
                    final String _tmpAvailabilityId;
                    if (_cursor.isNull(_cursorIndexOfAvailabilityId)) {
                        _tmpAvailabilityId = null;
                    } else {
                        _tmpAvailabilityId = _cursor.getString(_cursorIndexOfAvailabilityId);
                    }
                    _tmpRequestResponseItemValue = new Request(_tmpUnticketedGuestCount, _tmpParties, _tmpAvailabilityId);
                }
                final TimeSlot _tmpTimeSlotValue;
                if (_cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfThru)) {
                    _tmpTimeSlotValue = null;
                } else {
                    final Long _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfFrom)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getLong(_cursorIndexOfFrom) ;
                    }
                    final Date _tmpFrom = DateListConverters.INSTANCE.timestampToDate(_tmp_5);
                    final Long _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfThru)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getLong(_cursorIndexOfThru) ;
                    }
                    final Date _tmpThru = DateListConverters.INSTANCE.timestampToDate(_tmp_6);
                    _tmpTimeSlotValue = new TimeSlot(_tmpFrom, _tmpThru);
                }
                // Same argument order as every other read path, so a change to the
                // ReservationEntity constructor has to be made in all four places.
                _result = new ReservationEntity(_tmpConfirmationNumberValue, _tmpRequestResponseItemValue, _tmpLotteryEntryIdValue, _tmpLotteryStatusValue, _tmpConfirmationExpiry, _tmpQueueIdValue, _tmpTimeSlotValue, _tmpStatusValue, _tmpRerackingDetailsUrlValue, _tmpReservationImageValue, _tmpLotteryWinnerValue);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking, one-shot counterpart of observeAll using identical column mapping. It runs on the
     * calling thread and returns an empty list for an empty table.
     */
    @Override
    public List<ReservationEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_reservations", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfConfirmationNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_number");
            final int _cursorIndexOfLotteryEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_entry_id");
            final int _cursorIndexOfLotteryStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
            final int _cursorIndexOfConfirmationExpiry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_expiry");
            final int _cursorIndexOfQueueId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRerackingDetailsUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reracking_details_url");
            final int _cursorIndexOfReservationImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_image");
            final int _cursorIndexOfLotteryWinner = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_lottery_winner");
            final int _cursorIndexOfUnticketedGuestCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_unticketed_guest_count");
            final int _cursorIndexOfParties = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_parties");
            final int _cursorIndexOfAvailabilityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_availability_id");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_from");
            final int _cursorIndexOfThru = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_thru");
            // Presized from the row count, exactly as in observeAll.
            final List<ReservationEntity> _result = new ArrayList<ReservationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpConfirmationNumberValue;
                if (_cursor.isNull(_cursorIndexOfConfirmationNumber)) {
                    _tmpConfirmationNumberValue = null;
                } else {
                    _tmpConfirmationNumberValue = _cursor.getString(_cursorIndexOfConfirmationNumber);
                }
                final String _tmpLotteryEntryIdValue;
                if (_cursor.isNull(_cursorIndexOfLotteryEntryId)) {
                    _tmpLotteryEntryIdValue = null;
                } else {
                    _tmpLotteryEntryIdValue = _cursor.getString(_cursorIndexOfLotteryEntryId);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLotteryStatus);
                }
                final LotteryStatus _tmpLotteryStatusValue = ReservationTypeConverters.INSTANCE.stringToLotteryStatus(_tmp);
                final String _tmpConfirmationExpiry;
                if (_cursor.isNull(_cursorIndexOfConfirmationExpiry)) {
                    _tmpConfirmationExpiry = null;
                } else {
                    _tmpConfirmationExpiry = _cursor.getString(_cursorIndexOfConfirmationExpiry);
                }
                final String _tmpQueueIdValue;
                if (_cursor.isNull(_cursorIndexOfQueueId)) {
                    _tmpQueueIdValue = null;
                } else {
                    _tmpQueueIdValue = _cursor.getString(_cursorIndexOfQueueId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                }
                final ReservationStatus _tmpStatusValue = ReservationTypeConverters.INSTANCE.stringToReservationStatus(_tmp_1);
                final String _tmpRerackingDetailsUrlValue;
                if (_cursor.isNull(_cursorIndexOfRerackingDetailsUrl)) {
                    _tmpRerackingDetailsUrlValue = null;
                } else {
                    _tmpRerackingDetailsUrlValue = _cursor.getString(_cursorIndexOfRerackingDetailsUrl);
                }
                final String _tmpReservationImageValue;
                if (_cursor.isNull(_cursorIndexOfReservationImage)) {
                    _tmpReservationImageValue = null;
                } else {
                    _tmpReservationImageValue = _cursor.getString(_cursorIndexOfReservationImage);
                }
                final Boolean _tmpLotteryWinnerValue;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLotteryWinner)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfLotteryWinner) ;
                }
                if (_tmp_2 == null) {
                    _tmpLotteryWinnerValue = null;
                } else {
                    _tmpLotteryWinnerValue = _tmp_2 != 0;
                }
                final Request _tmpRequestResponseItemValue;
                if (_cursor.isNull(_cursorIndexOfUnticketedGuestCount) && _cursor.isNull(_cursorIndexOfParties) && _cursor.isNull(_cursorIndexOfAvailabilityId)) {
                    _tmpRequestResponseItemValue = null;
                } else {
                    final Integer _tmpUnticketedGuestCount;
                    if (_cursor.isNull(_cursorIndexOfUnticketedGuestCount)) {
                        _tmpUnticketedGuestCount = null;
                    } else {
                        _tmpUnticketedGuestCount = _cursor.getInt(_cursorIndexOfUnticketedGuestCount) ;
                    }
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfParties)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfParties);
                    }
                    final List<String> _tmpParties = DateListConverters.INSTANCE.jsonToList(_tmp_3);
                    final String _tmpAvailabilityId;
                    if (_cursor.isNull(_cursorIndexOfAvailabilityId)) {
                        _tmpAvailabilityId = null;
                    } else {
                        _tmpAvailabilityId = _cursor.getString(_cursorIndexOfAvailabilityId);
                    }
                    _tmpRequestResponseItemValue = new Request(_tmpUnticketedGuestCount, _tmpParties, _tmpAvailabilityId);
                }
                final TimeSlot _tmpTimeSlotValue;
                if (_cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfThru)) {
                    _tmpTimeSlotValue = null;
                } else {
                    final Long _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfFrom)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getLong(_cursorIndexOfFrom) ;
                    }
                    final Date _tmpFrom = DateListConverters.INSTANCE.timestampToDate(_tmp_5);
                    final Long _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfThru)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getLong(_cursorIndexOfThru) ;
                    }
                    final Date _tmpThru = DateListConverters.INSTANCE.timestampToDate(_tmp_6);
                    _tmpTimeSlotValue = new TimeSlot(_tmpFrom, _tmpThru);
                }
                final ReservationEntity _item = new ReservationEntity(_tmpConfirmationNumberValue, _tmpRequestResponseItemValue, _tmpLotteryEntryIdValue, _tmpLotteryStatusValue, _tmpConfirmationExpiry, _tmpQueueIdValue, _tmpTimeSlotValue, _tmpStatusValue, _tmpRerackingDetailsUrlValue, _tmpReservationImageValue, _tmpLotteryWinnerValue);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here because this query runs once. The observable reads instead defer the
            // release to finalize.
            _statement.release();
        }
    }

    /**
     * The key is bound once at creation, so the LiveData always watches that one key. Any change
     * anywhere in table_reservations, even to another row, re-runs the query and re-emits.
     */
    @Override
    public LiveData<ReservationEntity> observeById(final String confirmationNumber) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_reservations WHERE confirmation_number = ?", 1);
        if (confirmationNumber == null) {
            _statement.bindNull( 1);
        } else {
            _statement.bindString( 1, confirmationNumber);
        }
        // The false flag runs each re-query without a surrounding transaction. The callable
        // executes whenever the LiveData is active and the table has been invalidated.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"table_reservations"}, false, new Callable<ReservationEntity>() {
            @Override
            public ReservationEntity call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(ReservationDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfConfirmationNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_number");
                    final int _cursorIndexOfLotteryEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_entry_id");
                    final int _cursorIndexOfLotteryStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
                    final int _cursorIndexOfConfirmationExpiry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_expiry");
                    final int _cursorIndexOfQueueId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
                    final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRerackingDetailsUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reracking_details_url");
                    final int _cursorIndexOfReservationImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_image");
                    final int _cursorIndexOfLotteryWinner = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_lottery_winner");
                    final int _cursorIndexOfUnticketedGuestCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_unticketed_guest_count");
                    final int _cursorIndexOfParties = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_parties");
                    final int _cursorIndexOfAvailabilityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_availability_id");
                    final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_from");
                    final int _cursorIndexOfThru = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_thru");
                    final ReservationEntity _result;
                    // Emits null when no row matches, for example right after the observed
                    // reservation has been deleted.
                    if (_cursor.moveToFirst()) {
                        final String _tmpConfirmationNumberValue;
                        if (_cursor.isNull(_cursorIndexOfConfirmationNumber)) {
                            _tmpConfirmationNumberValue = null;
                        } else {
                            _tmpConfirmationNumberValue = _cursor.getString(_cursorIndexOfConfirmationNumber);
                        }
                        final String _tmpLotteryEntryIdValue;
                        if (_cursor.isNull(_cursorIndexOfLotteryEntryId)) {
                            _tmpLotteryEntryIdValue = null;
                        } else {
                            _tmpLotteryEntryIdValue = _cursor.getString(_cursorIndexOfLotteryEntryId);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLotteryStatus);
                        }
                        final LotteryStatus _tmpLotteryStatusValue = ReservationTypeConverters.INSTANCE.stringToLotteryStatus(_tmp);
                        final String _tmpConfirmationExpiry;
                        if (_cursor.isNull(_cursorIndexOfConfirmationExpiry)) {
                            _tmpConfirmationExpiry = null;
                        } else {
                            _tmpConfirmationExpiry = _cursor.getString(_cursorIndexOfConfirmationExpiry);
                        }
                        final String _tmpQueueIdValue;
                        if (_cursor.isNull(_cursorIndexOfQueueId)) {
                            _tmpQueueIdValue = null;
                        } else {
                            _tmpQueueIdValue = _cursor.getString(_cursorIndexOfQueueId);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final ReservationStatus _tmpStatusValue = ReservationTypeConverters.INSTANCE.stringToReservationStatus(_tmp_1);
                        final String _tmpRerackingDetailsUrlValue;
                        if (_cursor.isNull(_cursorIndexOfRerackingDetailsUrl)) {
                            _tmpRerackingDetailsUrlValue = null;
                        } else {
                            _tmpRerackingDetailsUrlValue = _cursor.getString(_cursorIndexOfRerackingDetailsUrl);
                        }
                        final String _tmpReservationImageValue;
                        if (_cursor.isNull(_cursorIndexOfReservationImage)) {
                            _tmpReservationImageValue = null;
                        } else {
                            _tmpReservationImageValue = _cursor.getString(_cursorIndexOfReservationImage);
                        }
                        final Boolean _tmpLotteryWinnerValue;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLotteryWinner)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfLotteryWinner) ;
                        }
                        if (_tmp_2 == null) {
                            _tmpLotteryWinnerValue = null;
                        } else {
                            _tmpLotteryWinnerValue = _tmp_2 != 0;
                        }
                        final Request _tmpRequestResponseItemValue;
                        if (_cursor.isNull(_cursorIndexOfUnticketedGuestCount) && _cursor.isNull(_cursorIndexOfParties) && _cursor.isNull(_cursorIndexOfAvailabilityId)) {
                            _tmpRequestResponseItemValue = null;
                        } else {
                            final Integer _tmpUnticketedGuestCount;
                            if (_cursor.isNull(_cursorIndexOfUnticketedGuestCount)) {
                                _tmpUnticketedGuestCount = null;
                            } else {
                                _tmpUnticketedGuestCount = _cursor.getInt(_cursorIndexOfUnticketedGuestCount) ;
                            }
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfParties)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfParties);
                            }
                            final List<String> _tmpParties = DateListConverters.INSTANCE.jsonToList(_tmp_3);
                            final String _tmpAvailabilityId;
                            if (_cursor.isNull(_cursorIndexOfAvailabilityId)) {
                                _tmpAvailabilityId = null;
                            } else {
                                _tmpAvailabilityId = _cursor.getString(_cursorIndexOfAvailabilityId);
                            }
                            _tmpRequestResponseItemValue = new Request(_tmpUnticketedGuestCount, _tmpParties, _tmpAvailabilityId);
                        }
                        final TimeSlot _tmpTimeSlotValue;
                        if (_cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfThru)) {
                            _tmpTimeSlotValue = null;
                        } else {
                            final Long _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getLong(_cursorIndexOfFrom) ;
                            }
                            final Date _tmpFrom = DateListConverters.INSTANCE.timestampToDate(_tmp_5);
                            final Long _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfThru)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getLong(_cursorIndexOfThru) ;
                            }
                            final Date _tmpThru = DateListConverters.INSTANCE.timestampToDate(_tmp_6);
                            _tmpTimeSlotValue = new TimeSlot(_tmpFrom, _tmpThru);
                        }
                        // Built with the same argument order as the other read paths, with the
                        // Request second and the TimeSlot seventh.
                        _result = new ReservationEntity(_tmpConfirmationNumberValue, _tmpRequestResponseItemValue, _tmpLotteryEntryIdValue, _tmpLotteryStatusValue, _tmpConfirmationExpiry, _tmpQueueIdValue, _tmpTimeSlotValue, _tmpStatusValue, _tmpRerackingDetailsUrlValue, _tmpReservationImageValue, _tmpLotteryWinnerValue);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every emission. The bound statement stays alive
                    // for the next re-query.
                    _cursor.close();
                }
            }

            // Gives the bound statement back to the pool only once the LiveData's callable is
            // unreachable, since each re-query still needs the key bound at creation.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
