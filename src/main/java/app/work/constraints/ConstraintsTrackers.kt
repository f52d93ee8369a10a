/*
 * Watches the constraint trackers that apply to one WorkSpec and reports their combined state to a
 * listener whenever it changes. The work runs in its own scope on the given dispatcher, and
 * cancelling the returned Job stops the tracking.
 */
package app.work.constraints

import app.core.WorkSpec
import app.work.Logger.tagWithPrefix
import app.work.tracking.TrackedWorkSpecs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

val TAG: String = tagWithPrefix("WorkConstraintsTracker")

fun TrackedWorkSpecs.trackConstraints(
    workSpec: WorkSpec,
    coroutineDispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): Job {
    // This Job is the parent of the scope and is returned to the caller, who holds the only handle
    // for cancelling the collection.
    val supervisorJob = Job()
    val trackingScope = CoroutineScope(coroutineDispatcher + supervisorJob)
    trackingScope.launch {
        // Only trackers whose isConstrained accepts this workSpec are observed.
        val launchedConstraintsFlow = trackers
            .filter {
                it.isConstrained(workSpec)
            }.map {
                it.track()
            }

        // 合并各约束的状态，仅在状态变化时通知监听者
        combine(launchedConstraintsFlow) { states ->
            states.firstOrNull { it != ConstraintsState.Met } ?: ConstraintsState.Met
        }.distinctUntilChanged()
            .collect { listener.onConstraintsStateChanged(workSpec, it) }
    }
    return supervisorJob
}
