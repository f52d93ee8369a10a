/*
 * Removes the string preference keyed by the constructor's name from the mutable preferences
 * passed to run.
 */
package app.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class NameSetterAction(private val name: String) {
    suspend fun run(prefs: MutablePreferences) {
        prefs.remove(stringPreferencesKey(name))
    }
}
