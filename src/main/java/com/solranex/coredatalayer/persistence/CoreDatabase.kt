/*
 * Defines the app's Room database: the set of entity tables, one abstract accessor per DAO, and
 * the schema changes that take an older on-device file up to version 13. Callers reach it through
 * getDatabase, which builds one shared instance under a lock and reuses it afterwards. On the
 * first build, the database is seeded from a packaged asset file. When an existing file is older
 * than version 13, Room runs the chained Migration objects in order from that file's version
 * upward, so every step assumes the table shapes left by the step before it.
 */
package com.solranex.coredatalayer.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solranex.coredatalayer.gamehub.game.local.GameHubLocalDao
import com.solranex.coredatalayer.gamehub.game.local.GameEntity
import com.solranex.coredatalayer.model.alert.AlertEntity
import com.solranex.coredatalayer.model.appointments.Appointment
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse
import com.solranex.coredatalayer.model.blockout.BlockoutDay
import com.solranex.coredatalayer.model.eventseries.EventSeries
import com.solranex.coredatalayer.model.eventseries.EventSeriesDate
import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity
import com.solranex.coredatalayer.model.interactiveBeacons.Beacon
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconMessage
import com.solranex.coredatalayer.model.mobilepage.MobilePageEntity
import com.solranex.coredatalayer.model.news.News
import com.solranex.coredatalayer.model.offer.Offer
import com.solranex.coredatalayer.model.offer.OfferSeries
import com.solranex.coredatalayer.model.pointofinterest.PoiEventSeriesTime
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2
import com.solranex.coredatalayer.model.pointofinterest.ShowTimeEntity
import com.solranex.coredatalayer.model.pointofinterest.favorites.Favorites
import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.coredatalayer.model.uep.SingleUEP
import com.solranex.coredatalayer.model.venue.Venue2
import com.solranex.coredatalayer.model.venue.VenueHours
import com.solranex.coredatalayer.model.venue.VenueLand
import com.solranex.coredatalayer.persistence.dao.AlertDao
import com.solranex.coredatalayer.persistence.dao.AppointmentDao
import com.solranex.coredatalayer.persistence.dao.AppointmentTicketDao
import com.solranex.coredatalayer.persistence.dao.BeaconMessageDao
import com.solranex.coredatalayer.persistence.dao.BlockoutDateDao
import com.solranex.coredatalayer.persistence.dao.EventSeriesDao
import com.solranex.coredatalayer.persistence.dao.FavoritesDao
import com.solranex.coredatalayer.persistence.dao.GeofenceDao
import com.solranex.coredatalayer.persistence.dao.MobilePageDao
import com.solranex.coredatalayer.persistence.dao.NewsDao
import com.solranex.coredatalayer.persistence.dao.OfferSeriesDao
import com.solranex.coredatalayer.persistence.dao.PointOfInterestDao
import com.solranex.coredatalayer.persistence.dao.RecommendedItineraryDao
import com.solranex.coredatalayer.persistence.dao.ReservationDao
import com.solranex.coredatalayer.persistence.dao.SwimlaneDao
import com.solranex.coredatalayer.persistence.dao.VenueDao
import com.solranex.coredatalayer.persistence.dao.VenueHoursDao

/**
 * Room builds the expected schema from this entity list and checks the opened file against it.
 * Raising the version number needs a matching Migration registered in getDatabase. If a step is
 * missing, Room refuses to open an older file, because the builder does not enable destructive
 * fallback. With exportSchema false, no schema JSON is written at build time.
 */
@Database(entities =
    [Venue2::class,
        VenueLand::class,
        VenueHours::class,
        PointOfInterest2::class,
        PoiEventSeriesTime::class,
        ShowTimeEntity::class,
        Appointment::class,
        EventSeries::class,
        EventSeriesDate::class,
        OfferSeries::class,
        Offer::class,
        MobilePageEntity::class,
        News::class,
        SingleUEP::class,
        Favorites::class,
        AppointmentTicketResponse::class,
        AlertEntity::class,
        BlockoutDay::class,
        RecommendedItinerary::class,
        BeaconMessage::class,
        Beacon::class,
        GeofenceLocationEntity::class,
        SwimLane::class,
        GameEntity::class],
    version = 13, exportSchema = false
)
/**
 * Abstract so that Room can generate the concrete subclass, and the implementations of the DAO
 * getters below.
 */
abstract class CoreDatabase: RoomDatabase() {

