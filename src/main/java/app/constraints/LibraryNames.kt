package app.constraints
// WorkManager (androidx.work) library API under the names the app's files use.

typealias ConstraintsTracker = androidx.work.impl.constraints.WorkConstraintsTracker
typealias NetworkStateTracker = androidx.work.impl.constraints.trackers.ConstraintTracker<androidx.work.impl.constraints.NetworkState>
