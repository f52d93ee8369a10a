/*
 * Records a fresh entry under this context's toString() key and republishes stats; it uses the
 * same key as the clear and update functions.
 */
package app.garrenex

import app.log.Logger
import com.facebook.react.bridge.ReactApplicationContext
import com.dortefen.rn.compose.ui.stats.ReactInstanceStats

/**
 * 注册 ReactNative 上下文状态
 */
suspend fun ReactApplicationContext.registerInstanceStats(bundleName: String) {
    val instanceStats = statsMap
    val key = toString()
    val reactInstanceStats = ReactInstanceStats(key, bundleName)
    // Replaces any existing entry for this key, including its navigation state.
    instanceStats[key] = reactInstanceStats
    Logger.shared.log("ReactNative.Stats", null) { reactInstanceStats.toString() }
    deferred.value = collectStats(this, instanceStats.values.toList())
}
