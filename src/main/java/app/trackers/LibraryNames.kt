package app.trackers
// WorkManager (androidx.work) library API under the names the app's files use.

typealias Trackers = androidx.work.impl.constraints.trackers.Trackers

/** WorkManager's constraint trackers set one by one (AppUtil.createWorkManager), then made into [Trackers] once. */
class TrackerSet {
    lateinit var chargingTracker: androidx.work.impl.constraints.trackers.ConstraintTracker<Boolean>
    lateinit var batteryTracker: androidx.work.impl.constraints.trackers.ConstraintTracker<Boolean>
    lateinit var networkTracker: androidx.work.impl.constraints.trackers.ConstraintTracker<androidx.work.impl.constraints.NetworkState>
    lateinit var storageTracker: androidx.work.impl.constraints.trackers.ConstraintTracker<Boolean>
    private var built: Trackers? = null

    fun build(context: android.content.Context, taskExecutor: androidx.work.impl.utils.taskexecutor.TaskExecutor): Trackers =
        built ?: Trackers(
            context, taskExecutor, chargingTracker,
            batteryTracker as androidx.work.impl.constraints.trackers.BatteryNotLowTracker, networkTracker, storageTracker,
        ).also { built = it }
}

fun Trackers() = TrackerSet()
