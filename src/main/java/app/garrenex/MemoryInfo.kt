/*
 * Holds device and app memory figures and groups them into labelled display sections.
 */
package app.garrenex

import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplayItem
import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplaySection

/**
 * The zero defaults give a valid empty snapshot before any reading has been made.
 */
data class MemoryInfo(
    val deviceMemoryInfo: DeviceMemoryInfo = DeviceMemoryInfo(0L, 0L, 0L),
    val applicationMemoryInfo: ApplicationMemoryInfo = ApplicationMemoryInfo(0L, 0L, 0L, 0L, 0L)
) {
    /**
     * Returns two sections, device first and app second, with items in a fixed order. Values are
     * passed unscaled, unlike buildStatsMap, which divides each one by 1024 twice.
     */
    fun toSections(): List<MemoryUsageDisplaySection> {
        return listOf(
            MemoryUsageDisplaySection(
                "Device Memory Usage",
                listOf(
                    MemoryUsageDisplayItem("Total Memory", deviceMemoryInfo.total),
                    MemoryUsageDisplayItem("Used Memory", deviceMemoryInfo.used),
                    MemoryUsageDisplayItem("Free Memory", deviceMemoryInfo.free),
                ),
            ),
            MemoryUsageDisplaySection(
                "App Memory Usage",
                listOf(
                    MemoryUsageDisplayItem("Total Memory", applicationMemoryInfo.totalPss),
                    MemoryUsageDisplayItem("Total Dalvik", applicationMemoryInfo.dalvikPss),
                    MemoryUsageDisplayItem("Total Native", applicationMemoryInfo.nativePss),
                    MemoryUsageDisplayItem("Total Other", applicationMemoryInfo.otherPss),
                    MemoryUsageDisplayItem("NativeHeapAllocatedSize", applicationMemoryInfo.nativeHeapAllocated),
                ),
            )
        )
    }
}
