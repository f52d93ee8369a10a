package storestate

// DataStore's read states (androidx.datastore.core.State, Data, ReadException, UnInitialized, Final:
// internal to datastore-core, so not reachable) under the names the app's files use.

/** One state of a store's cached read. */
sealed class ReadResult

/** The read failed with [throwable]. */
class ReadError(val throwable: Throwable) : ReadResult()

/** The read gave [value]. */
class ReadValue(val value: Any?) : ReadResult()

/** Nothing read yet. */
object ReadInitial : ReadResult()

/** The store is closed for good. */
object ReadPending : ReadResult()
