@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package Rk

// These are kotlinx.coroutines' API (internal package) under the names the app's files use.

/** kotlinx.coroutines.internal.ContextScope; its public face CoroutineScope, so values typed CoroutineScope fit. */
typealias c_2 = kotlinx.coroutines.CoroutineScope
typealias CoroutineContextHolder = kotlinx.coroutines.CoroutineScope
typealias s_2<T> = kotlinx.coroutines.internal.ScopeCoroutine<T>
typealias k_2 = kotlinx.coroutines.internal.LockFreeLinkedListNode

/** kotlinx.coroutines.internal.MainDispatcherLoader: a = its dispatcher (Dispatchers.Main). */
object o_2 {
    @JvmField val a: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}

/** JobSupport.makeCompletingOnce(proposedUpdate) (internal). */
fun s_2<*>.a0(proposedUpdate: Any?): Any? = makeCompletingOnce(proposedUpdate)
