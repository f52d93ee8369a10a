package app.sqlite

import android.database.sqlite.SQLiteDatabase

/** A framework database as the support API wraps it (FrameworkSQLiteDatabase keeps its delegate private). */
class SQLiteDatabaseWrapper(val delegate: SQLiteDatabase)

/** The open helper's current wrapper, replaced when the database behind it changes. */
class DatabaseRefHolder(var wrapper: SQLiteDatabaseWrapper? = null)
