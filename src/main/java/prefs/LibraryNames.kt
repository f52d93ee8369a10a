package prefs

// These are the DataStore preferences library's API under the names the app's files use.

typealias PreferencesEditor = androidx.datastore.preferences.core.Preferences

/** Preferences.Key(name) (its constructor is internal): the key named [name], for a value of any type. */
@Suppress("UNCHECKED_CAST")
fun PreferenceKeyValue(name: String): androidx.datastore.preferences.core.Preferences.Key<Any?> =
    androidx.datastore.preferences.core.longPreferencesKey(name) as androidx.datastore.preferences.core.Preferences.Key<Any?>
