/*
 * Backs the Room database for ride reservations. It creates, checks and clears four tables
 * (tickets, queue groups, queues, reservations) and hands out one lazily built instance of each of
 * the three DAOs. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite open helper, so
 * table creation, per-connection setup and schema checks run when the database is opened. The DDL
 * in createAllTables, the expected TableInfo in onValidateSchema and the identity hash must all
 * describe the same version-3 schema. The DAO getters and clearAllTables all work through the
 * helper that createOpenHelper returns.
 */
package com.solranex.ridereservation.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solranex.ridereservation.database.dao.QueueDao;
import com.solranex.ridereservation.database.dao.QueueDaoImpl;
import com.solranex.ridereservation.database.dao.ReservationDao;
import com.solranex.ridereservation.database.dao.ReservationDaoImpl;
import com.solranex.ridereservation.database.dao.TicketDao;
import com.solranex.ridereservation.database.dao.TicketDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete RideReservationDB. It sets the superclass field mDatabase on every open and reads its
 * mCallbacks list in each lifecycle hook.
 */
@SuppressWarnings("unchecked")
public final class RideReservationDB_Impl extends RideReservationDB {
    /**
     * Volatile, so the unlocked read in getTicketDao sees either null or a fully built instance;
     * the other two DAO fields follow the same rule.
     */
    private volatile TicketDao ticketDao;

    private volatile ReservationDao reservationDao;

