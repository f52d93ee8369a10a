package app.constraints
// WorkManager (androidx.work) library API under the names the app's files use.

typealias ConstraintsTracker = androidx.work.impl.constraints.WorkConstraintsTracker
typealias NetworkStateTracker = androidx.work.impl.constraints.trackers.ConstraintTracker<androidx.work.impl.constraints.NetworkState>

/** The network tracker on API 24 and above (NetworkStateTracker24, internal to WorkManager): connectivity callbacks. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun NetworkCallbackTracker(context: android.content.Context, taskExecutor: androidx.work.impl.utils.taskexecutor.TaskExecutor): NetworkStateTracker =
    androidx.work.impl.constraints.trackers.NetworkStateTracker24(context, taskExecutor)

/** The network tracker below API 24 (NetworkStateTrackerPre24, internal to WorkManager): connectivity broadcasts. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun NetworkBroadcastTracker(context: android.content.Context, taskExecutor: androidx.work.impl.utils.taskexecutor.TaskExecutor): NetworkStateTracker =
    androidx.work.impl.constraints.trackers.NetworkStateTrackerPre24(context, taskExecutor)

/** WorkManager's boolean trackers by kind: 0 battery charging, 1 battery not low, 2 storage not low. */
fun StateTracker(
    context: android.content.Context,
    taskExecutor: androidx.work.impl.utils.taskexecutor.TaskExecutor,
    kind: Int,
): androidx.work.impl.constraints.trackers.ConstraintTracker<Boolean> = when (kind) {
    0 -> androidx.work.impl.constraints.trackers.BatteryChargingTracker(context, taskExecutor)
    1 -> androidx.work.impl.constraints.trackers.BatteryNotLowTracker(context, taskExecutor)
    else -> androidx.work.impl.constraints.trackers.StorageNotLowTracker(context, taskExecutor)
}
