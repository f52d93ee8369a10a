package datastore

import app.di.DataPreferences

/** A preference file's booleans (the app's DataPreferences), unset ones read as their default. */
class KeyValueStore(private val preferences: DataPreferences) {
    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue) ?: defaultValue

    suspend fun putBoolean(key: String, value: Boolean) = preferences.setBoolean(key, value)
}
