/*
 * Waits a provided number of milliseconds, then clears a boolean Compose state and runs an
 * optional callback. invoke lets this serve as a two-argument suspend block by starting run in the
 * caller's continuation.
 */
@file:Suppress("UNCHECKED_CAST")

package app.delay

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

class DelayedFlagResetCoroutine(
    private val delayMillisProvider: Function0<*>,
    private val onComplete: Function0<*>?,
    private val flag: MutableState<*>,
    completion: Continuation<*>?
) : Function2<Any?, Continuation<Unit>, Any?> {

    /** The effect block as LaunchedEffect calls it: runs [run] in the caller's coroutine. */
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        // The provider must return an Int, or the cast throws ClassCastException.
        val millis: Int = delayMillisProvider() as Int
        delay(millis.toLong())
        (flag as MutableState<Boolean>).value = false
        // Runs only after the flag is already false.
        onComplete?.invoke()
    }
}
