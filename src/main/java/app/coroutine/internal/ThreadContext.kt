package app.coroutine.internal

import app.connect.DispatchLambda
import app.dispatch3.Symbol
import app.notify.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Returned when a context has no thread context elements. restoreThreadContext then returns at
 * once.
 */
@JvmField
val noThreadElements: Symbol = Symbol("NO_THREAD_ELEMENTS", 1)

// Counts the thread context elements of a context
@JvmField
val countAll: DispatchLambda = DispatchLambda(28)

// Finds the single thread context element of a context
@JvmField
val updaterKey: DispatchLambda = DispatchLambda(29)

// Saves the previous value of every thread context element into a ThreadState
@JvmField
val threadContextFolder: KoinDefinition = KoinDefinition(0)

@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        val elements = oldState.elements
        // Restore in reverse order of the updates
        for (i in elements.size - 1 downTo 0) {
            // Every slot below the count was filled by the folder, so no entry is null here.
            val element = elements[i]!!
            (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // With a single element, oldState is that element's own saved value. The element is found
        // again by folding the context.
        val element = context.fold<Any?>(null, updaterKey) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun threadContextElements(context: CoroutineContext): Any {
    return context.fold(0, countAll)!!
}

@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A missing oldState is replaced by the count of thread context elements in the context.
    val state: Any? = oldState ?: threadContextElements(context)
    // 0 means there is nothing to update. Any other count n folds into a ThreadState with n slots.
    // Anything else is the single element itself.
    if (state === 0) return noThreadElements
    if (state is Int) return context.fold(ThreadState(state, context), threadContextFolder)
    return (state as ThreadContextElement<Any?>).updateThreadContext(context)
}
