/*
 * Binds a fixed SQLite schema of 24 tables to 18 DAO objects for Room, and runs schema creation,
 * destructive reset, opening, validation and clearing for that file. createOpenHelper gives Room a
 * delegate at schema version 13. Room's RoomOpenHelper decides when each delegate method runs,
 * based on the version and identity string stored in the file. Each DAO getter builds its
 * implementation at most once around this database instance and caches it in a volatile field
 * under a lock on this object. clearAllTables, createInvalidationTracker and dropAllTables all
 * list the same 24 tables, so a new table belongs in all three.
 */
package com.solranex.coredatalayer.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solranex.coredatalayer.gamehub.game.local.GameHubDaoImpl;
import com.solranex.coredatalayer.gamehub.game.local.GameHubLocalDao;
import com.solranex.coredatalayer.persistence.dao.AlertDao;
import com.solranex.coredatalayer.persistence.dao.AlertDaoImpl;
import com.solranex.coredatalayer.persistence.dao.AppointmentDao;
import com.solranex.coredatalayer.persistence.dao.AppointmentQueueDaoImpl;
import com.solranex.coredatalayer.persistence.dao.AppointmentTicketDao;
import com.solranex.coredatalayer.persistence.dao.AppointmentTicketDaoImpl;
import com.solranex.coredatalayer.persistence.dao.BeaconMessageDao;
import com.solranex.coredatalayer.persistence.dao.BeaconMessageDao2;
import com.solranex.coredatalayer.persistence.dao.BlockoutDateDao;
import com.solranex.coredatalayer.persistence.dao.BlockoutDateDao2;
import com.solranex.coredatalayer.persistence.dao.EventSeriesDao;
import com.solranex.coredatalayer.persistence.dao.EventSeriesDaoImpl;
import com.solranex.coredatalayer.persistence.dao.FavoritesDao;
import com.solranex.coredatalayer.persistence.dao.FavoritesDaoImpl;
import com.solranex.coredatalayer.persistence.dao.GeofenceDao;
import com.solranex.coredatalayer.persistence.dao.GeofenceDao2;
import com.solranex.coredatalayer.persistence.dao.MobilePageDao;
import com.solranex.coredatalayer.persistence.dao.MobilePageDaoImpl;
import com.solranex.coredatalayer.persistence.dao.NewsDao;
import com.solranex.coredatalayer.persistence.dao.NewsDaoImpl;
import com.solranex.coredatalayer.persistence.dao.OfferDaoImpl;
import com.solranex.coredatalayer.persistence.dao.OfferSeriesDao;
import com.solranex.coredatalayer.persistence.dao.PointOfInterestDao;
import com.solranex.coredatalayer.persistence.dao.PointOfInterestDaoImpl;
import com.solranex.coredatalayer.persistence.dao.RecommendedItineraryDao;
import com.solranex.coredatalayer.persistence.dao.RecommendedItineraryDaoImpl;
import com.solranex.coredatalayer.persistence.dao.ReservationDao;
import com.solranex.coredatalayer.persistence.dao.SwimLaneDaoImpl;
import com.solranex.coredatalayer.persistence.dao.SwimlaneDao;
import com.solranex.coredatalayer.persistence.dao.UepTicketDaoImpl;
import com.solranex.coredatalayer.persistence.dao.VenueDao;
import com.solranex.coredatalayer.persistence.dao.VenueDaoImpl;
import com.solranex.coredatalayer.persistence.dao.VenueHoursDao;
import com.solranex.coredatalayer.persistence.dao.VenueHoursDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the abstract DAO getters of CoreDatabase and the schema hooks that Room's RoomDatabase
 * base asks for. The only state this class adds is the 18 cached DAO fields. The open helper,
 * mDatabase and mCallbacks used below are inherited members that Room manages.
 */
public final class CoreDatabase_Impl extends CoreDatabase {
  /**
   * Stays null until getVenueDao first runs, and this class never resets it. Because the field is
   * volatile, a thread that sees it non-null outside the lock also sees a fully constructed
   * VenueDaoImpl, not a half-built one.
   */
  private volatile VenueDao venueDao;

  /**
   * Cache behind getVenueHoursDao. Once set, it holds a VenueHoursDaoImpl for the lifetime of this
   * database object.
   */
  private volatile VenueHoursDao venueHoursDao;

  /**
   * Cache behind getPointOfInterestDao. It is filled with a PointOfInterestDaoImpl on first use.
   */
  private volatile PointOfInterestDao pointOfInterestDao;

  /**
   * Declared as AppointmentDao, but getAppointmentDao fills it with an AppointmentQueueDaoImpl.
   * The type converter map below is keyed the same way.
   */
  private volatile AppointmentDao appointmentDao;

  /**
   * Cache behind getEventSeriesDao, filled with an EventSeriesDaoImpl.
   */
  private volatile EventSeriesDao eventSeriesDao;

  /**
   * Declared as OfferSeriesDao, but filled with an OfferDaoImpl by getOfferSeriesDao.
   */
  private volatile OfferSeriesDao offerSeriesDao;

  /**
   * Cache behind getMobilePageDao, filled with a MobilePageDaoImpl.
   */
  private volatile MobilePageDao mobilePageDao;

  /**
   * Cache behind getNewsDao, filled with a NewsDaoImpl.
   */
  private volatile NewsDao newsDao;

  /**
   * Declared as ReservationDao, but getReservationDao fills it with a UepTicketDaoImpl.
   * getRequiredTypeConverters registers that class's converters under the ReservationDao key.
   */
  private volatile ReservationDao reservationDao;

  /**
   * Cache behind getFavoritesDao, filled with a FavoritesDaoImpl.
   */
  private volatile FavoritesDao favoritesDao;

  /**
   * Cache behind getAppointmentTicketDao, filled with an AppointmentTicketDaoImpl.
   */
  private volatile AppointmentTicketDao appointmentTicketDao;

  /**
   * Cache behind getAlertDao, filled with an AlertDaoImpl.
   */
  private volatile AlertDao alertDao;

  /**
   * Declared as BlockoutDateDao, but filled with a BlockoutDateDao2 instance.
   */
  private volatile BlockoutDateDao blockoutDateDao;

  /**
   * Cache behind getRecommendedItineraryDao, filled with a RecommendedItineraryDaoImpl.
   */
  private volatile RecommendedItineraryDao recommendedItineraryDao;

  /**
   * Declared as BeaconMessageDao, but filled with a BeaconMessageDao2 instance.
   */
  private volatile BeaconMessageDao beaconMessageDao;

  /**
   * Declared as GeofenceDao, but filled with a GeofenceDao2 instance.
   */
  private volatile GeofenceDao geofenceDao;

  /**
   * Cache behind getSwimlaneDao, filled with a SwimLaneDaoImpl.
   */
  private volatile SwimlaneDao swimlaneDao;

  /**
   * Declared as GameHubLocalDao from the gamehub package, and filled with a GameHubDaoImpl by
   * getGameHubGameDao.
   */
  private volatile GameHubLocalDao gameHubGameDao;

  // Each DAO is created lazily with double-checked locking.
  @Override
  public AlertDao getAlertDao() {
    // The unlocked read is the fast path once the DAO exists, so only the first callers pay for
    // the lock. The check is repeated inside the block because two threads can both see null here.
    // Without the second check, each thread would build its own AlertDaoImpl, and one caller would
    // keep an object the field no longer holds.
    if (alertDao != null) {
      return alertDao;
    } else {
      synchronized(this) {
        if(alertDao == null) {
          // Construction happens while the lock on this database is held. A constructor that
          // called another getter on the same thread would re-enter the monitor rather than
          // deadlock, because Java monitors are reentrant.
          alertDao = new AlertDaoImpl(this);
        }
        // Returning from inside the block hands back the object this thread just stored or found.
        // It never hands back a null read taken before the lock was acquired.
        return alertDao;
      }
    }
  }

  /**
   * Returns the single AppointmentTicketDaoImpl built for this database. The implementation
   * receives this instance as its constructor argument, and every later call returns that same
   * object rather than a new one.
   */
  @Override
  public AppointmentTicketDao getAppointmentTicketDao() {
    if (appointmentTicketDao != null) {
      return appointmentTicketDao;
    } else {
      synchronized(this) {
        if(appointmentTicketDao == null) {
          appointmentTicketDao = new AppointmentTicketDaoImpl(this);
        }
        return appointmentTicketDao;
      }
    }
  }

  /**
   * Returns a BeaconMessageDao2 under the BeaconMessageDao interface. The lock is this database
   * object, which every getter shares. While one thread builds a DAO, other first-time getters
   * wait, but a getter whose field is already set returns without locking.
   */
  @Override
  public BeaconMessageDao getBeaconMessageDao() {
    if (beaconMessageDao != null) {
      return beaconMessageDao;
    } else {
      synchronized(this) {
        if(beaconMessageDao == null) {
          beaconMessageDao = new BeaconMessageDao2(this);
        }
        return beaconMessageDao;
      }
    }
  }

  /**
   * Returns a BlockoutDateDao2 under the BlockoutDateDao interface. Room checks the converters
   * this DAO needs against the list BlockoutDateDao2.getRequiredConverters supplies in
   * getRequiredTypeConverters.
   */
  @Override
  public BlockoutDateDao getBlockoutDateDao() {
    if (blockoutDateDao != null) {
      return blockoutDateDao;
    } else {
      synchronized(this) {
        if(blockoutDateDao == null) {
          blockoutDateDao = new BlockoutDateDao2(this);
        }
        return blockoutDateDao;
      }
    }
  }

  /**
   * Returns the cached EventSeriesDaoImpl, building it on the first call. Its converter entry
   * below comes from EventSeriesDaoImpl.emptyClassList rather than a getRequiredConverters method.
   */
  @Override
  public EventSeriesDao getEventSeriesDao() {
    if (eventSeriesDao != null) {
      return eventSeriesDao;
    } else {
      synchronized(this) {
        if(eventSeriesDao == null) {
          eventSeriesDao = new EventSeriesDaoImpl(this);
        }
        return eventSeriesDao;
      }
    }
  }

  /**
   * Returns the cached FavoritesDaoImpl. The schema gives table_favorites a cascading key to
   * table_point_of_interest, so deletes made through other DAOs can remove favorite rows too.
   */
  @Override
  public FavoritesDao getFavoritesDao() {
    if (favoritesDao != null) {
      return favoritesDao;
    } else {
      synchronized(this) {
        if(favoritesDao == null) {
          favoritesDao = new FavoritesDaoImpl(this);
        }
        return favoritesDao;
      }
    }
  }

  /**
   * Returns a GeofenceDao2 under the GeofenceDao interface. Like every getter here, it builds at
   * most one instance per database object.
   */
  @Override
  public GeofenceDao getGeofenceDao() {
    if (geofenceDao != null) {
      return geofenceDao;
    } else {
      synchronized(this) {
        if(geofenceDao == null) {
          geofenceDao = new GeofenceDao2(this);
        }
        return geofenceDao;
      }
    }
  }

  /**
   * Returns the cached MobilePageDaoImpl, creating it on first use under the shared lock.
   */
  @Override
  public MobilePageDao getMobilePageDao() {
    if (mobilePageDao != null) {
      return mobilePageDao;
    } else {
      synchronized(this) {
        if(mobilePageDao == null) {
          mobilePageDao = new MobilePageDaoImpl(this);
        }
        return mobilePageDao;
      }
    }
  }

  /**
   * Returns the cached NewsDaoImpl, creating it on first use under the shared lock.
   */
  @Override
  public NewsDao getNewsDao() {
    if (newsDao != null) {
      return newsDao;
    } else {
      synchronized(this) {
        if(newsDao == null) {
          newsDao = new NewsDaoImpl(this);
        }
        return newsDao;
      }
    }
  }

