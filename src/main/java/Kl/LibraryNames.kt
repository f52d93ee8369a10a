@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Kl

import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

// These are kotlinx.coroutines' internal intrinsics under the names the app's files use.

object c_2 {
    /** ScopeCoroutine.startUndispatchedOrReturn(receiver, block): runs block at once in the scope coroutine, or returns COROUTINE_SUSPENDED. */
    fun N(coroutine: kotlinx.coroutines.CoroutineScope, receiver: kotlinx.coroutines.CoroutineScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Any? =
        (coroutine as kotlinx.coroutines.internal.ScopeCoroutine<Unit>).startUndispatchedOrReturn(receiver, block)
}
