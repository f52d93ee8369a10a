package app.coroutine.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The saved thread values of a [context] with [n] thread context elements: updateThreadContext
 * folds the context into it with [threadContextFolder] (KoinDefinition kind 0), which stores each
 * element and its old value in the next slot, and restoreThreadContext reads them back.
 */
class ThreadState(n: Int, @JvmField val context: CoroutineContext) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<*>>(n)
    @JvmField var index = 0
}
