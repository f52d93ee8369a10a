/*
 * Implements RecordDatabase with the Room setup for a single table, browse_records, keyed by a
 * non-null text infoId. createOpenHelper gives Room a delegate that creates, drops, validates and
 * opens the schema at version 1, and wraps it in a SQLite open helper from the configured factory.
 * The invalidation tracker watches the same table, clearAllTables empties it inside a transaction,
 * and recordDao lazily builds one UserDaoTask per database instance.
 */
package com.ok.rn.carrier.modules.record

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections
import recorddao.RecordDao
import rf.UserDaoTask

class RecordDatabase_Impl : RecordDatabase() {
  /**
   * Cached DAO, volatile so that the unlocked read in recordDao sees a fully published instance.
   */
  @Volatile
  @JvmField
  var _recordDao: UserDaoTask? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 is the schema version, which Room compares with the stored version to
    // decide whether migration is needed.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `browse_records` (`infoId` TEXT NOT NULL, PRIMARY KEY(`infoId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 holds the identity hash, which must equal the hash passed to RoomOpenHelper
        // below so that later opens accept the existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '942cc1f18c8975873108c1b41f78aab0')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `browse_records`")
        db.execSQL("DROP TABLE IF EXISTS room_master_table")
        // Registered callbacks are told about the destructive migration only after both tables are
        // gone.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored and the invalidation tracker initialized before user callbacks run,
        // so callbacks can already query through this database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsBrowseRecords: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        // Arguments are the column name, SQL type, not-null true, primary key position 1 and no
        // default value.
        _columnsBrowseRecords.put("infoId", TableInfo.Column("infoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBrowseRecords: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBrowseRecords: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBrowseRecords: TableInfo = TableInfo("browse_records", _columnsBrowseRecords, _foreignKeysBrowseRecords, _indicesBrowseRecords)
        val _existingBrowseRecords: TableInfo = TableInfo.read(db, "browse_records")
        // Any difference in columns, foreign keys or indices between the expected and on-disk
        // table fails validation, with both descriptions in the message.
        if (!(_infoBrowseRecords == _existingBrowseRecords)) {
          return RoomOpenHelper.ValidationResult(false, """
              browse_records(com.ok.rn.carrier.modules.record.BrowseRecord).
               Expected:
              ${_infoBrowseRecords}
               Found:
              ${_existingBrowseRecords}
              """.trimIndent())
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "942cc1f18c8975873108c1b41f78aab0", "4afadbda04ba60b89c46e4c3434e1569")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun clearAllTables() {
    // Unless main-thread queries were allowed, a call from the main thread fails here.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the delete back, while room_master_table is never touched.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `browse_records`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // There are no shadow tables or views, and only browse_records is tracked, so observers are
    // notified only when that table changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "browse_records")
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      ArrayList<Migration>()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // RecordDao is listed with an empty converter list, so Room requires no type converters for
    // it.
    _typeConvertersMap.put(RecordDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun recordDao(): RecordDao {
    val existing = _recordDao
    if (existing != null) {
      return existing
    }
    // Double-checked: after taking the lock the field is tested again, so two threads racing past
    // the fast path still share one UserDaoTask.
    synchronized(this) {
      if (_recordDao == null) {
        _recordDao = UserDaoTask(this)
      }
      return _recordDao!!
    }
  }
}
