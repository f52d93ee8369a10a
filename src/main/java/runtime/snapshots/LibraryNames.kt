package runtime.snapshots

// These are the Compose runtime library's API (snapshot state) under the names the app's files use.

typealias TagMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
