/*
 * Runs the client's plugins at once and then once per interval for as long as the calling scope
 * stays active. A zero or negative interval returns before anything runs.
 */
package app.analytics.reporting

import logging.AppLogger
import analytics.core.AnalyticsClient
import app.notify.CoroutineDelay
import app.notify.CoroutineScope
import app.notify.ScopeFactory

suspend fun CoroutineScope.timedReportLoop(
    strategy: TimedReportStrategy,
    analytics: AnalyticsClient,
) {
    if (strategy.intervalMs <= 0) {
        return
    }

    AppLogger.log(6, "开启定时上报任务，时长 = ${strategy.intervalMs} ms")
    while (ScopeFactory.isActive(this)) {
        AppLogger.log(3, "触发上报策略，定时上报，interval = ${strategy.intervalMs} ms")
        analytics.runPlugins()
        CoroutineDelay.delay(strategy.intervalMs)
    }
}
