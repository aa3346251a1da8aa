/*
 * Maps venues, venue lands and venue opening hours between Java objects and the SQLite tables
 * table_venues, table_venue_lands, table_venue_hours and table_point_of_interest through Room.
 * Writes go through prebuilt insertion, update and deletion adapters. Each adapter is bound to one
 * statement and runs inside a transaction that commits only when the adapter call returns
 * normally. Reads either run once on the calling thread with a pooled statement released in a
 * finally block, or return LiveData that reruns the query when a watched table changes. The home
 * summary joins three tables and then loads each venue's hours in a second query keyed by venue
 * id.
 */
package com.solranex.coredatalayer.persistence.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solranex.coredatalayer.model.common.LatLon;
import com.solranex.coredatalayer.model.venue.StreetAddress;
import com.solranex.coredatalayer.model.venue.Venue2;
import com.solranex.coredatalayer.model.venue.VenueHours;
import com.solranex.coredatalayer.model.venue.VenueLand;
import com.solranex.coredatalayer.model.venue.home.VenueData;
import com.solranex.coredatalayer.model.venue.multichoicefilter.MultiChoiceFilterData;
import com.solranex.coredatalayer.persistence.typeconverters.DateLongConverter;
import com.solranex.coredatalayer.persistence.typeconverters.GpsBoundsConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every adapter below is created once in the constructor and holds the same database. Each bind
 * method must keep its index order in step with the column list in its own INSERT or UPDATE
 * string.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class VenueDaoImpl implements VenueDao {
  // Shared by every adapter and query in this class. Each write method opens and closes its own
  // transaction on it.
  private final RoomDatabase database;

  // Writes all thirteen venue columns with INSERT OR REPLACE. When the key already exists, SQLite
  // deletes the old row and inserts the new one, so fields left null in the object become NULL in
  // the table.
  private final androidx.room.EntityInsertionAdapter<Venue2> venueInsertReplaceAdapter;

  // Uses the same bindings as the replace adapter, but INSERT OR IGNORE leaves an existing row
  // untouched. insertVenue uses it, so a duplicate id is skipped rather than overwritten.
  private final androidx.room.EntityInsertionAdapter<Venue2> venueInsertIgnoreAdapter;

  // Writes the six land columns and replaces any row whose key conflicts.
  private final androidx.room.EntityInsertionAdapter<VenueLand> landInsertReplaceAdapter;

  // The land counterpart of the venue ignore adapter. insertVenueLand uses it, so a duplicate land
  // id keeps the stored row.
  private final androidx.room.EntityInsertionAdapter<VenueLand> landInsertIgnoreAdapter;

  // Deletes by id only; no other field of the passed venue is read.
  private final androidx.room.EntityDeletionOrUpdateAdapter<Venue2> venueDeleteAdapter;

  // Deletes lands by id only, the same way the venue delete adapter does.
  private final androidx.room.EntityDeletionOrUpdateAdapter<VenueLand> landDeleteAdapter;

  // Rewrites every column of the row whose id matches the venue's id. With UPDATE OR ABORT, a
  // constraint violation aborts the statement and throws instead of skipping the row.
  private final androidx.room.EntityDeletionOrUpdateAdapter<Venue2> venueUpdateAdapter;

  // The land counterpart of the venue update adapter; it rewrites all six columns of the row with
  // the same id.
  private final androidx.room.EntityDeletionOrUpdateAdapter<VenueLand> landUpdateAdapter;

  // Only builds and stores the eight adapters; no statement is executed during construction.
  public VenueDaoImpl(RoomDatabase database) {
    this.database = database;
    // Each adapter pairs a SQL string with a bind method that fills that string's placeholders
    // from one entity.
    this.venueInsertReplaceAdapter = new androidx.room.EntityInsertionAdapter<Venue2>(database) {
      @Override
      public String createQuery() {
        // The thirteen placeholders map in order to bind indexes 1 to 13 below. Adding a column
        // means changing the column list, the VALUES count and the bind body together.
        return "INSERT OR REPLACE INTO `table_venues` (`id`,`phoneNumber`,`phoneNumberCopy`,`admissionRequired`,`mblDisplayName`,`mblLongDescription`,`gpsBoundary`,`url`,`addressLine1`,`addressLine2`,`city`,`state`,`zipCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity. On every path, each of the 13 indexes is bound either to a value
      // or to NULL.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Venue2 value) {
        // Each nullable field is checked first because bindLong and bindString take no null; a
        // missing value is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getPhoneNumberCopy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumberCopy());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL, so all three states survive a round trip.
        if (value.getAdmissionRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAdmissionRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongDescription());
        }
        // GpsBoundsConverter flattens the boundary list into one string, and a null result binds
        // NULL.
        final String _tmp_1 = GpsBoundsConverter.INSTANCE.gpsBoundsToString(value.getGpsBoundary());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrlEndpoint());
        }
        // The embedded address fills columns 9 to 13. When the whole address object is null, all
        // five columns are written as NULL.
        final StreetAddress _tmp_2 = value.getStreetAddress();
        if (_tmp_2 != null) {
          if (_tmp_2.getAddressLine1() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_2.getAddressLine1());
          }
          if (_tmp_2.getAddressLine2() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_2.getAddressLine2());
          }
          if (_tmp_2.getCity() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_2.getCity());
          }
          if (_tmp_2.getState() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_2.getState());
          }
          if (_tmp_2.getZipCode() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_2.getZipCode());
          }
        } else {
          // The read side returns a null address only when all five address columns are NULL, so
          // these five NULLs bring back a null address. An address object whose five fields are
          // all null is also stored as five NULLs, so it too reads back as a null address, not an
          // empty one.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.venueInsertIgnoreAdapter = new androidx.room.EntityInsertionAdapter<Venue2>(database) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the replace adapter, so the bind body below must
        // keep exactly the same order.
        return "INSERT OR IGNORE INTO `table_venues` (`id`,`phoneNumber`,`phoneNumberCopy`,`admissionRequired`,`mblDisplayName`,`mblLongDescription`,`gpsBoundary`,`url`,`addressLine1`,`addressLine2`,`city`,`state`,`zipCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Venue2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getPhoneNumberCopy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumberCopy());
        }
        final Integer _tmp;
        if (value.getAdmissionRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAdmissionRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongDescription());
        }
        final String _tmp_1 = GpsBoundsConverter.INSTANCE.gpsBoundsToString(value.getGpsBoundary());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrlEndpoint());
        }
        final StreetAddress _tmp_2 = value.getStreetAddress();
        if (_tmp_2 != null) {
          if (_tmp_2.getAddressLine1() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_2.getAddressLine1());
          }
          if (_tmp_2.getAddressLine2() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_2.getAddressLine2());
          }
          if (_tmp_2.getCity() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_2.getCity());
          }
          if (_tmp_2.getState() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_2.getState());
          }
          if (_tmp_2.getZipCode() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_2.getZipCode());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.landInsertReplaceAdapter = new androidx.room.EntityInsertionAdapter<VenueLand>(database) {
      @Override
      public String createQuery() {
        // Six placeholders are bound in order: id, containing venue id, name, description,
        // boundary string, url.
        return "INSERT OR REPLACE INTO `table_venue_lands` (`id`,`containingVenueId`,`mblDisplayName`,`mblLongDescription`,`gpsBoundary`,`url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VenueLand value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The parent venue id is bound as a long, or as NULL for a land with no containing venue.
        if (value.getContainingVenueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getContainingVenueId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongDescription());
        }
        // Uses the same converter as the venue boundary, so both tables store boundaries in one
        // string format.
        final String _tmp = GpsBoundsConverter.INSTANCE.gpsBoundsToString(value.getGpsBoundary());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrlEndpoint());
        }
      }
    };
    this.landInsertIgnoreAdapter = new androidx.room.EntityInsertionAdapter<VenueLand>(database) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the land replace adapter; the bindings are
        // identical.
        return "INSERT OR IGNORE INTO `table_venue_lands` (`id`,`containingVenueId`,`mblDisplayName`,`mblLongDescription`,`gpsBoundary`,`url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VenueLand value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getContainingVenueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getContainingVenueId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongDescription());
        }
        final String _tmp = GpsBoundsConverter.INSTANCE.gpsBoundsToString(value.getGpsBoundary());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrlEndpoint());
        }
      }
    };
    this.venueDeleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Venue2>(database) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound. With a null id, the comparison id = NULL is never true
        // in SQL, so nothing is deleted.
        return "DELETE FROM `table_venues` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Venue2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.landDeleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<VenueLand>(database) {
      @Override
      public String createQuery() {
        // Matches by id alone; a land whose id is null deletes nothing.
        return "DELETE FROM `table_venue_lands` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VenueLand value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.venueUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Venue2>(database) {
      @Override
      public String createQuery() {
        // Has fourteen placeholders: 1 to 13 set every column and 14 is the WHERE id. The id is
        // bound twice, so the row keeps its key. For example, a venue with id 42 binds 42 at
        // indexes 1 and 14 and rewrites row 42 only; if no row 42 exists, zero rows change and no
        // error is raised.
        return "UPDATE OR ABORT `table_venues` SET `id` = ?,`phoneNumber` = ?,`phoneNumberCopy` = ?,`admissionRequired` = ?,`mblDisplayName` = ?,`mblLongDescription` = ?,`gpsBoundary` = ?,`url` = ?,`addressLine1` = ?,`addressLine2` = ?,`city` = ?,`state` = ?,`zipCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Venue2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getPhoneNumberCopy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumberCopy());
        }
        final Integer _tmp;
        if (value.getAdmissionRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAdmissionRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongDescription());
        }
        final String _tmp_1 = GpsBoundsConverter.INSTANCE.gpsBoundsToString(value.getGpsBoundary());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrlEndpoint());
        }
        final StreetAddress _tmp_2 = value.getStreetAddress();
        if (_tmp_2 != null) {
          if (_tmp_2.getAddressLine1() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_2.getAddressLine1());
          }
          if (_tmp_2.getAddressLine2() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_2.getAddressLine2());
          }
          if (_tmp_2.getCity() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_2.getCity());
          }
          if (_tmp_2.getState() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_2.getState());
          }
          if (_tmp_2.getZipCode() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_2.getZipCode());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Binding the id again at index 14 picks the row to rewrite; a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
    this.landUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<VenueLand>(database) {
      @Override
      public String createQuery() {
        // Has seven placeholders: six column values, then the id again for the WHERE clause.
        return "UPDATE OR ABORT `table_venue_lands` SET `id` = ?,`containingVenueId` = ?,`mblDisplayName` = ?,`mblLongDescription` = ?,`gpsBoundary` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VenueLand value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getContainingVenueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getContainingVenueId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongDescription());
        }
        final String _tmp = GpsBoundsConverter.INSTANCE.gpsBoundsToString(value.getGpsBoundary());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getUrlEndpoint() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrlEndpoint());
        }
        // Index 7 feeds the WHERE clause, so it must repeat the id bound at index 1.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  // Returns the new row id from the ignore adapter. When a row with the same key already exists,
  // the insert is skipped and Android reports -1 instead of a row id.
  @Override
  public long insertVenue(final Venue2 venue) {
    // Throws when called from inside a suspending Room transaction instead of running this
    // blocking write there.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.venueInsertIgnoreAdapter.insertAndReturnId(venue);
      // Marking success before endTransaction is what commits. If the adapter throws, this line is
      // skipped and the finally block rolls the insert back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  // Runs the interface's default body inside one transaction, so all statements it issues commit
  // together, or none do if it throws.
  @Override
  public void replaceVenuesAndLands(final List<Venue2> venues, final List<VenueLand> lands) {
    this.database.beginTransaction();
    try {
      // DefaultImpls holds the body the interface declares. Passing this instance lets that body
      // call the other methods of this class while the transaction is still open.
      VenueDao.DefaultImpls.replaceVenuesAndLands(VenueDaoImpl.this, venues, lands);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Updates each venue passed in by its id, all in one transaction. The affected-row count from
  // handleMultiple is dropped, so callers cannot tell whether any row matched. An empty array
  // commits an empty transaction.
  @Override
  public void updateVenues(final Venue2... venue) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.venueUpdateAdapter.handleMultiple(venue);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Updates lands the same way. If one row fails under UPDATE OR ABORT, the call throws before
  // setTransactionSuccessful, so the rows already updated in this call roll back too.
  @Override
  public void updateVenueLands(final VenueLand... venueLand) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.landUpdateAdapter.handleMultiple(venueLand);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Inserts one land, ignoring conflicts. Returns its row id, or -1 when a row with the same key
  // already exists.
  @Override
  public long insertVenueLand(final VenueLand venueLand) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.landInsertIgnoreAdapter.insertAndReturnId(venueLand);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  // Deletes the given lands by id in one transaction. Ids that are not present are skipped without
  // error.
  @Override
  public void deleteVenueLands(final VenueLand... venueLand) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.landDeleteAdapter.handleMultiple(venueLand);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Deletes venues by id in one transaction. This method issues no statement against
  // table_venue_lands.
  @Override
  public void deleteVenues(final Venue2... venue) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.venueDeleteAdapter.handleMultiple(venue);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Reads every venue row on the calling thread into a new list. The order is whatever SQLite
  // returns, since the query has no ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<Venue2> getAllVenues() {
    final String _sql = "SELECT * FROM table_venues";
    // Statements come from a shared pool; the finally block returns this one after the cursor
    // closes so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      // These lookups throw IllegalArgumentException when a column is missing, so a schema
      // mismatch shows up here instead of as silently null fields.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneNumberCopy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberCopy");
      final int _cursorIndexOfAdmissionRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "admissionRequired");
      final int _cursorIndexOfMblDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mblDisplayName");
      final int _cursorIndexOfMblLongDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mblLongDescription");
      final int _cursorIndexOfGpsBoundary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBoundary");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAddressLine1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      // The list capacity is sized to the row count so it never has to grow while filling.
      final List<Venue2> _result = new ArrayList<Venue2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StreetAddress _tmpVenueAddress;
        // The address is null only when all five address columns are NULL. A single non-NULL
        // column, such as city, gives an address with that city and nulls for the other four
        // fields.
        if (_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpVenueAddress = null;
        } else {
          final String _tmpAddressLine1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddressLine1 = null;
          } else {
            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddressLine2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddressLine2 = null;
          } else {
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpZipCode;
          if (_cursor.isNull(_cursorIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
          }
          _tmpVenueAddress = new StreetAddress(_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode);
        }
        final Venue2 _item;
        _item = new Venue2();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpPhoneNumberCopy;
        if (_cursor.isNull(_cursorIndexOfPhoneNumberCopy)) {
          _tmpPhoneNumberCopy = null;
        } else {
          _tmpPhoneNumberCopy = _cursor.getString(_cursorIndexOfPhoneNumberCopy);
        }
        _item.setPhoneNumberCopy(_tmpPhoneNumberCopy);
        final Boolean _tmpAdmissionRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAdmissionRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAdmissionRequired);
        }
        if (_tmp == null) {
          _tmpAdmissionRequired = null;
        } else {
          // Any non-zero integer reads as true, so a stored 2 becomes true; NULL stays a null
          // Boolean.
          _tmpAdmissionRequired = _tmp != 0;
        }
        _item.setAdmissionRequired(_tmpAdmissionRequired);
        final String _tmpMblDisplayName;
        if (_cursor.isNull(_cursorIndexOfMblDisplayName)) {
          _tmpMblDisplayName = null;
        } else {
          _tmpMblDisplayName = _cursor.getString(_cursorIndexOfMblDisplayName);
        }
        _item.setDisplayName(_tmpMblDisplayName);
        final String _tmpMblLongDescription;
        if (_cursor.isNull(_cursorIndexOfMblLongDescription)) {
          _tmpMblLongDescription = null;
        } else {
          _tmpMblLongDescription = _cursor.getString(_cursorIndexOfMblLongDescription);
        }
        _item.setLongDescription(_tmpMblLongDescription);
        final List<LatLon> _tmpGpsBoundary;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGpsBoundary)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGpsBoundary);
        }
        // The same converter that wrote the boundary string, or null, expands it back into a list.
        _tmpGpsBoundary = GpsBoundsConverter.INSTANCE.stringToGpsBounds(_tmp_1);
        _item.setGpsBoundary(_tmpGpsBoundary);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrlEndpoint(_tmpUrl);
        // The address is set last but decoded first, because its null test needs all five columns
        // before anything else is built.
        _item.setStreetAddress(_tmpVenueAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement is released on every exit path, including a thrown
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one venue by id on the calling thread. Returns null when no row matches; a null id
  // binds NULL, which matches no row.
  @Override
  public Venue2 getVenueById(final Long id) {
    final String _sql = "SELECT * FROM table_venues WHERE table_venues.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneNumberCopy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberCopy");
      final int _cursorIndexOfAdmissionRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "admissionRequired");
      final int _cursorIndexOfMblDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mblDisplayName");
      final int _cursorIndexOfMblLongDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mblLongDescription");
      final int _cursorIndexOfGpsBoundary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBoundary");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAddressLine1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final Venue2 _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final StreetAddress _tmpVenueAddress;
        if (_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpVenueAddress = null;
        } else {
          final String _tmpAddressLine1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddressLine1 = null;
          } else {
            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddressLine2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddressLine2 = null;
          } else {
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpZipCode;
          if (_cursor.isNull(_cursorIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
          }
          _tmpVenueAddress = new StreetAddress(_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode);
        }
        _result = new Venue2();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpPhoneNumberCopy;
        if (_cursor.isNull(_cursorIndexOfPhoneNumberCopy)) {
          _tmpPhoneNumberCopy = null;
        } else {
          _tmpPhoneNumberCopy = _cursor.getString(_cursorIndexOfPhoneNumberCopy);
        }
        _result.setPhoneNumberCopy(_tmpPhoneNumberCopy);
        final Boolean _tmpAdmissionRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAdmissionRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAdmissionRequired);
        }
        if (_tmp == null) {
          _tmpAdmissionRequired = null;
        } else {
          _tmpAdmissionRequired = _tmp != 0;
        }
        _result.setAdmissionRequired(_tmpAdmissionRequired);
        final String _tmpMblDisplayName;
        if (_cursor.isNull(_cursorIndexOfMblDisplayName)) {
          _tmpMblDisplayName = null;
        } else {
          _tmpMblDisplayName = _cursor.getString(_cursorIndexOfMblDisplayName);
        }
        _result.setDisplayName(_tmpMblDisplayName);
        final String _tmpMblLongDescription;
        if (_cursor.isNull(_cursorIndexOfMblLongDescription)) {
          _tmpMblLongDescription = null;
        } else {
          _tmpMblLongDescription = _cursor.getString(_cursorIndexOfMblLongDescription);
        }
        _result.setLongDescription(_tmpMblLongDescription);
        final List<LatLon> _tmpGpsBoundary;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGpsBoundary)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGpsBoundary);
        }
        _tmpGpsBoundary = GpsBoundsConverter.INSTANCE.stringToGpsBounds(_tmp_1);
        _result.setGpsBoundary(_tmpGpsBoundary);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrlEndpoint(_tmpUrl);
        _result.setStreetAddress(_tmpVenueAddress);
      } else {
        _result = null;
      }
      // Null here means no row matched, not that the venue's columns were empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData of just the display name, which reruns whenever table_venues changes. It
  // emits null both when the venue is missing and when its name is NULL.
  @Override
  public LiveData<String> observeVenueName(final Long id) {
    final String _sql = "SELECT table_venues.mblDisplayName FROM table_venues WHERE table_venues.id = ?";
    // The statement is bound once here and reused by every rerun of call(), so it cannot be
    // released when this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    // Passing false means this query needs no transaction. While the LiveData is active, the
    // tracker reruns call() each time table_venues is invalidated.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"table_venues"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(VenueDaoImpl.this.database, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is the only selected column, so a fixed position is used instead of a name
            // lookup.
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
        }
      }

      // The pooled statement goes back to the pool only when this callable is garbage-collected.
      // That happens once the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The LiveData form of getVenueById. It rebuilds the whole venue after each change to
  // table_venues and emits null while no row has the id.
  @Override
  public LiveData<Venue2> observeVenueById(final Long id) {
    final String _sql = "SELECT * FROM table_venues WHERE table_venues.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[] {"table_venues"}, false, new Callable<Venue2>() {
      @Override
      public Venue2 call() throws Exception {
        // Runs on each invalidation with the same bound statement; only the cursor is opened and
        // closed per run.
        final Cursor _cursor = androidx.room.util.DBUtil.query(VenueDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoneNumberCopy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberCopy");
          final int _cursorIndexOfAdmissionRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "admissionRequired");
          final int _cursorIndexOfMblDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mblDisplayName");
          final int _cursorIndexOfMblLongDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mblLongDescription");
          final int _cursorIndexOfGpsBoundary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBoundary");
          final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAddressLine1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
          final int _cursorIndexOfAddressLine2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
          final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final Venue2 _result;
          if (_cursor.moveToFirst()) {
            final StreetAddress _tmpVenueAddress;
            if (_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpVenueAddress = null;
            } else {
              final String _tmpAddressLine1;
              if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
                _tmpAddressLine1 = null;
              } else {
                _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
              }
              final String _tmpAddressLine2;
              if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
                _tmpAddressLine2 = null;
              } else {
                _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
              }
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpZipCode;
              if (_cursor.isNull(_cursorIndexOfZipCode)) {
                _tmpZipCode = null;
              } else {
                _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
              }
              _tmpVenueAddress = new StreetAddress(_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode);
            }
            _result = new Venue2();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _result.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpPhoneNumberCopy;
            if (_cursor.isNull(_cursorIndexOfPhoneNumberCopy)) {
              _tmpPhoneNumberCopy = null;
            } else {
              _tmpPhoneNumberCopy = _cursor.getString(_cursorIndexOfPhoneNumberCopy);
            }
            _result.setPhoneNumberCopy(_tmpPhoneNumberCopy);
            final Boolean _tmpAdmissionRequired;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAdmissionRequired)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAdmissionRequired);
            }
            if (_tmp == null) {
              _tmpAdmissionRequired = null;
            } else {
              _tmpAdmissionRequired = _tmp != 0;
            }
            _result.setAdmissionRequired(_tmpAdmissionRequired);
            final String _tmpMblDisplayName;
            if (_cursor.isNull(_cursorIndexOfMblDisplayName)) {
              _tmpMblDisplayName = null;
            } else {
              _tmpMblDisplayName = _cursor.getString(_cursorIndexOfMblDisplayName);
            }
            _result.setDisplayName(_tmpMblDisplayName);
            final String _tmpMblLongDescription;
            if (_cursor.isNull(_cursorIndexOfMblLongDescription)) {
              _tmpMblLongDescription = null;
            } else {
              _tmpMblLongDescription = _cursor.getString(_cursorIndexOfMblLongDescription);
            }
            _result.setLongDescription(_tmpMblLongDescription);
            final List<LatLon> _tmpGpsBoundary;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGpsBoundary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGpsBoundary);
            }
            _tmpGpsBoundary = GpsBoundsConverter.INSTANCE.stringToGpsBounds(_tmp_1);
            _result.setGpsBoundary(_tmpGpsBoundary);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrlEndpoint(_tmpUrl);
            _result.setStreetAddress(_tmpVenueAddress);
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

  // Runs a caller-built query and turns the rows into venues again after every change to
  // table_venues. Only that table is watched, so a query that joins other tables will not refresh
  // when only those tables change.
  @Override
  public LiveData<List<Venue2>> observeVenuesByQuery(androidx.sqlite.db.SupportSQLiteQuery query) {
    // The caller owns the query object and nothing here is taken from the statement pool, so there
    // is nothing to release afterwards.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"table_venues"}, false, new Callable<List<Venue2>>() {
      @Override
      public List<Venue2> call() throws Exception {
        // The same query object runs on every rerun.
        final Cursor _cursor = androidx.room.util.DBUtil.query(VenueDaoImpl.this.database, query, false, null);
        try {
          final List<Venue2> _result = new ArrayList<Venue2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // venueFromCursor looks columns up by name and tolerates missing ones, because the
            // caller's query may select any subset of the venue columns.
            _result.add(venueFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Reads every land row on the calling thread. Unlike venues, each land is built through its
  // six-argument constructor rather than setters, so the value order below must match that
  // constructor.
  @Override
  public List<VenueLand> getAllVenueLands() {
    final String _sql = "SELECT * FROM table_venue_lands";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContainingVenueId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "containingVenueId");
      final int _cursorIndexOfMblDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mblDisplayName");
      final int _cursorIndexOfMblLongDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mblLongDescription");
      final int _cursorIndexOfGpsBoundary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBoundary");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // An empty table gives an empty list. The order follows SQLite's scan, since there is no
      // ORDER BY.
      final List<VenueLand> _result = new ArrayList<VenueLand>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VenueLand _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpContainingVenueId;
        if (_cursor.isNull(_cursorIndexOfContainingVenueId)) {
          _tmpContainingVenueId = null;
        } else {
          _tmpContainingVenueId = _cursor.getLong(_cursorIndexOfContainingVenueId);
        }
        final String _tmpMblDisplayName;
        if (_cursor.isNull(_cursorIndexOfMblDisplayName)) {
          _tmpMblDisplayName = null;
        } else {
          _tmpMblDisplayName = _cursor.getString(_cursorIndexOfMblDisplayName);
        }
        final String _tmpMblLongDescription;
        if (_cursor.isNull(_cursorIndexOfMblLongDescription)) {
          _tmpMblLongDescription = null;
        } else {
          _tmpMblLongDescription = _cursor.getString(_cursorIndexOfMblLongDescription);
        }
        final List<LatLon> _tmpGpsBoundary;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGpsBoundary)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGpsBoundary);
        }
        // The converter receives the raw column string, null included.
        _tmpGpsBoundary = GpsBoundsConverter.INSTANCE.stringToGpsBounds(_tmp);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // The land is built only after all six values are decoded, because the constructor takes
        // them all at once.
        _item = new VenueLand(_tmpId,_tmpContainingVenueId,_tmpMblDisplayName,_tmpMblLongDescription,_tmpGpsBoundary,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list at call time with one placeholder per POI type id. Returns LiveData of the
  // distinct venues (id and name) that have a point of interest of any of those types, sorted by
  // name.
  @Override
  public LiveData<List<MultiChoiceFilterData>> getMultiChoiceFilters(int... poiTypeIds) {
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // DISTINCT merges a venue that has several matching points of interest into one row.
    _stringBuilder.append("SELECT DISTINCT table_venues.id, table_venues.mblDisplayName FROM table_point_of_interest JOIN table_venues ON table_point_of_interest.venueId = table_venues.id WHERE (table_point_of_interest.poiTypeId IN (");
    final int _inputSize = poiTypeIds.length;
    // For poiTypeIds {3, 7} this appends ?,? so the clause reads IN (?,?). An empty array leaves
    // IN (), which SQLite treats as matching nothing, so the list is empty.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // COLLATE NOCASE folds only ASCII letters, so 'apple' sorts before 'Banana'.
    _stringBuilder.append(")) ORDER BY table_venues.mblDisplayName COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are 1-based: in the example above, 3 goes to index 1 and 7 to index 2.
    int _argIndex = 1;
    for (int _item : poiTypeIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Both joined tables are watched, so a change to either points of interest or venues refreshes
    // the list.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"table_point_of_interest",
        "table_venues"}, false, new Callable<List<MultiChoiceFilterData>>() {
      @Override
      public List<MultiChoiceFilterData> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(VenueDaoImpl.this.database, _statement, false, null);
        try {
          final List<MultiChoiceFilterData> _result = new ArrayList<MultiChoiceFilterData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MultiChoiceFilterData _item_1;
            final Long _tmpId;
            // Positions 0 and 1 follow the fixed select list: venue id, then display name.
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
            _item_1 = new MultiChoiceFilterData(_tmpId,_tmpDisplayName);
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

  // Emits the venue id, venue name and land name for the point of interest with the given id, plus
  // that venue's opening hours. Both joins are INNER, so a point of interest missing its venue or
  // its land yields no row, and the LiveData emits null.
  @Override
  public LiveData<VenueData> observeVenueHomeSummary(final Long id) {
    final String _sql = "SELECT table_venues.id AS venueId,\n    table_venues.mblDisplayName AS venueName, \n    table_venue_lands.mblDisplayName AS venueLandName \n    FROM table_point_of_interest \n    INNER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id \n    INNER JOIN table_venue_lands ON table_point_of_interest.landId = table_venue_lands.id \n    WHERE table_point_of_interest.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    // table_venue_hours is watched too, because the hours come from a second query. Passing true
    // marks this computation as transactional to the tracker.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"table_venue_hours",
        "table_point_of_interest", "table_venues", "table_venue_lands"}, true, new Callable<VenueData>() {
      @Override
      public VenueData call() throws Exception {
        // The join query and the hours query run in one transaction, so a write between them
        // cannot leave the names and the hours out of step.
        VenueDaoImpl.this.database.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(VenueDaoImpl.this.database, _statement, true, null);
          try {
            final androidx.collection.LongSparseArray<ArrayList<VenueHours>> _collectionHours = new androidx.collection.LongSparseArray<ArrayList<VenueHours>>();
            // First pass: each distinct non-null venue id becomes a key mapped to an empty list,
            // which loadVenueHours then fills.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(0)) {
                final long _tmpKey = _cursor.getLong(0);
                ArrayList<VenueHours> _tmpHoursCollection_1 = _collectionHours.get(_tmpKey);
                if (_tmpHoursCollection_1 == null) {
                  _tmpHoursCollection_1 = new ArrayList<VenueHours>();
                  _collectionHours.put(_tmpKey, _tmpHoursCollection_1);
                }
              }
            }
            // Rewinds the cursor that the first pass used up, so the second read starts at the
            // top.
            _cursor.moveToPosition(-1);
            // Must run after the key pass and before the result is built, because the lists it
            // fills are read into VenueData below.
            VenueDaoImpl.this.loadVenueHours(_collectionHours);
            final VenueData _result;
            // Only the first joined row becomes the result, and its hours list is looked up by the
            // same venue id.
            if (_cursor.moveToFirst()) {
              final Long _tmpVenueId;
              if (_cursor.isNull(0)) {
                _tmpVenueId = null;
              } else {
                _tmpVenueId = _cursor.getLong(0);
              }
              final String _tmpVenueName;
              if (_cursor.isNull(1)) {
                _tmpVenueName = null;
              } else {
                _tmpVenueName = _cursor.getString(1);
              }
              final String _tmpVenueLandName;
              if (_cursor.isNull(2)) {
                _tmpVenueLandName = null;
              } else {
                _tmpVenueLandName = _cursor.getString(2);
              }
              ArrayList<VenueHours> _tmpVenueHoursList;
              if (!_cursor.isNull(0)) {
                final long _tmpKey_1 = _cursor.getLong(0);
                _tmpVenueHoursList = _collectionHours.get(_tmpKey_1);
              } else {
                _tmpVenueHoursList = null;
              }
              // The hours list is never null: a null venue id, or a venue with no hours rows, gets
              // an empty list.
              if (_tmpVenueHoursList == null) {
                _tmpVenueHoursList = new ArrayList<VenueHours>();
              }
              VenueData _item;
              // The list passed in is the one loadVenueHours filled for this venue id.
              _item = new VenueData(_tmpVenueId,_tmpVenueName,_tmpVenueLandName,_tmpVenueHoursList);
              _result = _item;
            } else {
              _result = null;
            }
            // Commits only after the result is fully built. If anything throws, this line is
            // skipped and endTransaction rolls back; for these reads, that just ends the
            // transaction.
            VenueDaoImpl.this.database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          VenueDaoImpl.this.database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills the given venue id -> hours map, querying in chunks of 999 keys.
  private void loadVenueHours(final androidx.collection.LongSparseArray<ArrayList<VenueHours>> _map) {
    // An empty map means there are no venue ids to look up, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // 999 is SQLite's long-standing default limit on bound parameters per statement, so larger
    // maps are split to keep each IN list within it. For 2,100 keys, the loop makes calls with
    // 999, 999 and 102 keys.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<VenueHours>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<VenueHours>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The sub-map holds the same list objects as the outer map, so rows added during the
        // recursive call also land in the outer map's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Each recursive call gets at most 999 keys, so it goes straight to the query path below
          // instead of splitting again.
          loadVenueHours(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<VenueHours>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the size is an exact multiple of 999, the counter is
      // zero and nothing is left to flush.
      if (_tmpIndex > 0) {
        loadVenueHours(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `venueId`,`date`,`dateInMillis`,`openTime`,`closeTime`,`earlyEntryTime`,`venueStatus` FROM `table_venue_hours` WHERE `venueId` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order, one per placeholder.
    for (int _item = 0; _item < _map.size(); _item++) {
      _stmt.bindLong(_argIndex, _map.keyAt(_item));
      _argIndex++;
    }
    // Runs on the calling thread. When reached from the home summary, it runs inside that method's
    // open transaction.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "venueId");
      // Without a venueId column, rows cannot be matched to keys, so the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the explicit select list above, so they are fixed rather than
      // looked up.
      final int _cursorIndexOfVenueId = 0;
      final int _cursorIndexOfDate = 1;
      final int _cursorIndexOfDateInMillis = 2;
      final int _cursorIndexOfOpenTime = 3;
      final int _cursorIndexOfCloseTime = 4;
      final int _cursorIndexOfEarlyEntryTime = 5;
      final int _cursorIndexOfVenueStatus = 6;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows for ids that are not in this map are skipped. Each matching row is appended to
          // that venue's shared list, so several rows for one venue build up a list in cursor
          // order.
          final ArrayList<VenueHours> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final VenueHours _item_1;
            final long _tmpVenueId;
            // venueId and dateInMillis are read as primitive longs with no NULL check, unlike the
            // nullable columns around them.
            _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final long _tmpDateInMillis;
            _tmpDateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final Date _tmpOpenTime;
            final Long _tmpOpenTime_Long;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime_Long = null;
            } else {
              _tmpOpenTime_Long = _cursor.getLong(_cursorIndexOfOpenTime);
            }
            // Each time column is stored as a nullable long and turned into a Date by
            // DateLongConverter.
            _tmpOpenTime = DateLongConverter.instance.longToDate(_tmpOpenTime_Long);
            final Date _tmpCloseTime;
            final Long _tmpCloseTime_Long;
            if (_cursor.isNull(_cursorIndexOfCloseTime)) {
              _tmpCloseTime_Long = null;
            } else {
              _tmpCloseTime_Long = _cursor.getLong(_cursorIndexOfCloseTime);
            }
            _tmpCloseTime = DateLongConverter.instance.longToDate(_tmpCloseTime_Long);
            final Date _tmpEarlyEntryTime;
            final Long _tmpEarlyEntryTime_Long;
            if (_cursor.isNull(_cursorIndexOfEarlyEntryTime)) {
              _tmpEarlyEntryTime_Long = null;
            } else {
              _tmpEarlyEntryTime_Long = _cursor.getLong(_cursorIndexOfEarlyEntryTime);
            }
            _tmpEarlyEntryTime = DateLongConverter.instance.longToDate(_tmpEarlyEntryTime_Long);
            final String _tmpVenueStatus;
            if (_cursor.isNull(_cursorIndexOfVenueStatus)) {
              _tmpVenueStatus = null;
            } else {
              _tmpVenueStatus = _cursor.getString(_cursorIndexOfVenueStatus);
            }
            // Each hours row becomes one VenueHours, with its arguments in select-list order.
            _item_1 = new VenueHours(_tmpVenueId,_tmpDate,_tmpDateInMillis,_tmpOpenTime,_tmpCloseTime,_tmpEarlyEntryTime,_tmpVenueStatus);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here; the pooled statement acquired above is not released in
      // this method.
      _cursor.close();
    }
  }

  // Builds a venue from a cursor whose columns may be missing (raw queries).
  private Venue2 venueFromCursor(Cursor cursor) {
    // getColumnIndex returns -1 for a missing column instead of throwing, and every branch below
    // tests for that before reading.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfPhoneNumber = cursor.getColumnIndex("phoneNumber");
    final int _cursorIndexOfPhoneNumberCopy = cursor.getColumnIndex("phoneNumberCopy");
    final int _cursorIndexOfAdmissionRequired = cursor.getColumnIndex("admissionRequired");
    final int _cursorIndexOfMblDisplayName = cursor.getColumnIndex("mblDisplayName");
    final int _cursorIndexOfMblLongDescription = cursor.getColumnIndex("mblLongDescription");
    final int _cursorIndexOfGpsBoundary = cursor.getColumnIndex("gpsBoundary");
    final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
    final int _cursorIndexOfAddressLine1 = cursor.getColumnIndex("addressLine1");
    final int _cursorIndexOfAddressLine2 = cursor.getColumnIndex("addressLine2");
    final int _cursorIndexOfCity = cursor.getColumnIndex("city");
    final int _cursorIndexOfState = cursor.getColumnIndex("state");
    final int _cursorIndexOfZipCode = cursor.getColumnIndex("zipCode");
    final StreetAddress _tmpVenueAddress;
    // An address is built when at least one present address column is non-NULL, and a missing
    // column counts as NULL. So a query that selects only city X yields an address with city X and
    // four nulls.
    if ((_cursorIndexOfAddressLine1 != -1 && !cursor.isNull(_cursorIndexOfAddressLine1))
        || (_cursorIndexOfAddressLine2 != -1 && !cursor.isNull(_cursorIndexOfAddressLine2))
        || (_cursorIndexOfCity != -1 && !cursor.isNull(_cursorIndexOfCity))
        || (_cursorIndexOfState != -1 && !cursor.isNull(_cursorIndexOfState))
        || (_cursorIndexOfZipCode != -1 && !cursor.isNull(_cursorIndexOfZipCode))) {
      final String _tmpAddressLine1;
      if (_cursorIndexOfAddressLine1 == -1 || cursor.isNull(_cursorIndexOfAddressLine1)) {
        _tmpAddressLine1 = null;
      } else {
        _tmpAddressLine1 = cursor.getString(_cursorIndexOfAddressLine1);
      }
      final String _tmpAddressLine2;
      if (_cursorIndexOfAddressLine2 == -1 || cursor.isNull(_cursorIndexOfAddressLine2)) {
        _tmpAddressLine2 = null;
      } else {
        _tmpAddressLine2 = cursor.getString(_cursorIndexOfAddressLine2);
      }
      final String _tmpCity;
      if (_cursorIndexOfCity == -1 || cursor.isNull(_cursorIndexOfCity)) {
        _tmpCity = null;
      } else {
        _tmpCity = cursor.getString(_cursorIndexOfCity);
      }
      final String _tmpState;
      if (_cursorIndexOfState == -1 || cursor.isNull(_cursorIndexOfState)) {
        _tmpState = null;
      } else {
        _tmpState = cursor.getString(_cursorIndexOfState);
      }
      final String _tmpZipCode;
      if (_cursorIndexOfZipCode == -1 || cursor.isNull(_cursorIndexOfZipCode)) {
        _tmpZipCode = null;
      } else {
        _tmpZipCode = cursor.getString(_cursorIndexOfZipCode);
      }
      _tmpVenueAddress = new StreetAddress(_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode);
    } else {
      _tmpVenueAddress = null;
    }
    final Venue2 _item;
    _item = new Venue2();
    // A column missing from the cursor leaves its setter uncalled, so that field keeps whatever
    // value the no-argument constructor gave it.
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfPhoneNumber != -1) {
      final String _tmpPhoneNumber;
      if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
        _tmpPhoneNumber = null;
      } else {
        _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
      }
      _item.setPhoneNumber(_tmpPhoneNumber);
    }
    if (_cursorIndexOfPhoneNumberCopy != -1) {
      final String _tmpPhoneNumberCopy;
      if (cursor.isNull(_cursorIndexOfPhoneNumberCopy)) {
        _tmpPhoneNumberCopy = null;
      } else {
        _tmpPhoneNumberCopy = cursor.getString(_cursorIndexOfPhoneNumberCopy);
      }
      _item.setPhoneNumberCopy(_tmpPhoneNumberCopy);
    }
    if (_cursorIndexOfAdmissionRequired != -1) {
      final Boolean _tmpAdmissionRequired;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfAdmissionRequired)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfAdmissionRequired);
      }
      if (_tmp == null) {
        _tmpAdmissionRequired = null;
      } else {
        _tmpAdmissionRequired = _tmp != 0;
      }
      _item.setAdmissionRequired(_tmpAdmissionRequired);
    }
    if (_cursorIndexOfMblDisplayName != -1) {
      final String _tmpMblDisplayName;
      if (cursor.isNull(_cursorIndexOfMblDisplayName)) {
        _tmpMblDisplayName = null;
      } else {
        _tmpMblDisplayName = cursor.getString(_cursorIndexOfMblDisplayName);
      }
      _item.setDisplayName(_tmpMblDisplayName);
    }
    if (_cursorIndexOfMblLongDescription != -1) {
      final String _tmpMblLongDescription;
      if (cursor.isNull(_cursorIndexOfMblLongDescription)) {
        _tmpMblLongDescription = null;
      } else {
        _tmpMblLongDescription = cursor.getString(_cursorIndexOfMblLongDescription);
      }
      _item.setLongDescription(_tmpMblLongDescription);
    }
    if (_cursorIndexOfGpsBoundary != -1) {
      final List<LatLon> _tmpGpsBoundary;
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfGpsBoundary)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfGpsBoundary);
      }
      _tmpGpsBoundary = GpsBoundsConverter.INSTANCE.stringToGpsBounds(_tmp_1);
      _item.setGpsBoundary(_tmpGpsBoundary);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
      _item.setUrlEndpoint(_tmpUrl);
    }
    // The address is always set, so a cursor with no address columns stores a null address.
    _item.setStreetAddress(_tmpVenueAddress);
    return _item;
  }

  // No extra type converters have to be registered for this class; the converters used above are
  // reached through their static instances.
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
