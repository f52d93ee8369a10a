package app.greedy
// WorkManager (androidx.work) library API under the names the app's files use.

typealias InProcessScheduler = androidx.work.impl.background.greedy.GreedyScheduler

/** The in-process scheduler over trackers set one by one. */
fun InProcessScheduler(
    context: android.content.Context,
    configuration: androidx.work.Configuration,
    trackers: app.trackers.TrackerSet,
    processor: androidx.work.impl.Processor,
    launcher: androidx.work.impl.WorkLauncher,
    taskExecutor: androidx.work.impl.utils.taskexecutor.TaskExecutor,
) = InProcessScheduler(context, configuration, trackers.build(context, taskExecutor), processor, launcher, taskExecutor)
