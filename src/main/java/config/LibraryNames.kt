package config

// AndroidX SQLite library API (androidx.sqlite.db) under the names the app's files use.

typealias OpenHelperConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
