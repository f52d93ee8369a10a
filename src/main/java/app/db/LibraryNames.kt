package app.db
// Library API (Room) under the names the app's files use.

object ComposeUtils {
    @JvmStatic
    fun safeQuery(db: androidx.room.RoomDatabase, sqLiteQuery: androidx.sqlite.db.SupportSQLiteQuery, maybeCopy: Boolean): android.database.Cursor =
        androidx.room.util.query(db, sqLiteQuery, maybeCopy, null)
}