    private volatile QueueDao queueDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version. RoomOpenHelper compares it with the version stored in the
        // file to choose between onCreate for a new file, the registered migrations, or, where the
        // builder allows it, a rebuild through dropAllTables and createAllTables. The first
        // trailing string is the identity hash checked against room_master_table; the second is
        // the older-format hash it also accepts.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Tickets are keyed only by visual_id. member_name and entitlement_status are NOT
                // NULL, so an insert without them fails; the other four columns accept null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_tickets` (`visual_id` TEXT NOT NULL, `member_name` TEXT NOT NULL, `entitlement_status` TEXT NOT NULL, `age_group` TEXT, `entitlement_id` TEXT, `effectivity_thru` TEXT, `effectivity_from` TEXT, PRIMARY KEY(`visual_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_queue_groups` (`queue_group_id` TEXT NOT NULL, `queue_group_name` TEXT NOT NULL, `theme_park_code` TEXT, `resort_area` TEXT, `max_selections` INTEGER NOT NULL, PRIMARY KEY(`queue_group_id`))");
                // Queues use a composite key (queue_id, queue_group_id), so the same queue_id may
                // appear under different groups. ON DELETE CASCADE removes a group's queues when
                // the group row is deleted, but only on connections where foreign keys are
                // switched on in onOpen.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_queues` (`queue_id` TEXT NOT NULL, `queue_group_id` TEXT NOT NULL, `note2` TEXT, `is_in_lottery_mode` INTEGER NOT NULL, `lottery_details` TEXT, `time_slot_display_limit` INTEGER NOT NULL, `shows_first_available` INTEGER NOT NULL, `shows_hours` INTEGER NOT NULL, `resort_area` TEXT, `location_type_id` TEXT, `queue_name` TEXT NOT NULL, `max_reservation_party_size` INTEGER NOT NULL, `max_reservations_per_ticket_per_day` INTEGER NOT NULL, `max_number_of_ticketed_guests` INTEGER NOT NULL, `required_park_entry_time` INTEGER NOT NULL, `reservation_timeout` TEXT, `allow_child_ticket` INTEGER NOT NULL, `max_number_of_non_ticketed_guests_allowed` INTEGER NOT NULL, `max_reservations_per_device_per_day` INTEGER NOT NULL, `is_sold_out` INTEGER NOT NULL, `note1` TEXT, `does_require_admission_entitlement` INTEGER NOT NULL, `is_closed` INTEGER NOT NULL, `allow_non_ticketed_guests` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`queue_id`, `queue_group_id`), FOREIGN KEY(`queue_group_id`) REFERENCES `table_queue_groups`(`queue_group_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes the foreign-key column so that cascades and lookups by group don't scan
                // the whole table. Its name and column must match the Index expected in
                // onValidateSchema.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `queueGroupId` ON `table_queues` (`queue_group_id`)");
                // Reservations are keyed by confirmation_number. queue_id is a nullable plain
                // column with no foreign key, so reservations survive when their queue is deleted.
                // time_slot_from and time_slot_thru are required INTEGERs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_reservations` (`confirmation_number` TEXT NOT NULL, `lottery_entry_id` TEXT, `lottery_status` TEXT, `confirmation_expiry` TEXT, `queue_id` TEXT, `status` TEXT NOT NULL, `reracking_details_url` TEXT, `reservation_image` TEXT, `is_lottery_winner` INTEGER, `request_unticketed_guest_count` INTEGER, `request_parties` TEXT, `request_availability_id` TEXT, `time_slot_from` INTEGER NOT NULL, `time_slot_thru` INTEGER NOT NULL, PRIMARY KEY(`confirmation_number`))");
                // Room's bookkeeping table holds a single row with id 42, which carries the
                // identity hash of this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string passed as the first hash to
                // RoomOpenHelper below. Any schema change must keep both in step with the CREATE
                // statements and the expected TableInfo in onValidateSchema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69f235343c997c8eada3b2c7a4f9cc6d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the four entity tables. room_master_table stays and is rewritten by
                // createAllTables after a destructive rebuild.
                _db.execSQL("DROP TABLE IF EXISTS `table_tickets`");
                _db.execSQL("DROP TABLE IF EXISTS `table_queue_groups`");
                _db.execSQL("DROP TABLE IF EXISTS `table_queues`");
                _db.execSQL("DROP TABLE IF EXISTS `table_reservations`");
                // mCallbacks is null when the builder registered no callbacks, so each hook guards
                // it before looping.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks learn that all data was discarded, after the drops have run.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only after createAllTables on a new file, so callbacks can seed rows into
                // existing tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before anything else so the base class and the callbacks below have an
                // open connection.
                mDatabase = _db;
                // SQLite leaves foreign keys off on each new connection. Without this line, the
                // CASCADE on table_queues would never fire and orphaned queues could be inserted.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // The invalidation tracker sets up its change tracking on this connection before
                // any callback can run queries.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing runs after a migration; schema checks happen separately in onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's FTS sync triggers before migrations run. None of these four tables
                // is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Rebuilds the expected shape of each table and compares it with the live schema, one
            // table after another. The first mismatch returns a failure at once, so the later
            // tables are not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTableTickets = new HashMap<String, TableInfo.Column>(7);
                // Column arguments are name, type affinity, notNull, primary-key position and
                // default value. visual_id is (TEXT, true, 1) because it is the sole key;
                // age_group is (TEXT, false, 0) because it is a nullable non-key column.
                _columnsTableTickets.put("visual_id", new TableInfo.Column("visual_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableTickets.put("member_name", new TableInfo.Column("member_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableTickets.put("entitlement_status", new TableInfo.Column("entitlement_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableTickets.put("age_group", new TableInfo.Column("age_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableTickets.put("entitlement_id", new TableInfo.Column("entitlement_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableTickets.put("effectivity_thru", new TableInfo.Column("effectivity_thru", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableTickets.put("effectivity_from", new TableInfo.Column("effectivity_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableTickets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableTickets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableTickets = new TableInfo("table_tickets", _columnsTableTickets, _foreignKeysTableTickets, _indicesTableTickets);
                // Reads the real columns, foreign keys and indices from the database. equals must
                // match all three sets for the table to pass.
                final TableInfo _existingTableTickets = TableInfo.read(_db, "table_tickets");
                if (!_infoTableTickets.equals(_existingTableTickets)) {
                    // The message names the entity class and prints both shapes. RoomOpenHelper
                    // raises it as an error, so a migration that leaves a column wrong stops the
                    // database from opening.
                    return new RoomOpenHelper.ValidationResult(false, "table_tickets(com.solranex.ridereservation.database.entities.tickets.TicketEntity).\n"
                            + " Expected:\n" + _infoTableTickets + "\n"
                            + " Found:\n" + _existingTableTickets);
                }
                final HashMap<String, TableInfo.Column> _columnsTableQueueGroups = new HashMap<String, TableInfo.Column>(5);
                _columnsTableQueueGroups.put("queue_group_id", new TableInfo.Column("queue_group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueueGroups.put("queue_group_name", new TableInfo.Column("queue_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueueGroups.put("theme_park_code", new TableInfo.Column("theme_park_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueueGroups.put("resort_area", new TableInfo.Column("resort_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueueGroups.put("max_selections", new TableInfo.Column("max_selections", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableQueueGroups = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableQueueGroups = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableQueueGroups = new TableInfo("table_queue_groups", _columnsTableQueueGroups, _foreignKeysTableQueueGroups, _indicesTableQueueGroups);
                final TableInfo _existingTableQueueGroups = TableInfo.read(_db, "table_queue_groups");
                if (!_infoTableQueueGroups.equals(_existingTableQueueGroups)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_queue_groups(com.solranex.ridereservation.database.entities.queues.QueueGroupEntity).\n"
                            + " Expected:\n" + _infoTableQueueGroups + "\n"
                            + " Found:\n" + _existingTableQueueGroups);
                }
                // Capacity 25 matches the 25 columns declared for table_queues in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsTableQueues = new HashMap<String, TableInfo.Column>(25);
                // Positions 1 and 2 follow the order in PRIMARY KEY(`queue_id`, `queue_group_id`).
                // Swapping them here or there makes validation fail.
                _columnsTableQueues.put("queue_id", new TableInfo.Column("queue_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("queue_group_id", new TableInfo.Column("queue_group_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("note2", new TableInfo.Column("note2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("is_in_lottery_mode", new TableInfo.Column("is_in_lottery_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("lottery_details", new TableInfo.Column("lottery_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("time_slot_display_limit", new TableInfo.Column("time_slot_display_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("shows_first_available", new TableInfo.Column("shows_first_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("shows_hours", new TableInfo.Column("shows_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("resort_area", new TableInfo.Column("resort_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("location_type_id", new TableInfo.Column("location_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("queue_name", new TableInfo.Column("queue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("max_reservation_party_size", new TableInfo.Column("max_reservation_party_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("max_reservations_per_ticket_per_day", new TableInfo.Column("max_reservations_per_ticket_per_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("max_number_of_ticketed_guests", new TableInfo.Column("max_number_of_ticketed_guests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("required_park_entry_time", new TableInfo.Column("required_park_entry_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("reservation_timeout", new TableInfo.Column("reservation_timeout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("allow_child_ticket", new TableInfo.Column("allow_child_ticket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("max_number_of_non_ticketed_guests_allowed", new TableInfo.Column("max_number_of_non_ticketed_guests_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("max_reservations_per_device_per_day", new TableInfo.Column("max_reservations_per_device_per_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("is_sold_out", new TableInfo.Column("is_sold_out", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("note1", new TableInfo.Column("note1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("does_require_admission_entitlement", new TableInfo.Column("does_require_admission_entitlement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("is_closed", new TableInfo.Column("is_closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("allow_non_ticketed_guests", new TableInfo.Column("allow_non_ticketed_guests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableQueues.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableQueues = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments are referenced table, on-delete action, on-update action, local
                // columns, referenced columns. They mirror ON DELETE CASCADE and ON UPDATE NO
                // ACTION in the DDL.
                _foreignKeysTableQueues.add(new TableInfo.ForeignKey("table_queue_groups", "CASCADE", "NO ACTION", Arrays.asList("queue_group_id"), Arrays.asList("queue_group_id")));
                final HashSet<TableInfo.Index> _indicesTableQueues = new HashSet<TableInfo.Index>(1);
                // A non-unique ascending index. Several queues share one group id, so a unique
                // index would reject valid rows.
                _indicesTableQueues.add(new TableInfo.Index("queueGroupId", false, Arrays.asList("queue_group_id"), Arrays.asList("ASC")));
                final TableInfo _infoTableQueues = new TableInfo("table_queues", _columnsTableQueues, _foreignKeysTableQueues, _indicesTableQueues);
                final TableInfo _existingTableQueues = TableInfo.read(_db, "table_queues");
                if (!_infoTableQueues.equals(_existingTableQueues)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_queues(com.solranex.ridereservation.database.entities.queues.QueueEntity).\n"
                            + " Expected:\n" + _infoTableQueues + "\n"
                            + " Found:\n" + _existingTableQueues);
                }
                final HashMap<String, TableInfo.Column> _columnsTableReservations = new HashMap<String, TableInfo.Column>(14);
                _columnsTableReservations.put("confirmation_number", new TableInfo.Column("confirmation_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("lottery_entry_id", new TableInfo.Column("lottery_entry_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("lottery_status", new TableInfo.Column("lottery_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("confirmation_expiry", new TableInfo.Column("confirmation_expiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("queue_id", new TableInfo.Column("queue_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("reracking_details_url", new TableInfo.Column("reracking_details_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("reservation_image", new TableInfo.Column("reservation_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Unlike the NOT NULL flags on queues, is_lottery_winner and the guest count may
                // be null, so readers must handle a missing value.
                _columnsTableReservations.put("is_lottery_winner", new TableInfo.Column("is_lottery_winner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("request_unticketed_guest_count", new TableInfo.Column("request_unticketed_guest_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("request_parties", new TableInfo.Column("request_parties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("request_availability_id", new TableInfo.Column("request_availability_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("time_slot_from", new TableInfo.Column("time_slot_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableReservations.put("time_slot_thru", new TableInfo.Column("time_slot_thru", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableReservations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableReservations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableReservations = new TableInfo("table_reservations", _columnsTableReservations, _foreignKeysTableReservations, _indicesTableReservations);
                final TableInfo _existingTableReservations = TableInfo.read(_db, "table_reservations");
                if (!_infoTableReservations.equals(_existingTableReservations)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_reservations(com.solranex.ridereservation.database.entities.reservation.ReservationEntity).\n"
                            + " Expected:\n" + _infoTableReservations + "\n"
                            + " Found:\n" + _existingTableReservations);
                }
                // Reached only when all four tables matched. Open then continues to onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "69f235343c997c8eada3b2c7a4f9cc6d", "d4d51d55ffe9496613fde5798a4656ec");
        // Carries the app context and file name from the Room configuration, and installs the
        // callback built above so the helper drives the delegate's hooks.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Whichever factory the builder configured creates the helper. The DAOs and clearAllTables
        // all reach the database through it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here is FTS-backed and no views are declared. Only
        // the listed tables are watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the CREATE TABLE names, or writes to a table would not notify the
        // queries observing it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_tickets","table_queue_groups","table_queues","table_reservations");
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations exist, so a version change relies on migrations given to the
        // builder or on a destructive rebuild.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means the builder needs no AutoMigrationSpec instances.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so a failure part-way leaves every table as
            // it was.
            super.beginTransaction();
            // Queues reference their groups, so foreign keys are checked only at commit.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `table_tickets`");
            _db.execSQL("DELETE FROM `table_queue_groups`");
            _db.execSQL("DELETE FROM `table_queues`");
            _db.execSQL("DELETE FROM `table_reservations`");
            // Marks the transaction for commit. If a delete throws, this line is skipped and
            // endTransaction rolls back.
            super.setTransactionSuccessful();
        } finally {
            // Commits or rolls back. Because of the deferred foreign-key check, any foreign-key
            // violation surfaces here rather than at a single delete.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file before VACUUM compacts
            // it. The cursor is closed at once since only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer transaction and the space is left unreclaimed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Keys each DAO interface to the converter classes its implementation declares, so Room
        // can check at build time that every needed converter was supplied.
        _typeConvertersMap.put(QueueDao.class, QueueDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TicketDao.class, TicketDaoImpl.getRequiredConverters());
        // ReservationDaoImpl exposes its list through getConverterClasses, not
        // getRequiredConverters, but the map entry plays the same role.
        _typeConvertersMap.put(ReservationDao.class, ReservationDaoImpl.getConverterClasses());
        return _typeConvertersMap;
    }

    @Override
    public TicketDao getTicketDao() {
        // Fast path with no lock once the DAO exists. Every later call returns this same instance.
        if (ticketDao != null) {
            return ticketDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads racing past the first check still
                // create only one TicketDaoImpl.
                if(ticketDao == null) {
                    ticketDao = new TicketDaoImpl(this);
                }
                return ticketDao;
            }
        }
    }

    @Override
    public ReservationDao getReservationDao() {
        // Same double-checked pattern as getTicketDao, which keeps a single ReservationDaoImpl per
        // database instance.
        if (reservationDao != null) {
            return reservationDao;
        } else {
            synchronized(this) {
                if(reservationDao == null) {
                    reservationDao = new ReservationDaoImpl(this);
                }
                return reservationDao;
            }
        }
    }

    @Override
    public QueueDao getQueueDao() {
        // Same double-checked pattern. All three getters lock on this object, so building one DAO
        // briefly blocks first-time creation of the others.
        if (queueDao != null) {
            return queueDao;
        } else {
            synchronized(this) {
                if(queueDao == null) {
                    queueDao = new QueueDaoImpl(this);
                }
                return queueDao;
            }
        }
    }
}
