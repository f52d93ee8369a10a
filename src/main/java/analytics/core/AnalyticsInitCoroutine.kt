/*
 * Restores saved settings into the client and its dispatcher state, and falls back to fixed
 * defaults when none could be read. It then loads those settings into the pipeline, registers the
 * startup plugin and dispatches a running action. The flush check runs last. Each of the two setup
 * blocks catches and logs its own failure, so a failed restore still ends with defaults and the
 * flush check runs whatever happened before it.
 */
package analytics.core

import android.util.Log
import config.readSettingsFromPreferences
import config.runFlushCheck
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import analytics.StartupAnalyticsPlugin

internal suspend fun CoroutineScope.analyticsInit(analyticsClient: AnalyticsClient) {
    Log.e("test555", "Analytics.build on thread: ${Thread.currentThread().name}")
    // Load settings from storage
    runCatching {
        val pipeline = analyticsClient.pipeline
        val settings = readSettingsFromPreferences(pipeline)
        analyticsClient.settings = settings
        analyticsClient.getDispatcher().setState(AppState(settings, emptySet(), false))
    }.onFailure { e ->
        AppLogger.log(7, "restore settings catch exception: ${e.message}")
    }
    // Also reached when restoring threw before settings were assigned. Defaults are a flush
    // threshold of 100 and an interval of 5.
    if (analyticsClient.settings == null) {
        analyticsClient.settings = Settings2(
            flushThreshold = 100,
            flushInterval = 5,
            aesKeychain = "YOUR_API_KEY"
        )
    }
    // Errors in this block are logged and skipped, so the flush check below still runs.
    runCatching {
        // 加载设置到dispatcher
        analyticsClient.pipeline.updateSettings<AppState>()

        //插件注册
        analyticsClient.registerPlugin(StartupAnalyticsPlugin())

        analyticsClient.getDispatcher().dispatch(SetRunningAction().apply {
            running = true
        }, AppState::class)
    }.onFailure { e ->
        AppLogger.log(7, "analytics startup catch exception: ${e.message}")
    }

    analyticsClient.runFlushCheck()
}
