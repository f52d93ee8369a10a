package app.coroutine.internal

import kotlin.coroutines.CoroutineContext

// Context key identifying the element bound to one ThreadLocal
data class ThreadLocalKey(
    @JvmField val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<ThreadLocalElement<*>>
