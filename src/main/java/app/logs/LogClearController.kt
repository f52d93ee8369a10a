/*
 * Sends log flush and clear requests to the LogFileWriter's executor, and tracks the resumed
 * activity so a clear can be confirmed with a toast. The lifecycle callbacks set currentActivity
 * on resume and null it on pause, and clear() reads it.
 */
package app.logs

import app.dispatch5.MultiLambda

import app.dispatch2.DispatchTask

import app.dispatch7.LogClearHandler
import app.dispatch7.LogFlushHandler

import app.tasks.DeferredAction

import app.device.LogFileWriter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

class LogClearController(
    val worker: LogFileWriter,
) : LogFlushHandler, LogClearHandler, Application.ActivityLifecycleCallbacks {

    val mainHandler = Handler(Looper.getMainLooper())

    // The resumed activity, used to show the toast after clearing
    var currentActivity: Activity? = null

    override fun flushLogs() {
        var multiLambda = MultiLambda(this, 22)
        // The flush runs on the writer's executor rather than the calling thread, and the task
        // carries this controller inside MultiLambda.
        var dispatchTask = DispatchTask(7, worker, multiLambda)
        worker.executor.execute(dispatchTask)
    }

    override fun clear() {
        var deferredAction = DeferredAction(worker, 6)
        worker.executor.execute(deferredAction)

        // With no resumed activity there is no toast, but the clear task is already queued; the
        // toast can appear before that task has run.
        val activity = currentActivity ?: return
        Toast.makeText(activity, "Logs are cleared!", Toast.LENGTH_SHORT).show()
    }

    // region implements ActivityLifecycleCallbacks:

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) {
        // Clearing on pause keeps toasts off activities that have left the foreground.
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bunlde: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit

    // endregion
}
