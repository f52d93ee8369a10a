package database

// AndroidX SQLite library API (androidx.sqlite.db) under the names the app's files use.

typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
typealias OpenHelperFactory = androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
