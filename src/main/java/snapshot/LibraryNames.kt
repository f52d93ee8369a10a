@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package snapshot

// These are the Compose runtime library's snapshot API under the names the app's files use.

typealias Snapshot = androidx.compose.runtime.snapshots.Snapshot
typealias SnapshotState = androidx.compose.runtime.snapshots.SnapshotMutableState<*>
/** Internal class of the runtime (isReadIn); callers need the INVISIBLE_REFERENCE suppression too. */
typealias StateObjectImpl = androidx.compose.runtime.snapshots.StateObjectImpl
typealias StateObserver = androidx.compose.runtime.snapshots.SnapshotStateObserver