  /**
   * Returns the GameHubLocalDao, backed by a GameHubDaoImpl from the gamehub package. Room checks
   * its converters through GameHubDaoImpl.getRequiredConverters.
   */
  @Override
  public GameHubLocalDao getGameHubGameDao() {
    if (gameHubGameDao != null) {
      return gameHubGameDao;
    } else {
      synchronized(this) {
        if(gameHubGameDao == null) {
          gameHubGameDao = new GameHubDaoImpl(this);
        }
        return gameHubGameDao;
      }
    }
  }

  /**
   * Returns an OfferDaoImpl under the OfferSeriesDao interface. Its converter entry comes from
   * OfferDaoImpl.emptyClassList.
   */
  @Override
  public OfferSeriesDao getOfferSeriesDao() {
    if (offerSeriesDao != null) {
      return offerSeriesDao;
    } else {
      synchronized(this) {
        if(offerSeriesDao == null) {
          offerSeriesDao = new OfferDaoImpl(this);
        }
        return offerSeriesDao;
      }
    }
  }

  /**
   * Returns the cached PointOfInterestDaoImpl. It works on table_point_of_interest, the table that
   * four others reference through foreign keys.
   */
  @Override
  public PointOfInterestDao getPointOfInterestDao() {
    if (pointOfInterestDao != null) {
      return pointOfInterestDao;
    } else {
      synchronized(this) {
        if(pointOfInterestDao == null) {
          pointOfInterestDao = new PointOfInterestDaoImpl(this);
        }
        return pointOfInterestDao;
      }
    }
  }

  /**
   * Returns an AppointmentQueueDaoImpl under the AppointmentDao interface. The converter map below
   * uses the same pairing.
   */
  @Override
  public AppointmentDao getAppointmentDao() {
    if (appointmentDao != null) {
      return appointmentDao;
    } else {
      synchronized(this) {
        if(appointmentDao == null) {
          appointmentDao = new AppointmentQueueDaoImpl(this);
        }
        return appointmentDao;
      }
    }
  }

  /**
   * Returns the cached RecommendedItineraryDaoImpl, building it once on the first call.
   */
  @Override
  public RecommendedItineraryDao getRecommendedItineraryDao() {
    if (recommendedItineraryDao != null) {
      return recommendedItineraryDao;
    } else {
      synchronized(this) {
        if(recommendedItineraryDao == null) {
          recommendedItineraryDao = new RecommendedItineraryDaoImpl(this);
        }
        return recommendedItineraryDao;
      }
    }
  }

