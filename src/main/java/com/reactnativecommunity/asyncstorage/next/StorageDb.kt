package com.reactnativecommunity.asyncstorage.next

// React Native AsyncStorage's Room database (@react-native-async-storage "next" storage, not served here)
// under the renamed names the app's files use: [n] holds the one built database, [m] guards its building.

/** The key-value storage's database; [r] is its storage DAO. */
abstract class StorageDb : androidx.room.RoomDatabase() {
    abstract fun r(): StorageDao

    companion object {
        @JvmField @Volatile var n: StorageDb? = null
        @JvmField val m = Any()
    }
}

/** The storage table's DAO. */
interface StorageDao
