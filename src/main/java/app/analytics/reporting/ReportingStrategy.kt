package app.analytics.reporting

import analytics.core.AnalyticsClient
import analytics.core.AnalyticsEvent

/** When the analytics uploader flushes: told of each event, asked after each one. */
interface ReportingStrategy {
    fun onAttach(analytics: AnalyticsClient)

    fun onEvent(event: AnalyticsEvent)

    fun shouldReport(): Boolean

    fun reset()

    fun onDetach()

    /** Starts the policy for [analytics] when the uploader starts. */
    fun schedule(analytics: AnalyticsClient) = onAttach(analytics)
}

/** Told when the app comes to the foreground (its first started activity) and goes to the background. */
interface ForegroundListener {
    fun onForeground()

    fun onBackground()
}

/** Flushes the client's events each time the app comes to the foreground (the startup strategy's listener). */
class AnalyticsStartupListener(
    private val analytics: AnalyticsClient,
    @Suppress("UNUSED_PARAMETER") strategy: StartupReportStrategy,
) : ForegroundListener {
    override fun onForeground() {
        analytics.runPlugins()
    }

    override fun onBackground() {
    }
}
