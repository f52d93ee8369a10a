/*
 * Runs one load at a time: runLoad sets the loading flag, shows Loading and awaits onLoad, then,
 * if enabled, shows the result for 350 ms before resetting to Idle.
 */
package app.status

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

class StatusController(private val enabled: Boolean, private val onLoad: suspend () -> Boolean) {
    val state = mutableStateOf<StatusState>(Idle)
    private val loading = mutableStateOf(false)

    fun isLoading() = loading.value

    // Shows the outcome for the given time, then goes back to idle
    suspend fun updateState(result: Boolean?, time: Long) {
        // Does nothing unless a load is in progress.
        if (!isLoading()) return
        state.value = when (result) {
            true -> Success
            false -> Failure
            null -> NoData
        }
        delay(time)
        loading.value = false
        state.value = Idle
    }

    suspend fun runLoad() {
        if (isLoading()) return
        loading.value = true
        state.value = Loading
        val result = onLoad.invoke()
        // When disabled, the flag is cleared and the outcome display is skipped.
        if (!enabled) {
            loading.value = false
            return
        }
        updateState(result, 350L)
    }
}
