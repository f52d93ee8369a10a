package workimpl
// WorkManager (androidx.work) library API under the names the app's files use.

typealias ForegroundStep = androidx.work.impl.utils.WorkForegroundRunnable
typealias SerialQueue = androidx.work.impl.utils.SerialExecutorImpl
