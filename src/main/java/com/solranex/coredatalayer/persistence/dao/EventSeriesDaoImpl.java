/*
 * Moves event series records and their date rows between Java objects and two SQLite tables,
 * table_event_series and table_event_series_times, using Room's statement adapters, pooled queries
 * and cursors. Writes go through three adapters and one shared DELETE built in the constructor;
 * each binder turns an entity into numbered placeholders, storing Booleans as 1 or 0, lists and
 * links as text through converters, and the optional buy button as seven flat columns. Reads walk
 * a cursor by column name and rebuild objects with the reverse conversions, either once on the
 * caller's thread or inside LiveData that re-runs the query when the watched table changes. Write
 * methods each run in their own transaction, and saveEventSeriesResponse wraps a whole batch of
 * them in one.
 */
package com.solranex.coredatalayer.persistence.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solranex.coredatalayer.model.eventseries.EventSeries;
import com.solranex.coredatalayer.model.eventseries.EventSeries.EventSeriesMode;
import com.solranex.coredatalayer.model.eventseries.EventSeriesDate;
import com.solranex.coredatalayer.model.eventseries.PurchaseOption;
import com.solranex.coredatalayer.network.response.EventSeriesResponse;
import com.solranex.coredatalayer.persistence.typeconverters.EventSeriesConverter;
import com.solranex.coredatalayer.persistence.typeconverters.ListTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every column by number in the binders and by name in the readers, with no shared
 * description between them. A change to a column of either table must therefore be mirrored in the
 * INSERT and UPDATE query strings, in both EventSeries binders, in the five methods that rebuild
 * EventSeries from a cursor, and, for date rows, in the date binder and the one reader in
 * observeEventSeriesTimes.
 */
public final class EventSeriesDaoImpl implements EventSeriesDao {
  /**
   * The database handle passed to every adapter and query in this class. It supplies the compiled
   * statements, the main-thread check, the begin, success and end transaction calls, and the
   * invalidation tracker that the LiveData methods use to learn when their table has changed.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full EventSeries row with INSERT OR IGNORE. When an insert hits a uniqueness
   * conflict, the stored row stays exactly as it was rather than being overwritten, so changing
   * existing data has to go through __updateAdapterOfEventSeries and updateEventSeries instead.
   */
  private final EntityInsertionAdapter<EventSeries> __insertionAdapterOfEventSeries;

  /**
   * Writes EventSeriesDate rows with INSERT OR REPLACE, which is the opposite policy to the series
   * adapter. On a uniqueness conflict, SQLite removes the old row and stores the new one in its
   * place, so repeating an insert with the same key updates the date row instead of skipping it.
   */
  private final EntityInsertionAdapter<EventSeriesDate> __insertionAdapterOfEventSeriesDate;

  /**
   * One converter instance per DAO. Both series binders and all five series readers use it for the
   * five list columns: detailImageUrls as a list of strings, and eventIds, poiIds, eventSeriesIds
   * and photoFrameExperienceIds as lists of Long. The external and quick link fields use the
   * EventSeriesConverter singleton instead.
   */
  private final ListTypeConverters __listTypeConverters = new ListTypeConverters();

  /**
   * Overwrites all 41 columns of the row whose id equals the entity's id, and is used only by
   * updateEventSeries. Its binder repeats the insert binder for positions 1 to 41, so any change
   * to one binder must be copied to the other.
   */
  private final EntityDeletionOrUpdateAdapter<EventSeries> __updateAdapterOfEventSeries;

