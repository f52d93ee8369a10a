package app.persistence
// Room API under the names the app's files use.

/** The WorkManager database's Room builder. */
typealias DatabaseBuilder = androidx.room.RoomDatabase.Builder<androidx.work.impl.WorkDatabase>
