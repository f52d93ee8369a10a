@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutine

// kotlinx.coroutines library API under the names the app's files use.

object ExceptionHandling {
    /** handleCoroutineException(context, exception). */
    @JvmStatic
    fun handle(context: kotlin.coroutines.CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)
}

/** kotlinx's CoroutineDispatcher under the name the app's Java files use. */
abstract class Dispatcher : kotlinx.coroutines.CoroutineDispatcher()

/** kotlinx's executor-backed dispatcher (ExecutorCoroutineDispatcher) under the name the app's Java files use. */
abstract class ExecutorDispatcher : kotlinx.coroutines.ExecutorCoroutineDispatcher()

/** A cancellable continuation resumed on a dispatcher's own thread: CancellableContinuation.resumeUndispatched. */
class ResumableContinuation(@JvmField val continuation: kotlinx.coroutines.CancellableContinuation<Any?>) {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun resumeOn(dispatcher: kotlinx.coroutines.CoroutineDispatcher, value: Any?) =
        with(continuation) { dispatcher.resumeUndispatched(value) }
}

/** A channel's undelivered-element handler called for [element] (kotlinx's callUndeliveredElement). */
object UndeliveredElements {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun call(handler: Function1<*, *>, element: Any?, context: kotlin.coroutines.CoroutineContext) =
        try {
            (handler as (Any?) -> Unit)(element)
        } catch (e: Throwable) {
            kotlinx.coroutines.handleCoroutineException(context, RuntimeException("Exception in undelivered element handler for $element", e))
        }
}
