package app.upload

import analytics.core.AnalyticsClient
import app.analytics.reporting.ReportingStrategy
import kotlinx.coroutines.channels.Channel

/**
 * The analytics client's uploader: [eventChannel] takes the tracked events (and [FLUSH_MARKER]),
 * which [FlushCheckLambda] writes to the event files and checks against [flushPolicies];
 * [pendingChannel] takes the flush requests, which [UploadBatchLambda] answers by sending the
 * closed event files.
 */
class LogUploader(val config: AnalyticsClient, val flushPolicies: List<ReportingStrategy>) {
    var isAnalyticsRunning = false
    var eventChannel: Channel<Any> = Channel(Int.MAX_VALUE)
    var pendingChannel: Channel<Any> = Channel(Int.MAX_VALUE)

    companion object {
        /** Sent in place of an event to flush now. */
        val FLUSH_MARKER = Any()
    }
}
