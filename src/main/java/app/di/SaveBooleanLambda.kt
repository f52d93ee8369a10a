/*
 * Edit action that writes one Boolean value under its key when the store runs it.
 */
package app.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SaveBooleanLambda(private val key: Preferences.Key<Boolean>, private val value: Boolean) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
