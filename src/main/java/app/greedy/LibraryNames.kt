package app.greedy
// WorkManager (androidx.work) library API under the names the app's files use.

typealias InProcessScheduler = androidx.work.impl.background.greedy.GreedyScheduler
