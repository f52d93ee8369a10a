/*
 * Turns each collected StatsState into display sections, one per React instance, named
 * ReactNative#index. Each section starts with a pageSize item giving the route count, followed by
 * one item per route name with its open-page count. The result is stored in the shared ref for the
 * polling job and uploaded together with the state's memory sections.
 */
package app.garrenex

import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplayItem
import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplaySection
import kotlin.jvm.internal.Ref

class DisplaySectionMapper(
    private val statsRef: Ref.ObjectRef<List<MemoryUsageDisplaySection>>,
    private val viewModel: ReactNativeStatsViewModel
) : suspend (StatsState) -> Unit {

    override suspend fun invoke(state: StatsState) {
        val instanceStats = state.reactInstanceStats
        val sections = ArrayList<MemoryUsageDisplaySection>(instanceStats.size)

        for ((index, stats) in instanceStats.withIndex()) {
            val routeCount = stats.navigationState.routes.size
            val summaryItems = listOf(
                MemoryUsageDisplayItem("pageSize", routeCount.toLong(), routeCount.toString())
            )

            // Number of open pages per route name
            val groupedRoutes = stats.navigationState.routes
                .groupBy { it.name }
                .mapValues { entry -> entry.value.size }

            val routeItems = ArrayList<MemoryUsageDisplayItem>(groupedRoutes.size)
            for (entry in groupedRoutes.entries) {
                routeItems.add(
                    MemoryUsageDisplayItem(entry.key, entry.value.toLong(), entry.value.toString())
                )
            }

            // Routes Home, Detail, Detail yield pageSize 3, then Home 1 and Detail 2; groupBy
            // keeps first-seen order.
            val sectionItems = summaryItems + routeItems
            sections.add(
                MemoryUsageDisplaySection("ReactNative#$index", sectionItems)
            )
        }

        // With no instances, an empty list is stored and uploaded.
        statsRef.element = sections
        val captured = sections
        val memoryItems = state.memoryInfo.toSections()
        viewModel.uploadStats(captured, memoryItems)
    }
}
