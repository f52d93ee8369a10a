/*
 * Logs the event, then passes it through the plugin registry's stages in a fixed order. Pre-track
 * gets the raw event and enrich gets the pre-track result. The result of the filter stage is not
 * used further.
 */
package analytics.core

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import plugin.PluginStage

internal suspend fun CoroutineScope.trackEventCoroutine(
    event: AnalyticsEvent,
    analyticsClient: AnalyticsClient,
) {
    AppLogger.write(1, "添加埋点: ${event.name} on ${Thread.currentThread().name}")
    val uploadManager = analyticsClient.pluginRegistry.value
    val pluginChain =
        uploadManager.applyStage(
            PluginStage.PRE_TRACK,
            event,
        )

    val enrichedChain =
        uploadManager.applyStage(PluginStage.ENRICH, pluginChain)

    // Both stages below receive the enriched result
    uploadManager.applyStage(PluginStage.FILTER, enrichedChain)

    uploadManager.applyStage(PluginStage.SEND, enrichedChain)
}
