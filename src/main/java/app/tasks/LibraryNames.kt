package app.tasks
// Play services tasks API under the names the app's files use.

typealias CompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
typealias CancelSignal = com.google.android.gms.tasks.CancellationToken

/** OkHttp's shared task runner. */
object TaskScheduler {
    @JvmStatic val shared: okhttp3.internal.concurrent.TaskRunner get() = okhttp3.internal.concurrent.TaskRunner.INSTANCE
}

// The keyed tasks MapEventHandler kind 10 starts for new keys and cancels for keys gone (written from its calls).

/** A task's key. */
data class TaskKey(val name: String)

/** The tasks running, by key. */
class TaskRegistry {
    val tasks = kotlinx.coroutines.flow.MutableStateFlow<Map<TaskKey, Any>>(emptyMap())
}

/** A started task: its [job] is cancelled when its key goes. */
class RunningTask(val job: kotlinx.coroutines.Job?)

/** The body launched for a new key: the task registers itself as running under [key]. */
fun TaskRunner(registry: TaskRegistry, key: TaskKey, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val job = coroutineContext[kotlinx.coroutines.Job]
    registry.tasks.value = registry.tasks.value + (key to RunningTask(job))
}

/** The log-file step app/logs/LogClearController hands to its writer's executor: kind 6 deletes the log files. */
class DeferredAction(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 6) (target as app.device.LogFileWriter).clear()
    }
}
