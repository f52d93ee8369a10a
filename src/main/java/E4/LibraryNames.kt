package E4
// WorkManager (androidx.work) library API under the names the app's files use.

typealias a_2 = androidx.work.Configuration
typealias c_2 = androidx.work.Constraints.ContentUriTrigger
typealias t_2 = androidx.work.WorkRequest

// Callers build c_2 with the arguments in (isTriggeredForDescendants, uri) order.
fun c_2(isTriggeredForDescendants: Boolean, uri: android.net.Uri): androidx.work.Constraints.ContentUriTrigger =
    androidx.work.Constraints.ContentUriTrigger(uri, isTriggeredForDescendants)

/** WorkManager's own check of the content-uri-trigger worker limit (EnqueueUtils, library-internal). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun checkContentUriTriggerWorkerLimits(workDatabase: androidx.work.impl.WorkDatabase, configuration: androidx.work.Configuration, continuation: androidx.work.impl.WorkContinuationImpl) =
    androidx.work.impl.utils.checkContentUriTriggerWorkerLimits(workDatabase, configuration, continuation)
