package datastore

// AndroidX DataStore library API (androidx.datastore) under the names the app's files use.

typealias PreferenceStore = androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
