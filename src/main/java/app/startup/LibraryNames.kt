package app.startup
// AndroidX Startup API under the names the app's files use.

typealias Initializer = androidx.startup.Initializer<Any>

// WorkManager (androidx.work) and Room API under the names AppUtil.createWorkManager uses.

typealias WorkManagerInstance = androidx.work.impl.WorkManagerImpl
typealias WorkProcessor = androidx.work.impl.Processor
typealias Scheduler = androidx.work.impl.Scheduler
typealias RescheduleMigration = androidx.work.impl.RescheduleMigration

/** The work manager over trackers set one by one. */
fun WorkManagerInstance(
    context: android.content.Context,
    configuration: androidx.work.Configuration,
    taskExecutor: androidx.work.impl.utils.taskexecutor.TaskExecutor,
    database: androidx.work.impl.WorkDatabase,
    schedulers: List<Scheduler>,
    processor: WorkProcessor,
    trackers: app.trackers.TrackerSet,
) = WorkManagerInstance(context, configuration, taskExecutor, database, schedulers, processor, trackers.build(context, taskExecutor))

/** WorkDatabase's open callback (internal to WorkManager): prunes finished work older than a day. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun CleanupCallback(clock: androidx.work.Clock): androidx.room.RoomDatabase.Callback = androidx.work.impl.CleanupCallback(clock)

/** The 9 to 10 step, which moves the preferences into the database (WorkMigration9To10, internal to WorkManager). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun RescheduleMigration(context: android.content.Context): androidx.room.migration.Migration =
    androidx.work.impl.WorkMigration9To10(context)

object Schedulers {
    val TAG: String = androidx.work.Logger.tagWithPrefix("Schedulers")
}

/** WorkDatabase's fixed migration steps; 13 to 14 and 14 to 15 are Room's generated auto migrations. */
object Migrations {
    val MIGRATION_1_2: androidx.room.migration.Migration = androidx.work.impl.Migration_1_2
    val MIGRATION_3_4: androidx.room.migration.Migration = androidx.work.impl.Migration_3_4
    val MIGRATION_4_5: androidx.room.migration.Migration = androidx.work.impl.Migration_4_5
    val MIGRATION_6_7: androidx.room.migration.Migration = androidx.work.impl.Migration_6_7
    val MIGRATION_7_8: androidx.room.migration.Migration = androidx.work.impl.Migration_7_8
    val MIGRATION_8_9: androidx.room.migration.Migration = androidx.work.impl.Migration_8_9
    val MIGRATION_11_12: androidx.room.migration.Migration = androidx.work.impl.Migration_11_12
    val MIGRATION_12_13: androidx.room.migration.Migration = androidx.work.impl.Migration_12_13
    val MIGRATION_13_14 by lazy { autoMigration("13_14") }
    val MIGRATION_14_15 by lazy { autoMigration("14_15") }

    /** The generated classes are package-private; their constructors are public. */
    private fun autoMigration(steps: String) =
        Class.forName("androidx.work.impl.WorkDatabase_AutoMigration_${steps}_Impl").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance() as androidx.room.migration.Migration
}

/** The work database's open helper, as WorkDatabase.create builds it: no backup directory, data loss allowed on recovery. */
class DatabaseOpenHelperFactory(private val context: android.content.Context) : androidx.sqlite.db.SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration): androidx.sqlite.db.SupportSQLiteOpenHelper =
        androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(
            androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name)
                .callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build(),
        )
}

// Room's builder settings written as the fields createWorkManager assigns (each hands on to the builder's call).
var androidx.room.RoomDatabase.Builder<*>.allowMainThreadQueries: Boolean
    get() = throw UnsupportedOperationException("write-only")
    set(value) { if (value) allowMainThreadQueries() }
var androidx.room.RoomDatabase.Builder<*>.openHelperFactory: androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    get() = throw UnsupportedOperationException("write-only")
    set(value) { openHelperFactory(value) }
var androidx.room.RoomDatabase.Builder<*>.queryExecutor: java.util.concurrent.Executor
    get() = throw UnsupportedOperationException("write-only")
    set(value) { setQueryExecutor(value) }
/** False: a missing migration rebuilds the database. */
var androidx.room.RoomDatabase.Builder<*>.requireMigration: Boolean
    get() = throw UnsupportedOperationException("write-only")
    set(value) { if (!value) fallbackToDestructiveMigration() }
var androidx.room.RoomDatabase.Builder<*>.allowDestructiveMigrationOnDowngrade: Boolean
    get() = throw UnsupportedOperationException("write-only")
    set(value) { if (value) fallbackToDestructiveMigrationOnDowngrade() }
val androidx.room.RoomDatabase.Builder<*>.callbacks get() = BuilderCallbacks(this)
fun androidx.room.RoomDatabase.Builder<*>.addMigration(migration: androidx.room.migration.Migration) {
    addMigrations(migration)
}

/** The builder's callback list; adding one registers it. */
class BuilderCallbacks(private val builder: androidx.room.RoomDatabase.Builder<*>) {
    fun add(callback: androidx.room.RoomDatabase.Callback) = builder.addCallback(callback).let { true }
}

/** media3's ParsableByteArray.limit() read as a property. */
val androidx.media3.common.util.ParsableByteArray.limit: Int get() = limit()

/** The target hub app/dispatch5/MultiLambda kind 17 only casts; no file in the tree says its type. */
typealias StartupTarget = Any
