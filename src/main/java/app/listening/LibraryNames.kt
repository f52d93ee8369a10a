package app.listening
// WorkManager (androidx.work) library API under the names the app's files use.

import androidx.work.impl.constraints.listen

object ConstraintListening {
    @JvmStatic
    fun listen(
        tracker: androidx.work.impl.constraints.WorkConstraintsTracker,
        spec: androidx.work.impl.model.WorkSpec,
        dispatcher: kotlinx.coroutines.CoroutineDispatcher,
        listener: androidx.work.impl.constraints.OnConstraintsStateChangedListener,
    ): kotlinx.coroutines.Job = tracker.listen(spec, dispatcher, listener)
}
