package app.systemjob
// WorkManager (androidx.work) library API under the names the app's files use.

typealias JobServiceScheduler = androidx.work.impl.background.systemjob.SystemJobScheduler
