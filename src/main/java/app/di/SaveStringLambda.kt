/*
 * Edit action that stores a string, treating null and empty alike by removing the key.
 */
package app.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SaveStringLambda(private val value: String?, private val key: Preferences.Key<String>) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // For example, a value of "" deletes the entry, so no empty string is ever stored.
        if (value == null || value == "") {
            preferences.remove(key)
        } else {
            preferences[key] = value
        }
    }
}
