package app.jobs
// WorkManager (androidx.work) library API under the names the app's files use.

typealias FailureResult = androidx.work.ListenableWorker.Result.Failure
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
typealias WorkData = androidx.work.Data

/** The suspend block that reads [source]'s value (TaskLambda kind 5 launches it). */
fun i_2(source: oj.d_2, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { source.a() }
