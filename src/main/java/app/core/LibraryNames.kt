package app.core
// WorkManager (androidx.work) library API under the names the app's files use.

typealias WorkSpec = androidx.work.impl.model.WorkSpec
