package app.map3

import kotlin.coroutines.Continuation

/**
 * MapScreenLoader.load in its compiled (continuation-passing) form, as MapPageLoadContinuation
 * re-enters it: the page data resumed through [continuation], or the suspension marker.
 */
@Suppress("UNCHECKED_CAST")
internal fun MapScreenLoader.load(continuation: Continuation<*>): Any? {
    val call: suspend MapScreenLoader.() -> MapPageData = { load() }
    return (call as (MapScreenLoader, Continuation<*>) -> Any?)(this, continuation)
}
