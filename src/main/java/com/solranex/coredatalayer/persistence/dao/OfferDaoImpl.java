/*
 * Stores offers and offer series in the tables table_offers and table_offer_series, and reads them
 * back, through SQLite statements run on one RoomDatabase. Writes go through insertion and update
 * adapters built once in the constructor. Each adapter binds an object's fields to numbered
 * placeholders in column order, and each write runs in its own transaction. Deletes use either
 * cached compiled statements or statements built per call, sized to a list of ids or vendors.
 * Reads return either a plain list at once or a LiveData that re-runs its query whenever a watched
 * table changes, rebuilding objects column by column. Booleans travel as 0/1 integers and lists as
 * single converter strings, while the four external-id columns are stored flat and read back as
 * one ExternalIds object or null.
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

import com.solranex.coredatalayer.model.common.ExternalIds;
import com.solranex.coredatalayer.model.offer.Offer;
import com.solranex.coredatalayer.model.offer.OfferSeries;
import com.solranex.coredatalayer.model.offer.detail.OfferDetailData;
import com.solranex.coredatalayer.model.offer.detail.OfferImagesDetailData;
import com.solranex.coredatalayer.persistence.typeconverters.ListTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OfferSeriesDao against a single RoomDatabase, and every table and column name appears
 * as literal SQL text. A renamed table or column must therefore be changed in these strings, in
 * the placeholder order of every bind method, and in the column lookups of every read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferDaoImpl implements OfferSeriesDao {
  // The database that owns every statement here. It opens and closes transactions, compiles the
  // per-call statements, runs queries and supplies the invalidation tracker that drives the
  // LiveData reads.
  private final RoomDatabase __db;

  // Writes one OfferSeries as a new table_offer_series row and is reused by insertOfferSeries. Its
  // column list and its bind order must stay in step.
  private final EntityInsertionAdapter<OfferSeries> __insertionAdapterOfOfferSeries;

  // Writes one Offer as a new table_offers row for insertOffer. Its SQL names thirty columns, and
  // its bind method fills placeholders 1 to 30 in that same order.
  private final EntityInsertionAdapter<Offer> __insertionAdapterOfOffer;

  // Turns list-valued fields into single strings on write and back into lists on read. It handles
  // detail image URLs and point-of-interest ids. One instance is shared by every adapter and query
  // in this DAO, so the write side and the read side always use the same converter pair.
  private final ListTypeConverters __listTypeConverters = new ListTypeConverters();

  // Rewrites an existing table_offer_series row matched by id. In this class it is called from
  // updateOfferSeries alone.
  private final EntityDeletionOrUpdateAdapter<OfferSeries> __updateAdapterOfOfferSeries;

  // Rewrites an existing table_offers row matched by id, for updateOffer.
  private final EntityDeletionOrUpdateAdapter<Offer> __updateAdapterOfOffer;

  // Cached delete that removes every series row with one vendor value. It is acquired and released
  // around each call of deleteOfferSeriesByVendor.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVendor;

  // Cached delete that removes the series rows of one vendor except the row with a given id. It is
  // acquired and released by updateVendorForSeries.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSeriesByOfferId;

  // Creates every adapter and shared statement up front against the given database. Each one only
  // holds its SQL text, and Room compiles that text the first time the statement is acquired, so
  // constructing this DAO runs no SQL.
  public OfferDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for offer series. createQuery supplies the INSERT text, and bind copies
    // one object's fields into the compiled statement before each execution.
    this.__insertionAdapterOfOfferSeries = new EntityInsertionAdapter<OfferSeries>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a uniqueness or primary-key constraint instead of
        // replacing it or failing. The stored row keeps its old values, so changing stored series
        // data needs updateOfferSeries. The seventeen columns match seventeen placeholders.
        return "INSERT OR IGNORE INTO `table_offer_series` (`id`,`displayName`,`longDescription`,`shortDescription`,`vendor`,`longitude`,`latitude`,`detailImageUrls`,`externalLinkURL`,`externalLinkText`,`urlEndpoint`,`applyButtonUrl`,`applyButtonText`,`tridion`,`contentId`,`mfoIdentifier`,`rrIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fields to placeholders 1 to 17 in the exact order of the column list above.
      // Moving a column in the INSERT text without moving its bind call would store values in the
      // wrong columns with no error, because SQLite accepts any value type in any column.
      @Override
      public void bind(SupportSQLiteStatement stmt, OfferSeries value) {
        // The id is a boxed Long, so a null id must take the bindNull branch. Passing it straight
        // to bindLong would unbox it and throw NullPointerException.
        if (value.getOfferSeriesId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOfferSeriesId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortDescription());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVendor());
        }
        // Coordinates are boxed Doubles bound as REAL. A missing coordinate stays NULL rather than
        // becoming 0.0, which would read back as a real position.
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLatitude());
        }
        // The URL list is collapsed into one string by the shared converter. If the converter
        // returns null for a missing list, the column is set to NULL.
        final String _tmp = __listTypeConverters.stringListToJson(value.getDetailImageUrls());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getExternalLinkUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalLinkUrl());
        }
        if (value.getExternalLinkText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExternalLinkText());
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrlEndpoint());
        }
        if (value.getApplyButtonUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getApplyButtonUrl());
        }
        if (value.getApplyButtonText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getApplyButtonText());
        }
        // ExternalIds has no table of its own. Its four fields are flattened into columns 14 to 17
        // of the series row, in the order tridion, contentId, mfoIdentifier, rrIdentifier.
        final ExternalIds _tmpE = value.getExternalIds();
        if (_tmpE != null) {
          if (_tmpE.getTridion() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpE.getTridion());
          }
          if (_tmpE.getContentId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpE.getContentId());
          }
          if (_tmpE.getMfoIdentifier() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpE.getMfoIdentifier());
          }
          if (_tmpE.getRrIdentifier() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpE.getRrIdentifier());
          }
        } else {
          // With no ExternalIds object, all four columns are still bound explicitly. A reused
          // compiled statement keeps its earlier bindings, so skipping these could copy the
          // previous object's ids into this row.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    // Insertion adapter for offers. It follows the series pattern with thirty columns, including
    // two Boolean flags, a point-of-interest id list, the venue id and the link to a series.
    this.__insertionAdapterOfOffer = new EntityInsertionAdapter<Offer>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE again: inserting an offer whose key already exists leaves the stored offer
        // unchanged. The thirty listed columns match placeholders 1 to 30 used by bind below.
        return "INSERT OR IGNORE INTO `table_offers` (`id`,`displayName`,`longDescription`,`shortDescription`,`endDate`,`endDateUnix`,`requiresCouponCode`,`termsAndConditions`,`exclusions`,`offerType`,`poiIds`,`longitude`,`latitude`,`venueId`,`locationHours`,`locationDays`,`detailImageUrls`,`thumbnailImageUrl`,`couponCodeUrl`,`offerAdditionalDetails`,`showOfferDetailPage`,`externalLinkURL`,`externalLinkText`,`urlEndpoint`,`offerSeriesId`,`vendor`,`tridion`,`contentId`,`mfoIdentifier`,`rrIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Offer value) {
        if (value.getOfferId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOfferId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortDescription());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        // endDateUnix is a boxed Long bound as INTEGER, while endDate is kept as separate text.
        // The two are written independently and are never compared here.
        if (value.getEndDateUnix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEndDateUnix());
        }
        // SQLite has no boolean type, so the flag is stored as an INTEGER: true becomes 1, false
        // becomes 0 and null stays NULL. The reads below turn any non-zero value back into true.
        final Integer _tmp;
        if (value.getRequiresCouponCode() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequiresCouponCode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getTermsAndConditions() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTermsAndConditions());
        }
        if (value.getExclusions() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExclusions());
        }
        if (value.getOfferType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOfferType());
        }
        // Point-of-interest ids are stored as one string from longListToJson. The read paths use
        // jsonToLongList, the matching converter, so changing one side without the other would
        // make stored lists unreadable.
        final String _tmp_1 = __listTypeConverters.longListToJson(value.getPoiIds());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLatitude());
        }
        if (value.getVenueId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getVenueId());
        }
        if (value.getLocationHours() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLocationHours());
        }
        if (value.getLocationDays() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocationDays());
        }
        final String _tmp_2 = __listTypeConverters.stringListToJson(value.getDetailImageUrls());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        if (value.getThumbnailImageUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThumbnailImageUrl());
        }
        if (value.getCouponCodeUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCouponCodeUrl());
        }
        if (value.getOfferAdditionalDetails() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOfferAdditionalDetails());
        }
        // Uses the same three-state mapping as requiresCouponCode: true becomes 1, false becomes
        // 0, and null becomes NULL.
        final Integer _tmp_3;
        if (value.getShowOfferDetailPage() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShowOfferDetailPage() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        if (value.getExternalLinkUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExternalLinkUrl());
        }
        if (value.getExternalLinkText() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExternalLinkText());
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUrlEndpoint());
        }
        // offerSeriesId is the column getOfferIdsBySeries filters on. An offer saved with it null
        // is therefore never returned by that method.
        if (value.getOfferSeriesId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOfferSeriesId());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVendor());
        }
        // External ids are flattened into columns 27 to 30. On read, four NULL columns produce a
        // null ExternalIds. So an offer saved with new ExternalIds(null, null, null, null) reads
        // back with a null ExternalIds, not an empty object.
        final ExternalIds _tmpE = value.getExternalIds();
        if (_tmpE != null) {
          if (_tmpE.getTridion() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpE.getTridion());
          }
          if (_tmpE.getContentId() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpE.getContentId());
          }
          if (_tmpE.getMfoIdentifier() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpE.getMfoIdentifier());
          }
          if (_tmpE.getRrIdentifier() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpE.getRrIdentifier());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    // Update adapter for series. handle binds and runs one UPDATE per object and returns the
    // number of rows changed, which updateOfferSeries discards.
    this.__updateAdapterOfOfferSeries = new EntityDeletionOrUpdateAdapter<OfferSeries>(__db) {
      @Override
      public String createQuery() {
        // SET lists all seventeen columns, including id itself, and is followed by WHERE id = ?,
        // giving eighteen placeholders. OR ABORT makes a constraint violation fail this statement
        // with an exception, and the caller's transaction then ends without being marked
        // successful.
        return "UPDATE OR ABORT `table_offer_series` SET `id` = ?,`displayName` = ?,`longDescription` = ?,`shortDescription` = ?,`vendor` = ?,`longitude` = ?,`latitude` = ?,`detailImageUrls` = ?,`externalLinkURL` = ?,`externalLinkText` = ?,`urlEndpoint` = ?,`applyButtonUrl` = ?,`applyButtonText` = ?,`tridion` = ?,`contentId` = ?,`mfoIdentifier` = ?,`rrIdentifier` = ? WHERE `id` = ?";
      }

      // Binds the same seventeen values as the insert adapter in the same order, then binds the id
      // again as placeholder 18.
      @Override
      public void bind(SupportSQLiteStatement stmt, OfferSeries value) {
        if (value.getOfferSeriesId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOfferSeriesId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortDescription());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVendor());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLatitude());
        }
        final String _tmp = __listTypeConverters.stringListToJson(value.getDetailImageUrls());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getExternalLinkUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalLinkUrl());
        }
        if (value.getExternalLinkText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExternalLinkText());
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrlEndpoint());
        }
        if (value.getApplyButtonUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getApplyButtonUrl());
        }
        if (value.getApplyButtonText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getApplyButtonText());
        }
        final ExternalIds _tmpE = value.getExternalIds();
        if (_tmpE != null) {
          if (_tmpE.getTridion() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpE.getTridion());
          }
          if (_tmpE.getContentId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpE.getContentId());
          }
          if (_tmpE.getMfoIdentifier() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpE.getMfoIdentifier());
          }
          if (_tmpE.getRrIdentifier() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpE.getRrIdentifier());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Placeholder 18 finds the row by the same id written into placeholder 1, so this update
        // can never move a row to a new id. A null id makes the condition id = NULL, which matches
        // no row, and nothing is updated.
        if (value.getOfferSeriesId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getOfferSeriesId());
        }
      }
    };
    // Update adapter for offers. Thirty SET placeholders plus the WHERE id placeholder make
    // thirty-one bindings per object.
    this.__updateAdapterOfOffer = new EntityDeletionOrUpdateAdapter<Offer>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_offers` SET `id` = ?,`displayName` = ?,`longDescription` = ?,`shortDescription` = ?,`endDate` = ?,`endDateUnix` = ?,`requiresCouponCode` = ?,`termsAndConditions` = ?,`exclusions` = ?,`offerType` = ?,`poiIds` = ?,`longitude` = ?,`latitude` = ?,`venueId` = ?,`locationHours` = ?,`locationDays` = ?,`detailImageUrls` = ?,`thumbnailImageUrl` = ?,`couponCodeUrl` = ?,`offerAdditionalDetails` = ?,`showOfferDetailPage` = ?,`externalLinkURL` = ?,`externalLinkText` = ?,`urlEndpoint` = ?,`offerSeriesId` = ?,`vendor` = ?,`tridion` = ?,`contentId` = ?,`mfoIdentifier` = ?,`rrIdentifier` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Offer value) {
        if (value.getOfferId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOfferId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortDescription());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getEndDateUnix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEndDateUnix());
        }
        final Integer _tmp;
        if (value.getRequiresCouponCode() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequiresCouponCode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getTermsAndConditions() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTermsAndConditions());
        }
        if (value.getExclusions() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExclusions());
        }
        if (value.getOfferType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOfferType());
        }
        final String _tmp_1 = __listTypeConverters.longListToJson(value.getPoiIds());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLatitude());
        }
        if (value.getVenueId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getVenueId());
        }
        if (value.getLocationHours() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLocationHours());
        }
        if (value.getLocationDays() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocationDays());
        }
        final String _tmp_2 = __listTypeConverters.stringListToJson(value.getDetailImageUrls());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        if (value.getThumbnailImageUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThumbnailImageUrl());
        }
        if (value.getCouponCodeUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCouponCodeUrl());
        }
        if (value.getOfferAdditionalDetails() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOfferAdditionalDetails());
        }
        final Integer _tmp_3;
        if (value.getShowOfferDetailPage() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShowOfferDetailPage() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        if (value.getExternalLinkUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExternalLinkUrl());
        }
        if (value.getExternalLinkText() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExternalLinkText());
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUrlEndpoint());
        }
        if (value.getOfferSeriesId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOfferSeriesId());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVendor());
        }
        final ExternalIds _tmpE = value.getExternalIds();
        if (_tmpE != null) {
          if (_tmpE.getTridion() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpE.getTridion());
          }
          if (_tmpE.getContentId() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpE.getContentId());
          }
          if (_tmpE.getMfoIdentifier() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpE.getMfoIdentifier());
          }
          if (_tmpE.getRrIdentifier() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpE.getRrIdentifier());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // Placeholder 31 is the WHERE id. A null offer id matches no row, so the offer is left
        // untouched and no error is raised.
        if (value.getOfferId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getOfferId());
        }
      }
    };
    // A SharedSQLiteStatement hands out its cached compiled statement while that statement is
    // free, and compiles another copy only when the cached one is in use. Every acquire must be
    // paired with a release.
    this.__preparedStmtOfDeleteVendor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_offer_series WHERE table_offer_series.vendor = ?";
        return _query;
      }
    };
    // Removes every series row for a vendor whose id differs from the given one, keeping that one
    // series. A NULL vendor or NULL id makes the condition unknown for every row, so nothing is
    // deleted. Rows whose vendor is NULL are never removed.
    this.__preparedStmtOfDeleteSeriesByOfferId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_offer_series WHERE table_offer_series.vendor = ? AND table_offer_series.id != ?";
        return _query;
      }
    };
  }

  // Inserts one series in its own transaction and returns the row id from SQLite. When OR IGNORE
  // skips an existing key, no row is inserted and Android's insert call yields -1 instead of a row
  // id.
  @Override
  public long insertOfferSeries(final OfferSeries offerSeries) {
    // Room's check that this blocking call is not made from within a suspending transaction
    // context. It throws there rather than run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is obtained before setTransactionSuccessful. If the insert throws, that call is
      // skipped and endTransaction in finally rolls the insert back.
      final long _result = __insertionAdapterOfOfferSeries.insertAndReturnId(offerSeries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Works like insertOfferSeries for offers: one transaction, the new row id returned, and -1 when
  // OR IGNORE skips an existing key.
  @Override
  public long insertOffer(final Offer offer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOffer.insertAndReturnId(offer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the series row with the object's id, so fields left null on the
  // object become NULL in the row. If no row has that id, nothing changes and no error is raised.
  @Override
  public void updateOfferSeries(final OfferSeries offerSeries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws out of handle. That skips
      // setTransactionSuccessful, so the finally block rolls back.
      __updateAdapterOfOfferSeries.handle(offerSeries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all thirty columns of the offer row with the matching id, within a transaction.
  // Null fields on the object replace stored values with NULL rather than keeping them.
  @Override
  public void updateOffer(final Offer offer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOffer.handle(offer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every series whose vendor is not in the given list, keeping only series of the listed
  // vendors. The SQL gets one placeholder per element: ["a", "b"] yields NOT IN (?,?) with "a"
  // bound to 1 and "b" to 2. Series with a NULL vendor are never deleted, because NULL NOT IN
  // (...) is never true.
  @Override
  public void deleteByVendors(final List<String> vendors) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // If the list itself contains a null, NOT IN evaluates to NULL for every vendor not listed.
    // Such a call therefore deletes no rows at all.
    _stringBuilder.append("DELETE FROM table_offer_series WHERE table_offer_series.vendor NOT IN (");
    final int _inputSize = vendors.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the placeholder count depends on the list size. It
    // cannot be one cached statement like the fixed-shape deletes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : vendors) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding is complete before the transaction opens, so only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData of the offers whose ids appear in the list, sorted by display name. The
  // query text and bound values are fixed when this method runs, so changing the list later does
  // not change what is observed. Ids with no row are absent, and an id repeated in the list still
  // yields its row once, since IN tests membership.
  @Override
  public LiveData<List<Offer>> observeOffersByIds(final List<Long> offerIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM table_offers WHERE table_offers.id IN (");
    final int _inputSize = offerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Sorts ascending by displayName. SQLite puts NULL names before any text, and offers with
    // equal names come back in no set order.
    _stringBuilder.append(") ORDER BY table_offers.displayName");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size; for example, three ids give three bound arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element binds NULL, which id IN (...) never matches, so it adds no row.
    for (Long _item : offerIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The invalidation tracker re-runs the callable after writes to table_offers while the
    // LiveData has active observers, and it publishes each new result. false means the read is not
    // wrapped in a transaction. Writes to other tables never refresh this result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_offers"}, false, new Callable<List<Offer>>() {
      @Override
      public List<Offer> call() throws Exception {
        // Each run executes the same bound query again. The cursor is closed in finally even if a
        // column lookup or conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column makes
          // getColumnIndexOrThrow throw, which fails that run instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateUnix");
          final int _cursorIndexOfRequiresCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresCouponCode");
          final int _cursorIndexOfTermsAndConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndConditions");
          final int _cursorIndexOfExclusions = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusions");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerType");
          final int _cursorIndexOfPoiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIds");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
          final int _cursorIndexOfLocationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "locationHours");
          final int _cursorIndexOfLocationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDays");
          final int _cursorIndexOfDetailImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrls");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfCouponCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCodeUrl");
          final int _cursorIndexOfOfferAdditionalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "offerAdditionalDetails");
          final int _cursorIndexOfShowOfferDetailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "showOfferDetailPage");
          final int _cursorIndexOfExternalLinkURL = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinkURL");
          final int _cursorIndexOfExternalLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinkText");
          final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
          final int _cursorIndexOfOfferSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerSeriesId");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfTridion = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
          final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
          // The row count presizes the list, and rows are appended in cursor order, which is the
          // ORDER BY order.
          final List<Offer> _result = new ArrayList<Offer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExternalIds _tmpE;
            // The four external-id columns become an ExternalIds only when at least one is
            // non-NULL. For example, tridion "x" with the other three NULL gives ExternalIds("x",
            // null, null, null), while four NULLs give null.
            if ((_cursor.isNull(_cursorIndexOfTridion) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier))) {
              _tmpE = null;
            } else {
              final String _tmpE_tridion;
              if (_cursor.isNull(_cursorIndexOfTridion)) {
                _tmpE_tridion = null;
              } else {
                _tmpE_tridion = _cursor.getString(_cursorIndexOfTridion);
              }
              final String _tmpE_contentId;
              if (_cursor.isNull(_cursorIndexOfContentId)) {
                _tmpE_contentId = null;
              } else {
                _tmpE_contentId = _cursor.getString(_cursorIndexOfContentId);
              }
              final String _tmpE_mfoIdentifier;
              if (_cursor.isNull(_cursorIndexOfMfoIdentifier)) {
                _tmpE_mfoIdentifier = null;
              } else {
                _tmpE_mfoIdentifier = _cursor.getString(_cursorIndexOfMfoIdentifier);
              }
              final String _tmpE_rrIdentifier;
              if (_cursor.isNull(_cursorIndexOfRrIdentifier)) {
                _tmpE_rrIdentifier = null;
              } else {
                _tmpE_rrIdentifier = _cursor.getString(_cursorIndexOfRrIdentifier);
              }
              _tmpE = new ExternalIds(_tmpE_tridion,_tmpE_contentId,_tmpE_mfoIdentifier,_tmpE_rrIdentifier);
            }
            final Offer _item;
            // Each Offer is built with its no-argument constructor and then filled through
            // setters, one column at a time. A NULL column is passed on as null rather than
            // replaced by a default.
            _item = new Offer();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setOfferId(_tmpId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            _item.setLongDescription(_tmpLongDescription);
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            _item.setShortDescription(_tmpShortDescription);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final Long _tmpEndDateUnix;
            if (_cursor.isNull(_cursorIndexOfEndDateUnix)) {
              _tmpEndDateUnix = null;
            } else {
              _tmpEndDateUnix = _cursor.getLong(_cursorIndexOfEndDateUnix);
            }
            _item.setEndDateUnix(_tmpEndDateUnix);
            // The stored integer is read back as a Boolean: NULL gives null, 0 gives false, and
            // any other value, such as 1 or 2, gives true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRequiresCouponCode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRequiresCouponCode);
            }
            final Boolean _tmpRequiresCouponCode;
            if (_tmp == null) {
              _tmpRequiresCouponCode = null;
            } else {
              _tmpRequiresCouponCode = _tmp != 0;
            }
            _item.setRequiresCouponCode(_tmpRequiresCouponCode);
            final String _tmpTermsAndConditions;
            if (_cursor.isNull(_cursorIndexOfTermsAndConditions)) {
              _tmpTermsAndConditions = null;
            } else {
              _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfTermsAndConditions);
            }
            _item.setTermsAndConditions(_tmpTermsAndConditions);
            final String _tmpExclusions;
            if (_cursor.isNull(_cursorIndexOfExclusions)) {
              _tmpExclusions = null;
            } else {
              _tmpExclusions = _cursor.getString(_cursorIndexOfExclusions);
            }
            _item.setExclusions(_tmpExclusions);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            _item.setOfferType(_tmpOfferType);
            final String _tmpPoiIds;
            if (_cursor.isNull(_cursorIndexOfPoiIds)) {
              _tmpPoiIds = null;
            } else {
              _tmpPoiIds = _cursor.getString(_cursorIndexOfPoiIds);
            }
            // The stored string, or null, goes through jsonToLongList, the counterpart of the
            // longListToJson call used on write.
            _item.setPoiIds(__listTypeConverters.jsonToLongList(_tmpPoiIds));
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final Long _tmpVenueId;
            if (_cursor.isNull(_cursorIndexOfVenueId)) {
              _tmpVenueId = null;
            } else {
              _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
            }
            _item.setVenueId(_tmpVenueId);
            final String _tmpLocationHours;
            if (_cursor.isNull(_cursorIndexOfLocationHours)) {
              _tmpLocationHours = null;
            } else {
              _tmpLocationHours = _cursor.getString(_cursorIndexOfLocationHours);
            }
            _item.setLocationHours(_tmpLocationHours);
            final String _tmpLocationDays;
            if (_cursor.isNull(_cursorIndexOfLocationDays)) {
              _tmpLocationDays = null;
            } else {
              _tmpLocationDays = _cursor.getString(_cursorIndexOfLocationDays);
            }
            _item.setLocationDays(_tmpLocationDays);
            final String _tmpDetailImageUrls;
            if (_cursor.isNull(_cursorIndexOfDetailImageUrls)) {
              _tmpDetailImageUrls = null;
            } else {
              _tmpDetailImageUrls = _cursor.getString(_cursorIndexOfDetailImageUrls);
            }
            // The image URL string, or null, is turned back into a list by jsonToStringList, the
            // counterpart of stringListToJson on write.
            _item.setDetailImageUrls(__listTypeConverters.jsonToStringList(_tmpDetailImageUrls));
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            _item.setThumbnailImageUrl(_tmpThumbnailImageUrl);
            final String _tmpCouponCodeUrl;
            if (_cursor.isNull(_cursorIndexOfCouponCodeUrl)) {
              _tmpCouponCodeUrl = null;
            } else {
              _tmpCouponCodeUrl = _cursor.getString(_cursorIndexOfCouponCodeUrl);
            }
            _item.setCouponCodeUrl(_tmpCouponCodeUrl);
            final String _tmpOfferAdditionalDetails;
            if (_cursor.isNull(_cursorIndexOfOfferAdditionalDetails)) {
              _tmpOfferAdditionalDetails = null;
            } else {
              _tmpOfferAdditionalDetails = _cursor.getString(_cursorIndexOfOfferAdditionalDetails);
            }
            _item.setOfferAdditionalDetails(_tmpOfferAdditionalDetails);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowOfferDetailPage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowOfferDetailPage);
            }
            final Boolean _tmpShowOfferDetailPage;
            if (_tmp_1 == null) {
              _tmpShowOfferDetailPage = null;
            } else {
              _tmpShowOfferDetailPage = _tmp_1 != 0;
            }
            _item.setShowOfferDetailPage(_tmpShowOfferDetailPage);
            final String _tmpExternalLinkURL;
            if (_cursor.isNull(_cursorIndexOfExternalLinkURL)) {
              _tmpExternalLinkURL = null;
            } else {
              _tmpExternalLinkURL = _cursor.getString(_cursorIndexOfExternalLinkURL);
            }
            _item.setExternalLinkUrl(_tmpExternalLinkURL);
            final String _tmpExternalLinkText;
            if (_cursor.isNull(_cursorIndexOfExternalLinkText)) {
              _tmpExternalLinkText = null;
            } else {
              _tmpExternalLinkText = _cursor.getString(_cursorIndexOfExternalLinkText);
            }
            _item.setExternalLinkText(_tmpExternalLinkText);
            final String _tmpUrlEndpoint;
            if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
              _tmpUrlEndpoint = null;
            } else {
              _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
            }
            _item.setUrlEndpoint(_tmpUrlEndpoint);
            final Long _tmpOfferSeriesId;
            if (_cursor.isNull(_cursorIndexOfOfferSeriesId)) {
              _tmpOfferSeriesId = null;
            } else {
              _tmpOfferSeriesId = _cursor.getLong(_cursorIndexOfOfferSeriesId);
            }
            _item.setOfferSeriesId(_tmpOfferSeriesId);
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            _item.setVendor(_tmpVendor);
            // The ExternalIds built at the top of the loop, possibly null, is attached after all
            // flat columns are set.
            _item.setExternalIds(_tmpE);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused by every run of this callable. It is returned to Room's pool
      // only when the callable is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes a single offer by a primitive id. The LiveData holds null whenever no row has that
  // id, including after the offer is deleted.
  @Override
  public LiveData<Offer> observeOfferById(final long offerId) {
    final String _sql = "SELECT * FROM table_offers WHERE table_offers.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, offerId);
    // Only table_offers is watched, so the value is recomputed after any write to that table, even
    // one that leaves this offer unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_offers"}, false, new Callable<Offer>() {
      @Override
      public Offer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateUnix");
          final int _cursorIndexOfRequiresCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresCouponCode");
          final int _cursorIndexOfTermsAndConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndConditions");
          final int _cursorIndexOfExclusions = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusions");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerType");
          final int _cursorIndexOfPoiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIds");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
          final int _cursorIndexOfLocationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "locationHours");
          final int _cursorIndexOfLocationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDays");
          final int _cursorIndexOfDetailImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrls");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfCouponCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCodeUrl");
          final int _cursorIndexOfOfferAdditionalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "offerAdditionalDetails");
          final int _cursorIndexOfShowOfferDetailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "showOfferDetailPage");
          final int _cursorIndexOfExternalLinkURL = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinkURL");
          final int _cursorIndexOfExternalLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinkText");
          final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
          final int _cursorIndexOfOfferSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerSeriesId");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfTridion = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
          final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
          final Offer _result;
          // Only the first row is read, and any further rows are ignored. An empty cursor leaves
          // the result null.
          if (_cursor.moveToFirst()) {
            final ExternalIds _tmpE;
            if ((_cursor.isNull(_cursorIndexOfTridion) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier))) {
              _tmpE = null;
            } else {
              final String _tmpE_tridion;
              if (_cursor.isNull(_cursorIndexOfTridion)) {
                _tmpE_tridion = null;
              } else {
                _tmpE_tridion = _cursor.getString(_cursorIndexOfTridion);
              }
              final String _tmpE_contentId;
              if (_cursor.isNull(_cursorIndexOfContentId)) {
                _tmpE_contentId = null;
              } else {
                _tmpE_contentId = _cursor.getString(_cursorIndexOfContentId);
              }
              final String _tmpE_mfoIdentifier;
              if (_cursor.isNull(_cursorIndexOfMfoIdentifier)) {
                _tmpE_mfoIdentifier = null;
              } else {
                _tmpE_mfoIdentifier = _cursor.getString(_cursorIndexOfMfoIdentifier);
              }
              final String _tmpE_rrIdentifier;
              if (_cursor.isNull(_cursorIndexOfRrIdentifier)) {
                _tmpE_rrIdentifier = null;
              } else {
                _tmpE_rrIdentifier = _cursor.getString(_cursorIndexOfRrIdentifier);
              }
              _tmpE = new ExternalIds(_tmpE_tridion,_tmpE_contentId,_tmpE_mfoIdentifier,_tmpE_rrIdentifier);
            }
            _result = new Offer();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setOfferId(_tmpId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            _result.setLongDescription(_tmpLongDescription);
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            _result.setShortDescription(_tmpShortDescription);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _result.setEndDate(_tmpEndDate);
            final Long _tmpEndDateUnix;
            if (_cursor.isNull(_cursorIndexOfEndDateUnix)) {
              _tmpEndDateUnix = null;
            } else {
              _tmpEndDateUnix = _cursor.getLong(_cursorIndexOfEndDateUnix);
            }
            _result.setEndDateUnix(_tmpEndDateUnix);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRequiresCouponCode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRequiresCouponCode);
            }
            final Boolean _tmpRequiresCouponCode;
            if (_tmp == null) {
              _tmpRequiresCouponCode = null;
            } else {
              _tmpRequiresCouponCode = _tmp != 0;
            }
            _result.setRequiresCouponCode(_tmpRequiresCouponCode);
            final String _tmpTermsAndConditions;
            if (_cursor.isNull(_cursorIndexOfTermsAndConditions)) {
              _tmpTermsAndConditions = null;
            } else {
              _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfTermsAndConditions);
            }
            _result.setTermsAndConditions(_tmpTermsAndConditions);
            final String _tmpExclusions;
            if (_cursor.isNull(_cursorIndexOfExclusions)) {
              _tmpExclusions = null;
            } else {
              _tmpExclusions = _cursor.getString(_cursorIndexOfExclusions);
            }
            _result.setExclusions(_tmpExclusions);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            _result.setOfferType(_tmpOfferType);
            final String _tmpPoiIds;
            if (_cursor.isNull(_cursorIndexOfPoiIds)) {
              _tmpPoiIds = null;
            } else {
              _tmpPoiIds = _cursor.getString(_cursorIndexOfPoiIds);
            }
            _result.setPoiIds(__listTypeConverters.jsonToLongList(_tmpPoiIds));
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result.setLongitude(_tmpLongitude);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _result.setLatitude(_tmpLatitude);
            final Long _tmpVenueId;
            if (_cursor.isNull(_cursorIndexOfVenueId)) {
              _tmpVenueId = null;
            } else {
              _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
            }
            _result.setVenueId(_tmpVenueId);
            final String _tmpLocationHours;
            if (_cursor.isNull(_cursorIndexOfLocationHours)) {
              _tmpLocationHours = null;
            } else {
              _tmpLocationHours = _cursor.getString(_cursorIndexOfLocationHours);
            }
            _result.setLocationHours(_tmpLocationHours);
            final String _tmpLocationDays;
            if (_cursor.isNull(_cursorIndexOfLocationDays)) {
              _tmpLocationDays = null;
            } else {
              _tmpLocationDays = _cursor.getString(_cursorIndexOfLocationDays);
            }
            _result.setLocationDays(_tmpLocationDays);
            final String _tmpDetailImageUrls;
            if (_cursor.isNull(_cursorIndexOfDetailImageUrls)) {
              _tmpDetailImageUrls = null;
            } else {
              _tmpDetailImageUrls = _cursor.getString(_cursorIndexOfDetailImageUrls);
            }
            _result.setDetailImageUrls(__listTypeConverters.jsonToStringList(_tmpDetailImageUrls));
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            _result.setThumbnailImageUrl(_tmpThumbnailImageUrl);
            final String _tmpCouponCodeUrl;
            if (_cursor.isNull(_cursorIndexOfCouponCodeUrl)) {
              _tmpCouponCodeUrl = null;
            } else {
              _tmpCouponCodeUrl = _cursor.getString(_cursorIndexOfCouponCodeUrl);
            }
            _result.setCouponCodeUrl(_tmpCouponCodeUrl);
            final String _tmpOfferAdditionalDetails;
            if (_cursor.isNull(_cursorIndexOfOfferAdditionalDetails)) {
              _tmpOfferAdditionalDetails = null;
            } else {
              _tmpOfferAdditionalDetails = _cursor.getString(_cursorIndexOfOfferAdditionalDetails);
            }
            _result.setOfferAdditionalDetails(_tmpOfferAdditionalDetails);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowOfferDetailPage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowOfferDetailPage);
            }
            final Boolean _tmpShowOfferDetailPage;
            if (_tmp_1 == null) {
              _tmpShowOfferDetailPage = null;
            } else {
              _tmpShowOfferDetailPage = _tmp_1 != 0;
            }
            _result.setShowOfferDetailPage(_tmpShowOfferDetailPage);
            final String _tmpExternalLinkURL;
            if (_cursor.isNull(_cursorIndexOfExternalLinkURL)) {
              _tmpExternalLinkURL = null;
            } else {
              _tmpExternalLinkURL = _cursor.getString(_cursorIndexOfExternalLinkURL);
            }
            _result.setExternalLinkUrl(_tmpExternalLinkURL);
            final String _tmpExternalLinkText;
            if (_cursor.isNull(_cursorIndexOfExternalLinkText)) {
              _tmpExternalLinkText = null;
            } else {
              _tmpExternalLinkText = _cursor.getString(_cursorIndexOfExternalLinkText);
            }
            _result.setExternalLinkText(_tmpExternalLinkText);
            final String _tmpUrlEndpoint;
            if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
              _tmpUrlEndpoint = null;
            } else {
              _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
            }
            _result.setUrlEndpoint(_tmpUrlEndpoint);
            final Long _tmpOfferSeriesId;
            if (_cursor.isNull(_cursorIndexOfOfferSeriesId)) {
              _tmpOfferSeriesId = null;
            } else {
              _tmpOfferSeriesId = _cursor.getLong(_cursorIndexOfOfferSeriesId);
            }
            _result.setOfferSeriesId(_tmpOfferSeriesId);
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            _result.setVendor(_tmpVendor);
            _result.setExternalIds(_tmpE);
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

  // Runs the same query as observeOfferById but takes a boxed id. A null id binds NULL, and id =
  // NULL matches nothing, so the LiveData then always holds null.
  @Override
  public LiveData<Offer> observeOfferForId(final Long id) {
    final String _sql = "SELECT * FROM table_offers WHERE table_offers.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_offers"}, false, new Callable<Offer>() {
      @Override
      public Offer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateUnix");
          final int _cursorIndexOfRequiresCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresCouponCode");
          final int _cursorIndexOfTermsAndConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndConditions");
          final int _cursorIndexOfExclusions = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusions");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerType");
          final int _cursorIndexOfPoiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIds");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
          final int _cursorIndexOfLocationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "locationHours");
          final int _cursorIndexOfLocationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDays");
          final int _cursorIndexOfDetailImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImageUrls");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
          final int _cursorIndexOfCouponCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCodeUrl");
          final int _cursorIndexOfOfferAdditionalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "offerAdditionalDetails");
          final int _cursorIndexOfShowOfferDetailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "showOfferDetailPage");
          final int _cursorIndexOfExternalLinkURL = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinkURL");
          final int _cursorIndexOfExternalLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLinkText");
          final int _cursorIndexOfUrlEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "urlEndpoint");
          final int _cursorIndexOfOfferSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerSeriesId");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfTridion = CursorUtil.getColumnIndexOrThrow(_cursor, "tridion");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfMfoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "mfoIdentifier");
          final int _cursorIndexOfRrIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "rrIdentifier");
          final Offer _result;
          if (_cursor.moveToFirst()) {
            final ExternalIds _tmpE;
            if ((_cursor.isNull(_cursorIndexOfTridion) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfMfoIdentifier) && _cursor.isNull(_cursorIndexOfRrIdentifier))) {
              _tmpE = null;
            } else {
              final String _tmpE_tridion;
              if (_cursor.isNull(_cursorIndexOfTridion)) {
                _tmpE_tridion = null;
              } else {
                _tmpE_tridion = _cursor.getString(_cursorIndexOfTridion);
              }
              final String _tmpE_contentId;
              if (_cursor.isNull(_cursorIndexOfContentId)) {
                _tmpE_contentId = null;
              } else {
                _tmpE_contentId = _cursor.getString(_cursorIndexOfContentId);
              }
              final String _tmpE_mfoIdentifier;
              if (_cursor.isNull(_cursorIndexOfMfoIdentifier)) {
                _tmpE_mfoIdentifier = null;
              } else {
                _tmpE_mfoIdentifier = _cursor.getString(_cursorIndexOfMfoIdentifier);
              }
              final String _tmpE_rrIdentifier;
              if (_cursor.isNull(_cursorIndexOfRrIdentifier)) {
                _tmpE_rrIdentifier = null;
              } else {
                _tmpE_rrIdentifier = _cursor.getString(_cursorIndexOfRrIdentifier);
              }
              _tmpE = new ExternalIds(_tmpE_tridion,_tmpE_contentId,_tmpE_mfoIdentifier,_tmpE_rrIdentifier);
            }
            _result = new Offer();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setOfferId(_tmpId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            _result.setLongDescription(_tmpLongDescription);
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            _result.setShortDescription(_tmpShortDescription);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _result.setEndDate(_tmpEndDate);
            final Long _tmpEndDateUnix;
            if (_cursor.isNull(_cursorIndexOfEndDateUnix)) {
              _tmpEndDateUnix = null;
            } else {
              _tmpEndDateUnix = _cursor.getLong(_cursorIndexOfEndDateUnix);
            }
            _result.setEndDateUnix(_tmpEndDateUnix);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRequiresCouponCode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRequiresCouponCode);
            }
            final Boolean _tmpRequiresCouponCode;
            if (_tmp == null) {
              _tmpRequiresCouponCode = null;
            } else {
              _tmpRequiresCouponCode = _tmp != 0;
            }
            _result.setRequiresCouponCode(_tmpRequiresCouponCode);
            final String _tmpTermsAndConditions;
            if (_cursor.isNull(_cursorIndexOfTermsAndConditions)) {
              _tmpTermsAndConditions = null;
            } else {
              _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfTermsAndConditions);
            }
            _result.setTermsAndConditions(_tmpTermsAndConditions);
            final String _tmpExclusions;
            if (_cursor.isNull(_cursorIndexOfExclusions)) {
              _tmpExclusions = null;
            } else {
              _tmpExclusions = _cursor.getString(_cursorIndexOfExclusions);
            }
            _result.setExclusions(_tmpExclusions);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            _result.setOfferType(_tmpOfferType);
            final String _tmpPoiIds;
            if (_cursor.isNull(_cursorIndexOfPoiIds)) {
              _tmpPoiIds = null;
            } else {
              _tmpPoiIds = _cursor.getString(_cursorIndexOfPoiIds);
            }
            _result.setPoiIds(__listTypeConverters.jsonToLongList(_tmpPoiIds));
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result.setLongitude(_tmpLongitude);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _result.setLatitude(_tmpLatitude);
            final Long _tmpVenueId;
            if (_cursor.isNull(_cursorIndexOfVenueId)) {
              _tmpVenueId = null;
            } else {
              _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
            }
            _result.setVenueId(_tmpVenueId);
            final String _tmpLocationHours;
            if (_cursor.isNull(_cursorIndexOfLocationHours)) {
              _tmpLocationHours = null;
            } else {
              _tmpLocationHours = _cursor.getString(_cursorIndexOfLocationHours);
            }
            _result.setLocationHours(_tmpLocationHours);
            final String _tmpLocationDays;
            if (_cursor.isNull(_cursorIndexOfLocationDays)) {
              _tmpLocationDays = null;
            } else {
              _tmpLocationDays = _cursor.getString(_cursorIndexOfLocationDays);
            }
            _result.setLocationDays(_tmpLocationDays);
            final String _tmpDetailImageUrls;
            if (_cursor.isNull(_cursorIndexOfDetailImageUrls)) {
              _tmpDetailImageUrls = null;
            } else {
              _tmpDetailImageUrls = _cursor.getString(_cursorIndexOfDetailImageUrls);
            }
            _result.setDetailImageUrls(__listTypeConverters.jsonToStringList(_tmpDetailImageUrls));
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            _result.setThumbnailImageUrl(_tmpThumbnailImageUrl);
            final String _tmpCouponCodeUrl;
            if (_cursor.isNull(_cursorIndexOfCouponCodeUrl)) {
              _tmpCouponCodeUrl = null;
            } else {
              _tmpCouponCodeUrl = _cursor.getString(_cursorIndexOfCouponCodeUrl);
            }
            _result.setCouponCodeUrl(_tmpCouponCodeUrl);
            final String _tmpOfferAdditionalDetails;
            if (_cursor.isNull(_cursorIndexOfOfferAdditionalDetails)) {
              _tmpOfferAdditionalDetails = null;
            } else {
              _tmpOfferAdditionalDetails = _cursor.getString(_cursorIndexOfOfferAdditionalDetails);
            }
            _result.setOfferAdditionalDetails(_tmpOfferAdditionalDetails);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowOfferDetailPage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowOfferDetailPage);
            }
            final Boolean _tmpShowOfferDetailPage;
            if (_tmp_1 == null) {
              _tmpShowOfferDetailPage = null;
            } else {
              _tmpShowOfferDetailPage = _tmp_1 != 0;
            }
            _result.setShowOfferDetailPage(_tmpShowOfferDetailPage);
            final String _tmpExternalLinkURL;
            if (_cursor.isNull(_cursorIndexOfExternalLinkURL)) {
              _tmpExternalLinkURL = null;
            } else {
              _tmpExternalLinkURL = _cursor.getString(_cursorIndexOfExternalLinkURL);
            }
            _result.setExternalLinkUrl(_tmpExternalLinkURL);
            final String _tmpExternalLinkText;
            if (_cursor.isNull(_cursorIndexOfExternalLinkText)) {
              _tmpExternalLinkText = null;
            } else {
              _tmpExternalLinkText = _cursor.getString(_cursorIndexOfExternalLinkText);
            }
            _result.setExternalLinkText(_tmpExternalLinkText);
            final String _tmpUrlEndpoint;
            if (_cursor.isNull(_cursorIndexOfUrlEndpoint)) {
              _tmpUrlEndpoint = null;
            } else {
              _tmpUrlEndpoint = _cursor.getString(_cursorIndexOfUrlEndpoint);
            }
            _result.setUrlEndpoint(_tmpUrlEndpoint);
            final Long _tmpOfferSeriesId;
            if (_cursor.isNull(_cursorIndexOfOfferSeriesId)) {
              _tmpOfferSeriesId = null;
            } else {
              _tmpOfferSeriesId = _cursor.getLong(_cursorIndexOfOfferSeriesId);
            }
            _result.setOfferSeriesId(_tmpOfferSeriesId);
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            _result.setVendor(_tmpVendor);
            _result.setExternalIds(_tmpE);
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

  // Observes a summary of one offer joined to a series by vendor, not by offerSeriesId. The series
  // display name comes from a series row whose vendor equals the offer's vendor. With no such
  // series, or a NULL vendor on either side, the join yields no row and the LiveData holds null.
  // If several series share the vendor, several rows match and the first returned is used, in no
  // set order.
  @Override
  public LiveData<OfferDetailData> observeOfferDetails(final long offerId) {
    // The series display name is aliased as offerSeriesDisplayName so it does not clash with the
    // offer's own displayName in the result.
    final String _sql = "SELECT table_offers.id, table_offers.displayName, table_offers.requiresCouponCode, table_offers.latitude, table_offers.longitude, table_offer_series.displayName AS offerSeriesDisplayName FROM table_offers INNER JOIN table_offer_series ON table_offer_series.vendor = table_offers.vendor WHERE table_offers.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, offerId);
    // Both joined tables are watched, so a change to either the offer or the series re-runs the
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_offers","table_offer_series"}, false, new Callable<OfferDetailData>() {
      @Override
      public OfferDetailData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OfferDetailData _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            // Columns are read by position, 0 to 5, following the SELECT list. Reordering the
            // SELECT means changing these indices as well.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(0);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(1)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(1);
            }
            final Boolean _tmpRequiresCouponCode;
            final Integer _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(2);
            }
            if (_tmp == null) {
              _tmpRequiresCouponCode = null;
            } else {
              _tmpRequiresCouponCode = _tmp != 0;
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(3)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(3);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(4)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(4);
            }
            final String _tmpOfferSeriesDisplayName;
            if (_cursor.isNull(5)) {
              _tmpOfferSeriesDisplayName = null;
            } else {
              _tmpOfferSeriesDisplayName = _cursor.getString(5);
            }
            // Values are passed in SELECT order: id, name, coupon flag, latitude, longitude,
            // series name. Latitude therefore precedes longitude here, unlike in the table's
            // column order.
            _result = new OfferDetailData(_tmpId,_tmpDisplayName,_tmpRequiresCouponCode,_tmpLatitude,_tmpLongitude,_tmpOfferSeriesDisplayName);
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

  // Observes an offer's descriptive fields together with its venue's mblDisplayName, joined
  // through venueId. An offer with a NULL venueId, or one whose venue row is missing, produces no
  // row, and the LiveData then holds null. Writes to either table_offers or table_venues re-run
  // the query.
  @Override
  public LiveData<OfferImagesDetailData> observeOfferSeriesDetails(final long offerId) {
    // Index 1 of the result is the venue's name and the rest are offer columns. The positional
    // reads below and the constructor arguments follow this exact order.
    final String _sql = "SELECT table_offers.id, table_venues.mblDisplayName, table_offers.longDescription, table_offers.shortDescription, table_offers.displayName, table_offers.detailImageUrls FROM table_offers INNER JOIN table_venues ON table_venues.id = table_offers.venueId WHERE table_offers.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, offerId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_offers","table_venues"}, false, new Callable<OfferImagesDetailData>() {
      @Override
      public OfferImagesDetailData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OfferImagesDetailData _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(0);
            }
            final String _tmpMblDisplayName;
            if (_cursor.isNull(1)) {
              _tmpMblDisplayName = null;
            } else {
              _tmpMblDisplayName = _cursor.getString(1);
            }
            final String _tmpLongDescription;
            if (_cursor.isNull(2)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(2);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(3)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(3);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(4)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(4);
            }
            final List<String> _tmpDetailImageUrls;
            final String _tmp;
            if (_cursor.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(5);
            }
            // The image list string is decoded by the same converter that wrote it. A NULL column
            // is handed to the converter as null.
            _tmpDetailImageUrls = __listTypeConverters.jsonToStringList(_tmp);
            _result = new OfferImagesDetailData(_tmpId,_tmpMblDisplayName,_tmpLongDescription,_tmpShortDescription,_tmpDisplayName,_tmpDetailImageUrls);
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

  // Removes all series rows whose vendor equals the argument, in one transaction. A null vendor
  // binds NULL, and vendor = NULL matches no row, so nothing is deleted.
  @Override
  public void deleteOfferSeriesByVendor(final String vendor) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached compiled statement, or a new one if the cached one is in use. The finally
    // block gives it back after the transaction ends, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVendor.acquire();
    if (vendor == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, vendor);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVendor.release(_stmt);
    }
  }

  // Runs the delete held in __preparedStmtOfDeleteSeriesByOfferId. It removes every series of the
  // given vendor except the one whose id is offerSeriesId, so that series is left as the vendor's
  // only row. No column of any row is changed; rows are only removed.
  @Override
  public void updateVendorForSeries(final String vendor, final Long offerSeriesId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeriesByOfferId.acquire();
    if (vendor == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, vendor);
    }
    // Placeholder 2 is the series id to keep. If it is null, id != NULL is never true and no row
    // is deleted; a null vendor has the same effect.
    if (offerSeriesId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, offerSeriesId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSeriesByOfferId.release(_stmt);
    }
  }

  // Wraps the interface's default upsert logic in one outer transaction. If that logic calls
  // transactional methods of this DAO, their transactions nest inside this one. An exception then
  // leaves this method before setTransactionSuccessful, and all work done so far is rolled back
  // together.
  @Override
  public void upsertOfferSeries(final OfferSeries offerSeries, final String newVendorId) {
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction
      OfferSeriesDao.DefaultImpls.upsertOfferSeries(this, offerSeries, newVendorId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the offers whose ids are in the list with one statement inside one transaction. The
  // placeholders are built per call, so [4, 9] gives IN(?,?). Ids with no row, and null elements,
  // match nothing.
  @Override
  public void deleteOffersByIds(final List<Long> offerIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM table_offers WHERE table_offers.id IN(");
    final int _inputSize = offerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : offerIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Observes which of the given ids currently exist in table_offers. For example, asking for [1,
  // 2, 3] when only 1 and 3 are stored yields 1 and 3, in no set order since there is no ORDER BY.
  // It re-runs after every write to table_offers.
  @Override
  public LiveData<List<Long>> observeOfferIds(final List<Long> offerIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT table_offers.id FROM table_offers WHERE table_offers.id IN (");
    final int _inputSize = offerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : offerIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_offers"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the ids of all offers linked to one series, synchronously on the calling thread. A null
  // id binds NULL, and offerSeriesId = NULL matches nothing, so the result is an empty list. A
  // series with no offers also gives an empty list, never null.
  @Override
  public List<Long> getOfferIdsBySeries(final Long id) {
    final String _sql = "SELECT id from table_offers WHERE table_offers.offerSeriesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    // This query runs right away rather than through LiveData. Room rejects it on the main thread
    // unless the database was built to allow main-thread queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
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
      // The query object is used only once, so it goes back to Room's pool as soon as the cursor
      // closes. The LiveData reads, by contrast, keep theirs until finalization.
      _statement.release();
    }
  }

  // Returns the shared immutable empty list from Collections. Adding to it throws
  // UnsupportedOperationException.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
