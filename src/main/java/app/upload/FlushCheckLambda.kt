package app.upload

import analytics.core.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The uploader's event loop: writes each tracked event to the event files, tells the flush
 * policies, and flushes (asks the upload loop for an upload) when one of them says so or
 * a [LogUploader.FLUSH_MARKER] comes.
 */
class FlushCheckLambda(private val uploader: LogUploader, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in uploader.eventChannel) {
            if (item === LogUploader.FLUSH_MARKER) {
                flush()
                continue
            }
            val event = item as AnalyticsEvent
            uploader.config.pipeline.saveEvents(event.serialize())
            uploader.flushPolicies.forEach { it.onEvent(event) }
            // Every policy is asked, so each one sees the event.
            if (uploader.flushPolicies.filter { it.shouldReport() }.isNotEmpty()) {
                flush()
                uploader.flushPolicies.forEach { it.reset() }
            }
        }
    }

    private suspend fun flush() {
        // The upload loop closes the current file before it uploads.
        uploader.pendingChannel.send(LogUploader.FLUSH_MARKER)
    }
}
