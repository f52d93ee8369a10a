package app.analytics2
// Library API (Room) under the names the app's files use.

typealias Database = androidx.room.RoomDatabase
