package app.room
// Room API under the names the app's files use.

typealias RoomDatabase = androidx.room.RoomDatabase
typealias RoomSQLiteQuery = androidx.room.RoomSQLiteQuery
