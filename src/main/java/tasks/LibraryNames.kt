package tasks

// Play services Tasks library API (com.google.android.gms.tasks) under the renamed names the app's files use.

typealias Task = com.google.android.gms.tasks.Task<Any?>
typealias PendingTask = com.google.android.gms.tasks.Task<Any?>
typealias SuccessContinuation = com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>
typealias TaskSuccessContinuation = com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>
typealias TaskContinuation = com.google.android.gms.tasks.Continuation<Any?, Any?>
typealias CancelListener = com.google.android.gms.tasks.OnCanceledListener
typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>
typealias TaskCompletion = com.google.android.gms.tasks.TaskCompletionSource<Any?>
typealias ResultSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
typealias CompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>

/** Starts [session] with [context] in the effect's scope (ok/feature/lambda/SwitchLambda kind 1). */
@Suppress("UNUSED_PARAMETER")
fun EffectStartTask(session: session.EffectSession, context: android.content.Context, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    session.start(context)
}

/**
 * WorkManager's foreground update runnable (kind 2): hands the worker's foreground details to the
 * worker's ForegroundUpdater and settles [result] with that update.
 */
class WorkRunnable(
    private val updater: workimpl.ForegroundUpdater,
    private val result: futures.SettableResult,
    private val id: java.util.UUID,
    private val details: androidx.work.ForegroundInfo,
    private val context: android.content.Context,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            result.setFuture(updater.updater.setForegroundAsync(context, id, details))
        } catch (t: Throwable) {
            result.setException(t)
        }
    }
}
