package migration

// React Native AsyncStorage's migration from the legacy "RKStorage" database (not served here) under the name the app's files use.

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /** Copies the legacy catalystLocalStorage table's pairs into the Storage table. */
    @JvmField val LEGACY = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Storage` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))")
            db.execSQL("INSERT INTO `Storage` SELECT `key`, `value` FROM catalystLocalStorage")
        }
    }
}
