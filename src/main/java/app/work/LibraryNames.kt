package app.work
// WorkManager (androidx.work) library API under the names the app's files use.

typealias WorkConfiguration = androidx.work.Configuration
typealias WorkManagerCore = androidx.work.impl.WorkManagerImpl

// An object rather than a typealias: app/work/constraints/ConstraintsTrackers.kt imports app.work.Logger.tagWithPrefix.
object Logger {
    @JvmStatic
    fun get(): androidx.work.Logger = androidx.work.Logger.get()

    @JvmStatic
    fun tagWithPrefix(tag: String): String = androidx.work.Logger.tagWithPrefix(tag)
}

/** A running piece of work a cancellation handler stops (NotificationActionFunction kind 3). */
interface CancellableWorker<T> {
    fun cancel()
}
