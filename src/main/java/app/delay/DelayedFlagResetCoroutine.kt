package app.delay

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagResetCoroutine(
    private val delayMillisProvider: () -> Int,
    private val onComplete: (() -> Unit)?,
    private val flag: MutableState<Boolean>
) {

    /**
     * The delay is read once per run, so later changes to the provider don't affect a wait already
     * in progress.
     */
    suspend fun run() {
        val millis: Int = delayMillisProvider()
        delay(millis.toLong())
        // The flag is cleared before onComplete runs, so the callback already sees it as false.
        flag.value = false
        onComplete?.invoke()
    }
}
