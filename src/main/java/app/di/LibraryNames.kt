package app.di

import kotlin.coroutines.Continuation

/**
 * DispatchingCollector.emit in its compiled (continuation-passing) form, as OwnerContinuation
 * re-enters it: the value's emit resumed through [continuation], or the suspension marker.
 */
@Suppress("UNCHECKED_CAST")
internal fun DispatchingCollector.emit(value: Any?, continuation: Continuation<Any?>): Any? {
    val call: suspend DispatchingCollector.(Any?) -> Unit = { emit(it) }
    return (call as (DispatchingCollector, Any?, Continuation<Any?>) -> Any?)(this, value, continuation)
}
