/*
 * Maps News objects to and from rows of table_news in a Room database. Writes go through three
 * statement adapters built in the constructor, and reads rebuild News and ExternalIds values from
 * cursors column by column. getAllNews and getNewsById run once on the calling thread and free
 * their statement at once. observeNewsList, observeNews and observeNewsIds return LiveData that
 * keeps its bound statement and re-queries when table_news is invalidated. Four methods hand their
 * work to NewsDao.DefaultImpls inside one transaction on the shared __db, so their writes commit
 * or roll back together.
 */
package com.solranex.coredatalayer.persistence.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.common.ExternalIds;
import com.solranex.coredatalayer.model.news.News;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method uses the one RoomDatabase given to the constructor. The adapters are created once
 * and reused, so their SQL column lists fix the bind positions for the life of this object.
 */
public final class NewsDaoImpl implements NewsDao {
  /**
   * Every query, transaction and invalidation-tracker call runs through this database. The
   * transactions opened by the write methods below are all begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertNews. Its statement uses OR IGNORE, so an insert that would break a table
   * constraint writes nothing instead of throwing.
   */
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  /**
   * Used only by deleteNews. Rows are matched on id alone.
   */
  private final EntityDeletionOrUpdateAdapter<News> __deletionAdapterOfNews;

  /**
   * Used only by updateNews. It rewrites all 26 columns of the row whose id equals the entity's
   * id.
   */
  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  /**
   * Builds each adapter as an anonymous subclass that pairs a SQL string from createQuery with a
   * bind method filling that string's placeholders. Each adapter gets __db so its statement is
   * compiled against this database.
   */
  public NewsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // The column order here, the order of the ? marks and the bind indexes in bind must all
        // stay aligned: position 1 is id and position 26 is rrIdentifier. Adding a column means
        // adding a name, a ? and a bind call at the same position.
        return "INSERT OR IGNORE INTO `table_news` (`id`,`createdDate`,`lastUpdatedDate`,`startDate`,`expirationDate`,`messageHeading`,`messageBody`,`detailImageUrl`,`inParkNotification`,`outOfParkNotification`,`notificationTypeId`,`linkId`,`linkDestination`,`isExternalLink`,`iOSLink`,`androidLink`,`urlEndpoint`,`startDateInMillis`,`expirationDateInMillis`,`lastUpdatedDateInMillis`,`createdDateInMillis`,`hasBeenRead`,`tridion`,`contentId`,`mfoIdentifier`,`rrIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final News entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreatedDate());
        }
        if (entity.getLastUpdatedDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastUpdatedDate());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStartDate());
        }
        if (entity.getExpirationDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpirationDate());
        }
        // The heading and body getters feed the messageHeading and messageBody columns. Getter
        // names and column names differ, so this index order is the only link between them.
        if (entity.getHeading() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHeading());
        }
        if (entity.getBody() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBody());
        }
        if (entity.getDetailImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDetailImageUrl());
        }
        if (entity.getInParkNotification() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInParkNotification());
        }
        if (entity.getOutOfParkNotification() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOutOfParkNotification());
        }
        if (entity.getNotificationTypeId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotificationTypeId());
        }
        // linkId is a Long and is bound with bindLong, unlike the string columns next to it. It is
        // read back with getLong.
        if (entity.getLinkId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getLinkId());
        }
        if (entity.getLinkDestination() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLinkDestination());
        }
        // Encodes the nullable Boolean as an SQLite integer: true becomes 1, false becomes 0, and
        // null stays null so that the branch below binds NULL. For example, Boolean.FALSE is
        // stored as 0, not as NULL.
        final Integer _tmp = entity.isExternalLink() == null ? null : (entity.isExternalLink() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp);
        }
        if (entity.getIosLink() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIosLink());
        }
        if (entity.getAndroidLink() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAndroidLink());
        }
        if (entity.getUrlEndpoint() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUrlEndpoint());
        }
        // The four millis columns hold longs that observeNewsList and observeNewsIds compare with
        // the caller's time. A null here binds NULL, and a NULL makes the row fail those
        // comparisons, so the row never shows up in those windows.
        if (entity.getStartDateInMillis() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getStartDateInMillis());
        }
        if (entity.getExpirationDateInMillis() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getExpirationDateInMillis());
        }
        if (entity.getLastUpdatedDateInMillis() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getLastUpdatedDateInMillis());
        }
        if (entity.getCreatedDateInMillis() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getCreatedDateInMillis());
        }
        // hasBeenRead uses the same 1, 0 or NULL encoding as isExternalLink. The reading code
        // turns it back with a nonzero test.
        final Integer _tmp_1 = entity.getHasBeenRead() == null ? null : (entity.getHasBeenRead() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_1);
        }
        // ExternalIds is spread over four columns of the same row instead of a separate table. It
        // is read into a local once, so both branches below work on the same object.
        final ExternalIds _tmpExternalIds = entity.getExternalIds();
        if (_tmpExternalIds != null) {
          if (_tmpExternalIds.getTridion() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpExternalIds.getTridion());
          }
          if (_tmpExternalIds.getContentId() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpExternalIds.getContentId());
          }
          if (_tmpExternalIds.getMfoIdentifier() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpExternalIds.getMfoIdentifier());
          }
          if (_tmpExternalIds.getRrIdentifier() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpExternalIds.getRrIdentifier());
          }
        } else {
          // A null ExternalIds must still bind all four positions. The adapter's statement can be
          // reused from one entity to the next, and SQLite keeps bindings between runs, so an
          // unbound position could carry the previous entity's value.
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
        }
      }
    };
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, and every other field of the passed News is ignored, so an
        // out-of-date copy still deletes the current row. A null id binds NULL, and "id = NULL"
        // matches no row, so nothing is deleted.
        return "DELETE FROM `table_news` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final News entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id receive the same value, so the row keeps its id. OR REPLACE means
        // that when the new values clash with another row's unique constraint, SQLite removes that
        // other row instead of failing the update.
        return "UPDATE OR REPLACE `table_news` SET `id` = ?,`createdDate` = ?,`lastUpdatedDate` = ?,`startDate` = ?,`expirationDate` = ?,`messageHeading` = ?,`messageBody` = ?,`detailImageUrl` = ?,`inParkNotification` = ?,`outOfParkNotification` = ?,`notificationTypeId` = ?,`linkId` = ?,`linkDestination` = ?,`isExternalLink` = ?,`iOSLink` = ?,`androidLink` = ?,`urlEndpoint` = ?,`startDateInMillis` = ?,`expirationDateInMillis` = ?,`lastUpdatedDateInMillis` = ?,`createdDateInMillis` = ?,`hasBeenRead` = ?,`tridion` = ?,`contentId` = ?,`mfoIdentifier` = ?,`rrIdentifier` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final News entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreatedDate());
        }
        if (entity.getLastUpdatedDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastUpdatedDate());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStartDate());
        }
        if (entity.getExpirationDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpirationDate());
        }
        if (entity.getHeading() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHeading());
        }
        if (entity.getBody() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBody());
        }
        if (entity.getDetailImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDetailImageUrl());
        }
        if (entity.getInParkNotification() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInParkNotification());
        }
        if (entity.getOutOfParkNotification() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOutOfParkNotification());
        }
        if (entity.getNotificationTypeId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotificationTypeId());
        }
        if (entity.getLinkId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getLinkId());
        }
        if (entity.getLinkDestination() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLinkDestination());
        }
        final Integer _tmp = entity.isExternalLink() == null ? null : (entity.isExternalLink() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp);
        }
        if (entity.getIosLink() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIosLink());
        }
        if (entity.getAndroidLink() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAndroidLink());
        }
        if (entity.getUrlEndpoint() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUrlEndpoint());
        }
        if (entity.getStartDateInMillis() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getStartDateInMillis());
        }
        if (entity.getExpirationDateInMillis() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getExpirationDateInMillis());
        }
        if (entity.getLastUpdatedDateInMillis() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getLastUpdatedDateInMillis());
        }
        if (entity.getCreatedDateInMillis() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getCreatedDateInMillis());
        }
        final Integer _tmp_1 = entity.getHasBeenRead() == null ? null : (entity.getHasBeenRead() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_1);
        }
        final ExternalIds _tmpExternalIds = entity.getExternalIds();
        if (_tmpExternalIds != null) {
          if (_tmpExternalIds.getTridion() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpExternalIds.getTridion());
          }
          if (_tmpExternalIds.getContentId() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpExternalIds.getContentId());
          }
          if (_tmpExternalIds.getMfoIdentifier() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpExternalIds.getMfoIdentifier());
          }
          if (_tmpExternalIds.getRrIdentifier() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpExternalIds.getRrIdentifier());
          }
        } else {
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
        }
        // Binds the WHERE key. A null id binds NULL, which matches nothing, so that entity is
        // skipped without an error.
        if (entity.getId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getId());
        }
      }
    };
  }

  /**
   * Lists no converter classes. Every column is bound and read with plain long, int or string
   * calls, so no type converter takes part in this mapping.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<News> getAllNews() {
    // Takes a pooled statement with zero arguments. The finally block must return it, because
    // nothing else holds on to it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_news", 0);
    // Room's guard against calling this blocking read from inside a suspending transaction. It
    // fails fast before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so once started it reads to the end.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, not once per row. If a name is
      // missing, CursorUtil throws IllegalArgumentException before any row is read, so a renamed
      // column must be changed here as well as in the adapters.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "messageHeading");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "messageBody");
      final int _cursorIndexOfDetailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrl");
      final int _cursorIndexOfInParkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "inParkNotification");
      final int _cursorIndexOfOutOfParkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfParkNotification");
      final int _cursorIndexOfNotificationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTypeId");
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
      final int _cursorIndexOfLinkDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDestination");
      final int _cursorIndexOfIsExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isExternalLink");
      final int _cursorIndexOfIosLink = CursorUtil.getColumnIndexOrThrow(_cursor, "iOSLink");
      final int _cursorIndexOfAndroidLink = CursorUtil.getColumnIndexOrThrow(_cursor, "androidLink");
      final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
      final int _cursorIndexOfStartDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateInMillis");
      final int _cursorIndexOfExpirationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateInMillis");
      final int _cursorIndexOfLastUpdatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateInMillis");
      final int _cursorIndexOfCreatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateInMillis");
      final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
      final int _cursorIndexOfTridionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
      final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final News _item;
        final Long _tmpId;
        // isNull is tested before getLong because getLong returns 0 for a NULL. Without the test,
        // a missing id could not be told apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpLastUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmpLastUpdatedDate = null;
        } else {
          _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpDetailImageUrl;
        if (_cursor.isNull(_cursorIndexOfDetailImageUrl)) {
          _tmpDetailImageUrl = null;
        } else {
          _tmpDetailImageUrl = _cursor.getString(_cursorIndexOfDetailImageUrl);
        }
        final String _tmpInParkNotification;
        if (_cursor.isNull(_cursorIndexOfInParkNotification)) {
          _tmpInParkNotification = null;
        } else {
          _tmpInParkNotification = _cursor.getString(_cursorIndexOfInParkNotification);
        }
        final String _tmpOutOfParkNotification;
        if (_cursor.isNull(_cursorIndexOfOutOfParkNotification)) {
          _tmpOutOfParkNotification = null;
        } else {
          _tmpOutOfParkNotification = _cursor.getString(_cursorIndexOfOutOfParkNotification);
        }
        final String _tmpNotificationTypeId;
        if (_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
          _tmpNotificationTypeId = null;
        } else {
          _tmpNotificationTypeId = _cursor.getString(_cursorIndexOfNotificationTypeId);
        }
        final Long _tmpLinkId;
        if (_cursor.isNull(_cursorIndexOfLinkId)) {
          _tmpLinkId = null;
        } else {
          _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId);
        }
        final String _tmpLinkDestination;
        if (_cursor.isNull(_cursorIndexOfLinkDestination)) {
          _tmpLinkDestination = null;
        } else {
          _tmpLinkDestination = _cursor.getString(_cursorIndexOfLinkDestination);
        }
        // isExternalLink is read as an int and decoded below, the reverse of the encoding in the
        // insert adapter.
        final Boolean _tmpIsExternalLink;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsExternalLink)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsExternalLink);
        }
        // Any nonzero value counts as true: a stored 1 reads as true, 0 as false, and NULL as
        // null. A value such as 2 from another writer would also read as true.
        _tmpIsExternalLink = _tmp == null ? null : _tmp != 0;
        final String _tmpIosLink;
        if (_cursor.isNull(_cursorIndexOfIosLink)) {
          _tmpIosLink = null;
        } else {
          _tmpIosLink = _cursor.getString(_cursorIndexOfIosLink);
        }
        final String _tmpAndroidLink;
        if (_cursor.isNull(_cursorIndexOfAndroidLink)) {
          _tmpAndroidLink = null;
        } else {
          _tmpAndroidLink = _cursor.getString(_cursorIndexOfAndroidLink);
        }
        final String _tmpUrlEndpoint;
        if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
          _tmpUrlEndpoint = null;
        } else {
          _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
        }
        final Long _tmpStartDateInMillis;
        if (_cursor.isNull(_cursorIndexOfStartDateInMillis)) {
          _tmpStartDateInMillis = null;
        } else {
          _tmpStartDateInMillis = _cursor.getLong(_cursorIndexOfStartDateInMillis);
        }
        final Long _tmpExpirationDateInMillis;
        if (_cursor.isNull(_cursorIndexOfExpirationDateInMillis)) {
          _tmpExpirationDateInMillis = null;
        } else {
          _tmpExpirationDateInMillis = _cursor.getLong(_cursorIndexOfExpirationDateInMillis);
        }
        final Long _tmpLastUpdatedDateInMillis;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDateInMillis)) {
          _tmpLastUpdatedDateInMillis = null;
        } else {
          _tmpLastUpdatedDateInMillis = _cursor.getLong(_cursorIndexOfLastUpdatedDateInMillis);
        }
        final Long _tmpCreatedDateInMillis;
        if (_cursor.isNull(_cursorIndexOfCreatedDateInMillis)) {
          _tmpCreatedDateInMillis = null;
        } else {
          _tmpCreatedDateInMillis = _cursor.getLong(_cursorIndexOfCreatedDateInMillis);
        }
        final Boolean _tmpHasBeenRead;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenRead);
        }
        _tmpHasBeenRead = _tmp_1 == null ? null : _tmp_1 != 0;
        final ExternalIds _tmpExternalIds;
        // An ExternalIds is built only when at least one of its four columns is non-NULL. For
        // example, writing ExternalIds(null, null, null, null) stores four NULLs, and that row
        // reads back with a null ExternalIds rather than an empty object.
        if (!(_cursor.isNull(_cursorIndexOfTridionId) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier))) {
          final String _tmpTridionId;
          if (_cursor.isNull(_cursorIndexOfTridionId)) {
            _tmpTridionId = null;
          } else {
            _tmpTridionId = _cursor.getString(_cursorIndexOfTridionId);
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
          // Partly filled sets stay partly filled. If only contentId is stored, the rebuilt object
          // has that value and null in the other three fields.
          _tmpExternalIds = new ExternalIds(_tmpTridionId,_tmpContentId,_tmpMfoIdentifier,_tmpRrIdentifier);
        } else {
          _tmpExternalIds = null;
        }
        // The News constructor takes ExternalIds as its eighteenth argument, before the four
        // millis values and hasBeenRead, which is not the column order. Changing the constructor
        // or the table means checking this call by argument position.
        _item = new News(_tmpId,_tmpCreatedDate,_tmpLastUpdatedDate,_tmpStartDate,_tmpExpirationDate,_tmpHeading,_tmpBody,_tmpDetailImageUrl,_tmpInParkNotification,_tmpOutOfParkNotification,_tmpNotificationTypeId,_tmpLinkId,_tmpLinkDestination,_tmpIsExternalLink,_tmpIosLink,_tmpAndroidLink,_tmpUrlEndpoint,_tmpExternalIds,_tmpStartDateInMillis,_tmpExpirationDateInMillis,_tmpLastUpdatedDateInMillis,_tmpCreatedDateInMillis,_tmpHasBeenRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<News>> observeNewsList(final long currentTimeMillis) {
    // The window is half-open: for startDateInMillis 1000 and expirationDateInMillis 2000, a time
    // of 1000 or 1999 matches, but 2000 does not. A row with NULL in either column never matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_news WHERE (? >= startDateInMillis AND ? < expirationDateInMillis) ORDER BY startDateInMillis DESC", 2);
    // Both placeholders take the same instant, one for each side of the window.
    _statement.bindLong(1, currentTimeMillis);
    _statement.bindLong(2, currentTimeMillis);
    // Room re-runs the Callable whenever table_news changes while the LiveData is observed. The
    // false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_news"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        // Each run opens a fresh cursor on the same bound statement. The cursor is closed after
        // every run, but the statement is kept for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "messageHeading");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "messageBody");
          final int _cursorIndexOfDetailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrl");
          final int _cursorIndexOfInParkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "inParkNotification");
          final int _cursorIndexOfOutOfParkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfParkNotification");
          final int _cursorIndexOfNotificationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTypeId");
          final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
          final int _cursorIndexOfLinkDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDestination");
          final int _cursorIndexOfIsExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isExternalLink");
          final int _cursorIndexOfIosLink = CursorUtil.getColumnIndexOrThrow(_cursor, "iOSLink");
          final int _cursorIndexOfAndroidLink = CursorUtil.getColumnIndexOrThrow(_cursor, "androidLink");
          final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
          final int _cursorIndexOfStartDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateInMillis");
          final int _cursorIndexOfExpirationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateInMillis");
          final int _cursorIndexOfLastUpdatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateInMillis");
          final int _cursorIndexOfCreatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateInMillis");
          final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
          final int _cursorIndexOfTridionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
          final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
          // Rows come in descending startDateInMillis order. Rows with equal start times have no
          // set order between them.
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final News _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final String _tmpLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmpLastUpdatedDate = null;
            } else {
              _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpDetailImageUrl;
            if (_cursor.isNull(_cursorIndexOfDetailImageUrl)) {
              _tmpDetailImageUrl = null;
            } else {
              _tmpDetailImageUrl = _cursor.getString(_cursorIndexOfDetailImageUrl);
            }
            final String _tmpInParkNotification;
            if (_cursor.isNull(_cursorIndexOfInParkNotification)) {
              _tmpInParkNotification = null;
            } else {
              _tmpInParkNotification = _cursor.getString(_cursorIndexOfInParkNotification);
            }
            final String _tmpOutOfParkNotification;
            if (_cursor.isNull(_cursorIndexOfOutOfParkNotification)) {
              _tmpOutOfParkNotification = null;
            } else {
              _tmpOutOfParkNotification = _cursor.getString(_cursorIndexOfOutOfParkNotification);
            }
            final String _tmpNotificationTypeId;
            if (_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
              _tmpNotificationTypeId = null;
            } else {
              _tmpNotificationTypeId = _cursor.getString(_cursorIndexOfNotificationTypeId);
            }
            final Long _tmpLinkId;
            if (_cursor.isNull(_cursorIndexOfLinkId)) {
              _tmpLinkId = null;
            } else {
              _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId);
            }
            final String _tmpLinkDestination;
            if (_cursor.isNull(_cursorIndexOfLinkDestination)) {
              _tmpLinkDestination = null;
            } else {
              _tmpLinkDestination = _cursor.getString(_cursorIndexOfLinkDestination);
            }
            final Boolean _tmpIsExternalLink;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsExternalLink)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsExternalLink);
            }
            _tmpIsExternalLink = _tmp == null ? null : _tmp != 0;
            final String _tmpIosLink;
            if (_cursor.isNull(_cursorIndexOfIosLink)) {
              _tmpIosLink = null;
            } else {
              _tmpIosLink = _cursor.getString(_cursorIndexOfIosLink);
            }
            final String _tmpAndroidLink;
            if (_cursor.isNull(_cursorIndexOfAndroidLink)) {
              _tmpAndroidLink = null;
            } else {
              _tmpAndroidLink = _cursor.getString(_cursorIndexOfAndroidLink);
            }
            final String _tmpUrlEndpoint;
            if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
              _tmpUrlEndpoint = null;
            } else {
              _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
            }
            final Long _tmpStartDateInMillis;
            if (_cursor.isNull(_cursorIndexOfStartDateInMillis)) {
              _tmpStartDateInMillis = null;
            } else {
              _tmpStartDateInMillis = _cursor.getLong(_cursorIndexOfStartDateInMillis);
            }
            final Long _tmpExpirationDateInMillis;
            if (_cursor.isNull(_cursorIndexOfExpirationDateInMillis)) {
              _tmpExpirationDateInMillis = null;
            } else {
              _tmpExpirationDateInMillis = _cursor.getLong(_cursorIndexOfExpirationDateInMillis);
            }
            final Long _tmpLastUpdatedDateInMillis;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDateInMillis)) {
              _tmpLastUpdatedDateInMillis = null;
            } else {
              _tmpLastUpdatedDateInMillis = _cursor.getLong(_cursorIndexOfLastUpdatedDateInMillis);
            }
            final Long _tmpCreatedDateInMillis;
            if (_cursor.isNull(_cursorIndexOfCreatedDateInMillis)) {
              _tmpCreatedDateInMillis = null;
            } else {
              _tmpCreatedDateInMillis = _cursor.getLong(_cursorIndexOfCreatedDateInMillis);
            }
            final Boolean _tmpHasBeenRead;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenRead);
            }
            _tmpHasBeenRead = _tmp_1 == null ? null : _tmp_1 != 0;
            final ExternalIds _tmpExternalIds;
            if (!(_cursor.isNull(_cursorIndexOfTridionId) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier))) {
              final String _tmpTridionId;
              if (_cursor.isNull(_cursorIndexOfTridionId)) {
                _tmpTridionId = null;
              } else {
                _tmpTridionId = _cursor.getString(_cursorIndexOfTridionId);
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
            } else {
              _tmpExternalIds = null;
            }
            _item = new News(_tmpId,_tmpCreatedDate,_tmpLastUpdatedDate,_tmpStartDate,_tmpExpirationDate,_tmpHeading,_tmpBody,_tmpDetailImageUrl,_tmpInParkNotification,_tmpOutOfParkNotification,_tmpNotificationTypeId,_tmpLinkId,_tmpLinkDestination,_tmpIsExternalLink,_tmpIosLink,_tmpAndroidLink,_tmpUrlEndpoint,_tmpExternalIds,_tmpStartDateInMillis,_tmpExpirationDateInMillis,_tmpLastUpdatedDateInMillis,_tmpCreatedDateInMillis,_tmpHasBeenRead);
            _result.add(_item);
          }
          // Each run delivers a new list. An empty window gives an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void syncNews(final List<News> newsList) {
    __db.beginTransaction();
    try {
      // If the delegate calls write methods of this class, their own begin and end pairs nest
      // inside this transaction. Nothing is committed until the outer endTransaction runs.
      NewsDao.DefaultImpls.syncNews(NewsDaoImpl.this, newsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<News> observeNews(final long newsId) {
    // The id is bound once into a statement the LiveData keeps. Watching a different id needs a
    // new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_news WHERE id = ?", 1);
    _statement.bindLong(1, newsId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_news"}, false, new Callable<News>() {
      @Override
      public News call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "messageHeading");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "messageBody");
          final int _cursorIndexOfDetailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrl");
          final int _cursorIndexOfInParkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "inParkNotification");
          final int _cursorIndexOfOutOfParkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfParkNotification");
          final int _cursorIndexOfNotificationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTypeId");
          final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
          final int _cursorIndexOfLinkDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDestination");
          final int _cursorIndexOfIsExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isExternalLink");
          final int _cursorIndexOfIosLink = CursorUtil.getColumnIndexOrThrow(_cursor, "iOSLink");
          final int _cursorIndexOfAndroidLink = CursorUtil.getColumnIndexOrThrow(_cursor, "androidLink");
          final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
          final int _cursorIndexOfStartDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateInMillis");
          final int _cursorIndexOfExpirationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateInMillis");
          final int _cursorIndexOfLastUpdatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateInMillis");
          final int _cursorIndexOfCreatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateInMillis");
          final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
          final int _cursorIndexOfTridionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
          final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
          final News _result;
          // Only the first row is mapped. An empty result sets _result to null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final String _tmpLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmpLastUpdatedDate = null;
            } else {
              _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpDetailImageUrl;
            if (_cursor.isNull(_cursorIndexOfDetailImageUrl)) {
              _tmpDetailImageUrl = null;
            } else {
              _tmpDetailImageUrl = _cursor.getString(_cursorIndexOfDetailImageUrl);
            }
            final String _tmpInParkNotification;
            if (_cursor.isNull(_cursorIndexOfInParkNotification)) {
              _tmpInParkNotification = null;
            } else {
              _tmpInParkNotification = _cursor.getString(_cursorIndexOfInParkNotification);
            }
            final String _tmpOutOfParkNotification;
            if (_cursor.isNull(_cursorIndexOfOutOfParkNotification)) {
              _tmpOutOfParkNotification = null;
            } else {
              _tmpOutOfParkNotification = _cursor.getString(_cursorIndexOfOutOfParkNotification);
            }
            final String _tmpNotificationTypeId;
            if (_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
              _tmpNotificationTypeId = null;
            } else {
              _tmpNotificationTypeId = _cursor.getString(_cursorIndexOfNotificationTypeId);
            }
            final Long _tmpLinkId;
            if (_cursor.isNull(_cursorIndexOfLinkId)) {
              _tmpLinkId = null;
            } else {
              _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId);
            }
            final String _tmpLinkDestination;
            if (_cursor.isNull(_cursorIndexOfLinkDestination)) {
              _tmpLinkDestination = null;
            } else {
              _tmpLinkDestination = _cursor.getString(_cursorIndexOfLinkDestination);
            }
            final Boolean _tmpIsExternalLink;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsExternalLink)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsExternalLink);
            }
            _tmpIsExternalLink = _tmp == null ? null : _tmp != 0;
            final String _tmpIosLink;
            if (_cursor.isNull(_cursorIndexOfIosLink)) {
              _tmpIosLink = null;
            } else {
              _tmpIosLink = _cursor.getString(_cursorIndexOfIosLink);
            }
            final String _tmpAndroidLink;
            if (_cursor.isNull(_cursorIndexOfAndroidLink)) {
              _tmpAndroidLink = null;
            } else {
              _tmpAndroidLink = _cursor.getString(_cursorIndexOfAndroidLink);
            }
            final String _tmpUrlEndpoint;
            if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
              _tmpUrlEndpoint = null;
            } else {
              _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
            }
            final Long _tmpStartDateInMillis;
            if (_cursor.isNull(_cursorIndexOfStartDateInMillis)) {
              _tmpStartDateInMillis = null;
            } else {
              _tmpStartDateInMillis = _cursor.getLong(_cursorIndexOfStartDateInMillis);
            }
            final Long _tmpExpirationDateInMillis;
            if (_cursor.isNull(_cursorIndexOfExpirationDateInMillis)) {
              _tmpExpirationDateInMillis = null;
            } else {
              _tmpExpirationDateInMillis = _cursor.getLong(_cursorIndexOfExpirationDateInMillis);
            }
            final Long _tmpLastUpdatedDateInMillis;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDateInMillis)) {
              _tmpLastUpdatedDateInMillis = null;
            } else {
              _tmpLastUpdatedDateInMillis = _cursor.getLong(_cursorIndexOfLastUpdatedDateInMillis);
            }
            final Long _tmpCreatedDateInMillis;
            if (_cursor.isNull(_cursorIndexOfCreatedDateInMillis)) {
              _tmpCreatedDateInMillis = null;
            } else {
              _tmpCreatedDateInMillis = _cursor.getLong(_cursorIndexOfCreatedDateInMillis);
            }
            final Boolean _tmpHasBeenRead;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenRead);
            }
            _tmpHasBeenRead = _tmp_1 == null ? null : _tmp_1 != 0;
            final ExternalIds _tmpExternalIds;
            if (!(_cursor.isNull(_cursorIndexOfTridionId) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier))) {
              final String _tmpTridionId;
              if (_cursor.isNull(_cursorIndexOfTridionId)) {
                _tmpTridionId = null;
              } else {
                _tmpTridionId = _cursor.getString(_cursorIndexOfTridionId);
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
            } else {
              _tmpExternalIds = null;
            }
            _result = new News(_tmpId,_tmpCreatedDate,_tmpLastUpdatedDate,_tmpStartDate,_tmpExpirationDate,_tmpHeading,_tmpBody,_tmpDetailImageUrl,_tmpInParkNotification,_tmpOutOfParkNotification,_tmpNotificationTypeId,_tmpLinkId,_tmpLinkDestination,_tmpIsExternalLink,_tmpIosLink,_tmpAndroidLink,_tmpUrlEndpoint,_tmpExternalIds,_tmpStartDateInMillis,_tmpExpirationDateInMillis,_tmpLastUpdatedDateInMillis,_tmpCreatedDateInMillis,_tmpHasBeenRead);
          } else {
            _result = null;
          }
          // Returns either one News or null. The cursor is closed on both paths by the finally
          // below.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateNews(final News... newsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update statement once per entity in array order. It
      // returns a count of changed rows, which is not used here.
      __updateAdapterOfNews.handleMultiple(newsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Long>> observeNewsIds(final long currentTimeMillis,
      final List<Long> newsIds) {
    // The SQL is built at call time because the IN list needs one placeholder per requested id.
    // For example, three ids give "SELECT id FROM table_news WHERE (id IN (?,?,?) AND ? >=
    // startDateInMillis AND ? < expirationDateInMillis) ORDER BY startDateInMillis DESC".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM table_news WHERE (id IN (");
    // newsIds must not be null, because size() is called on it here before any statement is taken.
    // An empty list adds no placeholders, giving "id IN ()", which SQLite treats as matching no
    // row, so the LiveData yields an empty list.
    final int _inputSize = newsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" >= startDateInMillis AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" < expirationDateInMillis)");
    _stringBuilder.append(" ORDER BY startDateInMillis DESC");
    final String _sql = _stringBuilder.toString();
    // Argument count is the id count plus the two time placeholders. For example, 3 ids give 5
    // arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids fill positions 1 to n in list order. A null element binds NULL, which IN never matches,
    // and duplicates still return each matching row only once.
    for (Long _item : newsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is recomputed instead of read from the loop counter. With 3 ids, the start check
    // binds at 4 and the expiry check at 5, matching the order of the ? marks in the SQL.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, currentTimeMillis);
    // As with the other observers, the ids and time stay fixed in the kept statement. Room re-runs
    // it on every table_news change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_news"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The query selects only id, so column 0 is read directly with no name lookup.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item_1;
            // A NULL id would be added to the list as null, not as 0, for the same reason the
            // full-row readers test isNull first.
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getLong(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void saveNews(final News news) {
    __db.beginTransaction();
    try {
      NewsDao.DefaultImpls.saveNews(NewsDaoImpl.this, news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertNews(final News news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before setTransactionSuccessful, so the method returns it only after
      // the commit has been marked. If the insert throws, the finally block still ends the
      // transaction.
      final long _result = __insertionAdapterOfNews.insertAndReturnId(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNewsAsRead(final News news) {
    __db.beginTransaction();
    try {
      NewsDao.DefaultImpls.updateNewsAsRead(NewsDaoImpl.this, news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNews(final News... newsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNews.handleMultiple(newsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markNewsAsRead(final List<News> newsList) {
    __db.beginTransaction();
    try {
      NewsDao.DefaultImpls.markNewsAsRead(NewsDaoImpl.this, newsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public News getNewsById(final long newsId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_news WHERE id = ?", 1);
    _statement.bindLong(1, newsId);
    // The same suspending-transaction guard as getAllNews, run after binding but before the cursor
    // is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "messageHeading");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "messageBody");
      final int _cursorIndexOfDetailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrl");
      final int _cursorIndexOfInParkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "inParkNotification");
      final int _cursorIndexOfOutOfParkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfParkNotification");
      final int _cursorIndexOfNotificationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTypeId");
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
      final int _cursorIndexOfLinkDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDestination");
      final int _cursorIndexOfIsExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isExternalLink");
      final int _cursorIndexOfIosLink = CursorUtil.getColumnIndexOrThrow(_cursor, "iOSLink");
      final int _cursorIndexOfAndroidLink = CursorUtil.getColumnIndexOrThrow(_cursor, "androidLink");
      final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
      final int _cursorIndexOfStartDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateInMillis");
      final int _cursorIndexOfExpirationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateInMillis");
      final int _cursorIndexOfLastUpdatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateInMillis");
      final int _cursorIndexOfCreatedDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateInMillis");
      final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRead");
      final int _cursorIndexOfTridionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
      final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
      final News _result;
      // Only the first matching row is mapped into a News. If the query returned more than one
      // row, the rest are ignored.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpLastUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmpLastUpdatedDate = null;
        } else {
          _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpDetailImageUrl;
        if (_cursor.isNull(_cursorIndexOfDetailImageUrl)) {
          _tmpDetailImageUrl = null;
        } else {
          _tmpDetailImageUrl = _cursor.getString(_cursorIndexOfDetailImageUrl);
        }
        final String _tmpInParkNotification;
        if (_cursor.isNull(_cursorIndexOfInParkNotification)) {
          _tmpInParkNotification = null;
        } else {
          _tmpInParkNotification = _cursor.getString(_cursorIndexOfInParkNotification);
        }
        final String _tmpOutOfParkNotification;
        if (_cursor.isNull(_cursorIndexOfOutOfParkNotification)) {
          _tmpOutOfParkNotification = null;
        } else {
          _tmpOutOfParkNotification = _cursor.getString(_cursorIndexOfOutOfParkNotification);
        }
        final String _tmpNotificationTypeId;
        if (_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
          _tmpNotificationTypeId = null;
        } else {
          _tmpNotificationTypeId = _cursor.getString(_cursorIndexOfNotificationTypeId);
        }
        final Long _tmpLinkId;
        if (_cursor.isNull(_cursorIndexOfLinkId)) {
          _tmpLinkId = null;
        } else {
          _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId);
        }
        final String _tmpLinkDestination;
        if (_cursor.isNull(_cursorIndexOfLinkDestination)) {
          _tmpLinkDestination = null;
        } else {
          _tmpLinkDestination = _cursor.getString(_cursorIndexOfLinkDestination);
        }
        final Boolean _tmpIsExternalLink;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsExternalLink)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsExternalLink);
        }
        _tmpIsExternalLink = _tmp == null ? null : _tmp != 0;
        final String _tmpIosLink;
        if (_cursor.isNull(_cursorIndexOfIosLink)) {
          _tmpIosLink = null;
        } else {
          _tmpIosLink = _cursor.getString(_cursorIndexOfIosLink);
        }
        final String _tmpAndroidLink;
        if (_cursor.isNull(_cursorIndexOfAndroidLink)) {
          _tmpAndroidLink = null;
        } else {
          _tmpAndroidLink = _cursor.getString(_cursorIndexOfAndroidLink);
        }
        final String _tmpUrlEndpoint;
        if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
          _tmpUrlEndpoint = null;
        } else {
          _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
        }
        final Long _tmpStartDateInMillis;
        if (_cursor.isNull(_cursorIndexOfStartDateInMillis)) {
          _tmpStartDateInMillis = null;
        } else {
          _tmpStartDateInMillis = _cursor.getLong(_cursorIndexOfStartDateInMillis);
        }
        final Long _tmpExpirationDateInMillis;
        if (_cursor.isNull(_cursorIndexOfExpirationDateInMillis)) {
          _tmpExpirationDateInMillis = null;
        } else {
          _tmpExpirationDateInMillis = _cursor.getLong(_cursorIndexOfExpirationDateInMillis);
        }
        final Long _tmpLastUpdatedDateInMillis;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDateInMillis)) {
          _tmpLastUpdatedDateInMillis = null;
        } else {
          _tmpLastUpdatedDateInMillis = _cursor.getLong(_cursorIndexOfLastUpdatedDateInMillis);
        }
        final Long _tmpCreatedDateInMillis;
        if (_cursor.isNull(_cursorIndexOfCreatedDateInMillis)) {
          _tmpCreatedDateInMillis = null;
        } else {
          _tmpCreatedDateInMillis = _cursor.getLong(_cursorIndexOfCreatedDateInMillis);
        }
        final Boolean _tmpHasBeenRead;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasBeenRead)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenRead);
        }
        _tmpHasBeenRead = _tmp_1 == null ? null : _tmp_1 != 0;
        final ExternalIds _tmpExternalIds;
        if (!(_cursor.isNull(_cursorIndexOfTridionId) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier))) {
          final String _tmpTridionId;
          if (_cursor.isNull(_cursorIndexOfTridionId)) {
            _tmpTridionId = null;
          } else {
            _tmpTridionId = _cursor.getString(_cursorIndexOfTridionId);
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
        } else {
          _tmpExternalIds = null;
        }
        _result = new News(_tmpId,_tmpCreatedDate,_tmpLastUpdatedDate,_tmpStartDate,_tmpExpirationDate,_tmpHeading,_tmpBody,_tmpDetailImageUrl,_tmpInParkNotification,_tmpOutOfParkNotification,_tmpNotificationTypeId,_tmpLinkId,_tmpLinkDestination,_tmpIsExternalLink,_tmpIosLink,_tmpAndroidLink,_tmpUrlEndpoint,_tmpExternalIds,_tmpStartDateInMillis,_tmpExpirationDateInMillis,_tmpLastUpdatedDateInMillis,_tmpCreatedDateInMillis,_tmpHasBeenRead);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The one-shot statement is released together with the cursor, unlike the observers, which
      // keep theirs until finalize.
      _cursor.close();
      _statement.release();
    }
  }
}
