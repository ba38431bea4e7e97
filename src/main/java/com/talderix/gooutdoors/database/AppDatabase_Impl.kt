/*
 * Implements the Room database for two tables, TrialCheckListPojo and OfflineMaps, at schema
 * version 1. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema, and the helper it returns is what the base class later uses for reads, writes
 * and clearAllTables. The identity hash written into room_master_table in createAllTables is the
 * same string passed to RoomOpenHelper, so a change to any table must update both, together with
 * the expected TableInfo built in onValidateSchema. DAO objects are built lazily over this
 * database and reused by later calls.
 */
package com.talderix.gooutdoors.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.offlinemap.OfflineMapDao
import app.offlinemap.OfflineMapDao_Impl
import offlinemap.TrialDao
import app.offlinemap.TrialCheckListDao_Impl
import java.util.Collections

internal class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so the DAO is built on the first trialCheckListDao
     * call and that same object is returned afterwards, even across threads.
     */
    private val _trialCheckListDao: Lazy<TrialDao> = lazy {
        TrialCheckListDao_Impl(this)
    }

    /**
     * Same lazy, single-instance rule as the checklist DAO, built on the first offlineMapDao call.
     */
    private val _offlineMapDao: Lazy<OfflineMapDao> = lazy {
        OfflineMapDao_Impl(this)
    }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 passed to Delegate is the schema version that Room compares with the version
        // stored in the file to decide whether migrations run.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(1) {
            public override fun createAllTables(_db: SupportSQLiteDatabase) {
                // options, fltrQ and srchQ are the only nullable columns here, and the validation
                // below marks exactly these three with notNull false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TrialCheckListPojo` (`collection_name` TEXT NOT NULL, `uploads` TEXT NOT NULL, `downloads` TEXT NOT NULL, `options` TEXT, `fltrQ` TEXT, `srchQ` TEXT, PRIMARY KEY(`collection_name`))")
                // AUTOINCREMENT makes SQLite never reuse an id after a row is deleted, so ids only
                // grow.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMaps` (`name` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `mapId` TEXT NOT NULL, `lastModifiedDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                _db.execSQL("""CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)""".trimMargin())
                // INSERT OR REPLACE keeps a single row at this id, holding the hash that Room
                // compares with the identity hash given to RoomOpenHelper when the file is opened.
                _db.execSQL("""INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a45ae8c0ee56e9f6bdaa3abbe9dca1a')""".trimMargin())
            }

            public override fun dropAllTables(_db: SupportSQLiteDatabase) {
                _db.execSQL("DROP TABLE IF EXISTS `TrialCheckListPojo`")
                _db.execSQL("DROP TABLE IF EXISTS `OfflineMaps`")
                // Used during a destructive migration; callbacks are told only after both tables
                // have been dropped.
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onDestructiveMigration(_db)
                    }
                }
            }

            public override fun onCreate(_db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onCreate(_db)
                    }
                }
            }

            public override fun onOpen(_db: SupportSQLiteDatabase) {
                // mDatabase is set before the invalidation tracker and the callbacks run, so any
                // query they issue goes through the database just opened.
                mDatabase = _db
                internalInitInvalidationTracker(_db)
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onOpen(_db)
                    }
                }
            }

            public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
                // Removes Room's FTS sync triggers before migrations run so they do not interfere
                // with table changes.
                dropFtsSyncTriggers(_db)
            }

            public override fun onPostMigrate(_db: SupportSQLiteDatabase) {
            }

            public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Builds the schema the entities expect and compares it with what read() finds in
                // the file; the capacity 6 matches the six columns.
                val _columnsTrialCheckListPojo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                // The Column arguments are name, type, notNull, primary key position (0 means not
                // in the key), default value and origin. Example: id 1 below matches OfflineMaps'
                // PRIMARY KEY `id`.
                _columnsTrialCheckListPojo.put("collection_name", TableInfo.Column("collection_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTrialCheckListPojo.put("uploads", TableInfo.Column("uploads", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTrialCheckListPojo.put("downloads", TableInfo.Column("downloads", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTrialCheckListPojo.put("options", TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTrialCheckListPojo.put("fltrQ", TableInfo.Column("fltrQ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTrialCheckListPojo.put("srchQ", TableInfo.Column("srchQ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTrialCheckListPojo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTrialCheckListPojo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoTrialCheckListPojo: TableInfo = TableInfo("TrialCheckListPojo", _columnsTrialCheckListPojo, _foreignKeysTrialCheckListPojo, _indicesTrialCheckListPojo)
                val _existingTrialCheckListPojo: TableInfo = read(_db, "TrialCheckListPojo")
                // The first mismatching table returns false with a message showing both versions,
                // so the OfflineMaps check never runs; Room then refuses to open the database.
                if (!_infoTrialCheckListPojo.equals(_existingTrialCheckListPojo)) {
                    return RoomOpenHelper.ValidationResult(false, """
    TrialCheckListPojo(pojo.TrialCheckListPojo).
     Expected:
    $_infoTrialCheckListPojo
     Found:
    $_existingTrialCheckListPojo
    """.trimIndent())
                }
                val _columnsOfflineMaps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                _columnsOfflineMaps.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineMaps.put("createDate", TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineMaps.put("mapId", TableInfo.Column("mapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineMaps.put("lastModifiedDate", TableInfo.Column("lastModifiedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineMaps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOfflineMaps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesOfflineMaps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoOfflineMaps: TableInfo = TableInfo("OfflineMaps", _columnsOfflineMaps, _foreignKeysOfflineMaps, _indicesOfflineMaps)
                val _existingOfflineMaps: TableInfo = read(_db, "OfflineMaps")
                if (!_infoOfflineMaps.equals(_existingOfflineMaps)) {
                    return RoomOpenHelper.ValidationResult(false, """
    OfflineMaps(app.offlinemap.OfflineMaps).
     Expected:
    $_infoOfflineMaps
     Found:
    $_existingOfflineMaps
    """.trimIndent())
                }
                // Reached only when both tables match the expected schema exactly.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "4a45ae8c0ee56e9f6bdaa3abbe9dca1a", "3519c9c9b95505ed8069c3e940ebfaa2")
        // config.name may be null, which SupportSQLiteOpenHelper treats as an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because there are no FTS shadow tables and no views; only the two
        // listed table names are observed, and a write to either notifies observers of that table.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "TrialCheckListPojo","OfflineMaps")
    }

    public override fun clearAllTables() {
        // Room throws here when called on the main thread, since the deletes and VACUUM below
        // block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            _db.execSQL("DELETE FROM `TrialCheckListPojo`")
            _db.execSQL("DELETE FROM `OfflineMaps`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, even after a failed delete: the full checkpoint copies WAL pages
            // back into the main file before VACUUM compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite cannot VACUUM inside a transaction, so it is skipped when the caller already
            // holds an outer transaction that endTransaction did not close.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // Each DAO maps to an empty list, so neither requires any type converter class.
        _typeConvertersMap.put(TrialDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(OfflineMapDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec?>> {
        // No auto-migration specs or auto migrations are declared, so this method and
        // getAutoMigrations both return empty collections.
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec?>> = HashSet<Class<out AutoMigrationSpec?>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()

        return _autoMigrations
    }

    /**
     * Returns the lazily built instance, creating it on the first call.
     */
    override fun trialCheckListDao(): TrialDao = _trialCheckListDao.value

    override fun offlineMapDao(): OfflineMapDao = _offlineMapDao.value
}
