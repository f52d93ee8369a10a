package framework

// AndroidX SQLite framework library API (androidx.sqlite.db.framework) under the names the app's files use.

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The framework open helper (FrameworkSQLiteOpenHelper is internal; made through its public factory). */
fun DefaultOpenHelper(
    context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean, allowDataLossOnRecovery: Boolean,
): SupportSQLiteOpenHelper =
    androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name).callback(callback)
            .noBackupDirectory(useNoBackupDirectory).allowDataLossOnRecovery(allowDataLossOnRecovery)
            .build()
    )
