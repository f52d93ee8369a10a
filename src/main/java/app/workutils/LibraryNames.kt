package app.workutils
// WorkManager (androidx.work) library API under the names the app's files use.

typealias ComponentToggle = androidx.work.impl.utils.PackageManagerHelper
typealias SerialExecutor = androidx.work.impl.utils.SerialExecutorImpl
