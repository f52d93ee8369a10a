package app.flow
// Library API (kotlinx.coroutines.flow) under the names the app's files use.

import kotlinx.coroutines.flow.first as flowFirst

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

suspend fun <T> kotlinx.coroutines.flow.Flow<T>.first(): T = flowFirst()

/**
 * A buffered channel's undelivered-element handler (kotlinx keeps `BufferedChannel` internal): what
 * a receive clause cancelled by its select hands the element to.
 */
open class ChannelFlowSource<E>(val onUndeliveredElement: ((E) -> Unit)?)

/**
 * The cancellation handler a channel's receive clause registers with its select ([select]): the
 * received [element], if the select is cancelled before it is used, goes to [source]'s
 * undelivered-element handler.
 */
class ChannelFlowCollector(val element: Any?, val source: ChannelFlowSource<*>, val select: Any?) :
    (Throwable, Any?, kotlin.coroutines.CoroutineContext) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable, value: Any?, context: kotlin.coroutines.CoroutineContext) {
        (source.onUndeliveredElement as ((Any?) -> Unit)?)?.invoke(element)
    }
}
