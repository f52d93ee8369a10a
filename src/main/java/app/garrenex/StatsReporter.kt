package app.garrenex

import Je.LogCallback
import Lg.AppServices
import M4.EventReporter
import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.dortefen.rn.compose.ui.stats.ReactInstanceStats
import com.dortefen.rn.compose.ui.stats.ReactNavigationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.jvm.internal.Ref

object StatsReporter {

    /**
     * Payload fields not declared in ReactNavigationState are skipped, so extra keys do not fail
     * the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    private val scope = CoroutineScope(Dispatchers.Main + Job())

    val cache = mutableMapOf<String, Any?>()

    private val _stateFlow = MutableStateFlow(StatsState(emptyList(), MemoryInfo()))
    val stateFlow = _stateFlow

    suspend fun collectStats(context: Context, navigationStates: List<ReactInstanceStats>): StatsState {
        // Filled in by the collector running on the IO dispatcher
        val memoryInfo = Ref.ObjectRef<MemoryInfo>()
        memoryInfo.element = MemoryInfo()

        // The collector runs on the IO dispatcher and fills memoryInfo while it builds the map it
        // returns. The caller then reads both.
        val memoryInfoMap = withContext(
            Dispatchers.IO,
            MemoryStatsCollector(memoryInfo, context, navigationStates)
        )

        // An empty map sends no report event.
        if (memoryInfoMap.isNotEmpty()) {
            EventReporter.report("rn_stats_memory", memoryInfoMap, AppServices.settingsStore)
        }

        return StatsState(navigationStates, memoryInfo.element)
    }

    /**
     * Returns true for every "RNNavigation" event, including ignored or unparsable ones, so the
     * caller counts them as handled. Other modules return false.
     */
    fun handleNavigationEvent(reactContext: ReactApplicationContext, module: String?, event: String?, data: String?): Boolean {
        if (module == "RNNavigation") {
            if (event == "state") {
                // Blank or undecodable data gives null, and no update is launched. Decode errors
                // are logged, not thrown.
                val state = if (!data.isNullOrBlank()) {
                    runCatching {
                        val states = json.decodeFromString<ReactNavigationState>(data)
                        states
                    }.onFailure {
                        AppServices.cityNavigator.logError("ReactNative.Stats", it, LogCallback(1))
                    }.getOrNull()
                } else {
                    null
                }
                if (state != null) {
                    scope.launch(block = NavigationStateUpdater(reactContext, state))
                }
            }
            return true
        }
        return false
    }
}
