package app.database
// Library API (Room) under the names the app's files use.

object DatabaseFactory {
    @JvmStatic
    fun <T : androidx.room.RoomDatabase> createBuilder(context: android.content.Context, klass: Class<T>, name: String?): androidx.room.RoomDatabase.Builder<T> =
        androidx.room.Room.databaseBuilder(context, klass, name)
}
