/*
 * Gives short aliases for the pointer-input scope and pass, and adds awaitEvent so that code
 * without a suspend context can start awaitPointerEvent by passing in its own continuation.
 */
@file:Suppress("UNCHECKED_CAST")
package app.task
// Compose pointer-input API under the names app/format/HashHelper.runOnMain uses.

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

typealias ActorScope = AwaitPointerEventScope
typealias EventPass = PointerEventPass

/** `awaitPointerEvent(pass)` resumed through [continuation]. */
fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass, continuation: Continuation<*>): Any? {
    val block: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
    // The suspend receiver lambda is invoked as (receiver, continuation), and it returns either
    // the event or the coroutine suspension marker.
    return (block as (AwaitPointerEventScope, Continuation<*>) -> Any?)(this, continuation)
}
