package app.post.ui
// WorkManager (androidx.work) library API under the names the app's files use.

typealias WorkTags = androidx.work.Logger

object WorkerFactory {
    // The factory is the one the worker parameters carry, with WorkManager's default fallback.
    @JvmStatic
    fun createWorker(
        context: android.content.Context,
        workerClassName: String,
        workerParameters: androidx.work.WorkerParameters,
    ): androidx.work.ListenableWorker? =
        workerParameters.workerFactory.createWorkerWithDefaultFallback(context, workerClassName, workerParameters)
}
