/*
 * Keeps React Native memory-usage stats for the UI. A coroutine started in init with
 * StatsLoader(this) runs for the ViewModel's whole life. uploadStats joins two section lists. When
 * it runs on Dispatchers.Main it hands a copy to StatsCacheWriter on Dispatchers.IO, and otherwise
 * it logs the list as JSON on the spot. In both cases it then emits a StatsUiState through
 * memoryUsageFlow. statsEnabled is read at emit time, so changing it only affects later emissions.
 */
package app.garrenex

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplaySection
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ReactNativeStatsViewModel(application: Application) : AndroidViewModel(application) {
    var statsEnabled: Boolean = false

    /**
     * With no replay, a new collector gets nothing until the next emit. The single extra slot with
     * DROP_OLDEST means tryEmit never suspends or fails, and a slow collector only sees the newest
     * state.
     */
    internal val memoryUsageEvents = MutableSharedFlow<StatsUiState>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val memoryUsageFlow = memoryUsageEvents.asSharedFlow()

    init {
        // Collection lasts until viewModelScope is cancelled when the ViewModel is cleared.
        // StatsLoader polls the memory and maps the React Native stats into sections.
        viewModelScope.launch(block = StatsLoader(this))
    }

    internal suspend fun uploadStats(
        latestMemoryUsage: List<MemoryUsageDisplaySection>,
        uploadedMemoryUsage: List<MemoryUsageDisplaySection>,
    ) {
        // Uploaded sections come first and latest ones after, with no de-duplication: uploaded [A]
        // and latest [B] give [A, B].
        val waiting2UploadMemoryUsage = uploadedMemoryUsage + latestMemoryUsage
        // Serializing for the log is moved off the main thread.
        if (coroutineContext[ContinuationInterceptor] == Dispatchers.Main) {
            // withContext suspends until the IO block finishes, so the emit below always follows
            // it. The ArrayList copy gives that block a list of its own.
            withContext(Dispatchers.IO, StatsCacheWriter(this, ArrayList(waiting2UploadMemoryUsage)))
        } else {
            logMemoryUsage(waiting2UploadMemoryUsage)
        }
        memoryUsageEvents.tryEmit(StatsUiState(waiting2UploadMemoryUsage, statsEnabled))
    }

    /**
     * Encodes the sections with kotlinx serialization and writes them at debug level under the
     * ReactNative.Stats tag.
     */
    internal fun logMemoryUsage(newMemoryUsageSections: List<MemoryUsageDisplaySection>) {
        "ReactNative.Stats".also { TAG ->
            val newUiState =
                "MemoryUsage: \n" + Json.encodeToString(
                    ListSerializer(MemoryUsageDisplaySection.serializer()),
                    newMemoryUsageSections
                )
            Log.d(TAG, newUiState)
        }
    }

    override fun onCleared() {
        "ReactNative.Stats".also { TAG ->
            Log.d(TAG, "ReactNativeStatsViewModel onCleared.")
        }
    }
}
