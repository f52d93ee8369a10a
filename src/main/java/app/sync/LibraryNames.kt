@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.sync
// kotlinx.coroutines API under the names the app's files use.

/** `kotlinx.coroutines.selects.SelectInstance`, the select clause's registration. */
typealias SyncRequest<R> = kotlinx.coroutines.selects.SelectInstance<R>

/** `kotlinx.coroutines.sync.Mutex`. */
typealias LockImpl = kotlinx.coroutines.sync.Mutex

/** A lock waiter and the owner it locks for (kotlinx keeps its continuation-with-owner private). */
class ValueHolder(val owner: Any?)
