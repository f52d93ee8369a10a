/*
 * Drops this context's entry, keyed by its toString(), then republishes stats for the remaining
 * instances.
 */
package app.garrenex

import app.log.Logger
import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.delay

/**
 * 清除 ReactNative 上下文状态
 */
suspend fun ReactApplicationContext.clearInstanceStats() {
    val key = toString()
    val monitor = applicationContext
    val instanceStats = statsMap
    // This is null when the key was never registered, and the log then shows "null".
    val removeState = instanceStats.remove(key)
    val values = instanceStats.values.toList()
    delay(100)
    // 保证 react 实例完全释放后再显示内存数据
    Runtime.getRuntime().gc()
    Logger.shared.log("ReactNative.Stats", null) { removeState.toString() }
    deferred.value = collectStats(monitor, values)
}
