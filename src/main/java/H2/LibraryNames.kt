package H2

// DataStore preferences library API (androidx.datastore.preferences.core) under the renamed names the app's files use.

typealias b_2 = androidx.datastore.preferences.core.Preferences
