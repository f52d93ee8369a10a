package app.login3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LoginCountdown(val startTimeMillis: Long) : (FlowCollector<Any?>, Continuation<Unit>) -> Any? {
    /** The shape CountdownCoroutine builds it in (a flow block's start time and its unused continuation slot). */
    constructor(startTimeMillis: Long, continuation: Continuation<*>?) : this(startTimeMillis)

    /** As a flow { } block (TaskDispatcher kind 2): counts down into the flow's collector. */
    override fun invoke(collector: FlowCollector<Any?>, continuation: Continuation<Unit>): Any? =
        suspend { countDown(collector) }.startCoroutineUninterceptedOrReturn(continuation)

    // Emits the seconds left of a 60 second window once per second, ending with 0.
    suspend fun countDown(collector: FlowCollector<Int>) {
        while (true) {
            // Uses the wall clock, e.g. started 12,400 ms ago gives 12 seconds, so 48 is emitted.
            val elapsedSeconds = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
            val remaining = (60 - elapsedSeconds).coerceAtLeast(0)
            collector.emit(remaining)
            // Stops only after emitting 0, so collectors always see 0 last.
            if (remaining <= 0) break
            delay(1000L)
        }
    }
}
