/*
 * Reads fresh memory figures into the caller's ref and flattens them, together with counts taken
 * from the React instance list, into an ordered map of three JSON strings.
 */
package app.garrenex

import android.content.Context
import app.memory.readMemoryStats
import com.dortefen.rn.compose.ui.stats.ReactInstanceStats
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal suspend fun buildStatsMap(state: Ref.ObjectRef<MemoryInfo>, monitor: Context, values: List<ReactInstanceStats>): Map<String, String> {
    return runCatching {
        // This write is a side effect the caller sees through the ref, and it stays even if a
        // later step throws and the map comes back empty.
        state.element = readMemoryStats(monitor)
        LinkedHashMap<String, String>().apply {
            // Each figure is divided by 1024 twice with Long integer division, so 5,000,000
            // becomes 4 and the remainder is dropped.
            this["device_mem"] = JSONObject()
                .put("total", state.element.deviceMemoryInfo.total / 1024 / 1024)
                .put("used", state.element.deviceMemoryInfo.used / 1024 / 1024)
                .put("free", state.element.deviceMemoryInfo.free / 1024 / 1024)
                .toString()
            this["app_mem"] = JSONObject()
                .put("totalPss", state.element.applicationMemoryInfo.totalPss / 1024 / 1024)
                .put("dalvikPss", state.element.applicationMemoryInfo.dalvikPss / 1024 / 1024)
                .put(
                    "nativePss",
                    state.element.applicationMemoryInfo.nativePss / 1024 / 1024
                )
                .put(
                    "otherPss",
                    state.element.applicationMemoryInfo.otherPss / 1024 / 1024
                )
                .put(
                    "nativeHeapAllocated",
                    state.element.applicationMemoryInfo.nativeHeapAllocated / 1024 / 1024
                )
                .toString()
            // pageCount adds up route counts across all instances, so two containers holding 2 and
            // 3 routes give 5.
            this["rn_stats"] = JSONObject()
                .put("containerCount", values.size)
                .put(
                    "pageCount",
                    values.sumOf { it.navigationState.routes.size }
                ).toString()
        }
    }.getOrNull() ?: emptyMap()
}
