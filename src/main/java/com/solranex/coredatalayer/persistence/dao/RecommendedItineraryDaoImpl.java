package com.solranex.coredatalayer.persistence.dao;

import android.database.Cursor;

import androidx.room.q;
import androidx.room.r;
import androidx.room.s0;
import androidx.room.util.b;
import androidx.room.util.c;
import androidx.room.v0;
import androidx.sqlite.db.k;

import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary;
import com.solranex.coredatalayer.persistence.typeconverters.ListTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores RecommendedItinerary rows in table_recommended_itineraries. The column names are
 * capitalised, and the name lookups in getAll use the same spelling.
 */
public final class RecommendedItineraryDaoImpl implements RecommendedItineraryDao {
    private final s0 database;

    private final r<RecommendedItinerary> insertionAdapter;

    private final q<RecommendedItinerary> updateAdapter;

    /**
     * One converter instance is shared by both adapters and by getAll.
     */
    private final ListTypeConverters longListConverter = new ListTypeConverters();

    public RecommendedItineraryDaoImpl(final s0 database) {
        this.database = database;
        this.insertionAdapter = new r<RecommendedItinerary>(database) {
            @Override
            public String d() {
                // There are five placeholders in column order. OR IGNORE leaves a row with an
                // existing Id unchanged and drops the new one without an error.
                return "INSERT OR IGNORE INTO `table_recommended_itineraries` (`Id`,`ItineraryName`,`City`,`CategoryImage`,`ItineraryPoiDetails`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(final k statement, final RecommendedItinerary value) {
                if (value.getId() == null) {
                    statement.Q(1);
                } else {
                    statement.k(1, value.getId());
                }
                if (value.getItineraryName() == null) {
                    statement.Q(2);
                } else {
                    statement.d(2, value.getItineraryName());
                }
                if (value.getCity() == null) {
                    statement.Q(3);
                } else {
                    statement.d(3, value.getCity());
                }
                if (value.getCategoryImage() == null) {
                    statement.Q(4);
                } else {
                    statement.d(4, value.getCategoryImage());
                }
                // The list of Long values is stored as one JSON text column. A null result from
                // the converter is bound as a null column.
                final String _tmp = RecommendedItineraryDaoImpl.this.longListConverter.longListToJson(value.getItineraryPoiDetails());
                if (_tmp == null) {
                    statement.Q(5);
                } else {
                    statement.d(5, _tmp);
                }
            }
        };
        this.updateAdapter = new q<RecommendedItinerary>(database) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `table_recommended_itineraries` SET `Id` = ?,`ItineraryName` = ?,`City` = ?,`CategoryImage` = ?,`ItineraryPoiDetails` = ? WHERE `Id` = ?";
            }

            @Override
            public void g(final k statement, final RecommendedItinerary value) {
                if (value.getId() == null) {
                    statement.Q(1);
                } else {
                    statement.k(1, value.getId());
                }
                if (value.getItineraryName() == null) {
                    statement.Q(2);
                } else {
                    statement.d(2, value.getItineraryName());
                }
                if (value.getCity() == null) {
                    statement.Q(3);
                } else {
                    statement.d(3, value.getCity());
                }
                if (value.getCategoryImage() == null) {
                    statement.Q(4);
                } else {
                    statement.d(4, value.getCategoryImage());
                }
                final String _tmp = RecommendedItineraryDaoImpl.this.longListConverter.longListToJson(value.getItineraryPoiDetails());
                if (_tmp == null) {
                    statement.Q(5);
                } else {
                    statement.d(5, _tmp);
                }
                // The sixth placeholder repeats the Id for the WHERE clause. A null Id matches no
                // row.
                if (value.getId() == null) {
                    statement.Q(6);
                } else {
                    statement.k(6, value.getId());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<RecommendedItinerary> itineraries) {
        this.database.e();
        try {
            RecommendedItineraryDao.DaoInsertHelper.insertMissing(RecommendedItineraryDaoImpl.this, itineraries);
            this.database.C();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void insert(final RecommendedItinerary itinerary) {
        this.database.d();
        this.database.e();
        try {
            this.updateAdapter.h(itinerary);
            this.database.C();
        } finally {
            this.database.i();
        }
    }

    @Override
    public List<RecommendedItinerary> getAll() {
        final String _sql = "Select * from table_recommended_itineraries";
        final v0 _statement = v0.c(_sql, 0);
        this.database.d();
        final Cursor _cursor = c.b(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = b.e(_cursor, "Id");
            final int _cursorIndexOfItineraryName = b.e(_cursor, "ItineraryName");
            final int _cursorIndexOfCity = b.e(_cursor, "City");
            final int _cursorIndexOfCategoryImage = b.e(_cursor, "CategoryImage");
            final int _cursorIndexOfItineraryPoiDetails = b.e(_cursor, "ItineraryPoiDetails");
            // An empty table gives an empty list, never null.
            final List<RecommendedItinerary> _result = new ArrayList<RecommendedItinerary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _tmpId;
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
                // The converter is called even for a null column, so the converter decides what a
                // null column becomes.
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
        this.database.d();
        this.database.e();
        try {
            long _result = this.insertionAdapter.k(itinerary);
            this.database.C();
            return _result;
        } finally {
            this.database.i();
        }
    }
}
