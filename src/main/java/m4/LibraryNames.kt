package m4

// Room library API under the renamed names the app's files use.

typealias r_2 = androidx.room.RoomDatabase
