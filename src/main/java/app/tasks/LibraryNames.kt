package app.tasks
// Play services tasks API under the names the app's files use.

typealias CompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
typealias CancelSignal = com.google.android.gms.tasks.CancellationToken

/** OkHttp's shared task runner. */
object TaskScheduler {
    @JvmStatic val shared: okhttp3.internal.concurrent.TaskRunner get() = okhttp3.internal.concurrent.TaskRunner.INSTANCE
}
