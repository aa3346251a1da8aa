/*
 * Maps RecommendedItinerary objects to and from table_recommended_itineraries through an insert
 * adapter, an update adapter and a cursor read. Both adapters bind the same five columns in the
 * same order, and the update adds the id again for its WHERE clause. One ListTypeConverters
 * instance turns the list of Long values into a string column on write and back into a list on
 * read. insert chains the two adapters into an update-then-insert within one transaction, while
 * insertIgnore uses only the insert adapter.
 */
package com.solranex.coredatalayer.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary;
import com.solranex.coredatalayer.persistence.typeconverters.ListTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecommendedItineraryDaoImpl implements RecommendedItineraryDao {
    private final RoomDatabase database;

    /**
     * The SQL is INSERT OR IGNORE, so a row whose Id already exists is left unchanged and no
     * exception is raised.
     */
    private final EntityInsertionAdapter<RecommendedItinerary> insertionAdapter;

    /**
     * Its handle() return value, the number of rows changed, is what insert uses to decide whether
     * an insert is still needed.
     */
    private final EntityDeletionOrUpdateAdapter<RecommendedItinerary> updateAdapter;

    /**
     * One instance is created per DAO and used by both adapters and by getAll, so the write and
     * read sides share its string format.
     */
    private final ListTypeConverters longListConverter = new ListTypeConverters();

    public RecommendedItineraryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RecommendedItinerary>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `table_recommended_itineraries` (`Id`,`ItineraryName`,`City`,`CategoryImage`,`ItineraryPoiDetails`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecommendedItinerary value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getItineraryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getItineraryName());
                }
                if (value.getCity() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCity());
                }
                if (value.getCategoryImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCategoryImage());
                }
                // The converter's result decides between a text value and NULL for column 5. A
                // null return, for example, stores NULL.
                final String _tmp = RecommendedItineraryDaoImpl.this.longListConverter.longListToJson(value.getItineraryPoiDetails());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecommendedItinerary>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `table_recommended_itineraries` SET `Id` = ?,`ItineraryName` = ?,`City` = ?,`CategoryImage` = ?,`ItineraryPoiDetails` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecommendedItinerary value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getItineraryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getItineraryName());
                }
                if (value.getCity() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCity());
                }
                if (value.getCategoryImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCategoryImage());
                }
                final String _tmp = RecommendedItineraryDaoImpl.this.longListConverter.longListToJson(value.getItineraryPoiDetails());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                // The sixth placeholder repeats the Id for WHERE. With a null Id it becomes Id =
                // NULL, which matches no row, so the update changes nothing.
                if (value.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getId());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<RecommendedItinerary> itineraries) {
        this.database.beginTransaction();
        try {
            RecommendedItineraryDao.DefaultImpls.insertAll(RecommendedItineraryDaoImpl.this, itineraries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(final RecommendedItinerary itinerary) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            if (this.updateAdapter.handle(itinerary) == 0) {
                this.insertionAdapter.insert(itinerary);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<RecommendedItinerary> getAll() {
        // Column indices are resolved by name before the loop, and an empty table returns an empty
        // list.
        final String _sql = "Select * from table_recommended_itineraries";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfItineraryName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItineraryName");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
            final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryImage");
            final int _cursorIndexOfItineraryPoiDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ItineraryPoiDetails");
            final List<RecommendedItinerary> _result = new ArrayList<RecommendedItinerary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _tmpId;
                // The isNull checks keep NULL columns as null fields, since getInt and getString
                // alone would not show that a value is absent.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpItineraryName;
                if (_cursor.isNull(_cursorIndexOfItineraryName)) {
                    _tmpItineraryName = null;
                } else {
                    _tmpItineraryName = _cursor.getString(_cursorIndexOfItineraryName);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCategoryImage;
                if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
                    _tmpCategoryImage = null;
                } else {
                    _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
                }
                final List<Long> _tmpItineraryPoiDetails;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfItineraryPoiDetails)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfItineraryPoiDetails);
                }
                // The stored string, or null for a NULL column, goes through the same converter
                // instance the adapters use to write it.
                _tmpItineraryPoiDetails = this.longListConverter.jsonToLongList(_tmp);
                final RecommendedItinerary _item = new RecommendedItinerary(_tmpId, _tmpItineraryName, _tmpCity, _tmpCategoryImage, _tmpItineraryPoiDetails);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertIgnore(final RecommendedItinerary itinerary) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result = this.insertionAdapter.insertAndReturnId(itinerary);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }
}
