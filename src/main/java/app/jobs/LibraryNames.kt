package app.jobs
// WorkManager (androidx.work) library API under the names the app's files use.

typealias FailureResult = androidx.work.ListenableWorker.Result.Failure
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
typealias WorkData = androidx.work.Data
