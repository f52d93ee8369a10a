package G2

// DataStore preferences library API (androidx.datastore.preferences) under the renamed names the app's files use.

/** The preferences DataStore delegate (the library's internal PreferenceDataStoreSingletonDelegate): [X] is its file name. */
class b_2(@JvmField val X: String)
