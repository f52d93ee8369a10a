/*
 * Reports on a timer instead of through shouldReport. Attaching launches timedReportLoop on the
 * client's IO dispatcher, and detaching cancels that job. It adds itself to ForegroundTracker at
 * construction, so going to the background stops the timer and returning to the foreground
 * restarts it with the client saved on the first attach. The reporting flag stops two loops from
 * running at once.
 */
package app.analytics.reporting

import logging.AppLogger
import analytics.core.AnalyticsClient
import analytics.core.AnalyticsEvent
import app.notify.CoroutineBuilders
import app.notify.Job

class TimedReportStrategy(
    val intervalMs: Long
) : ReportingStrategy, ForegroundListener {

    var job: Job? = null

    var analytics: AnalyticsClient? = null

    var reporting = false

    init {
        ForegroundTracker.listeners.add(this)
    }

    override fun reset() {
    }

    override fun onAttach(analytics: AnalyticsClient) {
        if (!reporting) {
            reporting = true
            this.analytics = analytics
            job = CoroutineBuilders.launch(
                scope = analytics.getScope(),
                dispatcher = analytics.ioDispatcher.value,
                block = {
                    timedReportLoop(this@TimedReportStrategy, analytics)
                }
            )
        }
    }

    /**
     * 触发上报
     */
    override fun shouldReport(): Boolean {
        return false
    }

    override fun onEvent(event: AnalyticsEvent) {
        // 不需要记录事件
    }

    override fun onForeground() {
        // Before any attach, analytics is null and the elvis return makes this a no-op.
        onAttach(analytics?: return)
    }

    override fun onBackground() {
        onDetach()
    }

    override fun onDetach() {
        AppLogger.print(6, "取消定时上报任务")
        if (reporting) {
            reporting = false
            job?.cancel(null)
        }
    }
}
