package work
// WorkManager (androidx.work) library API under the names the app's files use.

typealias WorkSpecId = androidx.work.impl.model.WorkGenerationalId
typealias ForegroundDetails = androidx.work.ForegroundInfo
typealias WorkLog = androidx.work.Logger
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry

object MiscUtils {
    /** The page's loading indicator (state.LoadingViews.LoadingOverlay). */
    @JvmStatic fun loadingIndicator(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        state.LoadingViews.LoadingOverlay(modifier, composer, changed, defaults)
}
