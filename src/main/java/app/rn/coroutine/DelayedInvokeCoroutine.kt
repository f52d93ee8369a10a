/*
 * Waits clock.delayMillis, then runs action once; the scope argument is ignored.
 */
package app.rn.coroutine

import app.media.ClockSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(
    val clock: ClockSource,
    val action: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(clock.delayMillis)
        action()
    }
}
