package work
// WorkManager (androidx.work) library API under the names the app's files use.

typealias WorkSpecId = androidx.work.impl.model.WorkGenerationalId
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry

object MiscUtils {
    /** The page's loading indicator (state.LoadingViews.LoadingOverlay). */
    @JvmStatic fun loadingIndicator(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        state.LoadingViews.LoadingOverlay(modifier, composer, changed, defaults)
}

/** WorkManager's Logger as the app's Java files call it: WorkLog.get().debug(tag, message). */
class WorkLog private constructor(private val logger: androidx.work.Logger) {
    fun debug(tag: String, message: String) = logger.debug(tag, message)

    companion object {
        @JvmStatic fun get(): WorkLog = WorkLog(androidx.work.Logger.get())
    }
}

/** Guava's MoreObjects.toStringHelper(instance): a description named by the instance's class. */
object Descriptions {
    @JvmStatic fun describe(instance: Any): text.DescriptionBuilder = text.DescriptionBuilder(instance.javaClass.simpleName)
}
