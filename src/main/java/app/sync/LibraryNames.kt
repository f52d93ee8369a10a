@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.sync
// kotlinx.coroutines API under the names the app's files use.

/** `kotlinx.coroutines.selects.SelectInstance`, the select clause's registration. */
typealias SyncRequest<R> = kotlinx.coroutines.selects.SelectInstance<R>
