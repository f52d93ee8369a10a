package prefs

// These are the DataStore preferences library's API under the names the app's files use.

typealias PreferencesEditor = androidx.datastore.preferences.core.Preferences
typealias PreferenceKeyValue = androidx.datastore.preferences.core.Preferences.Key<Any?>
