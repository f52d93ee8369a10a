package prefsupdate

import androidx.datastore.preferences.core.Preferences

/** DataStore.updateData's transform for preferences: [transform] applied to a mutable copy, which is returned. */
@Suppress("UNCHECKED_CAST")
class PreferencesUpdater(val transform: Function2<Any?, Any?, Any?>, val unused: Any?) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val copy = preferences.toMutablePreferences()
        (transform as suspend (Any?) -> Any?).invoke(copy)
        return copy
    }
}
