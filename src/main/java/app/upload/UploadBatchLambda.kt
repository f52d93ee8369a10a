package app.upload

import analytics.core.AnalyticsClient
import app.logging.AppLogger
import config.SettingsApi
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The uploader's upload loop: on each flush request, sends every closed event file (oldest first)
 * to the report endpoint and deletes the ones the endpoint took; a failed upload is only logged, and
 * its file waits for the next flush.
 */
class UploadBatchLambda(private val uploader: LogUploader, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (request in uploader.pendingChannel) {
            runCatching { uploadFiles(uploader.config) }.exceptionOrNull()?.let {
                AppLogger.log(6, "uploadFilesByBatch catch exception: $it")
            }
        }
    }

    private suspend fun uploadFiles(client: AnalyticsClient) {
        val directory = client.pipeline.fileState.directory as File
        val files = directory.listFiles { file -> file.isFile && !file.name.endsWith(".tmp") }.orEmpty()
        for (file in files.sortedBy { it.lastModified() }) {
            val events = file.readText(Charsets.UTF_8)
            if (events.isEmpty() || SettingsApi.report(client, events)) {
                file.delete()
            }
        }
    }
}
