/*
 * UI state for the stats panel: the sections shown and whether the panel is expanded, compared by
 * value on both fields.
 */
package app.garrenex

import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplaySection

class StatsUiState(val sections: List<MemoryUsageDisplaySection>, val expand: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatsUiState) return false
        if (expand != other.expand) return false
        if (sections != other.sections) return false
        return true
    }

    override fun hashCode(): Int {
        // 1231 and 1237 match Boolean.hashCode, so equal states produce equal hashes.
        var result = if (expand) 1231 else 1237
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String =
        "ReactNativeStatsUIState(expand=$expand, sections=$sections)"
}
