/*
 * Requests the remote configuration, turns it into Settings2 and dispatches it to the store. A
 * null response, a non-200 code or missing data all end the call silently.
 */
package analytics.core

import config.SettingsApi as UiHelpers
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** 请求配置接口 */
class FetchSettingsLambda (private val client: AnalyticsClient){

    suspend fun run() {
        AppLogger.debug(7, "请求配置接口 on " + Thread.currentThread().name)
        val response = UiHelpers.fetchRemoteConfig(client);
        if (response == null) return
        val data = response.data
        if (response.code != 200 || null == data) return
        var reportThreshold = data.reportThreshold
        // Non-positive values fall back to defaults. For example, threshold 0 and interval 30 give
        // Settings2(100, 30, key).
        if (reportThreshold <= 0) reportThreshold = 100L
        var reportInterval = data.reportInterval
        if (reportInterval <= 0) reportInterval = 5L
        val settings = Settings2(reportThreshold, reportInterval, data.keychain ?: "")

        // Dispatch happens on mainDispatcher, and run suspends until the action has been
        // dispatched.
        withContext(client.mainDispatcher.value as CoroutineDispatcher) {
            AppLogger.debug(7, "分发配置 on " + Thread.currentThread().name)
            client.getDispatcher().dispatch(SetSettingsAction(settings), AppState::class)
        }
    }

}
