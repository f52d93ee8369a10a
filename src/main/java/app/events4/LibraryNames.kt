package app.events4

// Compose UI pointer-input API under the names EventStartLambda and EventDrainLambda call (o1's
// renamed types): awaitPointerEventScope, awaitPointerEvent, the event's changes, consume.

import androidx.compose.ui.input.pointer.PointerEvent
import o1.F_2
import o1.H_2
import o1.j
import o1.v_2

@Suppress("UNCHECKED_CAST")
internal suspend fun H_2.u0(block: suspend (F_2) -> Unit) = awaitPointerEventScope(block as suspend F_2.() -> Unit)

internal suspend fun F_2.a(pass: j): PointerEvent = awaitPointerEvent(pass)

internal val PointerEvent.a: List<v_2> get() = changes

internal fun v_2.a() = consume()