    /**
     * Each getter returns a Room-generated DAO that works against this database. Callers get them
     * from the instance returned by getDatabase, not by constructing DAOs themselves.
     */
    abstract fun getNewsDao(): NewsDao
    abstract fun getPointOfInterestDao(): PointOfInterestDao
    abstract fun getGeofenceDao(): GeofenceDao
    abstract fun getVenueHoursDao(): VenueHoursDao
    abstract fun getSwimlaneDao(): SwimlaneDao
    abstract fun getBeaconMessageDao(): BeaconMessageDao
    abstract fun getMobilePageDao(): MobilePageDao
    abstract fun getEventSeriesDao(): EventSeriesDao
    abstract fun getAppointmentTicketDao(): AppointmentTicketDao
    abstract fun getOfferSeriesDao(): OfferSeriesDao
    abstract fun getAlertDao(): AlertDao
    abstract fun getBlockoutDateDao(): BlockoutDateDao
    abstract fun getReservationDao(): ReservationDao
    abstract fun getRecommendedItineraryDao(): RecommendedItineraryDao
    abstract fun getAppointmentDao(): AppointmentDao
    abstract fun getFavoritesDao(): FavoritesDao
    abstract fun getVenueDao(): VenueDao
    abstract fun getGameHubGameDao(): GameHubLocalDao

    companion object {


        /**
         * Volatile so that the write made inside the synchronized block is seen by the
         * unsynchronized fast-path read in getDatabase on other threads.
         */
        @Volatile private var instance: CoreDatabase? = null

        /**
         * ADD COLUMN without NOT NULL or DEFAULT leaves the new rrIdentifier column NULL in every
         * existing row of these six tables.
         */
        private val MIGRATION_1_2 = object : Migration(1,2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("Alter TABLE table_appointment_tickets ADD COLUMN rrIdentifier TEXT")
                database.execSQL("Alter TABLE table_mobile_pages ADD COLUMN rrIdentifier TEXT")
                database.execSQL("Alter TABLE table_news ADD COLUMN rrIdentifier TEXT")
                database.execSQL("Alter TABLE table_offers ADD COLUMN rrIdentifier TEXT")
                database.execSQL("Alter TABLE table_offer_series ADD COLUMN rrIdentifier TEXT")
                database.execSQL("Alter TABLE table_point_of_interest ADD COLUMN rrIdentifier TEXT")
            }
        }

