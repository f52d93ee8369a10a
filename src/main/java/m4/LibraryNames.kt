package m4

// Room library API under the renamed names the app's files use.

typealias r_2 = androidx.room.RoomDatabase

/** RoomDatabase.query(query, signal) */
fun androidx.room.RoomDatabase.n(query: androidx.sqlite.db.SupportSQLiteQuery, signal: android.os.CancellationSignal?): android.database.Cursor = query(query, signal)
