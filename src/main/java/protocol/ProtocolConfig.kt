package protocol

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope WBInitialParams registers and clears its page's React Native stats on
 * (app/garrenex RegisterInstanceStats, ClearInstanceStats): the main thread, where StatsReporter
 * also updates the stats map.
 */
object ProtocolConfig {
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
