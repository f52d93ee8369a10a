/*
 * Never asks for a report itself. On the first attach it adds one AnalyticsStartupListener, built
 * from the client and this strategy, to ForegroundTracker's listeners. The registered flag stops
 * later attaches from adding duplicates.
 */
package app.analytics.reporting

import analytics.core.AnalyticsClient
import analytics.core.AnalyticsEvent
import android.os.Handler as MessageHandler

class StartupReportStrategy : ReportingStrategy {

    var handler: MessageHandler? = null

    var registered = false

    override fun onAttach(analytics: AnalyticsClient) {
        if (!registered) {
            registered = true
            val startupListener = AnalyticsStartupListener(analytics, this)
            ForegroundTracker.listeners.add(
                startupListener
            )
        }
    }

    override fun shouldReport(): Boolean = false

    override fun onEvent(event: AnalyticsEvent) {
    }

    override fun reset() {
    }
    override fun onDetach() {
    }


}
