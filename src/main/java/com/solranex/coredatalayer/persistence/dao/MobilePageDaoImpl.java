/*
 * Stores and reads mobile page rows in the table_mobile_pages table through Room. Writes go
 * through one insertion adapter whose statement replaces a conflicting row and flattens the nested
 * external ids into four trailing columns. The single-page read rebuilds that nesting from the
 * same columns. Every write runs inside a database transaction that commits only when the work
 * returns without throwing, and each prepared statement is handed back to Room once used.
 * replaceAllMobilePages hands its whole body to the interface's default implementation, so
 * whatever that body calls shares one transaction.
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

import com.solranex.coredatalayer.model.common.ExternalIds;
import com.solranex.coredatalayer.model.mobilepage.MobilePageEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MobilePageDaoImpl implements MobilePageDao {
  // Database shared by every method; it supplies transactions and query execution, and both
  // statement holders below are built against it.
  private final RoomDatabase __db;

  // Holds the upsert statement; inserting an array binds each entity in turn to that one compiled
  // statement and executes it.
  private final EntityInsertionAdapter<MobilePageEntity> __insertionAdapterOfMobilePageEntity;

  // Reusable delete statement; each acquire must be paired with a release so it can be handed out
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMobilePages;

  public MobilePageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobilePageEntity = new EntityInsertionAdapter<MobilePageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one under a uniqueness constraint
        // deletes that row and takes its place instead of failing. bind fills the fifteen
        // placeholders in this column order.
        return "INSERT OR REPLACE INTO `table_mobile_pages` (`id`,`tridionId`,`titleName`,`mobileDisplayName`,`thumbnailImageUrl`,`venueName`,`landName`,`shortDescription`,`pageIdentifier`,`phoneNumber`,`url`,`tridion`,`contentId`,`mfoIdentifier`,`rrIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MobilePageEntity entity) {
        // Positions are 1-based and follow the column list above. All fifteen positions are bound
        // on each call, so no value from an earlier entity in the same batch can remain on the
        // reused statement.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTridionId() == null) {
          statement.bindNull(2);
        } else {
          // The Integer is widened into SQLite's 64-bit integer binding; getMobilePage narrows it
          // back with getInt.
          statement.bindLong(2, entity.getTridionId());
        }
        if (entity.getTitleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitleName());
        }
        if (entity.getMobileDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMobileDisplayName());
        }
        if (entity.getThumbnailImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailImageUrl());
        }
        if (entity.getVenueName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVenueName());
        }
        if (entity.getLandName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLandName());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getShortDescription());
        }
        if (entity.getPageIdentifier() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPageIdentifier());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhoneNumber());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUrl());
        }
        // The nested ids object is stored flattened, so its four fields become columns 12 to 15 of
        // the same row.
        final ExternalIds _tmpExternalIds = entity.getExternalIds();
        if (_tmpExternalIds != null) {
          if (_tmpExternalIds.getTridion() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpExternalIds.getTridion());
          }
          if (_tmpExternalIds.getContentId() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpExternalIds.getContentId());
          }
          if (_tmpExternalIds.getMfoIdentifier() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpExternalIds.getMfoIdentifier());
          }
          if (_tmpExternalIds.getRrIdentifier() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpExternalIds.getRrIdentifier());
          }
        } else {
          // A missing ids object still needs all four positions bound. With NULL in each,
          // getMobilePage later reads the ids back as null.
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
      }
    };
    this.__preparedStmtOfDeleteAllMobilePages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM table_mobile_pages";
        return _query;
      }
    };
  }

  // Empty list: no type converters are needed, since every column binds directly as text or
  // integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void replaceAllMobilePages(MobilePageEntity... mobilePageEntities) {
    // The delegated body runs between begin and end. It commits only if it returns normally; an
    // exception skips setTransactionSuccessful, so endTransaction rolls everything back.
    // Transactions begun by calls made inside it nest within this one.
    __db.beginTransaction();
    try {
      MobilePageDao.DefaultImpls.replaceAllMobilePages(MobilePageDaoImpl.this, mobilePageEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMobilePages() {
    // Room's guard against running this blocking call from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMobilePages.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored. On an empty table this deletes zero rows and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is available
      // to the next caller.
      __preparedStmtOfDeleteAllMobilePages.release(_stmt);
    }
  }

  @Override
  public MobilePageEntity getMobilePage(String pageIdentifier) {
    // The comparison is exact, so only a page with this very identifier matches. A null argument
    // binds NULL, which matches no
    // row, so the result is null.
    final String _sql = "SELECT * FROM table_mobile_pages WHERE pageIdentifier = ?";
    // Acquires a pooled query object sized for one argument. It is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. The cursor is closed in the finally block
    // whatever happens.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before the cursor moves. A table missing any of these
      // columns therefore throws even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTridionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tridionId");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
      final int _cursorIndexOfMobileDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileDisplayName");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
      final int _cursorIndexOfLandName = CursorUtil.getColumnIndexOrThrow(_cursor, "landName");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfPageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIdentifier");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTridion = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
      final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
      final MobilePageEntity _result;
      // Only the first row is read. If several rows share the identifier, the query has no ORDER
      // BY, so which one returns is unspecified. No row gives null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // Each column is tested with isNull first because getLong or getInt on a NULL column may
        // return 0, which would turn a missing id into a real-looking zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpTridionId;
        if (_cursor.isNull(_cursorIndexOfTridionId)) {
          _tmpTridionId = null;
        } else {
          _tmpTridionId = _cursor.getInt(_cursorIndexOfTridionId);
        }
        final String _tmpTitleName;
        if (_cursor.isNull(_cursorIndexOfTitleName)) {
          _tmpTitleName = null;
        } else {
          _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        }
        final String _tmpMobileDisplayName;
        if (_cursor.isNull(_cursorIndexOfMobileDisplayName)) {
          _tmpMobileDisplayName = null;
        } else {
          _tmpMobileDisplayName = _cursor.getString(_cursorIndexOfMobileDisplayName);
        }
        final String _tmpThumbnailImageUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
          _tmpThumbnailImageUrl = null;
        } else {
          _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        }
        final String _tmpVenueName;
        if (_cursor.isNull(_cursorIndexOfVenueName)) {
          _tmpVenueName = null;
        } else {
          _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        }
        final String _tmpLandName;
        if (_cursor.isNull(_cursorIndexOfLandName)) {
          _tmpLandName = null;
        } else {
          _tmpLandName = _cursor.getString(_cursorIndexOfLandName);
        }
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpPageIdentifier;
        if (_cursor.isNull(_cursorIndexOfPageIdentifier)) {
          _tmpPageIdentifier = null;
        } else {
          _tmpPageIdentifier = _cursor.getString(_cursorIndexOfPageIdentifier);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // The embedded ids are null only when all of their columns are null
        final ExternalIds _tmpExternalIds;
        // For example, ids stored as ("a", null, null, null) come back as an ExternalIds holding
        // "a" and three nulls. Ids stored with all four fields null come back as null rather than
        // an empty object, the same as when no ids object was written.
        if (_cursor.isNull(_cursorIndexOfTridion) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier)) {
          _tmpExternalIds = null;
        } else {
          final String _tmpTridion;
          if (_cursor.isNull(_cursorIndexOfTridion)) {
            _tmpTridion = null;
          } else {
            _tmpTridion = _cursor.getString(_cursorIndexOfTridion);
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
          _tmpExternalIds = new ExternalIds(_tmpTridion,_tmpContentId,_tmpMfoIdentifier,_tmpRrIdentifier);
        }
        // The constructor takes twelve arguments in this order; the four id columns arrive packed
        // in the single ExternalIds argument.
        _result = new MobilePageEntity(_tmpId,_tmpTridionId,_tmpTitleName,_tmpMobileDisplayName,_tmpThumbnailImageUrl,_tmpVenueName,_tmpLandName,_tmpShortDescription,_tmpPageIdentifier,_tmpPhoneNumber,_tmpUrl,_tmpExternalIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public void replaceMobilePages(MobilePageEntity... mobilePageEntities) {
    // Binds and inserts every entity within one transaction, so a batch is all-or-nothing: if any
    // insert throws, none of the rows are kept. An empty array opens and commits a transaction
    // that changes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMobilePageEntity.insert(mobilePageEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