  /**
   * One compiled DELETE for the date rows of a series, reused across calls to
   * deleteEventSeriesTimes. Because it has a single placeholder, the same compiled form serves any
   * series id once it is rebound.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimes;

  /**
   * Only attaches the three adapters and the shared delete statement to the given database;
   * nothing here runs SQL. Each object supplies its SQL through createQuery, and Room compiles
   * that text when the statement is first acquired. All later calls share these instances, which
   * is why the binders must bind every position each time.
   */
  public EventSeriesDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL text in createQuery with a bind method that fills in one
    // entity. Room calls bind on the statement it has acquired, once for each entity it inserts,
    // and then executes that statement.
    this.__insertionAdapterOfEventSeries = new EntityInsertionAdapter<EventSeries>(__db) {
      @Override
      public String createQuery() {
        // The 41 column names and 41 placeholders are matched by position: placeholder n receives
        // whatever bind passes to index n. Adding, removing or reordering a column therefore means
        // renumbering the bind calls below, the UPDATE text and its binder, and the cursor lookups
        // in the readers. OR IGNORE skips the row on a uniqueness conflict and raises no error.
        return "INSERT OR IGNORE INTO `table_event_series` (`id`,`displayName`,`shortDescription`,`datePlaceholder`,`requiresAnnualPass`,`requireSeparateTicket`,`disclaimer`,`buyNowUrl`,`eventListDisplayName`,`attractionListDisplayName`,`venueId`,`detailImageUrls`,`listImageUrl`,`thumbnailImageUrl`,`urlEndpoint`,`isDisplayInNavigation`,`navigationIconLink`,`heroImageUrl`,`ticketedEventDetails`,`hideStickyHeader`,`customMapTileId`,`externalLinks`,`quickLinks`,`commerceExtrasSubCategory`,`flags`,`sortOrder`,`eventIds`,`poiIds`,`eventSeriesIds`,`photoFrameExperienceIds`,`homepageDisplayType`,`showEventSeriesTitle`,`homepageEligible`,`cardType`,`buyButtonLine1`,`buyButtonLine2`,`buyButtonTextHexColor`,`buyButtonBackgroundHexColor`,`buyButtonExternalLink`,`buyButtonAppLink`,`buyButtonEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds fields in column-list order. Each nullable field is checked before it is bound for
      // two reasons: the Long getters would throw a NullPointerException when unboxed into
      // bindLong, and Android's bindString rejects a null argument. A null field is therefore sent
      // as SQL NULL.
      @Override
      public void bind(final SupportSQLiteStatement statement, final EventSeries entity) {
        // A null id is bound as NULL, so what happens to the key then depends on how the table
        // defines its id column. A present id is stored as given, and that is the value the UPDATE
        // adapter later matches in its WHERE clause.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Most text fields use this pattern: NULL for a null String, bindString otherwise, with no
        // trimming or conversion. An empty string is stored as an empty string and stays distinct
        // from NULL when it is read back.
        if (entity.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDisplayName());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortDescription());
        }
        if (entity.getDatePlaceholder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDatePlaceholder());
        }
        // Booleans pass through a nullable Integer: true becomes 1, false becomes 0, and null
        // stays NULL. All three states survive the round trip this way. Example: a
        // requiresAnnualPass of false binds 0 at position 5, and the readers later turn that 0
        // back into false.
        final Integer _tmp = entity.getRequiresAnnualPass() == null ? null : (entity.getRequiresAnnualPass() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        // Each converted field has its own numbered temporary. The readers use the same numbering,
        // so _tmp_1 is requireSeparateTicket in both places, except in observeFilteredEventSeries.
        // Matching numbers help when tracing a binder line to its reader.
        final Integer _tmp_1 = entity.getRequireSeparateTicket() == null ? null : (entity.getRequireSeparateTicket() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getDisclaimer() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDisclaimer());
        }
        if (entity.getBuyNowUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBuyNowUrl());
        }
        if (entity.getEventListDisplayName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEventListDisplayName());
        }
        if (entity.getAttractionListDisplayName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAttractionListDisplayName());
        }
        // venueId is a nullable Long, like id and customMapTileId. It is bound with bindLong when
        // present and as NULL when absent, and the readers restore it as a Long that may be null.
        if (entity.getVenueId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getVenueId());
        }
        // The string list is turned into text by stringListToJson, and that text is stored in
        // column 12. If the converter returns null, the column is set to NULL, and when the row is
        // read back that NULL is passed on to jsonToStringList.
        final String _tmp_2 = __listTypeConverters.stringListToJson(entity.getDetailImageUrls());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        if (entity.getListImageUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getListImageUrl());
        }
        if (entity.getThumbnailImageUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getThumbnailImageUrl());
        }
        if (entity.getUrlEndpoint() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUrlEndpoint());
        }
        // The getter is getDisplayInNavigation, but the column is named isDisplayInNavigation,
        // both in the query string above and in the readers' column lookups. Keep the two names
        // apart when editing, because a lookup by the getter's name would throw at run time.
        final Integer _tmp_3 = entity.getDisplayInNavigation() == null ? null : (entity.getDisplayInNavigation() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        if (entity.getNavigationIconLink() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNavigationIconLink());
        }
        if (entity.getHeroImageUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getHeroImageUrl());
        }
        if (entity.getTicketedEventDetails() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTicketedEventDetails());
        }
        final Integer _tmp_4 = entity.getHideStickyHeader() == null ? null : (entity.getHideStickyHeader() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_4);
        }
        // customMapTileId has no nullif in this statement, unlike the date id. A present value of
        // 0 is stored as 0, and only a null Long becomes NULL.
        if (entity.getCustomMapTileId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getCustomMapTileId());
        }
        // The external links and quick links are serialized by the EventSeriesConverter singleton
        // rather than by the per-DAO list converter. In the readers, stringToExternalLinks and
        // stringToQuickLinks reverse this step. A null result from either converter is stored as
        // NULL.
        final String _tmp_5 = EventSeriesConverter.INSTANCE.externalLinksToString(entity.getExternalLinks());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        final String _tmp_6 = EventSeriesConverter.INSTANCE.quickLinksToString(entity.getQuickLinks());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_6);
        }
        if (entity.getCommerceExtrasSubCategory() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCommerceExtrasSubCategory());
        }
        // flags and sortOrder come from primitive int getters, so they are bound without a null
        // check. This binder never writes NULL to either column; an entity that has never set them
        // stores its default values.
        statement.bindLong(25, entity.getFlags());
        statement.bindLong(26, entity.getSortOrder());
        // The four id lists, in columns 27 to 30, each go through longListToJson and are stored as
        // one text value per column. The readers decode each list in full with jsonToLongList. A
        // null from the converter becomes NULL in the same way as the string list.
        final String _tmp_7 = __listTypeConverters.longListToJson(entity.getEventIds());
        if (_tmp_7 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_7);
        }
        final String _tmp_8 = __listTypeConverters.longListToJson(entity.getPoiIds());
        if (_tmp_8 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_8);
        }
        final String _tmp_9 = __listTypeConverters.longListToJson(entity.getEventSeriesIds());
        if (_tmp_9 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_9);
        }
        final String _tmp_10 = __listTypeConverters.longListToJson(entity.getPhotoFrameExperienceIds());
        if (_tmp_10 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_10);
        }
        // homepageDisplayType is written as the raw String from the entity.
        // observeFilteredEventSeries, however, filters on the text that eventSeriesTypeToString
        // produces from an EventSeriesMode. A row matches that filter only when the stored string
        // and the converted text are spelled exactly the same.
        if (entity.getHomepageDisplayType() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getHomepageDisplayType());
        }
        final Integer _tmp_11 = entity.getShowEventSeriesTitle() == null ? null : (entity.getShowEventSeriesTitle() ? 1 : 0);
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_11);
        }
        // homepageEligible uses the same 1, 0 or NULL mapping. A NULL stored here is never matched
        // by the homepageEligible = ? filter in observeFilteredEventSeries, because that method
        // binds 1 or 0 and a comparison with NULL is never true.
        final Integer _tmp_12 = entity.getHomepageEligible() == null ? null : (entity.getHomepageEligible() ? 1 : 0);
        if (_tmp_12 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_12);
        }
        // cardType is stored as plain text with no conversion, and the readers return it
        // unchanged.
        if (entity.getCardType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getCardType());
        }
        // The embedded buy button fills columns 35 to 41; a missing one leaves them all NULL.
        final PurchaseOption _tmpBuyButton = entity.getBuyButton();
        // A buy button whose seven fields are all null is written exactly like a missing one. When
        // the row is read back, it therefore comes back as a null buy button, not as an empty
        // PurchaseOption.
        if (_tmpBuyButton != null) {
          if (_tmpBuyButton.getBuyButtonLine1() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpBuyButton.getBuyButtonLine1());
          }
          if (_tmpBuyButton.getBuyButtonLine2() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpBuyButton.getBuyButtonLine2());
          }
          if (_tmpBuyButton.getBuyButtonTextHexColor() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpBuyButton.getBuyButtonTextHexColor());
          }
          if (_tmpBuyButton.getBuyButtonBackgroundHexColor() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpBuyButton.getBuyButtonBackgroundHexColor());
          }
          if (_tmpBuyButton.getBuyButtonExternalLink() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpBuyButton.getBuyButtonExternalLink());
          }
          if (_tmpBuyButton.getBuyButtonAppLink() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpBuyButton.getBuyButtonAppLink());
          }
          if (_tmpBuyButton.getBuyButtonEnabled() == null) {
            statement.bindNull(41);
          } else {
            // buyButtonEnabled is a String on PurchaseOption, so it is stored as text with
            // bindString. This differs from the Boolean fields of the series itself, which go
            // through the 1 or 0 mapping.
            statement.bindString(41, _tmpBuyButton.getBuyButtonEnabled());
          }
        } else {
          // Each of the seven positions is bound explicitly, even to NULL. This way no argument of
          // the shared statement is left holding whatever was bound when it was last used.
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
      }
    };
    // The date adapter is used by insertEventSeriesTime, which inserts one row per call inside its
    // own transaction.
    this.__insertionAdapterOfEventSeriesDate = new EntityInsertionAdapter<EventSeriesDate>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an eventSeriesDateID of 0 as NULL and passes any other value through
        // unchanged. If that column is the table's integer primary key, SQLite then assigns a
        // fresh key for the NULL. A nonzero id that already exists makes OR REPLACE delete the old
        // row and insert this one instead. Example: id 0 adds a new row; id 14 replaces row 14.
        return "INSERT OR REPLACE INTO `table_event_series_times` (`eventSeriesDateID`,`startDate`,`endDate`,`eventSeriesId`,`endDateUnix`,`flags`,`startDateUnix`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EventSeriesDate entity) {
        // The id comes from a primitive long getter, so it is always bound here. The switch from
        // zero to NULL happens in the SQL text, not in Java.
        statement.bindLong(1, entity.getEventSeriesDateID());
        if (entity.getStartDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEndDate());
        }
        // eventSeriesId is the link that deleteEventSeriesTimes and observeEventSeriesTimes filter
        // on. A date row stored with NULL here is never returned or deleted by those two methods,
        // because eventSeriesId = ? cannot be true for NULL.
        if (entity.getEventSeriesId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEventSeriesId());
        }
        if (entity.getEndDateUnix() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getEndDateUnix());
        }
        statement.bindLong(6, entity.getFlags());
        // startDateUnix is the last placeholder, number 7, with endDateUnix at 5 and flags at 6
        // between them. This order follows the column list above and the argument order of the
        // EventSeriesDate constructor that the reader uses.
        if (entity.getStartDateUnix() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getStartDateUnix());
        }
      }
    };
    // The update adapter binds the same 41 values as the insert adapter and then binds the id a
    // second time.
    this.__updateAdapterOfEventSeries = new EntityDeletionOrUpdateAdapter<EventSeries>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column of the row whose id equals the entity's id, the id
        // column included. On a constraint conflict, SQLite aborts this statement and undoes its
        // change. The error then propagates out of updateEventSeries before its transaction is
        // marked successful. A null id matches no row, so nothing changes.
        return "UPDATE OR ABORT `table_event_series` SET `id` = ?,`displayName` = ?,`shortDescription` = ?,`datePlaceholder` = ?,`requiresAnnualPass` = ?,`requireSeparateTicket` = ?,`disclaimer` = ?,`buyNowUrl` = ?,`eventListDisplayName` = ?,`attractionListDisplayName` = ?,`venueId` = ?,`detailImageUrls` = ?,`listImageUrl` = ?,`thumbnailImageUrl` = ?,`urlEndpoint` = ?,`isDisplayInNavigation` = ?,`navigationIconLink` = ?,`heroImageUrl` = ?,`ticketedEventDetails` = ?,`hideStickyHeader` = ?,`customMapTileId` = ?,`externalLinks` = ?,`quickLinks` = ?,`commerceExtrasSubCategory` = ?,`flags` = ?,`sortOrder` = ?,`eventIds` = ?,`poiIds` = ?,`eventSeriesIds` = ?,`photoFrameExperienceIds` = ?,`homepageDisplayType` = ?,`showEventSeriesTitle` = ?,`homepageEligible` = ?,`cardType` = ?,`buyButtonLine1` = ?,`buyButtonLine2` = ?,`buyButtonTextHexColor` = ?,`buyButtonBackgroundHexColor` = ?,`buyButtonExternalLink` = ?,`buyButtonAppLink` = ?,`buyButtonEnabled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EventSeries entity) {
        // Positions 1 to 41 are bound exactly as in the insert binder. The SET id = ? placeholder
        // receives the same id as the WHERE clause, so the key of the row stays the same.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDisplayName());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortDescription());
        }
        if (entity.getDatePlaceholder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDatePlaceholder());
        }
        final Integer _tmp = entity.getRequiresAnnualPass() == null ? null : (entity.getRequiresAnnualPass() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1 = entity.getRequireSeparateTicket() == null ? null : (entity.getRequireSeparateTicket() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getDisclaimer() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDisclaimer());
        }
        if (entity.getBuyNowUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBuyNowUrl());
        }
        if (entity.getEventListDisplayName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEventListDisplayName());
        }
        if (entity.getAttractionListDisplayName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAttractionListDisplayName());
        }
        if (entity.getVenueId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getVenueId());
        }
        final String _tmp_2 = __listTypeConverters.stringListToJson(entity.getDetailImageUrls());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        if (entity.getListImageUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getListImageUrl());
        }
        if (entity.getThumbnailImageUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getThumbnailImageUrl());
        }
        if (entity.getUrlEndpoint() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUrlEndpoint());
        }
        final Integer _tmp_3 = entity.getDisplayInNavigation() == null ? null : (entity.getDisplayInNavigation() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        if (entity.getNavigationIconLink() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNavigationIconLink());
        }
        if (entity.getHeroImageUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getHeroImageUrl());
        }
        if (entity.getTicketedEventDetails() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTicketedEventDetails());
        }
        final Integer _tmp_4 = entity.getHideStickyHeader() == null ? null : (entity.getHideStickyHeader() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_4);
        }
        if (entity.getCustomMapTileId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getCustomMapTileId());
        }
        // The link fields are serialized again on each update. The stored text then reflects the
        // entity's current links in full and is not merged with the old text.
        final String _tmp_5 = EventSeriesConverter.INSTANCE.externalLinksToString(entity.getExternalLinks());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        final String _tmp_6 = EventSeriesConverter.INSTANCE.quickLinksToString(entity.getQuickLinks());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_6);
        }
        if (entity.getCommerceExtrasSubCategory() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCommerceExtrasSubCategory());
        }
        // Each update overwrites flags and sortOrder with the entity's current ints. No method
        // here updates only some columns, so a caller must load the row first to keep values it
        // does not mean to change.
        statement.bindLong(25, entity.getFlags());
        statement.bindLong(26, entity.getSortOrder());
        final String _tmp_7 = __listTypeConverters.longListToJson(entity.getEventIds());
        if (_tmp_7 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_7);
        }
        final String _tmp_8 = __listTypeConverters.longListToJson(entity.getPoiIds());
        if (_tmp_8 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_8);
        }
        final String _tmp_9 = __listTypeConverters.longListToJson(entity.getEventSeriesIds());
        if (_tmp_9 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_9);
        }
        final String _tmp_10 = __listTypeConverters.longListToJson(entity.getPhotoFrameExperienceIds());
        if (_tmp_10 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_10);
        }
        if (entity.getHomepageDisplayType() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getHomepageDisplayType());
        }
        final Integer _tmp_11 = entity.getShowEventSeriesTitle() == null ? null : (entity.getShowEventSeriesTitle() ? 1 : 0);
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_11);
        }
        final Integer _tmp_12 = entity.getHomepageEligible() == null ? null : (entity.getHomepageEligible() ? 1 : 0);
        if (_tmp_12 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_12);
        }
        if (entity.getCardType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getCardType());
        }
        // When the entity has no buy button, the update sets all seven stored buy button columns
        // to NULL. The old values are cleared, not kept.
        final PurchaseOption _tmpBuyButton = entity.getBuyButton();
        if (_tmpBuyButton != null) {
          if (_tmpBuyButton.getBuyButtonLine1() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpBuyButton.getBuyButtonLine1());
          }
          if (_tmpBuyButton.getBuyButtonLine2() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpBuyButton.getBuyButtonLine2());
          }
          if (_tmpBuyButton.getBuyButtonTextHexColor() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpBuyButton.getBuyButtonTextHexColor());
          }
          if (_tmpBuyButton.getBuyButtonBackgroundHexColor() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpBuyButton.getBuyButtonBackgroundHexColor());
          }
          if (_tmpBuyButton.getBuyButtonExternalLink() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpBuyButton.getBuyButtonExternalLink());
          }
          if (_tmpBuyButton.getBuyButtonAppLink() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpBuyButton.getBuyButtonAppLink());
          }
          if (_tmpBuyButton.getBuyButtonEnabled() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpBuyButton.getBuyButtonEnabled());
          }
        } else {
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // Argument 42 is the id in the WHERE clause.
        if (entity.getId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, entity.getId());
        }
      }
    };
    // The shared DELETE statement behind deleteEventSeriesTimes. Callers acquire it, bind it and
    // release it, so it is compiled once and used again on later calls.
    this.__preparedStmtOfDeleteTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches date rows by eventSeriesId. Binding NULL matches no rows, because NULL = NULL is
        // not true in SQL.
        final String _query = "DELETE FROM table_event_series_times WHERE table_event_series_times.eventSeriesId = (?)";
        return _query;
      }
    };
  }

  /**
   * Returns Collections' shared immutable empty list. A caller that tries to add to it gets an
   * UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * Loads one series by a primitive id on the calling thread and returns null when no row matches.
   * Unlike findEventSeriesById, it cannot be given a null id. The cursor is read back with the
   * reverse of the insert binder's mapping, column by column.
   */
  @Override
  public EventSeries getEventSeries(final long id) {
    // SELECT * returns the columns by name, and the lookups below locate each one by name. The
    // reader therefore does not depend on column order, and any extra columns are ignored.
    final String _sql = "SELECT * FROM table_event_series WHERE id = ?";
    // acquire takes a pooled query object sized for one argument. It must be released once the
    // cursor is no longer needed, and the finally block below does this.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries. The check runs before any SQL executes, so nothing is read on a rejected call.
    __db.assertNotMainThread();
    // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal. The cursor therefore reads from the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once per query. getColumnIndexOrThrow throws if
      // SELECT * no longer returns a column with that name, so renaming a column without updating
      // these strings fails here at run time.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfDatePlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "datePlaceholder");
      final int _cursorIndexOfRequiresAnnualPass = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresAnnualPass");
      final int _cursorIndexOfRequireSeparateTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "requireSeparateTicket");
      final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
      final int _cursorIndexOfBuyNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNowUrl");
      final int _cursorIndexOfEventListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventListDisplayName");
      final int _cursorIndexOfAttractionListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "attractionListDisplayName");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
      final int _cursorIndexOfDetailImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrls");
      final int _cursorIndexOfListImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listImageUrl");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
      final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
      final int _cursorIndexOfDisplayInNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayInNavigation");
      final int _cursorIndexOfNavigationIconLink = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationIconLink");
      final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "heroImageUrl");
      final int _cursorIndexOfTicketedEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketedEventDetails");
      final int _cursorIndexOfHideStickyHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "hideStickyHeader");
      final int _cursorIndexOfCustomMapTileId = CursorUtil.getColumnIndexOrThrow(_cursor, "customMapTileId");
      final int _cursorIndexOfExternalLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinks");
      final int _cursorIndexOfQuickLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "quickLinks");
      final int _cursorIndexOfCommerceExtrasSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "commerceExtrasSubCategory");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfEventIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventIds");
      final int _cursorIndexOfPoiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIds");
      final int _cursorIndexOfEventSeriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesIds");
      final int _cursorIndexOfPhotoFrameExperienceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photoFrameExperienceIds");
      final int _cursorIndexOfHomepageDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageDisplayType");
      final int _cursorIndexOfShowEventSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showEventSeriesTitle");
      final int _cursorIndexOfHomepageEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageEligible");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfBuyButtonLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine1");
      final int _cursorIndexOfBuyButtonLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine2");
      final int _cursorIndexOfBuyButtonTextHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonTextHexColor");
      final int _cursorIndexOfBuyButtonBackgroundHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonBackgroundHexColor");
      final int _cursorIndexOfBuyButtonExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonExternalLink");
      final int _cursorIndexOfBuyButtonAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonAppLink");
      final int _cursorIndexOfBuyButtonEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonEnabled");
      final EventSeries _result;
      // moveToFirst is false for an empty result, and the method then returns null. If more than
      // one row came back, only the first would be read.
      if (_cursor.moveToFirst()) {
        final PurchaseOption _tmpBuyButton;
        // The buy button exists only if at least one of its seven columns is not NULL. Example:
        // buyButtonLine1 = "Buy" with the other six NULL yields a PurchaseOption holding "Buy" and
        // six nulls. All seven NULL yields no PurchaseOption at all.
        if (_cursor.isNull(_cursorIndexOfBuyButtonLine1) && _cursor.isNull(_cursorIndexOfBuyButtonLine2) && _cursor.isNull(_cursorIndexOfBuyButtonTextHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonExternalLink) && _cursor.isNull(_cursorIndexOfBuyButtonAppLink) && _cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
          _tmpBuyButton = null;
        } else {
          // Once the row is known to have a button, each of its fields is read on its own, and a
          // NULL in any one of them becomes null in that field only.
          final String _tmpBuyButtonLine1;
          if (_cursor.isNull(_cursorIndexOfBuyButtonLine1)) {
            _tmpBuyButtonLine1 = null;
          } else {
            _tmpBuyButtonLine1 = _cursor.getString(_cursorIndexOfBuyButtonLine1);
          }
          final String _tmpBuyButtonLine2;
          if (_cursor.isNull(_cursorIndexOfBuyButtonLine2)) {
            _tmpBuyButtonLine2 = null;
          } else {
            _tmpBuyButtonLine2 = _cursor.getString(_cursorIndexOfBuyButtonLine2);
          }
          final String _tmpBuyButtonTextHexColor;
          if (_cursor.isNull(_cursorIndexOfBuyButtonTextHexColor)) {
            _tmpBuyButtonTextHexColor = null;
          } else {
            _tmpBuyButtonTextHexColor = _cursor.getString(_cursorIndexOfBuyButtonTextHexColor);
          }
          final String _tmpBuyButtonBackgroundHexColor;
          if (_cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor)) {
            _tmpBuyButtonBackgroundHexColor = null;
          } else {
            _tmpBuyButtonBackgroundHexColor = _cursor.getString(_cursorIndexOfBuyButtonBackgroundHexColor);
          }
          final String _tmpBuyButtonExternalLink;
          if (_cursor.isNull(_cursorIndexOfBuyButtonExternalLink)) {
            _tmpBuyButtonExternalLink = null;
          } else {
            _tmpBuyButtonExternalLink = _cursor.getString(_cursorIndexOfBuyButtonExternalLink);
          }
          final String _tmpBuyButtonAppLink;
          if (_cursor.isNull(_cursorIndexOfBuyButtonAppLink)) {
            _tmpBuyButtonAppLink = null;
          } else {
            _tmpBuyButtonAppLink = _cursor.getString(_cursorIndexOfBuyButtonAppLink);
          }
          final String _tmpBuyButtonEnabled;
          if (_cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
            _tmpBuyButtonEnabled = null;
          } else {
            _tmpBuyButtonEnabled = _cursor.getString(_cursorIndexOfBuyButtonEnabled);
          }
          _tmpBuyButton = new PurchaseOption(_tmpBuyButtonLine1,_tmpBuyButtonLine2,_tmpBuyButtonTextHexColor,_tmpBuyButtonBackgroundHexColor,_tmpBuyButtonExternalLink,_tmpBuyButtonAppLink,_tmpBuyButtonEnabled);
        }
        // The series is created with the no-argument constructor and filled by setters, one column
        // at a time, in the column order of the insert statement.
        _result = new EventSeries();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        _result.setShortDescription(_tmpShortDescription);
        final String _tmpDatePlaceholder;
        if (_cursor.isNull(_cursorIndexOfDatePlaceholder)) {
          _tmpDatePlaceholder = null;
        } else {
          _tmpDatePlaceholder = _cursor.getString(_cursorIndexOfDatePlaceholder);
        }
        _result.setDatePlaceholder(_tmpDatePlaceholder);
        final Boolean _tmpRequiresAnnualPass;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequiresAnnualPass)) {
          _tmp = null;
        } else {
          // The Integer temporary keeps NULL separate from 0 until the Boolean is formed.
          _tmp = _cursor.getInt(_cursorIndexOfRequiresAnnualPass);
        }
        if (_tmp == null) {
          _tmpRequiresAnnualPass = null;
        } else {
          // Any nonzero stored value reads as true, not only 1. Example: a stored 2 gives true, 0
          // gives false, and NULL gives null.
          _tmpRequiresAnnualPass = _tmp != 0;
        }
        _result.setRequiresAnnualPass(_tmpRequiresAnnualPass);
        final Boolean _tmpRequireSeparateTicket;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRequireSeparateTicket)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRequireSeparateTicket);
        }
        if (_tmp_1 == null) {
          _tmpRequireSeparateTicket = null;
        } else {
          _tmpRequireSeparateTicket = _tmp_1 != 0;
        }
        _result.setRequireSeparateTicket(_tmpRequireSeparateTicket);
        final String _tmpDisclaimer;
        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
          _tmpDisclaimer = null;
        } else {
          _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
        }
        _result.setDisclaimer(_tmpDisclaimer);
        final String _tmpBuyNowUrl;
        if (_cursor.isNull(_cursorIndexOfBuyNowUrl)) {
          _tmpBuyNowUrl = null;
        } else {
          _tmpBuyNowUrl = _cursor.getString(_cursorIndexOfBuyNowUrl);
        }
        _result.setBuyNowUrl(_tmpBuyNowUrl);
        final String _tmpEventListDisplayName;
        if (_cursor.isNull(_cursorIndexOfEventListDisplayName)) {
          _tmpEventListDisplayName = null;
        } else {
          _tmpEventListDisplayName = _cursor.getString(_cursorIndexOfEventListDisplayName);
        }
        _result.setEventListDisplayName(_tmpEventListDisplayName);
        final String _tmpAttractionListDisplayName;
        if (_cursor.isNull(_cursorIndexOfAttractionListDisplayName)) {
          _tmpAttractionListDisplayName = null;
        } else {
          _tmpAttractionListDisplayName = _cursor.getString(_cursorIndexOfAttractionListDisplayName);
        }
        _result.setAttractionListDisplayName(_tmpAttractionListDisplayName);
        final Long _tmpVenueId;
        if (_cursor.isNull(_cursorIndexOfVenueId)) {
          _tmpVenueId = null;
        } else {
          _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
        }
        _result.setVenueId(_tmpVenueId);
        final List<String> _tmpDetailImageUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetailImageUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDetailImageUrls);
        }
        // The converter receives null when the column is NULL. Its handling of null therefore
        // decides whether the entity ends up with a null list or an empty one.
        _tmpDetailImageUrls = __listTypeConverters.jsonToStringList(_tmp_2);
        _result.setDetailImageUrls(_tmpDetailImageUrls);
        final String _tmpListImageUrl;
        if (_cursor.isNull(_cursorIndexOfListImageUrl)) {
          _tmpListImageUrl = null;
        } else {
          _tmpListImageUrl = _cursor.getString(_cursorIndexOfListImageUrl);
        }
        _result.setListImageUrl(_tmpListImageUrl);
        final String _tmpThumbnailImageUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
          _tmpThumbnailImageUrl = null;
        } else {
          _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        }
        _result.setThumbnailImageUrl(_tmpThumbnailImageUrl);
        final String _tmpUrlEndpoint;
        if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
          _tmpUrlEndpoint = null;
        } else {
          _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
        }
        _result.setUrlEndpoint(_tmpUrlEndpoint);
        final Boolean _tmpDisplayInNavigation;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDisplayInNavigation)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDisplayInNavigation);
        }
        if (_tmp_3 == null) {
          _tmpDisplayInNavigation = null;
        } else {
          _tmpDisplayInNavigation = _tmp_3 != 0;
        }
        // Read from the isDisplayInNavigation column and set through setDisplayInNavigation,
        // matching the split between getter name and column name in the binder.
        _result.setDisplayInNavigation(_tmpDisplayInNavigation);
        final String _tmpNavigationIconLink;
        if (_cursor.isNull(_cursorIndexOfNavigationIconLink)) {
          _tmpNavigationIconLink = null;
        } else {
          _tmpNavigationIconLink = _cursor.getString(_cursorIndexOfNavigationIconLink);
        }
        _result.setNavigationIconLink(_tmpNavigationIconLink);
        final String _tmpHeroImageUrl;
        if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
          _tmpHeroImageUrl = null;
        } else {
          _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
        }
        _result.setHeroImageUrl(_tmpHeroImageUrl);
        final String _tmpTicketedEventDetails;
        if (_cursor.isNull(_cursorIndexOfTicketedEventDetails)) {
          _tmpTicketedEventDetails = null;
        } else {
          _tmpTicketedEventDetails = _cursor.getString(_cursorIndexOfTicketedEventDetails);
        }
        _result.setTicketedEventDetails(_tmpTicketedEventDetails);
        final Boolean _tmpHideStickyHeader;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHideStickyHeader)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHideStickyHeader);
        }
        if (_tmp_4 == null) {
          _tmpHideStickyHeader = null;
        } else {
          _tmpHideStickyHeader = _tmp_4 != 0;
        }
        _result.setHideStickyHeader(_tmpHideStickyHeader);
        final Long _tmpCustomMapTileId;
        if (_cursor.isNull(_cursorIndexOfCustomMapTileId)) {
          _tmpCustomMapTileId = null;
        } else {
          _tmpCustomMapTileId = _cursor.getLong(_cursorIndexOfCustomMapTileId);
        }
        _result.setCustomMapTileId(_tmpCustomMapTileId);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExternalLinks)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfExternalLinks);
        }
        // The stored link text, or null, is decoded by the EventSeriesConverter singleton and
        // passed straight into the setter.
        _result.setExternalLinks(EventSeriesConverter.INSTANCE.stringToExternalLinks(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfQuickLinks)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfQuickLinks);
        }
        _result.setQuickLinks(EventSeriesConverter.INSTANCE.stringToQuickLinks(_tmp_6));
        final String _tmpCommerceExtrasSubCategory;
        if (_cursor.isNull(_cursorIndexOfCommerceExtrasSubCategory)) {
          _tmpCommerceExtrasSubCategory = null;
        } else {
          _tmpCommerceExtrasSubCategory = _cursor.getString(_cursorIndexOfCommerceExtrasSubCategory);
        }
        _result.setCommerceExtrasSubCategory(_tmpCommerceExtrasSubCategory);
        final int _tmpFlags;
        // flags and sortOrder are read with getInt and no null check, because their setters take
        // primitive ints.
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _result.setFlags(_tmpFlags);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final List<Long> _tmpEventIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEventIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfEventIds);
        }
        // The stored text of each id list is decoded into a List<Long>. The setter receives
        // whatever jsonToLongList returns for that text, or for null.
        _tmpEventIds = __listTypeConverters.jsonToLongList(_tmp_7);
        _result.setEventIds(_tmpEventIds);
        final List<Long> _tmpPoiIds;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPoiIds)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPoiIds);
        }
        _tmpPoiIds = __listTypeConverters.jsonToLongList(_tmp_8);
        _result.setPoiIds(_tmpPoiIds);
        final List<Long> _tmpEventSeriesIds;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfEventSeriesIds)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfEventSeriesIds);
        }
        _tmpEventSeriesIds = __listTypeConverters.jsonToLongList(_tmp_9);
        _result.setEventSeriesIds(_tmpEventSeriesIds);
        final List<Long> _tmpPhotoFrameExperienceIds;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPhotoFrameExperienceIds)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPhotoFrameExperienceIds);
        }
        _tmpPhotoFrameExperienceIds = __listTypeConverters.jsonToLongList(_tmp_10);
        _result.setPhotoFrameExperienceIds(_tmpPhotoFrameExperienceIds);
        final String _tmpHomepageDisplayType;
        if (_cursor.isNull(_cursorIndexOfHomepageDisplayType)) {
          _tmpHomepageDisplayType = null;
        } else {
          _tmpHomepageDisplayType = _cursor.getString(_cursorIndexOfHomepageDisplayType);
        }
        // homepageDisplayType comes back as the stored String. No conversion to EventSeriesMode
        // happens in this reader.
        _result.setHomepageDisplayType(_tmpHomepageDisplayType);
        final Boolean _tmpShowEventSeriesTitle;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfShowEventSeriesTitle)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfShowEventSeriesTitle);
        }
        if (_tmp_11 == null) {
          _tmpShowEventSeriesTitle = null;
        } else {
          _tmpShowEventSeriesTitle = _tmp_11 != 0;
        }
        _result.setShowEventSeriesTitle(_tmpShowEventSeriesTitle);
        final Boolean _tmpHomepageEligible;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfHomepageEligible)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfHomepageEligible);
        }
        if (_tmp_12 == null) {
          _tmpHomepageEligible = null;
        } else {
          _tmpHomepageEligible = _tmp_12 != 0;
        }
        _result.setHomepageEligible(_tmpHomepageEligible);
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _result.setCardType(_tmpCardType);
        // The buy button, decoded before the entity was created, is attached last. It depends only
        // on its own seven columns.
        _result.setBuyButton(_tmpBuyButton);
      } else {
        // When no row matches, the method returns null instead of throwing, so callers must check
        // for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps also run
      // when a column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the id of every series row on the calling thread. The query has no ORDER BY, so the
   * order is whatever SQLite returns.
   */
  @Override
  public List<Long> getAllEventSeriesIds() {
    final String _sql = "SELECT id FROM table_event_series";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list to the number of rows up front. An empty table gives an empty
      // list, not null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Index 0 is the only selected column, id. A NULL there would be added to the list as a
        // null element.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits which of the given ids currently have a row in table_event_series and runs the query
   * again after each change to that table. Example: for ids 3, 7 and 12 with rows 3 and 12
   * present, it emits 3 and 12; once row 7 is inserted, the next emission contains all three.
   */
  @Override
  public LiveData<List<Long>> observeEventSeriesIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT table_event_series.id FROM table_event_series WHERE table_event_series.id IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one ? per id, separated by commas, so two ids give IN (?,?). An
    // empty list gives IN (), which SQLite accepts and which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the query has no other placeholders. Each
    // id counts toward SQLite's limit on bound parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1. A null element is bound as NULL and matches
    // no row.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // createLiveData runs the Callable again when table_event_series is invalidated while the
    // LiveData is observed; false means the query is not wrapped in a transaction. The bound
    // statement is captured once, so changing the ids list afterwards does not change what is
    // queried.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_event_series"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // There is no main-thread check here, because Room runs this Callable on its query
        // executor, not on the thread that called this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getLong(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // After each run only the cursor is closed; the statement stays bound, ready for the
          // next invalidation.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, because the
      // LiveData may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the date rows of one series and queries again when table_event_series_times changes;
   * edits to table_event_series alone do not trigger it. A null seriesId produces an empty list,
   * because eventSeriesId = NULL is never true.
   */
  @Override
  public LiveData<List<EventSeriesDate>> observeEventSeriesTimes(final Long seriesId) {
    final String _sql = "SELECT * FROM table_event_series_times WHERE table_event_series_times.eventSeriesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, seriesId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_event_series_times"}, false, new Callable<List<EventSeriesDate>>() {
      @Override
      public List<EventSeriesDate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventSeriesDateID = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesDateID");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEventSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesId");
          final int _cursorIndexOfEndDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateUnix");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfStartDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateUnix");
          // A series with no dates produces an empty list, not null.
          final List<EventSeriesDate> _result = new ArrayList<EventSeriesDate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventSeriesDate _item;
            final long _tmpEventSeriesDateID;
            // eventSeriesDateID is read with getLong and no null check, and it becomes the
            // primitive first argument of the constructor.
            _tmpEventSeriesDateID = _cursor.getLong(_cursorIndexOfEventSeriesDateID);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final Long _tmpEventSeriesId;
            if (_cursor.isNull(_cursorIndexOfEventSeriesId)) {
              _tmpEventSeriesId = null;
            } else {
              _tmpEventSeriesId = _cursor.getLong(_cursorIndexOfEventSeriesId);
            }
            final Long _tmpEndDateUnix;
            if (_cursor.isNull(_cursorIndexOfEndDateUnix)) {
              _tmpEndDateUnix = null;
            } else {
              _tmpEndDateUnix = _cursor.getLong(_cursorIndexOfEndDateUnix);
            }
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            final Long _tmpStartDateUnix;
            if (_cursor.isNull(_cursorIndexOfStartDateUnix)) {
              _tmpStartDateUnix = null;
            } else {
              _tmpStartDateUnix = _cursor.getLong(_cursorIndexOfStartDateUnix);
            }
            // The constructor arguments are id, startDate, endDate, eventSeriesId, endDateUnix,
            // flags and startDateUnix. This is the same order as the date insert statement's
            // columns, so the two lists can be compared line by line when the entity changes.
            _item = new EventSeriesDate(_tmpEventSeriesDateID,_tmpStartDate,_tmpEndDate,_tmpEventSeriesId,_tmpEndDateUnix,_tmpFlags,_tmpStartDateUnix);
            _result.add(_item);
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

  /**
   * Inserts one series in its own transaction and returns the row id. Under OR IGNORE, a skipped
   * row gives -1, which is the value Android's executeInsert reports when nothing was inserted.
   * Callers can therefore tell a skipped insert from a stored one.
   */
  @Override
  public long insertEventSeries(final EventSeries eventSeries) {
    __db.assertNotMainThread();
    // The thread check comes before beginTransaction, so a call on the main thread fails without
    // opening a transaction.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfEventSeries.insertAndReturnId(eventSeries);
      // Marked successful before the return, so endTransaction in the finally block commits. If
      // insertAndReturnId throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all date rows of one series in one transaction. A null seriesId deletes nothing.
   */
  @Override
  public void deleteEventSeriesTimes(final Long seriesId) {
    __db.assertNotMainThread();
    // The shared statement is acquired and bound before the transaction begins, and released in
    // finally after the transaction ends, so it becomes available again even after an error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimes.acquire();
    int _argIndex = 1;
    if (seriesId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, seriesId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards.
      // Removing zero rows is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimes.release(_stmt);
    }
  }

  /**
   * Runs the interface's default saveEventSeriesResponse body with this DAO inside one
   * transaction. Every write it makes through this DAO then commits together, or none of them does
   * if it throws. Unlike the other write methods, it does not check that it is off the main
   * thread.
   */
  @Override
  public void saveEventSeriesResponse(final EventSeriesResponse eventSeriesResponse) {
    __db.beginTransaction();
    try {
      // The default body receives this instance, so its calls come back to the methods of this
      // class. Their own begin and end transaction calls nest inside the transaction opened above
      // instead of committing on their own.
      EventSeriesDao.DefaultImpls.saveEventSeriesResponse(this, eventSeriesResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the series rows whose id appears in the list, inside one transaction. An empty list
   * compiles to IN () and deletes nothing, and a null element matches no row.
   */
  @Override
  public void deleteEventSeriesByIds(final List<Long> ids) {
    __db.assertNotMainThread();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM table_event_series WHERE table_event_series.id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the length of the list, so the statement is compiled again on each
    // call instead of coming from a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded. Ids with no matching row are skipped without any
      // signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same row mapping as getEventSeries but takes a boxed id. A null id binds NULL, id =
   * NULL matches nothing, and the method returns null.
   */
  @Override
  public EventSeries findEventSeriesById(final Long id) {
    final String _sql = "SELECT * FROM table_event_series WHERE table_event_series.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfDatePlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "datePlaceholder");
      final int _cursorIndexOfRequiresAnnualPass = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresAnnualPass");
      final int _cursorIndexOfRequireSeparateTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "requireSeparateTicket");
      final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
      final int _cursorIndexOfBuyNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNowUrl");
      final int _cursorIndexOfEventListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventListDisplayName");
      final int _cursorIndexOfAttractionListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "attractionListDisplayName");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
      final int _cursorIndexOfDetailImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrls");
      final int _cursorIndexOfListImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listImageUrl");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
      final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
      final int _cursorIndexOfDisplayInNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayInNavigation");
      final int _cursorIndexOfNavigationIconLink = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationIconLink");
      final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "heroImageUrl");
      final int _cursorIndexOfTicketedEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketedEventDetails");
      final int _cursorIndexOfHideStickyHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "hideStickyHeader");
      final int _cursorIndexOfCustomMapTileId = CursorUtil.getColumnIndexOrThrow(_cursor, "customMapTileId");
      final int _cursorIndexOfExternalLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinks");
      final int _cursorIndexOfQuickLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "quickLinks");
      final int _cursorIndexOfCommerceExtrasSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "commerceExtrasSubCategory");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfEventIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventIds");
      final int _cursorIndexOfPoiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIds");
      final int _cursorIndexOfEventSeriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesIds");
      final int _cursorIndexOfPhotoFrameExperienceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photoFrameExperienceIds");
      final int _cursorIndexOfHomepageDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageDisplayType");
      final int _cursorIndexOfShowEventSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showEventSeriesTitle");
      final int _cursorIndexOfHomepageEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageEligible");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfBuyButtonLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine1");
      final int _cursorIndexOfBuyButtonLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine2");
      final int _cursorIndexOfBuyButtonTextHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonTextHexColor");
      final int _cursorIndexOfBuyButtonBackgroundHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonBackgroundHexColor");
      final int _cursorIndexOfBuyButtonExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonExternalLink");
      final int _cursorIndexOfBuyButtonAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonAppLink");
      final int _cursorIndexOfBuyButtonEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonEnabled");
      final EventSeries _result;
      if (_cursor.moveToFirst()) {
        final PurchaseOption _tmpBuyButton;
        if (_cursor.isNull(_cursorIndexOfBuyButtonLine1) && _cursor.isNull(_cursorIndexOfBuyButtonLine2) && _cursor.isNull(_cursorIndexOfBuyButtonTextHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonExternalLink) && _cursor.isNull(_cursorIndexOfBuyButtonAppLink) && _cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
          _tmpBuyButton = null;
        } else {
          final String _tmpBuyButtonLine1;
          if (_cursor.isNull(_cursorIndexOfBuyButtonLine1)) {
            _tmpBuyButtonLine1 = null;
          } else {
            _tmpBuyButtonLine1 = _cursor.getString(_cursorIndexOfBuyButtonLine1);
          }
          final String _tmpBuyButtonLine2;
          if (_cursor.isNull(_cursorIndexOfBuyButtonLine2)) {
            _tmpBuyButtonLine2 = null;
          } else {
            _tmpBuyButtonLine2 = _cursor.getString(_cursorIndexOfBuyButtonLine2);
          }
          final String _tmpBuyButtonTextHexColor;
          if (_cursor.isNull(_cursorIndexOfBuyButtonTextHexColor)) {
            _tmpBuyButtonTextHexColor = null;
          } else {
            _tmpBuyButtonTextHexColor = _cursor.getString(_cursorIndexOfBuyButtonTextHexColor);
          }
          final String _tmpBuyButtonBackgroundHexColor;
          if (_cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor)) {
            _tmpBuyButtonBackgroundHexColor = null;
          } else {
            _tmpBuyButtonBackgroundHexColor = _cursor.getString(_cursorIndexOfBuyButtonBackgroundHexColor);
          }
          final String _tmpBuyButtonExternalLink;
          if (_cursor.isNull(_cursorIndexOfBuyButtonExternalLink)) {
            _tmpBuyButtonExternalLink = null;
          } else {
            _tmpBuyButtonExternalLink = _cursor.getString(_cursorIndexOfBuyButtonExternalLink);
          }
          final String _tmpBuyButtonAppLink;
          if (_cursor.isNull(_cursorIndexOfBuyButtonAppLink)) {
            _tmpBuyButtonAppLink = null;
          } else {
            _tmpBuyButtonAppLink = _cursor.getString(_cursorIndexOfBuyButtonAppLink);
          }
          final String _tmpBuyButtonEnabled;
          if (_cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
            _tmpBuyButtonEnabled = null;
          } else {
            _tmpBuyButtonEnabled = _cursor.getString(_cursorIndexOfBuyButtonEnabled);
          }
          _tmpBuyButton = new PurchaseOption(_tmpBuyButtonLine1,_tmpBuyButtonLine2,_tmpBuyButtonTextHexColor,_tmpBuyButtonBackgroundHexColor,_tmpBuyButtonExternalLink,_tmpBuyButtonAppLink,_tmpBuyButtonEnabled);
        }
        _result = new EventSeries();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        _result.setShortDescription(_tmpShortDescription);
        final String _tmpDatePlaceholder;
        if (_cursor.isNull(_cursorIndexOfDatePlaceholder)) {
          _tmpDatePlaceholder = null;
        } else {
          _tmpDatePlaceholder = _cursor.getString(_cursorIndexOfDatePlaceholder);
        }
        _result.setDatePlaceholder(_tmpDatePlaceholder);
        final Boolean _tmpRequiresAnnualPass;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequiresAnnualPass)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequiresAnnualPass);
        }
        if (_tmp == null) {
          _tmpRequiresAnnualPass = null;
        } else {
          _tmpRequiresAnnualPass = _tmp != 0;
        }
        _result.setRequiresAnnualPass(_tmpRequiresAnnualPass);
        final Boolean _tmpRequireSeparateTicket;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRequireSeparateTicket)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRequireSeparateTicket);
        }
        if (_tmp_1 == null) {
          _tmpRequireSeparateTicket = null;
        } else {
          _tmpRequireSeparateTicket = _tmp_1 != 0;
        }
        _result.setRequireSeparateTicket(_tmpRequireSeparateTicket);
        final String _tmpDisclaimer;
        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
          _tmpDisclaimer = null;
        } else {
          _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
        }
        _result.setDisclaimer(_tmpDisclaimer);
        final String _tmpBuyNowUrl;
        if (_cursor.isNull(_cursorIndexOfBuyNowUrl)) {
          _tmpBuyNowUrl = null;
        } else {
          _tmpBuyNowUrl = _cursor.getString(_cursorIndexOfBuyNowUrl);
        }
        _result.setBuyNowUrl(_tmpBuyNowUrl);
        final String _tmpEventListDisplayName;
        if (_cursor.isNull(_cursorIndexOfEventListDisplayName)) {
          _tmpEventListDisplayName = null;
        } else {
          _tmpEventListDisplayName = _cursor.getString(_cursorIndexOfEventListDisplayName);
        }
        _result.setEventListDisplayName(_tmpEventListDisplayName);
        final String _tmpAttractionListDisplayName;
        if (_cursor.isNull(_cursorIndexOfAttractionListDisplayName)) {
          _tmpAttractionListDisplayName = null;
        } else {
          _tmpAttractionListDisplayName = _cursor.getString(_cursorIndexOfAttractionListDisplayName);
        }
        _result.setAttractionListDisplayName(_tmpAttractionListDisplayName);
        final Long _tmpVenueId;
        if (_cursor.isNull(_cursorIndexOfVenueId)) {
          _tmpVenueId = null;
        } else {
          _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
        }
        _result.setVenueId(_tmpVenueId);
        final List<String> _tmpDetailImageUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetailImageUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDetailImageUrls);
        }
        _tmpDetailImageUrls = __listTypeConverters.jsonToStringList(_tmp_2);
        _result.setDetailImageUrls(_tmpDetailImageUrls);
        final String _tmpListImageUrl;
        if (_cursor.isNull(_cursorIndexOfListImageUrl)) {
          _tmpListImageUrl = null;
        } else {
          _tmpListImageUrl = _cursor.getString(_cursorIndexOfListImageUrl);
        }
        _result.setListImageUrl(_tmpListImageUrl);
        final String _tmpThumbnailImageUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
          _tmpThumbnailImageUrl = null;
        } else {
          _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        }
        _result.setThumbnailImageUrl(_tmpThumbnailImageUrl);
        final String _tmpUrlEndpoint;
        if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
          _tmpUrlEndpoint = null;
        } else {
          _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
        }
        _result.setUrlEndpoint(_tmpUrlEndpoint);
        final Boolean _tmpDisplayInNavigation;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDisplayInNavigation)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDisplayInNavigation);
        }
        if (_tmp_3 == null) {
          _tmpDisplayInNavigation = null;
        } else {
          _tmpDisplayInNavigation = _tmp_3 != 0;
        }
        _result.setDisplayInNavigation(_tmpDisplayInNavigation);
        final String _tmpNavigationIconLink;
        if (_cursor.isNull(_cursorIndexOfNavigationIconLink)) {
          _tmpNavigationIconLink = null;
        } else {
          _tmpNavigationIconLink = _cursor.getString(_cursorIndexOfNavigationIconLink);
        }
        _result.setNavigationIconLink(_tmpNavigationIconLink);
        final String _tmpHeroImageUrl;
        if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
          _tmpHeroImageUrl = null;
        } else {
          _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
        }
        _result.setHeroImageUrl(_tmpHeroImageUrl);
        final String _tmpTicketedEventDetails;
        if (_cursor.isNull(_cursorIndexOfTicketedEventDetails)) {
          _tmpTicketedEventDetails = null;
        } else {
          _tmpTicketedEventDetails = _cursor.getString(_cursorIndexOfTicketedEventDetails);
        }
        _result.setTicketedEventDetails(_tmpTicketedEventDetails);
        final Boolean _tmpHideStickyHeader;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHideStickyHeader)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHideStickyHeader);
        }
        if (_tmp_4 == null) {
          _tmpHideStickyHeader = null;
        } else {
          _tmpHideStickyHeader = _tmp_4 != 0;
        }
        _result.setHideStickyHeader(_tmpHideStickyHeader);
        final Long _tmpCustomMapTileId;
        if (_cursor.isNull(_cursorIndexOfCustomMapTileId)) {
          _tmpCustomMapTileId = null;
        } else {
          _tmpCustomMapTileId = _cursor.getLong(_cursorIndexOfCustomMapTileId);
        }
        _result.setCustomMapTileId(_tmpCustomMapTileId);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExternalLinks)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfExternalLinks);
        }
        _result.setExternalLinks(EventSeriesConverter.INSTANCE.stringToExternalLinks(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfQuickLinks)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfQuickLinks);
        }
        _result.setQuickLinks(EventSeriesConverter.INSTANCE.stringToQuickLinks(_tmp_6));
        final String _tmpCommerceExtrasSubCategory;
        if (_cursor.isNull(_cursorIndexOfCommerceExtrasSubCategory)) {
          _tmpCommerceExtrasSubCategory = null;
        } else {
          _tmpCommerceExtrasSubCategory = _cursor.getString(_cursorIndexOfCommerceExtrasSubCategory);
        }
        _result.setCommerceExtrasSubCategory(_tmpCommerceExtrasSubCategory);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _result.setFlags(_tmpFlags);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final List<Long> _tmpEventIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEventIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfEventIds);
        }
        _tmpEventIds = __listTypeConverters.jsonToLongList(_tmp_7);
        _result.setEventIds(_tmpEventIds);
        final List<Long> _tmpPoiIds;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPoiIds)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPoiIds);
        }
        _tmpPoiIds = __listTypeConverters.jsonToLongList(_tmp_8);
        _result.setPoiIds(_tmpPoiIds);
        final List<Long> _tmpEventSeriesIds;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfEventSeriesIds)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfEventSeriesIds);
        }
        _tmpEventSeriesIds = __listTypeConverters.jsonToLongList(_tmp_9);
        _result.setEventSeriesIds(_tmpEventSeriesIds);
        final List<Long> _tmpPhotoFrameExperienceIds;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPhotoFrameExperienceIds)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPhotoFrameExperienceIds);
        }
        _tmpPhotoFrameExperienceIds = __listTypeConverters.jsonToLongList(_tmp_10);
        _result.setPhotoFrameExperienceIds(_tmpPhotoFrameExperienceIds);
        final String _tmpHomepageDisplayType;
        if (_cursor.isNull(_cursorIndexOfHomepageDisplayType)) {
          _tmpHomepageDisplayType = null;
        } else {
          _tmpHomepageDisplayType = _cursor.getString(_cursorIndexOfHomepageDisplayType);
        }
        _result.setHomepageDisplayType(_tmpHomepageDisplayType);
        final Boolean _tmpShowEventSeriesTitle;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfShowEventSeriesTitle)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfShowEventSeriesTitle);
        }
        if (_tmp_11 == null) {
          _tmpShowEventSeriesTitle = null;
        } else {
          _tmpShowEventSeriesTitle = _tmp_11 != 0;
        }
        _result.setShowEventSeriesTitle(_tmpShowEventSeriesTitle);
        final Boolean _tmpHomepageEligible;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfHomepageEligible)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfHomepageEligible);
        }
        if (_tmp_12 == null) {
          _tmpHomepageEligible = null;
        } else {
          _tmpHomepageEligible = _tmp_12 != 0;
        }
        _result.setHomepageEligible(_tmpHomepageEligible);
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _result.setCardType(_tmpCardType);
        _result.setBuyButton(_tmpBuyButton);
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
   * Emits the full series rows for the given ids and rebuilds them after each change to
   * table_event_series. Ids without a row are left out, so the list can be shorter than the input.
   * With no ORDER BY, the order of the result does not follow the order of the input.
   */
  @Override
  public LiveData<List<EventSeries>> observeEventSeriesList(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM table_event_series WHERE table_event_series.id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Watches only table_event_series, so changes to date rows do not cause a new emission.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_event_series"}, false, new Callable<List<EventSeries>>() {
      @Override
      public List<EventSeries> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfDatePlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "datePlaceholder");
          final int _cursorIndexOfRequiresAnnualPass = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresAnnualPass");
          final int _cursorIndexOfRequireSeparateTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "requireSeparateTicket");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfBuyNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNowUrl");
          final int _cursorIndexOfEventListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventListDisplayName");
          final int _cursorIndexOfAttractionListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "attractionListDisplayName");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
          final int _cursorIndexOfDetailImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrls");
          final int _cursorIndexOfListImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listImageUrl");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
          final int _cursorIndexOfDisplayInNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayInNavigation");
          final int _cursorIndexOfNavigationIconLink = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationIconLink");
          final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "heroImageUrl");
          final int _cursorIndexOfTicketedEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketedEventDetails");
          final int _cursorIndexOfHideStickyHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "hideStickyHeader");
          final int _cursorIndexOfCustomMapTileId = CursorUtil.getColumnIndexOrThrow(_cursor, "customMapTileId");
          final int _cursorIndexOfExternalLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinks");
          final int _cursorIndexOfQuickLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "quickLinks");
          final int _cursorIndexOfCommerceExtrasSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "commerceExtrasSubCategory");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEventIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventIds");
          final int _cursorIndexOfPoiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIds");
          final int _cursorIndexOfEventSeriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesIds");
          final int _cursorIndexOfPhotoFrameExperienceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photoFrameExperienceIds");
          final int _cursorIndexOfHomepageDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageDisplayType");
          final int _cursorIndexOfShowEventSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showEventSeriesTitle");
          final int _cursorIndexOfHomepageEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageEligible");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfBuyButtonLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine1");
          final int _cursorIndexOfBuyButtonLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine2");
          final int _cursorIndexOfBuyButtonTextHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonTextHexColor");
          final int _cursorIndexOfBuyButtonBackgroundHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonBackgroundHexColor");
          final int _cursorIndexOfBuyButtonExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonExternalLink");
          final int _cursorIndexOfBuyButtonAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonAppLink");
          final int _cursorIndexOfBuyButtonEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonEnabled");
          // One EventSeries is built per row. When nothing matches, the LiveData emits an empty
          // list, not null.
          final List<EventSeries> _result = new ArrayList<EventSeries>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PurchaseOption _tmpBuyButton;
            // The buy button is decided separately for each row, so a single list can mix series
            // with and without a buy button.
            if (_cursor.isNull(_cursorIndexOfBuyButtonLine1) && _cursor.isNull(_cursorIndexOfBuyButtonLine2) && _cursor.isNull(_cursorIndexOfBuyButtonTextHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonExternalLink) && _cursor.isNull(_cursorIndexOfBuyButtonAppLink) && _cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
              _tmpBuyButton = null;
            } else {
              final String _tmpBuyButtonLine1;
              if (_cursor.isNull(_cursorIndexOfBuyButtonLine1)) {
                _tmpBuyButtonLine1 = null;
              } else {
                _tmpBuyButtonLine1 = _cursor.getString(_cursorIndexOfBuyButtonLine1);
              }
              final String _tmpBuyButtonLine2;
              if (_cursor.isNull(_cursorIndexOfBuyButtonLine2)) {
                _tmpBuyButtonLine2 = null;
              } else {
                _tmpBuyButtonLine2 = _cursor.getString(_cursorIndexOfBuyButtonLine2);
              }
              final String _tmpBuyButtonTextHexColor;
              if (_cursor.isNull(_cursorIndexOfBuyButtonTextHexColor)) {
                _tmpBuyButtonTextHexColor = null;
              } else {
                _tmpBuyButtonTextHexColor = _cursor.getString(_cursorIndexOfBuyButtonTextHexColor);
              }
              final String _tmpBuyButtonBackgroundHexColor;
              if (_cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor)) {
                _tmpBuyButtonBackgroundHexColor = null;
              } else {
                _tmpBuyButtonBackgroundHexColor = _cursor.getString(_cursorIndexOfBuyButtonBackgroundHexColor);
              }
              final String _tmpBuyButtonExternalLink;
              if (_cursor.isNull(_cursorIndexOfBuyButtonExternalLink)) {
                _tmpBuyButtonExternalLink = null;
              } else {
                _tmpBuyButtonExternalLink = _cursor.getString(_cursorIndexOfBuyButtonExternalLink);
              }
              final String _tmpBuyButtonAppLink;
              if (_cursor.isNull(_cursorIndexOfBuyButtonAppLink)) {
                _tmpBuyButtonAppLink = null;
              } else {
                _tmpBuyButtonAppLink = _cursor.getString(_cursorIndexOfBuyButtonAppLink);
              }
              final String _tmpBuyButtonEnabled;
              if (_cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
                _tmpBuyButtonEnabled = null;
              } else {
                _tmpBuyButtonEnabled = _cursor.getString(_cursorIndexOfBuyButtonEnabled);
              }
              _tmpBuyButton = new PurchaseOption(_tmpBuyButtonLine1,_tmpBuyButtonLine2,_tmpBuyButtonTextHexColor,_tmpBuyButtonBackgroundHexColor,_tmpBuyButtonExternalLink,_tmpBuyButtonAppLink,_tmpBuyButtonEnabled);
            }
            final EventSeries _item;
            _item = new EventSeries();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            _item.setShortDescription(_tmpShortDescription);
            final String _tmpDatePlaceholder;
            if (_cursor.isNull(_cursorIndexOfDatePlaceholder)) {
              _tmpDatePlaceholder = null;
            } else {
              _tmpDatePlaceholder = _cursor.getString(_cursorIndexOfDatePlaceholder);
            }
            _item.setDatePlaceholder(_tmpDatePlaceholder);
            final Boolean _tmpRequiresAnnualPass;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRequiresAnnualPass)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRequiresAnnualPass);
            }
            if (_tmp == null) {
              _tmpRequiresAnnualPass = null;
            } else {
              _tmpRequiresAnnualPass = _tmp != 0;
            }
            _item.setRequiresAnnualPass(_tmpRequiresAnnualPass);
            final Boolean _tmpRequireSeparateTicket;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequireSeparateTicket)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequireSeparateTicket);
            }
            if (_tmp_1 == null) {
              _tmpRequireSeparateTicket = null;
            } else {
              _tmpRequireSeparateTicket = _tmp_1 != 0;
            }
            _item.setRequireSeparateTicket(_tmpRequireSeparateTicket);
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            _item.setDisclaimer(_tmpDisclaimer);
            final String _tmpBuyNowUrl;
            if (_cursor.isNull(_cursorIndexOfBuyNowUrl)) {
              _tmpBuyNowUrl = null;
            } else {
              _tmpBuyNowUrl = _cursor.getString(_cursorIndexOfBuyNowUrl);
            }
            _item.setBuyNowUrl(_tmpBuyNowUrl);
            final String _tmpEventListDisplayName;
            if (_cursor.isNull(_cursorIndexOfEventListDisplayName)) {
              _tmpEventListDisplayName = null;
            } else {
              _tmpEventListDisplayName = _cursor.getString(_cursorIndexOfEventListDisplayName);
            }
            _item.setEventListDisplayName(_tmpEventListDisplayName);
            final String _tmpAttractionListDisplayName;
            if (_cursor.isNull(_cursorIndexOfAttractionListDisplayName)) {
              _tmpAttractionListDisplayName = null;
            } else {
              _tmpAttractionListDisplayName = _cursor.getString(_cursorIndexOfAttractionListDisplayName);
            }
            _item.setAttractionListDisplayName(_tmpAttractionListDisplayName);
            final Long _tmpVenueId;
            if (_cursor.isNull(_cursorIndexOfVenueId)) {
              _tmpVenueId = null;
            } else {
              _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
            }
            _item.setVenueId(_tmpVenueId);
            final List<String> _tmpDetailImageUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDetailImageUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDetailImageUrls);
            }
            _tmpDetailImageUrls = __listTypeConverters.jsonToStringList(_tmp_2);
            _item.setDetailImageUrls(_tmpDetailImageUrls);
            final String _tmpListImageUrl;
            if (_cursor.isNull(_cursorIndexOfListImageUrl)) {
              _tmpListImageUrl = null;
            } else {
              _tmpListImageUrl = _cursor.getString(_cursorIndexOfListImageUrl);
            }
            _item.setListImageUrl(_tmpListImageUrl);
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            _item.setThumbnailImageUrl(_tmpThumbnailImageUrl);
            final String _tmpUrlEndpoint;
            if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
              _tmpUrlEndpoint = null;
            } else {
              _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
            }
            _item.setUrlEndpoint(_tmpUrlEndpoint);
            final Boolean _tmpDisplayInNavigation;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDisplayInNavigation)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDisplayInNavigation);
            }
            if (_tmp_3 == null) {
              _tmpDisplayInNavigation = null;
            } else {
              _tmpDisplayInNavigation = _tmp_3 != 0;
            }
            _item.setDisplayInNavigation(_tmpDisplayInNavigation);
            final String _tmpNavigationIconLink;
            if (_cursor.isNull(_cursorIndexOfNavigationIconLink)) {
              _tmpNavigationIconLink = null;
            } else {
              _tmpNavigationIconLink = _cursor.getString(_cursorIndexOfNavigationIconLink);
            }
            _item.setNavigationIconLink(_tmpNavigationIconLink);
            final String _tmpHeroImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
              _tmpHeroImageUrl = null;
            } else {
              _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
            }
            _item.setHeroImageUrl(_tmpHeroImageUrl);
            final String _tmpTicketedEventDetails;
            if (_cursor.isNull(_cursorIndexOfTicketedEventDetails)) {
              _tmpTicketedEventDetails = null;
            } else {
              _tmpTicketedEventDetails = _cursor.getString(_cursorIndexOfTicketedEventDetails);
            }
            _item.setTicketedEventDetails(_tmpTicketedEventDetails);
            final Boolean _tmpHideStickyHeader;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHideStickyHeader)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHideStickyHeader);
            }
            if (_tmp_4 == null) {
              _tmpHideStickyHeader = null;
            } else {
              _tmpHideStickyHeader = _tmp_4 != 0;
            }
            _item.setHideStickyHeader(_tmpHideStickyHeader);
            final Long _tmpCustomMapTileId;
            if (_cursor.isNull(_cursorIndexOfCustomMapTileId)) {
              _tmpCustomMapTileId = null;
            } else {
              _tmpCustomMapTileId = _cursor.getLong(_cursorIndexOfCustomMapTileId);
            }
            _item.setCustomMapTileId(_tmpCustomMapTileId);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfExternalLinks)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfExternalLinks);
            }
            _item.setExternalLinks(EventSeriesConverter.INSTANCE.stringToExternalLinks(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfQuickLinks)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfQuickLinks);
            }
            _item.setQuickLinks(EventSeriesConverter.INSTANCE.stringToQuickLinks(_tmp_6));
            final String _tmpCommerceExtrasSubCategory;
            if (_cursor.isNull(_cursorIndexOfCommerceExtrasSubCategory)) {
              _tmpCommerceExtrasSubCategory = null;
            } else {
              _tmpCommerceExtrasSubCategory = _cursor.getString(_cursorIndexOfCommerceExtrasSubCategory);
            }
            _item.setCommerceExtrasSubCategory(_tmpCommerceExtrasSubCategory);
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            _item.setFlags(_tmpFlags);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            final List<Long> _tmpEventIds;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfEventIds)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfEventIds);
            }
            _tmpEventIds = __listTypeConverters.jsonToLongList(_tmp_7);
            _item.setEventIds(_tmpEventIds);
            final List<Long> _tmpPoiIds;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPoiIds)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPoiIds);
            }
            _tmpPoiIds = __listTypeConverters.jsonToLongList(_tmp_8);
            _item.setPoiIds(_tmpPoiIds);
            final List<Long> _tmpEventSeriesIds;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfEventSeriesIds)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfEventSeriesIds);
            }
            _tmpEventSeriesIds = __listTypeConverters.jsonToLongList(_tmp_9);
            _item.setEventSeriesIds(_tmpEventSeriesIds);
            final List<Long> _tmpPhotoFrameExperienceIds;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPhotoFrameExperienceIds)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoFrameExperienceIds);
            }
            _tmpPhotoFrameExperienceIds = __listTypeConverters.jsonToLongList(_tmp_10);
            _item.setPhotoFrameExperienceIds(_tmpPhotoFrameExperienceIds);
            final String _tmpHomepageDisplayType;
            if (_cursor.isNull(_cursorIndexOfHomepageDisplayType)) {
              _tmpHomepageDisplayType = null;
            } else {
              _tmpHomepageDisplayType = _cursor.getString(_cursorIndexOfHomepageDisplayType);
            }
            _item.setHomepageDisplayType(_tmpHomepageDisplayType);
            final Boolean _tmpShowEventSeriesTitle;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShowEventSeriesTitle)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfShowEventSeriesTitle);
            }
            if (_tmp_11 == null) {
              _tmpShowEventSeriesTitle = null;
            } else {
              _tmpShowEventSeriesTitle = _tmp_11 != 0;
            }
            _item.setShowEventSeriesTitle(_tmpShowEventSeriesTitle);
            final Boolean _tmpHomepageEligible;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHomepageEligible)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHomepageEligible);
            }
            if (_tmp_12 == null) {
              _tmpHomepageEligible = null;
            } else {
              _tmpHomepageEligible = _tmp_12 != 0;
            }
            _item.setHomepageEligible(_tmpHomepageEligible);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            _item.setCardType(_tmpCardType);
            _item.setBuyButton(_tmpBuyButton);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData queries, the pooled statement is returned only when the Callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the series among the given ids whose stored homepageDisplayType equals the converted
   * mode and whose homepageEligible matches the flag, querying again on each change to
   * table_event_series. Example: ids 5 and 9 with true produce IN (?,?) AND homepageDisplayType =
   * ? AND homepageEligible = ?, binding 5, 9, the mode text and 1.
   */
  @Override
  public LiveData<List<EventSeries>> observeFilteredEventSeries(final List<Long> ids, final EventSeriesMode homepageDisplayType,
      final boolean homepageEligible) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM table_event_series WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND homepageDisplayType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND homepageEligible = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per id, so three ids give five arguments. The ids must take the
    // first indices because their placeholders come first in the text.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The display type and eligibility arguments follow the id placeholders.
    _argIndex = 1 + _inputSize;
    // eventSeriesTypeToString turns the mode into the text that is compared with the column. If it
    // returns null, NULL is bound, the comparison never holds, and the LiveData emits empty lists.
    final String _tmp = EventSeriesConverter.INSTANCE.eventSeriesTypeToString(homepageDisplayType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2 + _inputSize;
    // The primitive flag is bound as 1 or 0. Rows whose homepageEligible is NULL match neither
    // true nor false.
    _statement.bindLong(_argIndex, homepageEligible ? 1 : 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_event_series"}, false, new Callable<List<EventSeries>>() {
      @Override
      public List<EventSeries> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfDatePlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "datePlaceholder");
          final int _cursorIndexOfRequiresAnnualPass = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresAnnualPass");
          final int _cursorIndexOfRequireSeparateTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "requireSeparateTicket");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfBuyNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNowUrl");
          final int _cursorIndexOfEventListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventListDisplayName");
          final int _cursorIndexOfAttractionListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "attractionListDisplayName");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
          final int _cursorIndexOfDetailImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrls");
          final int _cursorIndexOfListImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listImageUrl");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
          final int _cursorIndexOfDisplayInNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayInNavigation");
          final int _cursorIndexOfNavigationIconLink = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationIconLink");
          final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "heroImageUrl");
          final int _cursorIndexOfTicketedEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketedEventDetails");
          final int _cursorIndexOfHideStickyHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "hideStickyHeader");
          final int _cursorIndexOfCustomMapTileId = CursorUtil.getColumnIndexOrThrow(_cursor, "customMapTileId");
          final int _cursorIndexOfExternalLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinks");
          final int _cursorIndexOfQuickLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "quickLinks");
          final int _cursorIndexOfCommerceExtrasSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "commerceExtrasSubCategory");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEventIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventIds");
          final int _cursorIndexOfPoiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIds");
          final int _cursorIndexOfEventSeriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesIds");
          final int _cursorIndexOfPhotoFrameExperienceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photoFrameExperienceIds");
          final int _cursorIndexOfHomepageDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageDisplayType");
          final int _cursorIndexOfShowEventSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showEventSeriesTitle");
          final int _cursorIndexOfHomepageEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageEligible");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfBuyButtonLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine1");
          final int _cursorIndexOfBuyButtonLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine2");
          final int _cursorIndexOfBuyButtonTextHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonTextHexColor");
          final int _cursorIndexOfBuyButtonBackgroundHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonBackgroundHexColor");
          final int _cursorIndexOfBuyButtonExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonExternalLink");
          final int _cursorIndexOfBuyButtonAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonAppLink");
          final int _cursorIndexOfBuyButtonEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonEnabled");
          final List<EventSeries> _result = new ArrayList<EventSeries>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PurchaseOption _tmpBuyButton;
            if (_cursor.isNull(_cursorIndexOfBuyButtonLine1) && _cursor.isNull(_cursorIndexOfBuyButtonLine2) && _cursor.isNull(_cursorIndexOfBuyButtonTextHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonExternalLink) && _cursor.isNull(_cursorIndexOfBuyButtonAppLink) && _cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
              _tmpBuyButton = null;
            } else {
              final String _tmpBuyButtonLine1;
              if (_cursor.isNull(_cursorIndexOfBuyButtonLine1)) {
                _tmpBuyButtonLine1 = null;
              } else {
                _tmpBuyButtonLine1 = _cursor.getString(_cursorIndexOfBuyButtonLine1);
              }
              final String _tmpBuyButtonLine2;
              if (_cursor.isNull(_cursorIndexOfBuyButtonLine2)) {
                _tmpBuyButtonLine2 = null;
              } else {
                _tmpBuyButtonLine2 = _cursor.getString(_cursorIndexOfBuyButtonLine2);
              }
              final String _tmpBuyButtonTextHexColor;
              if (_cursor.isNull(_cursorIndexOfBuyButtonTextHexColor)) {
                _tmpBuyButtonTextHexColor = null;
              } else {
                _tmpBuyButtonTextHexColor = _cursor.getString(_cursorIndexOfBuyButtonTextHexColor);
              }
              final String _tmpBuyButtonBackgroundHexColor;
              if (_cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor)) {
                _tmpBuyButtonBackgroundHexColor = null;
              } else {
                _tmpBuyButtonBackgroundHexColor = _cursor.getString(_cursorIndexOfBuyButtonBackgroundHexColor);
              }
              final String _tmpBuyButtonExternalLink;
              if (_cursor.isNull(_cursorIndexOfBuyButtonExternalLink)) {
                _tmpBuyButtonExternalLink = null;
              } else {
                _tmpBuyButtonExternalLink = _cursor.getString(_cursorIndexOfBuyButtonExternalLink);
              }
              final String _tmpBuyButtonAppLink;
              if (_cursor.isNull(_cursorIndexOfBuyButtonAppLink)) {
                _tmpBuyButtonAppLink = null;
              } else {
                _tmpBuyButtonAppLink = _cursor.getString(_cursorIndexOfBuyButtonAppLink);
              }
              final String _tmpBuyButtonEnabled;
              if (_cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
                _tmpBuyButtonEnabled = null;
              } else {
                _tmpBuyButtonEnabled = _cursor.getString(_cursorIndexOfBuyButtonEnabled);
              }
              _tmpBuyButton = new PurchaseOption(_tmpBuyButtonLine1,_tmpBuyButtonLine2,_tmpBuyButtonTextHexColor,_tmpBuyButtonBackgroundHexColor,_tmpBuyButtonExternalLink,_tmpBuyButtonAppLink,_tmpBuyButtonEnabled);
            }
            final EventSeries _item_1;
            _item_1 = new EventSeries();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item_1.setDisplayName(_tmpDisplayName);
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            _item_1.setShortDescription(_tmpShortDescription);
            final String _tmpDatePlaceholder;
            if (_cursor.isNull(_cursorIndexOfDatePlaceholder)) {
              _tmpDatePlaceholder = null;
            } else {
              _tmpDatePlaceholder = _cursor.getString(_cursorIndexOfDatePlaceholder);
            }
            _item_1.setDatePlaceholder(_tmpDatePlaceholder);
            final Boolean _tmpRequiresAnnualPass;
            // In this reader the temporaries run one number higher than in the other readers, so
            // _tmp_1 holds requiresAnnualPass here. Match each temporary by its column index, not
            // by its name.
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequiresAnnualPass)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresAnnualPass);
            }
            if (_tmp_1 == null) {
              _tmpRequiresAnnualPass = null;
            } else {
              _tmpRequiresAnnualPass = _tmp_1 != 0;
            }
            _item_1.setRequiresAnnualPass(_tmpRequiresAnnualPass);
            final Boolean _tmpRequireSeparateTicket;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRequireSeparateTicket)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRequireSeparateTicket);
            }
            if (_tmp_2 == null) {
              _tmpRequireSeparateTicket = null;
            } else {
              _tmpRequireSeparateTicket = _tmp_2 != 0;
            }
            _item_1.setRequireSeparateTicket(_tmpRequireSeparateTicket);
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            _item_1.setDisclaimer(_tmpDisclaimer);
            final String _tmpBuyNowUrl;
            if (_cursor.isNull(_cursorIndexOfBuyNowUrl)) {
              _tmpBuyNowUrl = null;
            } else {
              _tmpBuyNowUrl = _cursor.getString(_cursorIndexOfBuyNowUrl);
            }
            _item_1.setBuyNowUrl(_tmpBuyNowUrl);
            final String _tmpEventListDisplayName;
            if (_cursor.isNull(_cursorIndexOfEventListDisplayName)) {
              _tmpEventListDisplayName = null;
            } else {
              _tmpEventListDisplayName = _cursor.getString(_cursorIndexOfEventListDisplayName);
            }
            _item_1.setEventListDisplayName(_tmpEventListDisplayName);
            final String _tmpAttractionListDisplayName;
            if (_cursor.isNull(_cursorIndexOfAttractionListDisplayName)) {
              _tmpAttractionListDisplayName = null;
            } else {
              _tmpAttractionListDisplayName = _cursor.getString(_cursorIndexOfAttractionListDisplayName);
            }
            _item_1.setAttractionListDisplayName(_tmpAttractionListDisplayName);
            final Long _tmpVenueId;
            if (_cursor.isNull(_cursorIndexOfVenueId)) {
              _tmpVenueId = null;
            } else {
              _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
            }
            _item_1.setVenueId(_tmpVenueId);
            final List<String> _tmpDetailImageUrls;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDetailImageUrls)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDetailImageUrls);
            }
            _tmpDetailImageUrls = __listTypeConverters.jsonToStringList(_tmp_3);
            _item_1.setDetailImageUrls(_tmpDetailImageUrls);
            final String _tmpListImageUrl;
            if (_cursor.isNull(_cursorIndexOfListImageUrl)) {
              _tmpListImageUrl = null;
            } else {
              _tmpListImageUrl = _cursor.getString(_cursorIndexOfListImageUrl);
            }
            _item_1.setListImageUrl(_tmpListImageUrl);
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            _item_1.setThumbnailImageUrl(_tmpThumbnailImageUrl);
            final String _tmpUrlEndpoint;
            if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
              _tmpUrlEndpoint = null;
            } else {
              _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
            }
            _item_1.setUrlEndpoint(_tmpUrlEndpoint);
            final Boolean _tmpDisplayInNavigation;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDisplayInNavigation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayInNavigation);
            }
            if (_tmp_4 == null) {
              _tmpDisplayInNavigation = null;
            } else {
              _tmpDisplayInNavigation = _tmp_4 != 0;
            }
            _item_1.setDisplayInNavigation(_tmpDisplayInNavigation);
            final String _tmpNavigationIconLink;
            if (_cursor.isNull(_cursorIndexOfNavigationIconLink)) {
              _tmpNavigationIconLink = null;
            } else {
              _tmpNavigationIconLink = _cursor.getString(_cursorIndexOfNavigationIconLink);
            }
            _item_1.setNavigationIconLink(_tmpNavigationIconLink);
            final String _tmpHeroImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
              _tmpHeroImageUrl = null;
            } else {
              _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
            }
            _item_1.setHeroImageUrl(_tmpHeroImageUrl);
            final String _tmpTicketedEventDetails;
            if (_cursor.isNull(_cursorIndexOfTicketedEventDetails)) {
              _tmpTicketedEventDetails = null;
            } else {
              _tmpTicketedEventDetails = _cursor.getString(_cursorIndexOfTicketedEventDetails);
            }
            _item_1.setTicketedEventDetails(_tmpTicketedEventDetails);
            final Boolean _tmpHideStickyHeader;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHideStickyHeader)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHideStickyHeader);
            }
            if (_tmp_5 == null) {
              _tmpHideStickyHeader = null;
            } else {
              _tmpHideStickyHeader = _tmp_5 != 0;
            }
            _item_1.setHideStickyHeader(_tmpHideStickyHeader);
            final Long _tmpCustomMapTileId;
            if (_cursor.isNull(_cursorIndexOfCustomMapTileId)) {
              _tmpCustomMapTileId = null;
            } else {
              _tmpCustomMapTileId = _cursor.getLong(_cursorIndexOfCustomMapTileId);
            }
            _item_1.setCustomMapTileId(_tmpCustomMapTileId);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExternalLinks)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExternalLinks);
            }
            _item_1.setExternalLinks(EventSeriesConverter.INSTANCE.stringToExternalLinks(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfQuickLinks)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfQuickLinks);
            }
            _item_1.setQuickLinks(EventSeriesConverter.INSTANCE.stringToQuickLinks(_tmp_7));
            final String _tmpCommerceExtrasSubCategory;
            if (_cursor.isNull(_cursorIndexOfCommerceExtrasSubCategory)) {
              _tmpCommerceExtrasSubCategory = null;
            } else {
              _tmpCommerceExtrasSubCategory = _cursor.getString(_cursorIndexOfCommerceExtrasSubCategory);
            }
            _item_1.setCommerceExtrasSubCategory(_tmpCommerceExtrasSubCategory);
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            _item_1.setFlags(_tmpFlags);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item_1.setSortOrder(_tmpSortOrder);
            final List<Long> _tmpEventIds;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEventIds)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEventIds);
            }
            _tmpEventIds = __listTypeConverters.jsonToLongList(_tmp_8);
            _item_1.setEventIds(_tmpEventIds);
            final List<Long> _tmpPoiIds;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPoiIds)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPoiIds);
            }
            _tmpPoiIds = __listTypeConverters.jsonToLongList(_tmp_9);
            _item_1.setPoiIds(_tmpPoiIds);
            final List<Long> _tmpEventSeriesIds;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfEventSeriesIds)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfEventSeriesIds);
            }
            _tmpEventSeriesIds = __listTypeConverters.jsonToLongList(_tmp_10);
            _item_1.setEventSeriesIds(_tmpEventSeriesIds);
            final List<Long> _tmpPhotoFrameExperienceIds;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPhotoFrameExperienceIds)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPhotoFrameExperienceIds);
            }
            _tmpPhotoFrameExperienceIds = __listTypeConverters.jsonToLongList(_tmp_11);
            _item_1.setPhotoFrameExperienceIds(_tmpPhotoFrameExperienceIds);
            final String _tmpHomepageDisplayType;
            if (_cursor.isNull(_cursorIndexOfHomepageDisplayType)) {
              _tmpHomepageDisplayType = null;
            } else {
              _tmpHomepageDisplayType = _cursor.getString(_cursorIndexOfHomepageDisplayType);
            }
            // The display type comes back as the stored String, not as the EventSeriesMode used in
            // the filter.
            _item_1.setHomepageDisplayType(_tmpHomepageDisplayType);
            final Boolean _tmpShowEventSeriesTitle;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowEventSeriesTitle)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowEventSeriesTitle);
            }
            if (_tmp_12 == null) {
              _tmpShowEventSeriesTitle = null;
            } else {
              _tmpShowEventSeriesTitle = _tmp_12 != 0;
            }
            _item_1.setShowEventSeriesTitle(_tmpShowEventSeriesTitle);
            final Boolean _tmpHomepageEligible;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfHomepageEligible)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfHomepageEligible);
            }
            if (_tmp_13 == null) {
              _tmpHomepageEligible = null;
            } else {
              _tmpHomepageEligible = _tmp_13 != 0;
            }
            _item_1.setHomepageEligible(_tmpHomepageEligible);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            _item_1.setCardType(_tmpCardType);
            _item_1.setBuyButton(_tmpBuyButton);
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

  /**
   * Overwrites the matching row inside a transaction. The affected-row count from handle is not
   * returned, so an entity whose id has no row, or a null id, changes nothing and gives no signal.
   */
  @Override
  public void updateEventSeries(final EventSeries eventSeries) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventSeries.handle(eventSeries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits one series or null and queries again whenever table_event_series changes, including
   * changes to other rows. A null id, or the deletion of the row, produces null.
   */
  @Override
  public LiveData<EventSeries> observeEventSeries(final Long id) {
    final String _sql = "SELECT * FROM table_event_series WHERE table_event_series.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_event_series"}, false, new Callable<EventSeries>() {
      @Override
      public EventSeries call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfDatePlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "datePlaceholder");
          final int _cursorIndexOfRequiresAnnualPass = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresAnnualPass");
          final int _cursorIndexOfRequireSeparateTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "requireSeparateTicket");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfBuyNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNowUrl");
          final int _cursorIndexOfEventListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventListDisplayName");
          final int _cursorIndexOfAttractionListDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "attractionListDisplayName");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
          final int _cursorIndexOfDetailImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrls");
          final int _cursorIndexOfListImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listImageUrl");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
          final int _cursorIndexOfDisplayInNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayInNavigation");
          final int _cursorIndexOfNavigationIconLink = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationIconLink");
          final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "heroImageUrl");
          final int _cursorIndexOfTicketedEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketedEventDetails");
          final int _cursorIndexOfHideStickyHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "hideStickyHeader");
          final int _cursorIndexOfCustomMapTileId = CursorUtil.getColumnIndexOrThrow(_cursor, "customMapTileId");
          final int _cursorIndexOfExternalLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinks");
          final int _cursorIndexOfQuickLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "quickLinks");
          final int _cursorIndexOfCommerceExtrasSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "commerceExtrasSubCategory");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEventIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventIds");
          final int _cursorIndexOfPoiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIds");
          final int _cursorIndexOfEventSeriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSeriesIds");
          final int _cursorIndexOfPhotoFrameExperienceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photoFrameExperienceIds");
          final int _cursorIndexOfHomepageDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageDisplayType");
          final int _cursorIndexOfShowEventSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showEventSeriesTitle");
          final int _cursorIndexOfHomepageEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageEligible");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfBuyButtonLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine1");
          final int _cursorIndexOfBuyButtonLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonLine2");
          final int _cursorIndexOfBuyButtonTextHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonTextHexColor");
          final int _cursorIndexOfBuyButtonBackgroundHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonBackgroundHexColor");
          final int _cursorIndexOfBuyButtonExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonExternalLink");
          final int _cursorIndexOfBuyButtonAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonAppLink");
          final int _cursorIndexOfBuyButtonEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "buyButtonEnabled");
          final EventSeries _result;
          // An empty result makes this emission null. If the row is inserted later, the next
          // emission carries the entity.
          if (_cursor.moveToFirst()) {
            final PurchaseOption _tmpBuyButton;
            if (_cursor.isNull(_cursorIndexOfBuyButtonLine1) && _cursor.isNull(_cursorIndexOfBuyButtonLine2) && _cursor.isNull(_cursorIndexOfBuyButtonTextHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor) && _cursor.isNull(_cursorIndexOfBuyButtonExternalLink) && _cursor.isNull(_cursorIndexOfBuyButtonAppLink) && _cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
              _tmpBuyButton = null;
            } else {
              final String _tmpBuyButtonLine1;
              if (_cursor.isNull(_cursorIndexOfBuyButtonLine1)) {
                _tmpBuyButtonLine1 = null;
              } else {
                _tmpBuyButtonLine1 = _cursor.getString(_cursorIndexOfBuyButtonLine1);
              }
              final String _tmpBuyButtonLine2;
              if (_cursor.isNull(_cursorIndexOfBuyButtonLine2)) {
                _tmpBuyButtonLine2 = null;
              } else {
                _tmpBuyButtonLine2 = _cursor.getString(_cursorIndexOfBuyButtonLine2);
              }
              final String _tmpBuyButtonTextHexColor;
              if (_cursor.isNull(_cursorIndexOfBuyButtonTextHexColor)) {
                _tmpBuyButtonTextHexColor = null;
              } else {
                _tmpBuyButtonTextHexColor = _cursor.getString(_cursorIndexOfBuyButtonTextHexColor);
              }
              final String _tmpBuyButtonBackgroundHexColor;
              if (_cursor.isNull(_cursorIndexOfBuyButtonBackgroundHexColor)) {
                _tmpBuyButtonBackgroundHexColor = null;
              } else {
                _tmpBuyButtonBackgroundHexColor = _cursor.getString(_cursorIndexOfBuyButtonBackgroundHexColor);
              }
              final String _tmpBuyButtonExternalLink;
              if (_cursor.isNull(_cursorIndexOfBuyButtonExternalLink)) {
                _tmpBuyButtonExternalLink = null;
              } else {
                _tmpBuyButtonExternalLink = _cursor.getString(_cursorIndexOfBuyButtonExternalLink);
              }
              final String _tmpBuyButtonAppLink;
              if (_cursor.isNull(_cursorIndexOfBuyButtonAppLink)) {
                _tmpBuyButtonAppLink = null;
              } else {
                _tmpBuyButtonAppLink = _cursor.getString(_cursorIndexOfBuyButtonAppLink);
              }
              final String _tmpBuyButtonEnabled;
              if (_cursor.isNull(_cursorIndexOfBuyButtonEnabled)) {
                _tmpBuyButtonEnabled = null;
              } else {
                _tmpBuyButtonEnabled = _cursor.getString(_cursorIndexOfBuyButtonEnabled);
              }
              _tmpBuyButton = new PurchaseOption(_tmpBuyButtonLine1,_tmpBuyButtonLine2,_tmpBuyButtonTextHexColor,_tmpBuyButtonBackgroundHexColor,_tmpBuyButtonExternalLink,_tmpBuyButtonAppLink,_tmpBuyButtonEnabled);
            }
            _result = new EventSeries();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            _result.setShortDescription(_tmpShortDescription);
            final String _tmpDatePlaceholder;
            if (_cursor.isNull(_cursorIndexOfDatePlaceholder)) {
              _tmpDatePlaceholder = null;
            } else {
              _tmpDatePlaceholder = _cursor.getString(_cursorIndexOfDatePlaceholder);
            }
            _result.setDatePlaceholder(_tmpDatePlaceholder);
            final Boolean _tmpRequiresAnnualPass;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRequiresAnnualPass)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRequiresAnnualPass);
            }
            if (_tmp == null) {
              _tmpRequiresAnnualPass = null;
            } else {
              _tmpRequiresAnnualPass = _tmp != 0;
            }
            _result.setRequiresAnnualPass(_tmpRequiresAnnualPass);
            final Boolean _tmpRequireSeparateTicket;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequireSeparateTicket)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequireSeparateTicket);
            }
            if (_tmp_1 == null) {
              _tmpRequireSeparateTicket = null;
            } else {
              _tmpRequireSeparateTicket = _tmp_1 != 0;
            }
            _result.setRequireSeparateTicket(_tmpRequireSeparateTicket);
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            _result.setDisclaimer(_tmpDisclaimer);
            final String _tmpBuyNowUrl;
            if (_cursor.isNull(_cursorIndexOfBuyNowUrl)) {
              _tmpBuyNowUrl = null;
            } else {
              _tmpBuyNowUrl = _cursor.getString(_cursorIndexOfBuyNowUrl);
            }
            _result.setBuyNowUrl(_tmpBuyNowUrl);
            final String _tmpEventListDisplayName;
            if (_cursor.isNull(_cursorIndexOfEventListDisplayName)) {
              _tmpEventListDisplayName = null;
            } else {
              _tmpEventListDisplayName = _cursor.getString(_cursorIndexOfEventListDisplayName);
            }
            _result.setEventListDisplayName(_tmpEventListDisplayName);
            final String _tmpAttractionListDisplayName;
            if (_cursor.isNull(_cursorIndexOfAttractionListDisplayName)) {
              _tmpAttractionListDisplayName = null;
            } else {
              _tmpAttractionListDisplayName = _cursor.getString(_cursorIndexOfAttractionListDisplayName);
            }
            _result.setAttractionListDisplayName(_tmpAttractionListDisplayName);
            final Long _tmpVenueId;
            if (_cursor.isNull(_cursorIndexOfVenueId)) {
              _tmpVenueId = null;
            } else {
              _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
            }
            _result.setVenueId(_tmpVenueId);
            final List<String> _tmpDetailImageUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDetailImageUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDetailImageUrls);
            }
            _tmpDetailImageUrls = __listTypeConverters.jsonToStringList(_tmp_2);
            _result.setDetailImageUrls(_tmpDetailImageUrls);
            final String _tmpListImageUrl;
            if (_cursor.isNull(_cursorIndexOfListImageUrl)) {
              _tmpListImageUrl = null;
            } else {
              _tmpListImageUrl = _cursor.getString(_cursorIndexOfListImageUrl);
            }
            _result.setListImageUrl(_tmpListImageUrl);
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            _result.setThumbnailImageUrl(_tmpThumbnailImageUrl);
            final String _tmpUrlEndpoint;
            if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
              _tmpUrlEndpoint = null;
            } else {
              _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
            }
            _result.setUrlEndpoint(_tmpUrlEndpoint);
            final Boolean _tmpDisplayInNavigation;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDisplayInNavigation)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDisplayInNavigation);
            }
            if (_tmp_3 == null) {
              _tmpDisplayInNavigation = null;
            } else {
              _tmpDisplayInNavigation = _tmp_3 != 0;
            }
            _result.setDisplayInNavigation(_tmpDisplayInNavigation);
            final String _tmpNavigationIconLink;
            if (_cursor.isNull(_cursorIndexOfNavigationIconLink)) {
              _tmpNavigationIconLink = null;
            } else {
              _tmpNavigationIconLink = _cursor.getString(_cursorIndexOfNavigationIconLink);
            }
            _result.setNavigationIconLink(_tmpNavigationIconLink);
            final String _tmpHeroImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
              _tmpHeroImageUrl = null;
            } else {
              _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
            }
            _result.setHeroImageUrl(_tmpHeroImageUrl);
            final String _tmpTicketedEventDetails;
            if (_cursor.isNull(_cursorIndexOfTicketedEventDetails)) {
              _tmpTicketedEventDetails = null;
            } else {
              _tmpTicketedEventDetails = _cursor.getString(_cursorIndexOfTicketedEventDetails);
            }
            _result.setTicketedEventDetails(_tmpTicketedEventDetails);
            final Boolean _tmpHideStickyHeader;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHideStickyHeader)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHideStickyHeader);
            }
            if (_tmp_4 == null) {
              _tmpHideStickyHeader = null;
            } else {
              _tmpHideStickyHeader = _tmp_4 != 0;
            }
            _result.setHideStickyHeader(_tmpHideStickyHeader);
            final Long _tmpCustomMapTileId;
            if (_cursor.isNull(_cursorIndexOfCustomMapTileId)) {
              _tmpCustomMapTileId = null;
            } else {
              _tmpCustomMapTileId = _cursor.getLong(_cursorIndexOfCustomMapTileId);
            }
            _result.setCustomMapTileId(_tmpCustomMapTileId);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfExternalLinks)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfExternalLinks);
            }
            _result.setExternalLinks(EventSeriesConverter.INSTANCE.stringToExternalLinks(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfQuickLinks)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfQuickLinks);
            }
            _result.setQuickLinks(EventSeriesConverter.INSTANCE.stringToQuickLinks(_tmp_6));
            final String _tmpCommerceExtrasSubCategory;
            if (_cursor.isNull(_cursorIndexOfCommerceExtrasSubCategory)) {
              _tmpCommerceExtrasSubCategory = null;
            } else {
              _tmpCommerceExtrasSubCategory = _cursor.getString(_cursorIndexOfCommerceExtrasSubCategory);
            }
            _result.setCommerceExtrasSubCategory(_tmpCommerceExtrasSubCategory);
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            _result.setFlags(_tmpFlags);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _result.setSortOrder(_tmpSortOrder);
            final List<Long> _tmpEventIds;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfEventIds)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfEventIds);
            }
            _tmpEventIds = __listTypeConverters.jsonToLongList(_tmp_7);
            _result.setEventIds(_tmpEventIds);
            final List<Long> _tmpPoiIds;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPoiIds)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPoiIds);
            }
            _tmpPoiIds = __listTypeConverters.jsonToLongList(_tmp_8);
            _result.setPoiIds(_tmpPoiIds);
            final List<Long> _tmpEventSeriesIds;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfEventSeriesIds)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfEventSeriesIds);
            }
            _tmpEventSeriesIds = __listTypeConverters.jsonToLongList(_tmp_9);
            _result.setEventSeriesIds(_tmpEventSeriesIds);
            final List<Long> _tmpPhotoFrameExperienceIds;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPhotoFrameExperienceIds)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoFrameExperienceIds);
            }
            _tmpPhotoFrameExperienceIds = __listTypeConverters.jsonToLongList(_tmp_10);
            _result.setPhotoFrameExperienceIds(_tmpPhotoFrameExperienceIds);
            final String _tmpHomepageDisplayType;
            if (_cursor.isNull(_cursorIndexOfHomepageDisplayType)) {
              _tmpHomepageDisplayType = null;
            } else {
              _tmpHomepageDisplayType = _cursor.getString(_cursorIndexOfHomepageDisplayType);
            }
            _result.setHomepageDisplayType(_tmpHomepageDisplayType);
            final Boolean _tmpShowEventSeriesTitle;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShowEventSeriesTitle)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfShowEventSeriesTitle);
            }
            if (_tmp_11 == null) {
              _tmpShowEventSeriesTitle = null;
            } else {
              _tmpShowEventSeriesTitle = _tmp_11 != 0;
            }
            _result.setShowEventSeriesTitle(_tmpShowEventSeriesTitle);
            final Boolean _tmpHomepageEligible;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHomepageEligible)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHomepageEligible);
            }
            if (_tmp_12 == null) {
              _tmpHomepageEligible = null;
            } else {
              _tmpHomepageEligible = _tmp_12 != 0;
            }
            _result.setHomepageEligible(_tmpHomepageEligible);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            _result.setCardType(_tmpCardType);
            _result.setBuyButton(_tmpBuyButton);
          } else {
            _result = null;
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

  /**
   * Inserts or replaces one date row in its own transaction. Nothing is returned, so the key
   * assigned for an id of 0 is not reported back to the caller.
   */
  @Override
  public void insertEventSeriesTime(final EventSeriesDate eventSeriesDate) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // insert runs the OR REPLACE statement once. Observers of table_event_series_times are
      // queried again after the change has been committed.
      __insertionAdapterOfEventSeriesDate.insert(eventSeriesDate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
