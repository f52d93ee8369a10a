package app.upload

import analytics.core.AnalyticsClient
import app.analytics.EventFileStore
import app.analytics.reporting.ForegroundListener
import app.analytics.reporting.ForegroundTracker
import app.analytics.reporting.ReportingStrategy
import config.SettingsApi
import java.io.File
import kotlinx.coroutines.channels.Channel

/**
 * The analytics client's uploader: [eventChannel] takes the tracked events (and [FLUSH_MARKER]),
 * which [FlushCheckLambda] writes to the event files and checks against [flushPolicies];
 * [pendingChannel] (the [uploadChannel]) takes the flush requests, which [UploadFilesByBatchLambda]
 * answers with [uploadPendingFiles].
 */
class LogUploader(val config: AnalyticsClient, val flushPolicies: List<ReportingStrategy>) {
    var isAnalyticsRunning = false
    var eventChannel: Channel<Any> = Channel(Int.MAX_VALUE)
    var pendingChannel: Channel<Any> = Channel(Int.MAX_VALUE)

    /** The flush requests, under the name the upload loop reads. */
    val uploadChannel get() = pendingChannel

    /** What the upload loop reads of the client. */
    val state = UploadState(config)

    /**
     * Sends every closed event file (oldest first) to the report endpoint and deletes the ones the
     * endpoint took; a file that fails waits for the next flush.
     */
    suspend fun uploadPendingFiles() {
        val directory = config.pipeline.fileState.directory as File
        val files = directory.listFiles { file -> file.isFile && !file.name.endsWith(".tmp") }.orEmpty()
        for (file in files.sortedBy { it.lastModified() }) {
            val events = file.readText(Charsets.UTF_8)
            if (events.isEmpty() || SettingsApi.report(config, events)) {
                file.delete()
            }
        }
    }

    companion object {
        /** Sent in place of an event to flush now. */
        val FLUSH_MARKER = Any()
    }
}

/**
 * The client's file dispatcher and event store, and whether the app has gone to the background
 * (its last activity stopped; cleared when one starts again), when uploads wait.
 */
class UploadState(client: AnalyticsClient) : ForegroundListener {
    val dispatcher = client.ioDispatcher
    val store = client.pipeline
    var inBackground = false

    init {
        ForegroundTracker.listeners.add(this)
    }

    override fun onForeground() {
        inBackground = false
    }

    override fun onBackground() {
        inBackground = true
    }
}

/** Runs [action] on the event store while holding its lock. */
suspend fun EventFileStore.execute(action: () -> Any?) = awaitThenRun(action)
