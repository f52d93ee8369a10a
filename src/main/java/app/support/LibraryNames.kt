package app.support
// WorkManager (androidx.work) library API under the names the app's files use.

typealias TaskExecutorImpl = androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
