package com.solranex.coredatalayer.persistence.dao;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQLite access for table_favorites.
 */
public final class FavoritesDaoImpl implements FavoritesDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfInsertFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  public FavoritesDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsertFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO table_favorites (poiId, isChecked) VALUES (?, ?)";
      }
    };
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_favorites WHERE poiId = ?";
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE table_favorites SET isChecked = ? WHERE poiId = ?";
      }
    };
  }

  @Override
  public void insertFavorite(final Long poiId, final boolean isChecked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertFavorite.acquire();
    bindPoiId(_stmt, 1, poiId);
    _stmt.bindLong(2, isChecked ? 1 : 0);
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertFavorite.release(_stmt);
    }
  }

  @Override
  public void deleteFavorite(final Long poiId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
    bindPoiId(_stmt, 1, poiId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavorite.release(_stmt);
    }
  }

  @Override
  public void updateFavorite(final Long poiId, final boolean isChecked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    _stmt.bindLong(1, isChecked ? 1 : 0);
    bindPoiId(_stmt, 2, poiId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  private static void bindPoiId(final SupportSQLiteStatement stmt, final int index, final Long poiId) {
    if (poiId == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, poiId);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
