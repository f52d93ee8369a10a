/*
 * Receives navigation events from JavaScript, decodes the navigation state and applies it to the
 * React context on the main thread, and builds StatsState snapshots that include memory info.
 * collectStats does the memory work on the IO dispatcher, reports a non-empty result as an
 * rn_stats_memory event, and returns the state. The state flow and the per-context cache are
 * shared with the overlay and the stats extensions through the top-level accessors.
 */
package app.garrenex

import app.login.LogCallback
import app.AppServices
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
     * Unknown keys in the navigation JSON are skipped rather than failing the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Work launched here runs on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    val cache = mutableMapOf<String, ReactInstanceStats>()

    private val _stateFlow = MutableStateFlow(StatsState(emptyList(), MemoryInfo()))
    val stateFlow = _stateFlow

    suspend fun collectStats(context: Context, navigationStates: List<ReactInstanceStats>): StatsState {
        // Filled in by the collector running on the IO dispatcher
        val memoryInfo = Ref.ObjectRef<MemoryInfo>()
        // Stays at the default MemoryInfo if buildStatsMap does not replace it.
        memoryInfo.element = MemoryInfo()

        val memoryInfoMap = withContext(
            Dispatchers.IO,
            { buildStatsMap(memoryInfo, context, navigationStates) }
        )

        if (memoryInfoMap.isNotEmpty()) {
            EventReporter.report("rn_stats_memory", memoryInfoMap, AppServices.settingsStore)
        }

        return StatsState(navigationStates, memoryInfo.element)
    }

    /** A JS action log (app/rn/bridge/LogActionLambda): the action name, page name and params. */
    fun report(reactContext: ReactApplicationContext, actionName: String, pageName: String?, params: String?) =
        handleNavigationEvent(reactContext, actionName, pageName, params)

    /**
     * Returns true for every RNNavigation call, even when the event is not state or decoding
     * fails, and false for any other module. Blank data, or data that fails to decode (which is
     * logged), updates nothing.
     */
    fun handleNavigationEvent(reactContext: ReactApplicationContext, module: String?, event: String?, data: String?): Boolean {
        if (module == "RNNavigation") {
            if (event == "state") {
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
                    // For example, with module RNNavigation, event state and valid JSON, the
                    // update is launched and the call returns true without waiting for it.
                    scope.launch { reactContext.updateNavigationStats(state) }
                }
            }
            return true
        }
        return false
    }
}

/** The stats per React context, the state the overlay reads and its builder, as the stats extensions name them. */
internal val statsMap get() = StatsReporter.cache
internal val deferred get() = StatsReporter.stateFlow
internal suspend fun collectStats(context: Context, stats: List<ReactInstanceStats>) = StatsReporter.collectStats(context, stats)
