package workimpl
// WorkManager (androidx.work) library internals under the names the app's files use; their members
// are package-private in the library, so these hold what app/dispatch/DispatchTask.java reads.

/** WorkManager's SerialExecutorImpl: runs its tasks one at a time; [lock] guards the queue, scheduleNext starts the next task. */
abstract class SerialQueue {
    @JvmField val lock = Any()

    abstract fun scheduleNext()
}

/** WorkManager's WorkForegroundUpdater: the worker's foreground updater and the executor its updates run on. */
class ForegroundUpdater(
    @JvmField val updater: androidx.work.ForegroundUpdater,
    @JvmField val executor: java.util.concurrent.ExecutorService,
)

/**
 * WorkManager's WorkForegroundRunnable: before an important worker runs, its foreground details are
 * handed to [updater]; [future] completes when that is done (DispatchTask kind 4).
 */
class ForegroundStep(
    @JvmField val context: android.content.Context,
    @JvmField val spec: androidx.work.impl.model.WorkSpec,
    @JvmField val worker: androidx.work.ListenableWorker,
    @JvmField val updater: ForegroundUpdater,
) {
    @JvmField val future = futures.SettableResult()

    companion object {
        @JvmField val TAG: String = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable")
    }
}
