/*
 * Pairs the instance list with a memory snapshot; toString prints the label "State".
 */
package app.garrenex

import com.dortefen.rn.compose.ui.stats.ReactInstanceStats

data class StatsState(
    val reactInstanceStats: List<ReactInstanceStats>,
    val memoryInfo: MemoryInfo
) {
    override fun toString(): String =
        "State(reactInstanceStats=$reactInstanceStats, memoryInfo=$memoryInfo)"
}
