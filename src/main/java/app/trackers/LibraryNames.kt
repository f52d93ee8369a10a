package app.trackers
// WorkManager (androidx.work) library API under the names the app's files use.

typealias Trackers = androidx.work.impl.constraints.trackers.Trackers
