package app.launch
// WorkManager (androidx.work) library API under the names the app's files use.

typealias WorkLauncher = androidx.work.impl.WorkLauncherImpl