  /**
   * Empties every table in one transaction, with foreign keys checked only at its end.
   */
  @Override
  public void clearAllTables() {
    // Throws before touching any connection if called on the main thread, unless the builder
    // allowed main-thread queries. The deletes, checkpoint and VACUUM below rewrite the whole
    // file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Set before the transaction opens; SQLite clears it again at commit or rollback, so nothing
      // here turns it off. Deferral matters because of delete order. table_point_of_interest is
      // emptied fourth, while table_alerts, whose NO ACTION key points at it, is emptied
      // seventeenth. Checked at once, that fourth delete would fail if any alert existed, but by
      // commit both tables are empty and no violation remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      super.beginTransaction();
      // The order follows the schema list, not parent-after-child. With the CASCADE keys, emptying
      // table_venues already removes the rows in table_venue_lands and table_venue_hours, so their
      // own DELETE finds nothing left. The list only has to name every table, and it must match
      // the invalidation tracker list and the drops in dropAllTables.
      for (String _table : new String[] {"table_venues","table_venue_lands","table_venue_hours","table_point_of_interest","table_event_times","table_show_times","table_queues","table_event_series","table_event_series_times","table_offer_series","table_offers","table_mobile_pages","table_news","table_uep_tickets","table_favorites","table_appointment_tickets","table_alerts","table_block_out_date","table_recommended_itineraries","table_beacon_messages","table_beacons","table_geo_fence_location","table_swim_lane","table_game_hub_games"}) {
        // Table names are fixed literals wrapped in backticks. DELETE without WHERE removes every
        // row but keeps the table, its indexes and the AUTOINCREMENT counters in sqlite_sequence.
        // After a clear, new ids in table_event_times or table_favorites keep counting up from the
        // old maximum.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Reached only after all 24 deletes succeed. If any delete throws, endTransaction rolls back
      // every table, so a failed clear leaves the data as it was rather than half emptied.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the loop finished or threw. When setTransactionSuccessful was skipped this
      // ends in a rollback, and the original exception continues after the finally block.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables ran while an outer
      // transaction was still open on this connection, endTransaction only closed the inner level,
      // so the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned. Without this, an
        // emptied database keeps its on-disk size.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the same 24 tables as clearAllTables so Room can tell observers when any of them
   * changes. Both maps are empty because the schema declares no FTS tables and no views. Adding
   * either would mean adding entries here, and a table left out of the list would change without
   * notifying anyone.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Maps FTS tables to their content tables; with none declared it starts with capacity zero.
    HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Maps views to the tables they read from; empty because the schema defines no views.
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Built for this instance, but the tracker only starts watching writes once onOpen passes it a
    // live connection through internalInitInvalidationTracker.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "table_venues","table_venue_lands","table_venue_hours","table_point_of_interest","table_event_times","table_show_times","table_queues","table_event_series","table_event_series_times","table_offer_series","table_offers","table_mobile_pages","table_news","table_uep_tickets","table_favorites","table_appointment_tickets","table_alerts","table_block_out_date","table_recommended_itineraries","table_beacon_messages","table_beacons","table_geo_fence_location","table_swim_lane","table_game_hub_games");
  }

  /**
   * Returns a UepTicketDaoImpl under the ReservationDao interface. The name pairing differs, but
   * the converter map uses the same class for this key.
   */
  @Override
  public ReservationDao getReservationDao() {
    if (reservationDao != null) {
      return reservationDao;
    } else {
      synchronized(this) {
        if(reservationDao == null) {
          reservationDao = new UepTicketDaoImpl(this);
        }
        return reservationDao;
      }
    }
  }

  /**
   * Room calls this when the database is built, to get the helper that opens the file. The result
   * is what getOpenHelper returns, for example in clearAllTables. The anonymous delegate holds all
   * schema logic, and RoomOpenHelper decides which of its methods to run by comparing the file's
   * stored version and identity string with the values given here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number is the schema version written into the file. Opening a file at a lower version
    // makes Room look for migrations up to 13. Without a migration path and without destructive
    // fallback, opening fails. The two strings after the delegate are the identity values Room
    // accepts when it checks the string stored in room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs on a new, empty file, and again after dropAllTables during a destructive migration.
      // Every statement uses IF NOT EXISTS, so a table that already exists is left as it is. Each
      // parent table is created before the children whose foreign keys name it.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Parent of table_venue_lands and table_venue_hours. id is a nullable INTEGER primary key,
        // which SQLite uses as the rowid. Inserting a null id therefore assigns the next value:
        // when the largest id is 7, the new row gets 8.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_venues` (`id` INTEGER, `phoneNumber` TEXT, `phoneNumberCopy` TEXT, `admissionRequired` INTEGER, `mblDisplayName` TEXT, `mblLongDescription` TEXT, `gpsBoundary` TEXT, `url` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, PRIMARY KEY(`id`))");
        // containingVenueId may be null, and a null key is never checked against table_venues. A
        // non-null value must match a venue id. Deleting venue 5 deletes every land whose
        // containingVenueId is 5.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_venue_lands` (`id` INTEGER, `containingVenueId` INTEGER, `mblDisplayName` TEXT, `mblLongDescription` TEXT, `gpsBoundary` TEXT, `url` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`containingVenueId`) REFERENCES `table_venues`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index lets SQLite find a venue's lands without scanning the table when a venue row
        // is deleted or changed. onValidateSchema expects exactly this index name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_table_venue_lands_containingVenueId` ON `table_venue_lands` (`containingVenueId`)");
        // The key is the pair (venueId, date), so each venue has at most one row per date string.
        // A second insert for venue 5 with the same date hits the key conflict. The key's own
        // index begins with venueId, which serves the cascading foreign key without a separate
        // index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_venue_hours` (`venueId` INTEGER NOT NULL, `date` TEXT NOT NULL, `dateInMillis` INTEGER NOT NULL, `openTime` INTEGER, `closeTime` INTEGER, `earlyEntryTime` INTEGER, `venueStatus` TEXT, PRIMARY KEY(`venueId`, `date`), FOREIGN KEY(`venueId`) REFERENCES `table_venues`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Central table, referenced by table_event_times, table_show_times, table_favorites and
        // table_alerts. It has no foreign keys of its own, so venueId and landId are never checked
        // against the venue tables. Only sortOrder, poiTypeId, eventSeriesOnly, subTypeFlags and
        // optionFlags are NOT NULL. Plural fields such as tags, offerIds and images each live in a
        // single TEXT column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_point_of_interest` (`displayName` TEXT, `landId` INTEGER, `venueId` INTEGER, `longDescription` TEXT, `shortDescription` TEXT, `latitude` REAL, `longitude` REAL, `urlEndpoint` TEXT, `id` INTEGER, `listImageUrl` TEXT, `thumbnailImageUrl` TEXT, `detailImageUrls` TEXT, `isRoutable` INTEGER, `siteUrl` TEXT, `socialSharingText` TEXT, `tags` TEXT, `offerIds` TEXT, `interactiveExperiences` TEXT, `photoFrameExperienceIds` TEXT, `videoImageUrl` TEXT, `videoUrl` TEXT, `queueImage` TEXT, `isFavorite` INTEGER, `sortOrder` INTEGER NOT NULL, `groupedPoiIds` TEXT, `poiTypeId` INTEGER NOT NULL, `virtualLineEnabled` INTEGER, `eventSeriesOnly` INTEGER NOT NULL, `supplementalTime` TEXT, `supplementalTimingDetails` TEXT, `locationId` TEXT, `universalPlayUrl` TEXT, `universalPlayText` TEXT, `universalPlayHeaderColor` TEXT, `subTypeFlags` INTEGER NOT NULL, `optionFlags` INTEGER NOT NULL, `minHeightInInches` INTEGER, `maxHeightInInches` INTEGER, `expressPassAccepted` INTEGER, `waitTime` INTEGER, `recurringWaitTime` INTEGER, `topSpeedInMph` INTEGER, `peakHeightInFeet` INTEGER, `adaDescription` TEXT, `minRecommendedAge` INTEGER, `maxRecommendedAge` INTEGER, `hasSingleRiderLine` INTEGER, `hasChildSwap` INTEGER, `accessibilityOptions` TEXT, `rideTypes` TEXT, `funFact` TEXT, `opensAt` TEXT, `hasNominalFee` INTEGER, `lotteryUrl` TEXT, `sellsExpressPass` INTEGER, `hasPackagePickup` INTEGER, `shopTypes` TEXT, `startTimes` TEXT, `startDateTimes` TEXT, `showTypes` TEXT, `reservationsPhoneNumber` TEXT, `endTimes` TEXT, `endDateTimes` TEXT, `isContinuousUntilParkClose` INTEGER, `quickServeParticipant` INTEGER, `diningPlanAccepted` INTEGER, `diningServices` TEXT, `diningTypes` TEXT, `minPrice` REAL, `maxPrice` REAL, `hasHealthyOptions` INTEGER, `phoneNumber` TEXT, `generalOpenTime` TEXT, `generalCloseTime` TEXT, `menuUrl` TEXT, `areReservationsSuggested` INTEGER, `dailyHours` TEXT, `menuImages` TEXT, `hasCocaColaFreestyleMachine` INTEGER, `dietaryOptions` TEXT, `diningMenuLinks` TEXT, `mfdoOptions` TEXT, `partyPassAccepted` INTEGER, `entertainmentTypes` TEXT, `gatewayType` TEXT, `hotelPerks` TEXT, `reservationCopy` TEXT, `benefitsInfo` TEXT, `isFree` INTEGER, `lockerSizes` TEXT, `lockerPrices` TEXT, `rentalTypes` TEXT, `category` TEXT, `rentalPrices` TEXT, `termsConditions` TEXT, `isFamilyFriendly` INTEGER, `requiresAnnualPass` INTEGER, `requireSeparateTicket` INTEGER, `location` TEXT, `eventActivities` TEXT, `buyNowUrl` TEXT, `eventSeriesIds` TEXT, `displayInEventList` INTEGER, `ticketedEventDetails` TEXT, `groupedEventIds` TEXT, `gameHubType` TEXT, `unAuthenticatedHeader` TEXT, `unAuthenticatedDetail` TEXT, `primaryColorLighter` TEXT, `primaryColorVariant` TEXT, `characterAsset` TEXT, `images` TEXT, `tridion` TEXT, `contentId` TEXT, `mfoIdentifier` TEXT, `rrIdentifier` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT stops eventDateId values from being reused, even after the highest row is
        // deleted, because the counter lives in sqlite_sequence. Rows disappear together with
        // their point of interest through the CASCADE key on poiId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_event_times` (`eventDateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` TEXT, `endDate` TEXT, `startDateUnix` INTEGER, `endDateUnix` INTEGER, `poiTypeId` INTEGER, `flags` INTEGER, `poiId` INTEGER, FOREIGN KEY(`poiId`) REFERENCES `table_point_of_interest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index is named poi_Id rather than following the table_column naming used elsewhere.
        // Validation compares index names, so the name must stay exactly as written here and in
        // onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `poi_Id` ON `table_event_times` (`poiId`)");
        // This table spells its column poiID, and both the foreign key and the show_poi_id index
        // use that spelling. timeType is required, while showTime and showDateTime may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_show_times` (`showTimeID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poiID` INTEGER, `showTime` TEXT, `showDateTime` TEXT, `timeType` INTEGER NOT NULL, FOREIGN KEY(`poiID`) REFERENCES `table_point_of_interest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `show_poi_id` ON `table_show_times` (`poiID`)");
        // Stand-alone table with no foreign keys in either direction. queueEntityId and
        // appointmentTimes are plain values that SQLite does not check against any other table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_queues` (`id` INTEGER, `name` TEXT, `maxAppointmentSize` INTEGER, `appointmentDuration` TEXT, `sessionTimeoutInSec` INTEGER, `queueEntityId` INTEGER, `queueEntityType` TEXT, `hasBeenRead` INTEGER, `queueImage` TEXT, `appointmentTimes` TEXT, `virtualLineEnabled` INTEGER, `isUnavailable` INTEGER, PRIMARY KEY(`id`))");
        // Parent of table_event_series_times and table_swim_lane. flags and sortOrder are its only
        // NOT NULL columns. eventIds, poiIds and eventSeriesIds are TEXT columns, not foreign
        // keys, so SQLite never checks them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_event_series` (`id` INTEGER, `displayName` TEXT, `shortDescription` TEXT, `datePlaceholder` TEXT, `requiresAnnualPass` INTEGER, `requireSeparateTicket` INTEGER, `disclaimer` TEXT, `buyNowUrl` TEXT, `eventListDisplayName` TEXT, `attractionListDisplayName` TEXT, `venueId` INTEGER, `detailImageUrls` TEXT, `listImageUrl` TEXT, `thumbnailImageUrl` TEXT, `urlEndpoint` TEXT, `isDisplayInNavigation` INTEGER, `navigationIconLink` TEXT, `heroImageUrl` TEXT, `ticketedEventDetails` TEXT, `hideStickyHeader` INTEGER, `customMapTileId` INTEGER, `externalLinks` TEXT, `quickLinks` TEXT, `commerceExtrasSubCategory` TEXT, `flags` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `eventIds` TEXT, `poiIds` TEXT, `eventSeriesIds` TEXT, `photoFrameExperienceIds` TEXT, `homepageDisplayType` TEXT, `showEventSeriesTitle` INTEGER, `homepageEligible` INTEGER, `cardType` TEXT, `buyButtonLine1` TEXT, `buyButtonLine2` TEXT, `buyButtonTextHexColor` TEXT, `buyButtonBackgroundHexColor` TEXT, `buyButtonExternalLink` TEXT, `buyButtonAppLink` TEXT, `buyButtonEnabled` TEXT, PRIMARY KEY(`id`))");
        // Follows the same pattern as table_event_times, but keyed to an event series. Rows
        // cascade away with their series, and flags must always be set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_event_series_times` (`eventSeriesDateID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` TEXT, `endDate` TEXT, `eventSeriesId` INTEGER, `endDateUnix` INTEGER, `flags` INTEGER NOT NULL, `startDateUnix` INTEGER, FOREIGN KEY(`eventSeriesId`) REFERENCES `table_event_series`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Speeds up finding a series' date rows, including during cascading deletes. Validation
        // expects the name event_series_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `event_series_id` ON `table_event_series_times` (`eventSeriesId`)");
        // vendor is the only NOT NULL column, so an insert with a null vendor fails even though
        // the id may be left null for SQLite to assign.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_offer_series` (`id` INTEGER, `displayName` TEXT, `longDescription` TEXT, `shortDescription` TEXT, `vendor` TEXT NOT NULL, `longitude` REAL, `latitude` REAL, `detailImageUrls` TEXT, `externalLinkURL` TEXT, `externalLinkText` TEXT, `urlEndpoint` TEXT, `applyButtonUrl` TEXT, `applyButtonText` TEXT, `tridion` TEXT, `contentId` TEXT, `mfoIdentifier` TEXT, `rrIdentifier` TEXT, PRIMARY KEY(`id`))");
        // Child of table_offer_series through offerSeriesId, with cascading delete. venueId and
        // poiIds are plain columns with no key. vendor is required here as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_offers` (`id` INTEGER, `displayName` TEXT, `longDescription` TEXT, `shortDescription` TEXT, `endDate` TEXT, `endDateUnix` INTEGER, `requiresCouponCode` INTEGER, `termsAndConditions` TEXT, `exclusions` TEXT, `offerType` TEXT, `poiIds` TEXT, `longitude` REAL, `latitude` REAL, `venueId` INTEGER, `locationHours` TEXT, `locationDays` TEXT, `detailImageUrls` TEXT, `thumbnailImageUrl` TEXT, `couponCodeUrl` TEXT, `offerAdditionalDetails` TEXT, `showOfferDetailPage` INTEGER, `externalLinkURL` TEXT, `externalLinkText` TEXT, `urlEndpoint` TEXT, `offerSeriesId` INTEGER, `vendor` TEXT NOT NULL, `tridion` TEXT, `contentId` TEXT, `mfoIdentifier` TEXT, `rrIdentifier` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`offerSeriesId`) REFERENCES `table_offer_series`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child column of the offer-series key, named offer_offerSeries_id to match
        // the validation below.
        db.execSQL("CREATE INDEX IF NOT EXISTS `offer_offerSeries_id` ON `table_offers` (`offerSeriesId`)");
        // Stand-alone table with no foreign keys. It holds both a tridionId INTEGER and a tridion
        // TEXT column, and the two are not linked by the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_mobile_pages` (`id` INTEGER, `tridionId` INTEGER, `titleName` TEXT, `mobileDisplayName` TEXT, `thumbnailImageUrl` TEXT, `venueName` TEXT, `landName` TEXT, `shortDescription` TEXT, `pageIdentifier` TEXT, `phoneNumber` TEXT, `url` TEXT, `tridion` TEXT, `contentId` TEXT, `mfoIdentifier` TEXT, `rrIdentifier` TEXT, PRIMARY KEY(`id`))");
        // Each date appears twice, as a TEXT column and as an ...InMillis INTEGER column. The
        // schema does nothing to keep each pair consistent, so whatever writes a row must set
        // both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_news` (`id` INTEGER, `createdDate` TEXT, `lastUpdatedDate` TEXT, `startDate` TEXT, `expirationDate` TEXT, `messageHeading` TEXT, `messageBody` TEXT, `detailImageUrl` TEXT, `inParkNotification` TEXT, `outOfParkNotification` TEXT, `notificationTypeId` TEXT, `linkId` INTEGER, `linkDestination` TEXT, `isExternalLink` INTEGER, `iOSLink` TEXT, `androidLink` TEXT, `urlEndpoint` TEXT, `startDateInMillis` INTEGER, `expirationDateInMillis` INTEGER, `lastUpdatedDateInMillis` INTEGER, `createdDateInMillis` INTEGER, `hasBeenRead` INTEGER, `tridion` TEXT, `contentId` TEXT, `mfoIdentifier` TEXT, `rrIdentifier` TEXT, PRIMARY KEY(`id`))");
        // queueId, ticketAppointmentId and originatingAppointmentId are plain integers without
        // foreign keys. They may hold values that match no row in any table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_uep_tickets` (`id` INTEGER, `ticketId` INTEGER, `ticketType` TEXT, `quantity` INTEGER, `expirationDate` TEXT, `barcode` TEXT, `distributionPoint` TEXT, `originatingAppointmentId` INTEGER, `url` TEXT, `startTime` TEXT, `endTime` TEXT, `queueId` INTEGER, `ticketAppointmentId` INTEGER, PRIMARY KEY(`id`))");
        // position is an AUTOINCREMENT key that accepts null, so an insert without a position gets
        // the next value beyond any ever used. poiId is not unique, so two rows can name the same
        // point of interest. Deleting that point of interest removes all of its rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_favorites` (`poiId` INTEGER, `isChecked` INTEGER, `position` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`poiId`) REFERENCES `table_point_of_interest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the favorites foreign key, so deleting a point of interest finds its favorites
        // without a scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_table_favorites_poiId` ON `table_favorites` (`poiId`)");
        // Stand-alone table with no foreign keys. Its time-related columns mix types: startTime
        // and endTime are TEXT, while createdTime, startDate and endDate are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_appointment_tickets` (`id` INTEGER, `appointmentTimeId` INTEGER, `queueEntityId` INTEGER, `quantity` INTEGER, `barcode` TEXT, `status` TEXT, `distributionPoint` TEXT, `queueId` INTEGER, `queueImage` TEXT, `appointmentTimes` TEXT, `url` TEXT, `startTime` TEXT, `endTime` TEXT, `hasBeenRead` INTEGER, `appointmentTicketStatus` INTEGER, `appointmentTicketExpiration` INTEGER, `createdTime` INTEGER, `createdTimeUnix` INTEGER, `imageUrl` INTEGER, `ticketAppointmentStored` INTEGER, `parkName` INTEGER, `ticketDisplayName` TEXT, `startDate` INTEGER, `endDate` INTEGER, `tridion` TEXT, `contentId` TEXT, `mfoIdentifier` TEXT, `rrIdentifier` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other children of table_point_of_interest, this key uses ON DELETE NO ACTION.
        // With foreign keys on, deleting a point of interest that an alert still names fails
        // instead of removing the alert, so those alerts must go first. The key is the text
        // alertIdString, and alertTypeId, poiId and createdDateInMillis are also required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_alerts` (`alertIdString` TEXT NOT NULL, `alertTypeId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, `poiName` TEXT, `showTime` TEXT, `notifyMinBefore` INTEGER, `notifyThresholdInMin` INTEGER, `createdDateInMillis` INTEGER NOT NULL, PRIMARY KEY(`alertIdString`), FOREIGN KEY(`poiId`) REFERENCES `table_point_of_interest`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on the alert foreign key, so the NO ACTION check on a point-of-interest delete can
        // find referencing alerts quickly.
        db.execSQL("CREATE INDEX IF NOT EXISTS `alert_poi_id` ON `table_alerts` (`poiId`)");
        // Every column is NOT NULL. blockoutDateID is the only value an insert may leave out,
        // because a null there becomes the next AUTOINCREMENT value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_block_out_date` (`blockoutDateID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `statusPerVenue` TEXT NOT NULL, `passID` INTEGER NOT NULL, `endDate` TEXT NOT NULL)");
        // Column names here start with capitals (Id, ItineraryName, City). The validation below
        // expects this exact spelling, so renaming to the lower-case style of other tables would
        // fail on existing files.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_recommended_itineraries` (`Id` INTEGER, `ItineraryName` TEXT, `City` TEXT, `CategoryImage` TEXT, `ItineraryPoiDetails` TEXT, PRIMARY KEY(`Id`))");
        // Parent of table_beacons through beaconMessageID. eventSeriesId and attractionId are
        // plain integers, not foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_beacon_messages` (`beaconMessageID` INTEGER, `title` TEXT, `subtitle` TEXT, `description` TEXT, `shouldBadgeApplication` INTEGER, `replayTimeInSec` INTEGER, `delayTimeInSec` INTEGER, `sound` TEXT, `eventSeriesId` INTEGER, `attractionId` INTEGER, `notificationSentTime` TEXT, PRIMARY KEY(`beaconMessageID`))");
        // Points at the parent's beaconMessageID key, not at an id column. Deleting a message
        // deletes all of its beacons.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_beacons` (`beaconId` INTEGER, `instanceId` TEXT, `namespace` TEXT, `beaconMessageID` INTEGER, PRIMARY KEY(`beaconId`), FOREIGN KEY(`beaconMessageID`) REFERENCES `table_beacon_messages`(`beaconMessageID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the beacon-to-message key, named beacon_message_id to match the validation
        // below.
        db.execSQL("CREATE INDEX IF NOT EXISTS `beacon_message_id` ON `table_beacons` (`beaconMessageID`)");
        // The text id and all of latitude, longitude and radius are NOT NULL, so a row cannot be
        // stored without every value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_geo_fence_location` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, PRIMARY KEY(`id`))");
        // The key is (eventSeriesId, poiId, type), so the same point of interest can appear once
        // per series and type. Only eventSeriesId is a foreign key, so poiId is never checked
        // against table_point_of_interest, and rows vanish when their event series is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_swim_lane` (`eventSeriesId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, `type` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `cardType` TEXT NOT NULL, PRIMARY KEY(`eventSeriesId`, `poiId`, `type`), FOREIGN KEY(`eventSeriesId`) REFERENCES `table_event_series`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key is (game_id, playerId), so the same game is stored once per player id. Every
        // column except game_status is NOT NULL, so each insert must supply a value for all the
        // others.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_game_hub_games` (`game_id` TEXT NOT NULL, `game_assets` TEXT NOT NULL, `game_restrictions` TEXT NOT NULL, `game_category` TEXT NOT NULL, `game_platform_url` TEXT NOT NULL, `game_platform_id` TEXT NOT NULL, `associated_ip` TEXT NOT NULL, `game_hub_content_id` TEXT NOT NULL, `additional_game_images` TEXT NOT NULL, `associated_place_ids` TEXT NOT NULL, `game_type` TEXT NOT NULL, `leaderboard_titles` TEXT NOT NULL, `type` TEXT NOT NULL, `additional_game_videos` TEXT NOT NULL, `tags` TEXT NOT NULL, `game_status` TEXT, `game_data` TEXT NOT NULL, `play_type_mode` TEXT NOT NULL, `links` TEXT NOT NULL, `game_requirements` TEXT NOT NULL, `where_to_play` TEXT NOT NULL, `statistics` TEXT NOT NULL, `leaderboards` TEXT NOT NULL, `inventory` TEXT NOT NULL, `playerId` TEXT NOT NULL, PRIMARY KEY(`game_id`, `playerId`))");
        // Room's bookkeeping table. It is not in clearAllTables, the tracker or dropAllTables, so
        // it survives both clears and destructive migrations.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string. It must stay identical to the first string passed to
        // RoomOpenHelper, or the next open finds a stored value matching neither accepted string
        // and fails. The fixed id makes INSERT OR REPLACE overwrite the one row instead of adding
        // another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f783e1b844ae34027f3a2abfd3e0707d')");
      }

      // RoomOpenHelper uses this when a destructive migration is allowed and no migration path
      // fits. It removes all 24 entity tables, then RoomOpenHelper calls createAllTables to
      // rebuild them empty, so every stored row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table_venues`");
        db.execSQL("DROP TABLE IF EXISTS `table_venue_lands`");
        db.execSQL("DROP TABLE IF EXISTS `table_venue_hours`");
        db.execSQL("DROP TABLE IF EXISTS `table_point_of_interest`");
        db.execSQL("DROP TABLE IF EXISTS `table_event_times`");
        db.execSQL("DROP TABLE IF EXISTS `table_show_times`");
        db.execSQL("DROP TABLE IF EXISTS `table_queues`");
        db.execSQL("DROP TABLE IF EXISTS `table_event_series`");
        db.execSQL("DROP TABLE IF EXISTS `table_event_series_times`");
        db.execSQL("DROP TABLE IF EXISTS `table_offer_series`");
        db.execSQL("DROP TABLE IF EXISTS `table_offers`");
        db.execSQL("DROP TABLE IF EXISTS `table_mobile_pages`");
        db.execSQL("DROP TABLE IF EXISTS `table_news`");
        db.execSQL("DROP TABLE IF EXISTS `table_uep_tickets`");
        db.execSQL("DROP TABLE IF EXISTS `table_favorites`");
        db.execSQL("DROP TABLE IF EXISTS `table_appointment_tickets`");
        db.execSQL("DROP TABLE IF EXISTS `table_alerts`");
        db.execSQL("DROP TABLE IF EXISTS `table_block_out_date`");
        db.execSQL("DROP TABLE IF EXISTS `table_recommended_itineraries`");
        db.execSQL("DROP TABLE IF EXISTS `table_beacon_messages`");
        db.execSQL("DROP TABLE IF EXISTS `table_beacons`");
        db.execSQL("DROP TABLE IF EXISTS `table_geo_fence_location`");
        db.execSQL("DROP TABLE IF EXISTS `table_swim_lane`");
        db.execSQL("DROP TABLE IF EXISTS `table_game_hub_games`");
        // Callbacks hear onDestructiveMigration only after every drop has run, so they see a file
        // with none of the entity tables. The null check covers a database built with no callback
        // list.
        if (mCallbacks != null) {
          // The size is read once before the loop starts, so callbacks are visited in the order
          // the builder registered them.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables and after the identity row is
      // written. Callbacks therefore see the full empty schema and can add starting rows.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration. The order matters. mDatabase is set
      // first, foreign keys are switched on for the connection, the tracker is attached, and only
      // then do callbacks run. Writes made by callbacks are therefore key-checked and visible to
      // observers.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Room's isOpen reports on this field, so it is set before anything else uses the
        // connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker from createInvalidationTracker on this connection. Until this runs,
        // writes to the 24 tables reach no observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Left empty, so no work happens on the file before Room runs migrations.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // Runs after migrations. It removes the triggers Room uses to keep FTS tables in sync. The
      // shadow-table map is empty, so no FTS table in this schema depends on those triggers.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // RoomOpenHelper calls this after migrations, and on a file that lacks the identity table,
      // to prove the file matches the entities. For each table it builds the expected columns,
      // foreign keys and indices, reads the real ones with TableInfo.read, and returns at the
      // first mismatch. Only when all 24 tables match does it report success, so a second broken
      // table shows only after the first is fixed.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, not-null flag, position in the primary key (1
        // for the first key column, 0 for none), default value and origin. id is the sole key
        // column, so it has position 1 and is nullable, matching the DDL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTableVenues = new HashMap<String, TableInfo.Column>(13);
        _columnsTableVenues.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("phoneNumberCopy", new TableInfo.Column("phoneNumberCopy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("admissionRequired", new TableInfo.Column("admissionRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("mblDisplayName", new TableInfo.Column("mblDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("mblLongDescription", new TableInfo.Column("mblLongDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("gpsBoundary", new TableInfo.Column("gpsBoundary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenues.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the file must hold no foreign keys on table_venues. The keys that
        // point at it are described under each child table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableVenues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableVenues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableVenues = new TableInfo("table_venues", _columnsTableVenues, _foreignKeysTableVenues, _indicesTableVenues);
        // Reads the table's actual columns, foreign keys and indices from the open file. A table
        // absent from the file yields no columns, which then fails the comparison below.
        final TableInfo _existingTableVenues = TableInfo.read(db, "table_venues");
        // The comparison covers table name, columns, foreign keys and indices. A renamed column, a
        // changed NOT NULL or a missing key each lands here.
        if (!_infoTableVenues.equals(_existingTableVenues)) {
          // Returns a failed result rather than throwing, so RoomOpenHelper decides how to fail.
          // The message names the table, its model class and both descriptions, so the changed
          // entity can be found from the error alone.
          return new RoomOpenHelper.ValidationResult(false, "table_venues(com.solranex.coredatalayer.model.venue.Venue).\n"
                  + " Expected:\n" + _infoTableVenues + "\n"
                  + " Found:\n" + _existingTableVenues);
        }
        // Expected shape of table_venue_lands. containingVenueId is a plain nullable column whose
        // meaning comes only from the foreign key added below.
        final HashMap<String, TableInfo.Column> _columnsTableVenueLands = new HashMap<String, TableInfo.Column>(6);
        _columnsTableVenueLands.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueLands.put("containingVenueId", new TableInfo.Column("containingVenueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueLands.put("mblDisplayName", new TableInfo.Column("mblDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueLands.put("mblLongDescription", new TableInfo.Column("mblLongDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueLands.put("gpsBoundary", new TableInfo.Column("gpsBoundary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueLands.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableVenueLands = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. This line expects ON DELETE CASCADE with ON UPDATE NO
        // ACTION, exactly as the DDL declares.
        _foreignKeysTableVenueLands.add(new TableInfo.ForeignKey("table_venues", "CASCADE", "NO ACTION", Arrays.asList("containingVenueId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableVenueLands = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, uniqueness, columns and sort orders. This expects a non-unique
        // ascending index on containingVenueId under that exact name.
        _indicesTableVenueLands.add(new TableInfo.Index("index_table_venue_lands_containingVenueId", false, Arrays.asList("containingVenueId"), Arrays.asList("ASC")));
        final TableInfo _infoTableVenueLands = new TableInfo("table_venue_lands", _columnsTableVenueLands, _foreignKeysTableVenueLands, _indicesTableVenueLands);
        final TableInfo _existingTableVenueLands = TableInfo.read(db, "table_venue_lands");
        if (!_infoTableVenueLands.equals(_existingTableVenueLands)) {
          return new RoomOpenHelper.ValidationResult(false, "table_venue_lands(com.solranex.coredatalayer.model.venue.VenueLand).\n"
                  + " Expected:\n" + _infoTableVenueLands + "\n"
                  + " Found:\n" + _existingTableVenueLands);
        }
        final HashMap<String, TableInfo.Column> _columnsTableVenueHours = new HashMap<String, TableInfo.Column>(7);
        // venueId and date carry key positions 1 and 2, mirroring the order in PRIMARY
        // KEY(venueId, date). Both are required, because key columns here are declared NOT NULL.
        _columnsTableVenueHours.put("venueId", new TableInfo.Column("venueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueHours.put("date", new TableInfo.Column("date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueHours.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueHours.put("openTime", new TableInfo.Column("openTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueHours.put("closeTime", new TableInfo.Column("closeTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueHours.put("earlyEntryTime", new TableInfo.Column("earlyEntryTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVenueHours.put("venueStatus", new TableInfo.Column("venueStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableVenueHours = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTableVenueHours.add(new TableInfo.ForeignKey("table_venues", "CASCADE", "NO ACTION", Arrays.asList("venueId"), Arrays.asList("id")));
        // No named index is expected for table_venue_hours; the DDL creates none with CREATE
        // INDEX.
        final HashSet<TableInfo.Index> _indicesTableVenueHours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableVenueHours = new TableInfo("table_venue_hours", _columnsTableVenueHours, _foreignKeysTableVenueHours, _indicesTableVenueHours);
        final TableInfo _existingTableVenueHours = TableInfo.read(db, "table_venue_hours");
        if (!_infoTableVenueHours.equals(_existingTableVenueHours)) {
          return new RoomOpenHelper.ValidationResult(false, "table_venue_hours(com.solranex.coredatalayer.model.venue.VenueHours).\n"
                  + " Expected:\n" + _infoTableVenueHours + "\n"
                  + " Found:\n" + _existingTableVenueHours);
        }
        // The largest check. Every column in the point-of-interest DDL needs an entry here with
        // the same type and nullability. A column added to one side only fails validation on every
        // existing file.
        final HashMap<String, TableInfo.Column> _columnsTablePointOfInterest = new HashMap<String, TableInfo.Column>(116);
        _columnsTablePointOfInterest.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("landId", new TableInfo.Column("landId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("venueId", new TableInfo.Column("venueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("urlEndpoint", new TableInfo.Column("urlEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id sits in the middle of the column list yet has key position 1. The map is keyed by
        // name, so the order of entries does not affect the comparison.
        _columnsTablePointOfInterest.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("listImageUrl", new TableInfo.Column("listImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("detailImageUrls", new TableInfo.Column("detailImageUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("isRoutable", new TableInfo.Column("isRoutable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("siteUrl", new TableInfo.Column("siteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("socialSharingText", new TableInfo.Column("socialSharingText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("offerIds", new TableInfo.Column("offerIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("interactiveExperiences", new TableInfo.Column("interactiveExperiences", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("photoFrameExperienceIds", new TableInfo.Column("photoFrameExperienceIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("videoImageUrl", new TableInfo.Column("videoImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("queueImage", new TableInfo.Column("queueImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sortOrder is one of the five POI columns flagged true, matching NOT NULL in the DDL.
        // Changing either side alone breaks validation.
        _columnsTablePointOfInterest.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("groupedPoiIds", new TableInfo.Column("groupedPoiIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("poiTypeId", new TableInfo.Column("poiTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("virtualLineEnabled", new TableInfo.Column("virtualLineEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("eventSeriesOnly", new TableInfo.Column("eventSeriesOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("supplementalTime", new TableInfo.Column("supplementalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("supplementalTimingDetails", new TableInfo.Column("supplementalTimingDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("universalPlayUrl", new TableInfo.Column("universalPlayUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("universalPlayText", new TableInfo.Column("universalPlayText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("universalPlayHeaderColor", new TableInfo.Column("universalPlayHeaderColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("subTypeFlags", new TableInfo.Column("subTypeFlags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("optionFlags", new TableInfo.Column("optionFlags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("minHeightInInches", new TableInfo.Column("minHeightInInches", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("maxHeightInInches", new TableInfo.Column("maxHeightInInches", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("expressPassAccepted", new TableInfo.Column("expressPassAccepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("waitTime", new TableInfo.Column("waitTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("recurringWaitTime", new TableInfo.Column("recurringWaitTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("topSpeedInMph", new TableInfo.Column("topSpeedInMph", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("peakHeightInFeet", new TableInfo.Column("peakHeightInFeet", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("adaDescription", new TableInfo.Column("adaDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("minRecommendedAge", new TableInfo.Column("minRecommendedAge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("maxRecommendedAge", new TableInfo.Column("maxRecommendedAge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("hasSingleRiderLine", new TableInfo.Column("hasSingleRiderLine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("hasChildSwap", new TableInfo.Column("hasChildSwap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("accessibilityOptions", new TableInfo.Column("accessibilityOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("rideTypes", new TableInfo.Column("rideTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("funFact", new TableInfo.Column("funFact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("opensAt", new TableInfo.Column("opensAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("hasNominalFee", new TableInfo.Column("hasNominalFee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("lotteryUrl", new TableInfo.Column("lotteryUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("sellsExpressPass", new TableInfo.Column("sellsExpressPass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("hasPackagePickup", new TableInfo.Column("hasPackagePickup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("shopTypes", new TableInfo.Column("shopTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("startTimes", new TableInfo.Column("startTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("startDateTimes", new TableInfo.Column("startDateTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("showTypes", new TableInfo.Column("showTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("reservationsPhoneNumber", new TableInfo.Column("reservationsPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("endTimes", new TableInfo.Column("endTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("endDateTimes", new TableInfo.Column("endDateTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("isContinuousUntilParkClose", new TableInfo.Column("isContinuousUntilParkClose", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("quickServeParticipant", new TableInfo.Column("quickServeParticipant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("diningPlanAccepted", new TableInfo.Column("diningPlanAccepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("diningServices", new TableInfo.Column("diningServices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("diningTypes", new TableInfo.Column("diningTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("minPrice", new TableInfo.Column("minPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("maxPrice", new TableInfo.Column("maxPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("hasHealthyOptions", new TableInfo.Column("hasHealthyOptions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("generalOpenTime", new TableInfo.Column("generalOpenTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("generalCloseTime", new TableInfo.Column("generalCloseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("menuUrl", new TableInfo.Column("menuUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("areReservationsSuggested", new TableInfo.Column("areReservationsSuggested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("dailyHours", new TableInfo.Column("dailyHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("menuImages", new TableInfo.Column("menuImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("hasCocaColaFreestyleMachine", new TableInfo.Column("hasCocaColaFreestyleMachine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("dietaryOptions", new TableInfo.Column("dietaryOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("diningMenuLinks", new TableInfo.Column("diningMenuLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("mfdoOptions", new TableInfo.Column("mfdoOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("partyPassAccepted", new TableInfo.Column("partyPassAccepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("entertainmentTypes", new TableInfo.Column("entertainmentTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("gatewayType", new TableInfo.Column("gatewayType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("hotelPerks", new TableInfo.Column("hotelPerks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("reservationCopy", new TableInfo.Column("reservationCopy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("benefitsInfo", new TableInfo.Column("benefitsInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("isFree", new TableInfo.Column("isFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("lockerSizes", new TableInfo.Column("lockerSizes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("lockerPrices", new TableInfo.Column("lockerPrices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("rentalTypes", new TableInfo.Column("rentalTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("rentalPrices", new TableInfo.Column("rentalPrices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("termsConditions", new TableInfo.Column("termsConditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("isFamilyFriendly", new TableInfo.Column("isFamilyFriendly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("requiresAnnualPass", new TableInfo.Column("requiresAnnualPass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("requireSeparateTicket", new TableInfo.Column("requireSeparateTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("eventActivities", new TableInfo.Column("eventActivities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("buyNowUrl", new TableInfo.Column("buyNowUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("eventSeriesIds", new TableInfo.Column("eventSeriesIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("displayInEventList", new TableInfo.Column("displayInEventList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("ticketedEventDetails", new TableInfo.Column("ticketedEventDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("groupedEventIds", new TableInfo.Column("groupedEventIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("gameHubType", new TableInfo.Column("gameHubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("unAuthenticatedHeader", new TableInfo.Column("unAuthenticatedHeader", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("unAuthenticatedDetail", new TableInfo.Column("unAuthenticatedDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("primaryColorLighter", new TableInfo.Column("primaryColorLighter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("primaryColorVariant", new TableInfo.Column("primaryColorVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("characterAsset", new TableInfo.Column("characterAsset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("tridion", new TableInfo.Column("tridion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("mfoIdentifier", new TableInfo.Column("mfoIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePointOfInterest.put("rrIdentifier", new TableInfo.Column("rrIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected on this table itself, although four other tables point at
        // it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePointOfInterest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePointOfInterest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePointOfInterest = new TableInfo("table_point_of_interest", _columnsTablePointOfInterest, _foreignKeysTablePointOfInterest, _indicesTablePointOfInterest);
        final TableInfo _existingTablePointOfInterest = TableInfo.read(db, "table_point_of_interest");
        if (!_infoTablePointOfInterest.equals(_existingTablePointOfInterest)) {
          return new RoomOpenHelper.ValidationResult(false, "table_point_of_interest(com.solranex.coredatalayer.model.pointofinterest.PointOfInterestEntity).\n"
                  + " Expected:\n" + _infoTablePointOfInterest + "\n"
                  + " Found:\n" + _existingTablePointOfInterest);
        }
        // Expected shape of table_event_times, including its cascading key and index on poiId.
        final HashMap<String, TableInfo.Column> _columnsTableEventTimes = new HashMap<String, TableInfo.Column>(8);
        // eventDateId is not-null and key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL. AUTOINCREMENT is not one of the attributes compared.
        _columnsTableEventTimes.put("eventDateId", new TableInfo.Column("eventDateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventTimes.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventTimes.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventTimes.put("startDateUnix", new TableInfo.Column("startDateUnix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventTimes.put("endDateUnix", new TableInfo.Column("endDateUnix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventTimes.put("poiTypeId", new TableInfo.Column("poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventTimes.put("flags", new TableInfo.Column("flags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventTimes.put("poiId", new TableInfo.Column("poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableEventTimes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTableEventTimes.add(new TableInfo.ForeignKey("table_point_of_interest", "CASCADE", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableEventTimes = new HashSet<TableInfo.Index>(1);
        // Expects the poi_Id index name as created in the DDL, with poiId ascending and not
        // unique.
        _indicesTableEventTimes.add(new TableInfo.Index("poi_Id", false, Arrays.asList("poiId"), Arrays.asList("ASC")));
        final TableInfo _infoTableEventTimes = new TableInfo("table_event_times", _columnsTableEventTimes, _foreignKeysTableEventTimes, _indicesTableEventTimes);
        final TableInfo _existingTableEventTimes = TableInfo.read(db, "table_event_times");
        if (!_infoTableEventTimes.equals(_existingTableEventTimes)) {
          return new RoomOpenHelper.ValidationResult(false, "table_event_times(com.solranex.coredatalayer.model.pointofinterest.EventDate).\n"
                  + " Expected:\n" + _infoTableEventTimes + "\n"
                  + " Found:\n" + _existingTableEventTimes);
        }
        // Expected shape of table_show_times. The key and index columns use the poiID spelling
        // from its DDL.
        final HashMap<String, TableInfo.Column> _columnsTableShowTimes = new HashMap<String, TableInfo.Column>(5);
        _columnsTableShowTimes.put("showTimeID", new TableInfo.Column("showTimeID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableShowTimes.put("poiID", new TableInfo.Column("poiID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableShowTimes.put("showTime", new TableInfo.Column("showTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableShowTimes.put("showDateTime", new TableInfo.Column("showDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableShowTimes.put("timeType", new TableInfo.Column("timeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableShowTimes = new HashSet<TableInfo.ForeignKey>(1);
        // The child column list holds poiID while the parent column is id, so the two names differ
        // in this key.
        _foreignKeysTableShowTimes.add(new TableInfo.ForeignKey("table_point_of_interest", "CASCADE", "NO ACTION", Arrays.asList("poiID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableShowTimes = new HashSet<TableInfo.Index>(1);
        _indicesTableShowTimes.add(new TableInfo.Index("show_poi_id", false, Arrays.asList("poiID"), Arrays.asList("ASC")));
        final TableInfo _infoTableShowTimes = new TableInfo("table_show_times", _columnsTableShowTimes, _foreignKeysTableShowTimes, _indicesTableShowTimes);
        final TableInfo _existingTableShowTimes = TableInfo.read(db, "table_show_times");
        if (!_infoTableShowTimes.equals(_existingTableShowTimes)) {
          return new RoomOpenHelper.ValidationResult(false, "table_show_times(com.solranex.coredatalayer.model.pointofinterest.ShowTimeEntity).\n"
                  + " Expected:\n" + _infoTableShowTimes + "\n"
                  + " Found:\n" + _existingTableShowTimes);
        }
        // Expects no keys and no indices. The check covers only names, types, nullability and the
        // key position of id.
        final HashMap<String, TableInfo.Column> _columnsTableQueues = new HashMap<String, TableInfo.Column>(12);
        _columnsTableQueues.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("maxAppointmentSize", new TableInfo.Column("maxAppointmentSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("appointmentDuration", new TableInfo.Column("appointmentDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("sessionTimeoutInSec", new TableInfo.Column("sessionTimeoutInSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("queueEntityId", new TableInfo.Column("queueEntityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("queueEntityType", new TableInfo.Column("queueEntityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("hasBeenRead", new TableInfo.Column("hasBeenRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("queueImage", new TableInfo.Column("queueImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("appointmentTimes", new TableInfo.Column("appointmentTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("virtualLineEnabled", new TableInfo.Column("virtualLineEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQueues.put("isUnavailable", new TableInfo.Column("isUnavailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableQueues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableQueues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableQueues = new TableInfo("table_queues", _columnsTableQueues, _foreignKeysTableQueues, _indicesTableQueues);
        final TableInfo _existingTableQueues = TableInfo.read(db, "table_queues");
        if (!_infoTableQueues.equals(_existingTableQueues)) {
          return new RoomOpenHelper.ValidationResult(false, "table_queues(com.solranex.coredatalayer.model.appointments.QueuesResult).\n"
                  + " Expected:\n" + _infoTableQueues + "\n"
                  + " Found:\n" + _existingTableQueues);
        }
        // Expected shape of table_event_series. Only flags and sortOrder are flagged not-null.
        final HashMap<String, TableInfo.Column> _columnsTableEventSeries = new HashMap<String, TableInfo.Column>(41);
        _columnsTableEventSeries.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("datePlaceholder", new TableInfo.Column("datePlaceholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("requiresAnnualPass", new TableInfo.Column("requiresAnnualPass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("requireSeparateTicket", new TableInfo.Column("requireSeparateTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("buyNowUrl", new TableInfo.Column("buyNowUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("eventListDisplayName", new TableInfo.Column("eventListDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("attractionListDisplayName", new TableInfo.Column("attractionListDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("venueId", new TableInfo.Column("venueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("detailImageUrls", new TableInfo.Column("detailImageUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("listImageUrl", new TableInfo.Column("listImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("urlEndpoint", new TableInfo.Column("urlEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("isDisplayInNavigation", new TableInfo.Column("isDisplayInNavigation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("navigationIconLink", new TableInfo.Column("navigationIconLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("heroImageUrl", new TableInfo.Column("heroImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("ticketedEventDetails", new TableInfo.Column("ticketedEventDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("hideStickyHeader", new TableInfo.Column("hideStickyHeader", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("customMapTileId", new TableInfo.Column("customMapTileId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("externalLinks", new TableInfo.Column("externalLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("quickLinks", new TableInfo.Column("quickLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("commerceExtrasSubCategory", new TableInfo.Column("commerceExtrasSubCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // flags is required here, while the flags column of table_event_times is nullable. Each
        // table is checked against its own DDL.
        _columnsTableEventSeries.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("eventIds", new TableInfo.Column("eventIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("poiIds", new TableInfo.Column("poiIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("eventSeriesIds", new TableInfo.Column("eventSeriesIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("photoFrameExperienceIds", new TableInfo.Column("photoFrameExperienceIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("homepageDisplayType", new TableInfo.Column("homepageDisplayType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("showEventSeriesTitle", new TableInfo.Column("showEventSeriesTitle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("homepageEligible", new TableInfo.Column("homepageEligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("buyButtonLine1", new TableInfo.Column("buyButtonLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("buyButtonLine2", new TableInfo.Column("buyButtonLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("buyButtonTextHexColor", new TableInfo.Column("buyButtonTextHexColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("buyButtonBackgroundHexColor", new TableInfo.Column("buyButtonBackgroundHexColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("buyButtonExternalLink", new TableInfo.Column("buyButtonExternalLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("buyButtonAppLink", new TableInfo.Column("buyButtonAppLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeries.put("buyButtonEnabled", new TableInfo.Column("buyButtonEnabled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableEventSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableEventSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableEventSeries = new TableInfo("table_event_series", _columnsTableEventSeries, _foreignKeysTableEventSeries, _indicesTableEventSeries);
        final TableInfo _existingTableEventSeries = TableInfo.read(db, "table_event_series");
        if (!_infoTableEventSeries.equals(_existingTableEventSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "table_event_series(com.solranex.coredatalayer.model.eventseries.EventSeries).\n"
                  + " Expected:\n" + _infoTableEventSeries + "\n"
                  + " Found:\n" + _existingTableEventSeries);
        }
        // Expected shape of table_event_series_times: an AUTOINCREMENT key plus a cascading key to
        // table_event_series.
        final HashMap<String, TableInfo.Column> _columnsTableEventSeriesTimes = new HashMap<String, TableInfo.Column>(7);
        _columnsTableEventSeriesTimes.put("eventSeriesDateID", new TableInfo.Column("eventSeriesDateID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeriesTimes.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeriesTimes.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeriesTimes.put("eventSeriesId", new TableInfo.Column("eventSeriesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeriesTimes.put("endDateUnix", new TableInfo.Column("endDateUnix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeriesTimes.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableEventSeriesTimes.put("startDateUnix", new TableInfo.Column("startDateUnix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableEventSeriesTimes = new HashSet<TableInfo.ForeignKey>(1);
        // Expects ON DELETE CASCADE from eventSeriesId to table_event_series(id), with ON UPDATE
        // NO ACTION.
        _foreignKeysTableEventSeriesTimes.add(new TableInfo.ForeignKey("table_event_series", "CASCADE", "NO ACTION", Arrays.asList("eventSeriesId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableEventSeriesTimes = new HashSet<TableInfo.Index>(1);
        _indicesTableEventSeriesTimes.add(new TableInfo.Index("event_series_id", false, Arrays.asList("eventSeriesId"), Arrays.asList("ASC")));
        final TableInfo _infoTableEventSeriesTimes = new TableInfo("table_event_series_times", _columnsTableEventSeriesTimes, _foreignKeysTableEventSeriesTimes, _indicesTableEventSeriesTimes);
        final TableInfo _existingTableEventSeriesTimes = TableInfo.read(db, "table_event_series_times");
        if (!_infoTableEventSeriesTimes.equals(_existingTableEventSeriesTimes)) {
          return new RoomOpenHelper.ValidationResult(false, "table_event_series_times(com.solranex.coredatalayer.model.eventseries.EventSeriesDate).\n"
                  + " Expected:\n" + _infoTableEventSeriesTimes + "\n"
                  + " Found:\n" + _existingTableEventSeriesTimes);
        }
        // Expected shape of table_offer_series, with no keys or indices of its own.
        final HashMap<String, TableInfo.Column> _columnsTableOfferSeries = new HashMap<String, TableInfo.Column>(17);
        _columnsTableOfferSeries.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // vendor is the single not-null column in this table, matching TEXT NOT NULL in the DDL.
        _columnsTableOfferSeries.put("vendor", new TableInfo.Column("vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("detailImageUrls", new TableInfo.Column("detailImageUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("externalLinkURL", new TableInfo.Column("externalLinkURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("externalLinkText", new TableInfo.Column("externalLinkText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("urlEndpoint", new TableInfo.Column("urlEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("applyButtonUrl", new TableInfo.Column("applyButtonUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("applyButtonText", new TableInfo.Column("applyButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("tridion", new TableInfo.Column("tridion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("mfoIdentifier", new TableInfo.Column("mfoIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOfferSeries.put("rrIdentifier", new TableInfo.Column("rrIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableOfferSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableOfferSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableOfferSeries = new TableInfo("table_offer_series", _columnsTableOfferSeries, _foreignKeysTableOfferSeries, _indicesTableOfferSeries);
        final TableInfo _existingTableOfferSeries = TableInfo.read(db, "table_offer_series");
        if (!_infoTableOfferSeries.equals(_existingTableOfferSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "table_offer_series(com.solranex.coredatalayer.model.offer.OfferSeries).\n"
                  + " Expected:\n" + _infoTableOfferSeries + "\n"
                  + " Found:\n" + _existingTableOfferSeries);
        }
        // Expected shape of table_offers, including vendor as required and the cascading key to
        // table_offer_series.
        final HashMap<String, TableInfo.Column> _columnsTableOffers = new HashMap<String, TableInfo.Column>(30);
        _columnsTableOffers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("endDateUnix", new TableInfo.Column("endDateUnix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("requiresCouponCode", new TableInfo.Column("requiresCouponCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("termsAndConditions", new TableInfo.Column("termsAndConditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("exclusions", new TableInfo.Column("exclusions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("offerType", new TableInfo.Column("offerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("poiIds", new TableInfo.Column("poiIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("venueId", new TableInfo.Column("venueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("locationHours", new TableInfo.Column("locationHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("locationDays", new TableInfo.Column("locationDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("detailImageUrls", new TableInfo.Column("detailImageUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("couponCodeUrl", new TableInfo.Column("couponCodeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("offerAdditionalDetails", new TableInfo.Column("offerAdditionalDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("showOfferDetailPage", new TableInfo.Column("showOfferDetailPage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("externalLinkURL", new TableInfo.Column("externalLinkURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("externalLinkText", new TableInfo.Column("externalLinkText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("urlEndpoint", new TableInfo.Column("urlEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("offerSeriesId", new TableInfo.Column("offerSeriesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("vendor", new TableInfo.Column("vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("tridion", new TableInfo.Column("tridion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("mfoIdentifier", new TableInfo.Column("mfoIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOffers.put("rrIdentifier", new TableInfo.Column("rrIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableOffers = new HashSet<TableInfo.ForeignKey>(1);
        // Expects a cascading key from offerSeriesId to table_offer_series(id). venueId and poiIds
        // carry no key.
        _foreignKeysTableOffers.add(new TableInfo.ForeignKey("table_offer_series", "CASCADE", "NO ACTION", Arrays.asList("offerSeriesId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableOffers = new HashSet<TableInfo.Index>(1);
        _indicesTableOffers.add(new TableInfo.Index("offer_offerSeries_id", false, Arrays.asList("offerSeriesId"), Arrays.asList("ASC")));
        final TableInfo _infoTableOffers = new TableInfo("table_offers", _columnsTableOffers, _foreignKeysTableOffers, _indicesTableOffers);
        final TableInfo _existingTableOffers = TableInfo.read(db, "table_offers");
        if (!_infoTableOffers.equals(_existingTableOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "table_offers(com.solranex.coredatalayer.model.offer.Offer).\n"
                  + " Expected:\n" + _infoTableOffers + "\n"
                  + " Found:\n" + _existingTableOffers);
        }
        // Expected shape of table_mobile_pages. Both tridionId and tridion are listed, with the
        // INTEGER and TEXT types of the DDL.
        final HashMap<String, TableInfo.Column> _columnsTableMobilePages = new HashMap<String, TableInfo.Column>(15);
        _columnsTableMobilePages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("tridionId", new TableInfo.Column("tridionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("titleName", new TableInfo.Column("titleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("mobileDisplayName", new TableInfo.Column("mobileDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("venueName", new TableInfo.Column("venueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("landName", new TableInfo.Column("landName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("pageIdentifier", new TableInfo.Column("pageIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("tridion", new TableInfo.Column("tridion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("mfoIdentifier", new TableInfo.Column("mfoIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMobilePages.put("rrIdentifier", new TableInfo.Column("rrIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableMobilePages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableMobilePages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableMobilePages = new TableInfo("table_mobile_pages", _columnsTableMobilePages, _foreignKeysTableMobilePages, _indicesTableMobilePages);
        final TableInfo _existingTableMobilePages = TableInfo.read(db, "table_mobile_pages");
        if (!_infoTableMobilePages.equals(_existingTableMobilePages)) {
          return new RoomOpenHelper.ValidationResult(false, "table_mobile_pages(com.solranex.coredatalayer.model.mobilepage.MobilePageEntity).\n"
                  + " Expected:\n" + _infoTableMobilePages + "\n"
                  + " Found:\n" + _existingTableMobilePages);
        }
        // Expected shape of table_news. Each date is checked in both of its forms: the TEXT
        // columns and the ...InMillis INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsTableNews = new HashMap<String, TableInfo.Column>(26);
        _columnsTableNews.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("messageHeading", new TableInfo.Column("messageHeading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("messageBody", new TableInfo.Column("messageBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("detailImageUrl", new TableInfo.Column("detailImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("inParkNotification", new TableInfo.Column("inParkNotification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("outOfParkNotification", new TableInfo.Column("outOfParkNotification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("notificationTypeId", new TableInfo.Column("notificationTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("linkId", new TableInfo.Column("linkId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("linkDestination", new TableInfo.Column("linkDestination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("isExternalLink", new TableInfo.Column("isExternalLink", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("iOSLink", new TableInfo.Column("iOSLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("androidLink", new TableInfo.Column("androidLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("urlEndpoint", new TableInfo.Column("urlEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("startDateInMillis", new TableInfo.Column("startDateInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("expirationDateInMillis", new TableInfo.Column("expirationDateInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("lastUpdatedDateInMillis", new TableInfo.Column("lastUpdatedDateInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("createdDateInMillis", new TableInfo.Column("createdDateInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("hasBeenRead", new TableInfo.Column("hasBeenRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("tridion", new TableInfo.Column("tridion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("mfoIdentifier", new TableInfo.Column("mfoIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNews.put("rrIdentifier", new TableInfo.Column("rrIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableNews = new TableInfo("table_news", _columnsTableNews, _foreignKeysTableNews, _indicesTableNews);
        final TableInfo _existingTableNews = TableInfo.read(db, "table_news");
        if (!_infoTableNews.equals(_existingTableNews)) {
          return new RoomOpenHelper.ValidationResult(false, "table_news(com.solranex.coredatalayer.model.news.News).\n"
                  + " Expected:\n" + _infoTableNews + "\n"
                  + " Found:\n" + _existingTableNews);
        }
        // Expected shape of table_uep_tickets, a stand-alone table checked only for its columns.
        final HashMap<String, TableInfo.Column> _columnsTableUepTickets = new HashMap<String, TableInfo.Column>(13);
        _columnsTableUepTickets.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("ticketId", new TableInfo.Column("ticketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("ticketType", new TableInfo.Column("ticketType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("distributionPoint", new TableInfo.Column("distributionPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("originatingAppointmentId", new TableInfo.Column("originatingAppointmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("queueId", new TableInfo.Column("queueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUepTickets.put("ticketAppointmentId", new TableInfo.Column("ticketAppointmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableUepTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableUepTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableUepTickets = new TableInfo("table_uep_tickets", _columnsTableUepTickets, _foreignKeysTableUepTickets, _indicesTableUepTickets);
        final TableInfo _existingTableUepTickets = TableInfo.read(db, "table_uep_tickets");
        if (!_infoTableUepTickets.equals(_existingTableUepTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "table_uep_tickets(com.solranex.coredatalayer.model.uep.SingleUEP).\n"
                  + " Expected:\n" + _infoTableUepTickets + "\n"
                  + " Found:\n" + _existingTableUepTickets);
        }
        // Expected shape of table_favorites.
        final HashMap<String, TableInfo.Column> _columnsTableFavorites = new HashMap<String, TableInfo.Column>(3);
        _columnsTableFavorites.put("poiId", new TableInfo.Column("poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFavorites.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // position is key position 1 but flagged nullable, matching the DDL's AUTOINCREMENT key
        // without NOT NULL.
        _columnsTableFavorites.put("position", new TableInfo.Column("position", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFavorites = new HashSet<TableInfo.ForeignKey>(1);
        // Expects a cascading key from poiId to table_point_of_interest(id).
        _foreignKeysTableFavorites.add(new TableInfo.ForeignKey("table_point_of_interest", "CASCADE", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableFavorites = new HashSet<TableInfo.Index>(1);
        _indicesTableFavorites.add(new TableInfo.Index("index_table_favorites_poiId", false, Arrays.asList("poiId"), Arrays.asList("ASC")));
        final TableInfo _infoTableFavorites = new TableInfo("table_favorites", _columnsTableFavorites, _foreignKeysTableFavorites, _indicesTableFavorites);
        final TableInfo _existingTableFavorites = TableInfo.read(db, "table_favorites");
        if (!_infoTableFavorites.equals(_existingTableFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "table_favorites(com.solranex.coredatalayer.model.pointofinterest.favorites.Favorites).\n"
                  + " Expected:\n" + _infoTableFavorites + "\n"
                  + " Found:\n" + _existingTableFavorites);
        }
        // Expected shape of table_appointment_tickets. Each declared type must match the DDL as
        // written, including the columns declared INTEGER, such as imageUrl and parkName.
        final HashMap<String, TableInfo.Column> _columnsTableAppointmentTickets = new HashMap<String, TableInfo.Column>(28);
        _columnsTableAppointmentTickets.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("appointmentTimeId", new TableInfo.Column("appointmentTimeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("queueEntityId", new TableInfo.Column("queueEntityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("distributionPoint", new TableInfo.Column("distributionPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("queueId", new TableInfo.Column("queueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("queueImage", new TableInfo.Column("queueImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("appointmentTimes", new TableInfo.Column("appointmentTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("hasBeenRead", new TableInfo.Column("hasBeenRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("appointmentTicketStatus", new TableInfo.Column("appointmentTicketStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("appointmentTicketExpiration", new TableInfo.Column("appointmentTicketExpiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("createdTimeUnix", new TableInfo.Column("createdTimeUnix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("imageUrl", new TableInfo.Column("imageUrl", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("ticketAppointmentStored", new TableInfo.Column("ticketAppointmentStored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("parkName", new TableInfo.Column("parkName", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("ticketDisplayName", new TableInfo.Column("ticketDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("tridion", new TableInfo.Column("tridion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("mfoIdentifier", new TableInfo.Column("mfoIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAppointmentTickets.put("rrIdentifier", new TableInfo.Column("rrIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAppointmentTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAppointmentTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAppointmentTickets = new TableInfo("table_appointment_tickets", _columnsTableAppointmentTickets, _foreignKeysTableAppointmentTickets, _indicesTableAppointmentTickets);
        final TableInfo _existingTableAppointmentTickets = TableInfo.read(db, "table_appointment_tickets");
        if (!_infoTableAppointmentTickets.equals(_existingTableAppointmentTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "table_appointment_tickets(com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse).\n"
                  + " Expected:\n" + _infoTableAppointmentTickets + "\n"
                  + " Found:\n" + _existingTableAppointmentTickets);
        }
        // Expected shape of table_alerts, whose text key alertIdString is flagged not-null with
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsTableAlerts = new HashMap<String, TableInfo.Column>(8);
        _columnsTableAlerts.put("alertIdString", new TableInfo.Column("alertIdString", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlerts.put("alertTypeId", new TableInfo.Column("alertTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlerts.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlerts.put("poiName", new TableInfo.Column("poiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlerts.put("showTime", new TableInfo.Column("showTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlerts.put("notifyMinBefore", new TableInfo.Column("notifyMinBefore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlerts.put("notifyThresholdInMin", new TableInfo.Column("notifyThresholdInMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlerts.put("createdDateInMillis", new TableInfo.Column("createdDateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAlerts = new HashSet<TableInfo.ForeignKey>(1);
        // Expects ON DELETE NO ACTION, unlike every other foreign key in this method. Changing the
        // DDL to CASCADE without changing this line, or the reverse, fails validation.
        _foreignKeysTableAlerts.add(new TableInfo.ForeignKey("table_point_of_interest", "NO ACTION", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableAlerts = new HashSet<TableInfo.Index>(1);
        _indicesTableAlerts.add(new TableInfo.Index("alert_poi_id", false, Arrays.asList("poiId"), Arrays.asList("ASC")));
        final TableInfo _infoTableAlerts = new TableInfo("table_alerts", _columnsTableAlerts, _foreignKeysTableAlerts, _indicesTableAlerts);
        final TableInfo _existingTableAlerts = TableInfo.read(db, "table_alerts");
        if (!_infoTableAlerts.equals(_existingTableAlerts)) {
          return new RoomOpenHelper.ValidationResult(false, "table_alerts(com.solranex.coredatalayer.model.alert.AlertEntity).\n"
                  + " Expected:\n" + _infoTableAlerts + "\n"
                  + " Found:\n" + _existingTableAlerts);
        }
        // Expected shape of table_block_out_date. All five columns are flagged not-null.
        final HashMap<String, TableInfo.Column> _columnsTableBlockOutDate = new HashMap<String, TableInfo.Column>(5);
        _columnsTableBlockOutDate.put("blockoutDateID", new TableInfo.Column("blockoutDateID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBlockOutDate.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBlockOutDate.put("statusPerVenue", new TableInfo.Column("statusPerVenue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBlockOutDate.put("passID", new TableInfo.Column("passID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBlockOutDate.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBlockOutDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableBlockOutDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBlockOutDate = new TableInfo("table_block_out_date", _columnsTableBlockOutDate, _foreignKeysTableBlockOutDate, _indicesTableBlockOutDate);
        final TableInfo _existingTableBlockOutDate = TableInfo.read(db, "table_block_out_date");
        if (!_infoTableBlockOutDate.equals(_existingTableBlockOutDate)) {
          return new RoomOpenHelper.ValidationResult(false, "table_block_out_date(com.solranex.coredatalayer.model.blockout.BlockoutDate).\n"
                  + " Expected:\n" + _infoTableBlockOutDate + "\n"
                  + " Found:\n" + _existingTableBlockOutDate);
        }
        // Expected shape of table_recommended_itineraries.
        final HashMap<String, TableInfo.Column> _columnsTableRecommendedItineraries = new HashMap<String, TableInfo.Column>(5);
        // Keys use the capitalised names from the DDL, such as Id and ItineraryName.
        _columnsTableRecommendedItineraries.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableRecommendedItineraries.put("ItineraryName", new TableInfo.Column("ItineraryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableRecommendedItineraries.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableRecommendedItineraries.put("CategoryImage", new TableInfo.Column("CategoryImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableRecommendedItineraries.put("ItineraryPoiDetails", new TableInfo.Column("ItineraryPoiDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableRecommendedItineraries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableRecommendedItineraries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableRecommendedItineraries = new TableInfo("table_recommended_itineraries", _columnsTableRecommendedItineraries, _foreignKeysTableRecommendedItineraries, _indicesTableRecommendedItineraries);
        final TableInfo _existingTableRecommendedItineraries = TableInfo.read(db, "table_recommended_itineraries");
        if (!_infoTableRecommendedItineraries.equals(_existingTableRecommendedItineraries)) {
          return new RoomOpenHelper.ValidationResult(false, "table_recommended_itineraries(com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItineraryEntity).\n"
                  + " Expected:\n" + _infoTableRecommendedItineraries + "\n"
                  + " Found:\n" + _existingTableRecommendedItineraries);
        }
        // Expected shape of table_beacon_messages, the parent table for table_beacons.
        final HashMap<String, TableInfo.Column> _columnsTableBeaconMessages = new HashMap<String, TableInfo.Column>(11);
        _columnsTableBeaconMessages.put("beaconMessageID", new TableInfo.Column("beaconMessageID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("shouldBadgeApplication", new TableInfo.Column("shouldBadgeApplication", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("replayTimeInSec", new TableInfo.Column("replayTimeInSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("delayTimeInSec", new TableInfo.Column("delayTimeInSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("eventSeriesId", new TableInfo.Column("eventSeriesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("attractionId", new TableInfo.Column("attractionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeaconMessages.put("notificationSentTime", new TableInfo.Column("notificationSentTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBeaconMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableBeaconMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBeaconMessages = new TableInfo("table_beacon_messages", _columnsTableBeaconMessages, _foreignKeysTableBeaconMessages, _indicesTableBeaconMessages);
        final TableInfo _existingTableBeaconMessages = TableInfo.read(db, "table_beacon_messages");
        if (!_infoTableBeaconMessages.equals(_existingTableBeaconMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "table_beacon_messages(com.solranex.coredatalayer.model.interactiveBeacons.BeaconMessage).\n"
                  + " Expected:\n" + _infoTableBeaconMessages + "\n"
                  + " Found:\n" + _existingTableBeaconMessages);
        }
        // Expected shape of table_beacons.
        final HashMap<String, TableInfo.Column> _columnsTableBeacons = new HashMap<String, TableInfo.Column>(4);
        _columnsTableBeacons.put("beaconId", new TableInfo.Column("beaconId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeacons.put("instanceId", new TableInfo.Column("instanceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeacons.put("namespace", new TableInfo.Column("namespace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBeacons.put("beaconMessageID", new TableInfo.Column("beaconMessageID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBeacons = new HashSet<TableInfo.ForeignKey>(1);
        // Parent and child columns are both named beaconMessageID, so both lists hold the same
        // string.
        _foreignKeysTableBeacons.add(new TableInfo.ForeignKey("table_beacon_messages", "CASCADE", "NO ACTION", Arrays.asList("beaconMessageID"), Arrays.asList("beaconMessageID")));
        final HashSet<TableInfo.Index> _indicesTableBeacons = new HashSet<TableInfo.Index>(1);
        _indicesTableBeacons.add(new TableInfo.Index("beacon_message_id", false, Arrays.asList("beaconMessageID"), Arrays.asList("ASC")));
        final TableInfo _infoTableBeacons = new TableInfo("table_beacons", _columnsTableBeacons, _foreignKeysTableBeacons, _indicesTableBeacons);
        final TableInfo _existingTableBeacons = TableInfo.read(db, "table_beacons");
        if (!_infoTableBeacons.equals(_existingTableBeacons)) {
          return new RoomOpenHelper.ValidationResult(false, "table_beacons(com.solranex.coredatalayer.model.interactiveBeacons.Beacon).\n"
                  + " Expected:\n" + _infoTableBeacons + "\n"
                  + " Found:\n" + _existingTableBeacons);
        }
        // Expected shape of table_geo_fence_location. The key is a not-null TEXT id, and all three
        // REAL columns are required.
        final HashMap<String, TableInfo.Column> _columnsTableGeoFenceLocation = new HashMap<String, TableInfo.Column>(4);
        _columnsTableGeoFenceLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGeoFenceLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGeoFenceLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGeoFenceLocation.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableGeoFenceLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableGeoFenceLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableGeoFenceLocation = new TableInfo("table_geo_fence_location", _columnsTableGeoFenceLocation, _foreignKeysTableGeoFenceLocation, _indicesTableGeoFenceLocation);
        final TableInfo _existingTableGeoFenceLocation = TableInfo.read(db, "table_geo_fence_location");
        if (!_infoTableGeoFenceLocation.equals(_existingTableGeoFenceLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "table_geo_fence_location(com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity).\n"
                  + " Expected:\n" + _infoTableGeoFenceLocation + "\n"
                  + " Found:\n" + _existingTableGeoFenceLocation);
        }
        // Expected shape of table_swim_lane: eventSeriesId, poiId and type carry key positions 1,
        // 2 and 3, in the order of the DDL's PRIMARY KEY.
        final HashMap<String, TableInfo.Column> _columnsTableSwimLane = new HashMap<String, TableInfo.Column>(5);
        _columnsTableSwimLane.put("eventSeriesId", new TableInfo.Column("eventSeriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSwimLane.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSwimLane.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSwimLane.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSwimLane.put("cardType", new TableInfo.Column("cardType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSwimLane = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTableSwimLane.add(new TableInfo.ForeignKey("table_event_series", "CASCADE", "NO ACTION", Arrays.asList("eventSeriesId"), Arrays.asList("id")));
        // No named index is expected, including none on eventSeriesId alone; the DDL creates none
        // with CREATE INDEX.
        final HashSet<TableInfo.Index> _indicesTableSwimLane = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSwimLane = new TableInfo("table_swim_lane", _columnsTableSwimLane, _foreignKeysTableSwimLane, _indicesTableSwimLane);
        final TableInfo _existingTableSwimLane = TableInfo.read(db, "table_swim_lane");
        if (!_infoTableSwimLane.equals(_existingTableSwimLane)) {
          return new RoomOpenHelper.ValidationResult(false, "table_swim_lane(com.solranex.coredatalayer.model.swimlane.SwimLane).\n"
                  + " Expected:\n" + _infoTableSwimLane + "\n"
                  + " Found:\n" + _existingTableSwimLane);
        }
        // Expected shape of table_game_hub_games. Every column is flagged not-null except
        // game_status.
        final HashMap<String, TableInfo.Column> _columnsTableGameHubGames = new HashMap<String, TableInfo.Column>(25);
        _columnsTableGameHubGames.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_assets", new TableInfo.Column("game_assets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_restrictions", new TableInfo.Column("game_restrictions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_category", new TableInfo.Column("game_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_platform_url", new TableInfo.Column("game_platform_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_platform_id", new TableInfo.Column("game_platform_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("associated_ip", new TableInfo.Column("associated_ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_hub_content_id", new TableInfo.Column("game_hub_content_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("additional_game_images", new TableInfo.Column("additional_game_images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("associated_place_ids", new TableInfo.Column("associated_place_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_type", new TableInfo.Column("game_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("leaderboard_titles", new TableInfo.Column("leaderboard_titles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("additional_game_videos", new TableInfo.Column("additional_game_videos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_status", new TableInfo.Column("game_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_data", new TableInfo.Column("game_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("play_type_mode", new TableInfo.Column("play_type_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("game_requirements", new TableInfo.Column("game_requirements", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("where_to_play", new TableInfo.Column("where_to_play", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("statistics", new TableInfo.Column("statistics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("leaderboards", new TableInfo.Column("leaderboards", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGameHubGames.put("inventory", new TableInfo.Column("inventory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // playerId comes last in the list but holds key position 2, matching PRIMARY KEY(game_id,
        // playerId).
        _columnsTableGameHubGames.put("playerId", new TableInfo.Column("playerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableGameHubGames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableGameHubGames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableGameHubGames = new TableInfo("table_game_hub_games", _columnsTableGameHubGames, _foreignKeysTableGameHubGames, _indicesTableGameHubGames);
        final TableInfo _existingTableGameHubGames = TableInfo.read(db, "table_game_hub_games");
        if (!_infoTableGameHubGames.equals(_existingTableGameHubGames)) {
          return new RoomOpenHelper.ValidationResult(false, "table_game_hub_games(com.solranex.coredatalayer.gamehub.game.local.GHGameEntity).\n"
                  + " Expected:\n" + _infoTableGameHubGames + "\n"
                  + " Found:\n" + _existingTableGameHubGames);
        }
        // Reached only when all 24 tables matched, so a valid result needs no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f783e1b844ae34027f3a2abfd3e0707d", "14b88db0099149497cce428036f2fe6f");
    // Builds the platform-level configuration. The context and file name come from the Room
    // builder, and the callback is the RoomOpenHelper, so every create, upgrade, downgrade and
    // open of the file goes through the delegate above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory is whatever the builder configured, by default one backed by the framework's
    // SQLite helper. This class never opens the file itself; the helper opens it on the first
    // getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns the cached SwimLaneDaoImpl. Its converter entry comes from
   * SwimLaneDaoImpl.getDependencies.
   */
  @Override
  public SwimlaneDao getSwimlaneDao() {
    if (swimlaneDao != null) {
      return swimlaneDao;
    } else {
      synchronized(this) {
        if(swimlaneDao == null) {
          swimlaneDao = new SwimLaneDaoImpl(this);
        }
        return swimlaneDao;
      }
    }
  }

  /**
   * Returns the cached VenueDaoImpl. It serves table_venues, whose deletes cascade into
   * table_venue_lands and table_venue_hours.
   */
  @Override
  public VenueDao getVenueDao() {
    if (venueDao != null) {
      return venueDao;
    } else {
      synchronized(this) {
        if(venueDao == null) {
          venueDao = new VenueDaoImpl(this);
        }
        return venueDao;
      }
    }
  }

  /**
   * Returns an empty list, because no automatic migrations are declared. Moving an older file to
   * version 13 relies only on migrations added to the builder, or on destructive fallback. The
   * spec map argument is not read.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns the cached VenueHoursDaoImpl, creating it on first use under the shared lock.
   */
  @Override
  public VenueHoursDao getVenueHoursDao() {
    if (venueHoursDao != null) {
      return venueHoursDao;
    } else {
      synchronized(this) {
        if(venueHoursDao == null) {
          venueHoursDao = new VenueHoursDaoImpl(this);
        }
        return venueHoursDao;
      }
    }
  }

  /**
   * Returns an empty set to match the empty auto-migration list. Room checks at init that the
   * builder supplied an instance of each class listed here, so none is needed.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Tells Room which converter classes each DAO interface needs supplied through the builder's
   * addTypeConverter. At init Room fails if a listed class has no instance. Each list comes from a
   * static method on the implementation class, so each key must be the interface its getter
   * returns.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are DAO interfaces and values are lists of converter classes. Room looks up entries by
    // class, so the order of the puts has no effect.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VenueDao.class, VenueDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VenueHoursDao.class, VenueHoursDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PointOfInterestDao.class, PointOfInterestDaoImpl.getRequiredConverters());
    // Keyed by AppointmentDao but filled from AppointmentQueueDaoImpl, the class getAppointmentDao
    // builds, so key and getter agree.
    _typeConvertersMap.put(AppointmentDao.class, AppointmentQueueDaoImpl.getRequiredConverters());
    // EventSeriesDaoImpl supplies its list through emptyClassList rather than
    // getRequiredConverters. What the list holds is set in that class.
    _typeConvertersMap.put(EventSeriesDao.class, EventSeriesDaoImpl.emptyClassList());
    // OfferSeriesDao takes its list from OfferDaoImpl.emptyClassList, matching the implementation
    // getOfferSeriesDao builds.
    _typeConvertersMap.put(OfferSeriesDao.class, OfferDaoImpl.emptyClassList());
    _typeConvertersMap.put(MobilePageDao.class, MobilePageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDaoImpl.getRequiredConverters());
    // ReservationDao takes its converters from UepTicketDaoImpl, the same class getReservationDao
    // builds.
    _typeConvertersMap.put(ReservationDao.class, UepTicketDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavoritesDao.class, FavoritesDaoImpl.getRequiredConverters());
    // AppointmentTicketDao takes its list from AppointmentTicketDaoImpl.getDependencies, the only
    // entry here drawn from that method besides the swim lane DAO.
    _typeConvertersMap.put(AppointmentTicketDao.class, AppointmentTicketDaoImpl.getDependencies());
    _typeConvertersMap.put(AlertDao.class, AlertDaoImpl.emptyClassList());
    // Keyed by BlockoutDateDao with the list from BlockoutDateDao2, the class getBlockoutDateDao
    // builds.
    _typeConvertersMap.put(BlockoutDateDao.class, BlockoutDateDao2.getRequiredConverters());
    _typeConvertersMap.put(RecommendedItineraryDao.class, RecommendedItineraryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BeaconMessageDao.class, BeaconMessageDao2.getRequiredConverters());
    _typeConvertersMap.put(GeofenceDao.class, GeofenceDao2.getRequiredConverters());
    // SwimlaneDao takes its list from SwimLaneDaoImpl.getDependencies, the second of the two
    // entries using that method name.
    _typeConvertersMap.put(SwimlaneDao.class, SwimLaneDaoImpl.getDependencies());
    // Last of the 18 entries, one for each cached DAO field. A new DAO getter needs its own entry
    // here so Room can check its converters at init.
    _typeConvertersMap.put(GameHubLocalDao.class, GameHubDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
