/*
 * Stores the latest navigation state for this context and republishes stats.
 */
package app.garrenex

import app.log.Logger
import com.facebook.react.bridge.ReactApplicationContext
import com.dortefen.rn.compose.ui.stats.ReactInstanceStats
import com.dortefen.rn.compose.ui.stats.ReactNavigationState

suspend fun ReactApplicationContext.updateNavigationStats(navigationState: ReactNavigationState) {
    val bridge = this
    val instanceStats = statsMap
    val key = bridge.toString()
    // An unregistered context gets an entry with an empty bundle name. copy keeps the bundle name
    // and swaps only the navigation state.
    val reactInstanceStats = instanceStats.getOrPut(key) { ReactInstanceStats(key, "") }
        .copy(navigationState = navigationState)
    // copy returns a new object, so it must be written back; getOrPut stored only the original.
    instanceStats[key] = reactInstanceStats
    Logger.shared.log("ReactNative.Stats", null) { reactInstanceStats.toString() }
    deferred.value = collectStats(bridge, instanceStats.values.toList())
}