        /**
         * All three new INTEGER columns are nullable, so rows that existed before the upgrade read
         * them as NULL.
         */
        private val MIGRATION_2_3 = object : Migration(2,3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("Alter TABLE table_queues ADD COLUMN GracePeriodInMin INTEGER")
                database.execSQL("Alter TABLE table_appointment_tickets ADD COLUMN startDate INTEGER")
                database.execSQL("Alter TABLE table_appointment_tickets ADD COLUMN endDate INTEGER")
            }
        }

        /**
         * Adds the flag column. MIGRATION_8_9 relies on it when it copies table_queues by explicit
         * column name.
         */
        private val MIGRATION_3_4 = object : Migration(3,4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("Alter TABLE table_queues ADD COLUMN virtualLineEnabled INTEGER")
            }
        }

        /**
         * This date column lives only until MIGRATION_6_7. That step drops table_venue_hours and
         * recreates it empty, so values written in between are not carried forward.
         */
        private val MIGRATION_4_5 = object : Migration(4,5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("Alter TABLE table_venue_hours ADD COLUMN date TEXT")
            }
        }

        /**
         * IF NOT EXISTS keeps the statement from failing if the table is already present, for
         * example in a file that was created from the packaged asset.
         */
        private val MIGRATION_5_6 = object : Migration(5,6) {
            override fun migrate(database: SupportSQLiteDatabase) { database.execSQL("CREATE TABLE IF NOT EXISTS `table_geo_fence_location` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, PRIMARY KEY(`id`))") }
        }

        private val MIGRATION_6_7 = object : Migration(6,7) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // The rest of this step rebuilds two tables instead of altering them in place. The
                // venues table is reduced to the listed columns with the create, copy, drop and
                // rename sequence, and any other columns are left behind.
                database.execSQL("Alter TABLE table_point_of_interest ADD COLUMN mfdoOptions TEXT")

                //recreate venues table with the remaining columns
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_venues_temp` (`id` INTEGER, `phoneNumber` TEXT, `phoneNumberCopy` TEXT, `admissionRequired` INTEGER, `mblDisplayName` TEXT, `mblLongDescription` TEXT, `gpsBoundary` TEXT, `url` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, PRIMARY KEY(`id`))")

                // The INSERT has no target column list, so the SELECT must name the source columns
                // in exactly the order the temp table declares them. A mismatch would place values
                // in the wrong columns.
                database.execSQL("INSERT INTO table_venues_temp SELECT id, phoneNumber, phoneNumberCopy, admissionRequired, mblDisplayName, mblLongDescription, gpsBoundary, url, addressLine1, addressLine2, city, state, zipCode FROM table_venues")
                // The old table has to be dropped before the rename, because the rename target
                // name is still taken until then.
                database.execSQL("DROP TABLE table_venues")
                database.execSQL("ALTER TABLE table_venues_temp RENAME TO table_venues")

                //create venue hours table anew
                database.execSQL("DROP TABLE table_venue_hours")
                // The recreated hours table starts empty, so all previously cached venue hours are
                // gone after this step. Rows are keyed by venueId plus date, so one venue can have
                // one row per date. The foreign key declares that deleting a venue deletes its
                // hours.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_venue_hours` (`venueId` INTEGER NOT NULL, `date` TEXT NOT NULL, `dateInMillis` INTEGER NOT NULL, `openTime` INTEGER, `closeTime` INTEGER, `earlyEntryTime` INTEGER, `venueStatus` TEXT, PRIMARY KEY(`venueId`, `date`), FOREIGN KEY(`venueId`) REFERENCES `table_venues`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

                //event series column additions
                database.execSQL("Alter TABLE table_event_series ADD COLUMN quickLinks TEXT")
                // These event series columns are nullable, so existing series rows read them as
                // NULL until they are rewritten.
                database.execSQL("Alter TABLE table_event_series ADD COLUMN homepageDisplayType TEXT")
                database.execSQL("Alter TABLE table_event_series ADD COLUMN showEventSeriesTitle INTEGER")
                database.execSQL("Alter TABLE table_event_series ADD COLUMN homepageEligible INTEGER")
            }
        }

        private val MIGRATION_7_8 = object : Migration(7,8) {
            // A swim lane row is unique per event series, POI and type. The declared foreign key
            // cascades deletes from table_event_series.
            override fun migrate(database: SupportSQLiteDatabase) { database.execSQL("CREATE TABLE IF NOT EXISTS `table_swim_lane` (`eventSeriesId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`eventSeriesId`, `poiId`, `type`), FOREIGN KEY(`eventSeriesId`) REFERENCES `table_event_series`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )") }
        }

        /**
         * Narrows table_queues to the columns listed in the temp table, using the same copy-table
         * pattern as in MIGRATION_6_7. Columns left out, such as GracePeriodInMin from
         * MIGRATION_2_3, are discarded.
         */
        private val MIGRATION_8_9 = object : Migration(8,9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //queue column removal
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_queues_temp` (`id` INTEGER, `name` TEXT, `maxAppointmentSize` INTEGER, `appointmentDuration` TEXT, `sessionTimeoutInSec` INTEGER, `queueEntityId` INTEGER, `queueEntityType` TEXT, `hasBeenRead` INTEGER, `queueImage` TEXT, `appointmentTimes` TEXT, `virtualLineEnabled` INTEGER, `isUnavailable` INTEGER, PRIMARY KEY(`id`))")

                // This INSERT names its columns, so the new isUnavailable column gets no value
                // from the old table and is NULL in every copied row.
                database.execSQL("INSERT INTO table_queues_temp (`id`, `name`, `maxAppointmentSize`, `appointmentDuration`, `sessionTimeoutInSec`, `queueEntityId`, `queueEntityType`, `hasBeenRead`, `queueImage`, `appointmentTimes`, `virtualLineEnabled`) SELECT `id`, `name`, `maxAppointmentSize`, `appointmentDuration`, `sessionTimeoutInSec`, `queueEntityId`, `queueEntityType`, `hasBeenRead`, `queueImage`, `appointmentTimes`, `virtualLineEnabled` FROM table_queues")
                // The drop comes before the rename so that the table_queues name is free when the
                // temp table takes it.
                database.execSQL("DROP TABLE table_queues")
                database.execSQL("ALTER TABLE table_queues_temp RENAME TO table_queues")
            }
        }

        private val MIGRATION_9_10 = object : Migration(9,10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only accepts ADD COLUMN with NOT NULL when a default is given. Every
                // existing swim lane row therefore gets sortOrder 1, so old lanes all tie on sort
                // order.
                database.execSQL("Alter TABLE table_swim_lane ADD COLUMN sortOrder INTEGER NOT NULL DEFAULT(1)")
            }
        }

        private val MIGRATION_10_11 = object : Migration(10,11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("Alter TABLE table_event_series ADD COLUMN cardType TEXT")
                database.execSQL("Alter TABLE table_event_series ADD COLUMN eventSeriesIds TEXT")
                // Same rule as the sortOrder column: the 'default' value fills this NOT NULL
                // column for existing swim lane rows. The two event series columns above stay
                // nullable.
                database.execSQL("Alter TABLE table_swim_lane ADD COLUMN cardType TEXT NOT NULL DEFAULT('default')")
            }
        }

        private val MIGRATION_11_12 = object : Migration(11,12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Backticks around the names are optional here. The quoted and unquoted forms
                // address the same table and columns.
                database.execSQL("Alter TABLE `table_point_of_interest` ADD COLUMN `lotteryUrl` TEXT")
                database.execSQL("Alter TABLE table_point_of_interest ADD COLUMN startDateTimes TEXT")
                database.execSQL("Alter TABLE table_point_of_interest ADD COLUMN endDateTimes TEXT")

                // A nullable showDateTime is added to show times in the same step as the POI
                // date-time columns.
                database.execSQL("Alter TABLE table_show_times ADD COLUMN showDateTime TEXT")
            }
        }

        private val MIGRATION_12_13 = object : Migration(12,13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The composite key game_id plus playerId lets the same game be stored once per
                // player. game_status is the only nullable column, so inserting a row needs values
                // for every other column.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_game_hub_games` (`game_id` TEXT NOT NULL, `game_assets` TEXT NOT NULL, `game_restrictions` TEXT NOT NULL, `game_category` TEXT NOT NULL, `game_platform_url` TEXT NOT NULL, `game_platform_id` TEXT NOT NULL, `associated_ip` TEXT NOT NULL, `game_hub_content_id` TEXT NOT NULL, `additional_game_images` TEXT NOT NULL, `associated_place_ids` TEXT NOT NULL, `game_type` TEXT NOT NULL, `leaderboard_titles` TEXT NOT NULL, `type` TEXT NOT NULL, `additional_game_videos` TEXT NOT NULL, `tags` TEXT NOT NULL, `game_status` TEXT, `game_data` TEXT NOT NULL, `play_type_mode` TEXT NOT NULL, `links` TEXT NOT NULL, `game_requirements` TEXT NOT NULL, `where_to_play` TEXT NOT NULL, `statistics` TEXT NOT NULL, `leaderboards` TEXT NOT NULL, `inventory` TEXT NOT NULL, `playerId` TEXT NOT NULL, PRIMARY KEY(`game_id`, `playerId`))")

                // The POI columns added in this step are all nullable, so existing POI rows read
                // NULL until they are refreshed.
                database.execSQL("Alter TABLE `table_point_of_interest` ADD COLUMN `gameHubType` TEXT")
                database.execSQL("Alter TABLE `table_point_of_interest` ADD COLUMN `unAuthenticatedHeader` TEXT")
                database.execSQL("Alter TABLE `table_point_of_interest` ADD COLUMN `unAuthenticatedDetail` TEXT")

                database.execSQL("Alter TABLE `table_point_of_interest` ADD COLUMN `primaryColorLighter` TEXT")
                database.execSQL("Alter TABLE `table_point_of_interest` ADD COLUMN `primaryColorVariant` TEXT")

                database.execSQL("Alter TABLE `table_point_of_interest` ADD COLUMN `characterAsset` TEXT")

                database.execSQL("Alter TABLE `table_point_of_interest` ADD COLUMN `images` TEXT")
            }
        }


        /**
         * Uses double-checked locking. The first read skips the lock once an instance exists. If
         * two threads first call at the same time, both may see null, but only one builds inside
         * the lock. The other then enters the lock, finds the instance at the second check and
         * returns it. The application context is passed to Room so that the singleton does not
         * hold on to the caller's context.
         */
        fun getDatabase(context: Context): CoreDatabase {
            val tempInstance = instance
            if(null != tempInstance) {
                return tempInstance
            } else {
                synchronized(this) {
                    // The second check inside the lock is what stops a thread that waited on the
                    // lock from building a second database.
                    instance?.let { return it }
                    // The file name given here is the on-device database. Room copies the asset
                    // named in createFromAsset only when that file does not exist yet. An existing
                    // file keeps its data and is upgraded through the registered migrations
                    // instead.
                    val builder = Room.databaseBuilder(
                            context.applicationContext,
                            CoreDatabase::class.java,
                            "UPRCoreDatabase.db"
                    )
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .addMigrations(MIGRATION_4_5)
                        .addMigrations(MIGRATION_5_6)
                        .addMigrations(MIGRATION_6_7)
                        .addMigrations(MIGRATION_7_8)
                        .addMigrations(MIGRATION_8_9)
                        .addMigrations(MIGRATION_9_10)
                        .addMigrations(MIGRATION_10_11)
                        .addMigrations(MIGRATION_11_12)
                        .addMigrations(MIGRATION_12_13)
                        .createFromAsset("UPRCoreDatabase.db")
                    // build creates the database object. The file is opened, seeded from the asset
                    // if needed, and migrated on first use rather than at this line.
                    val newInstance = builder.build()
                    // Publishing to the volatile field before returning means every later call
                    // returns this same object through the fast path.
                    instance = newInstance
                    return newInstance
                }
            }
        }
    }
}
