package F4
// WorkManager (androidx.work) library API under the names the app's files use.

typealias l_2 = androidx.work.impl.WorkContinuationImpl
