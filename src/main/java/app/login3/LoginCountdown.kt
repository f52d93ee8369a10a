package app.login3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class LoginCountdown(val startTimeMillis: Long) {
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
