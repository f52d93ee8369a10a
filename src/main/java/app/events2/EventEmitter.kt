/*
 * Holds the actions registered under each event key and runs them on the main dispatcher when an
 * event is dispatched, through EventJobLauncher and ActionInvoker.
 */
package app.events2

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class EventEmitter : EventRegistry {
    private val eventJobs = hashMapOf<Any, EventJob>()
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun register(key: Any, action: suspend (Map<String, Any?>) -> Unit) {
        val eventJob = eventJobs.getOrPut(key) { EventJob() }
        eventJob.actions.add(ActionJob(action))
    }

    override fun unregister(key: Any, action: suspend (Map<String, Any?>) -> Unit) {
        val eventJob = eventJobs[key] ?: return
        // Actions are matched by equality, so every registration of the same lambda is cancelled
        // and removed.
        val currentActionJobs = eventJob.actions.filter { it.action == action }

        for (actionJob in currentActionJobs) {
            actionJob.job?.cancel()
            eventJobs[key]?.actions?.remove(actionJob)
        }
    }

    fun dispatch(event: Enum<*>, payload: Map<String, Any?>) {
        val eventJob = eventJobs[event] ?: return
        // Cancelling the previous run of this event also stops its still-running actions, because
        // they are child coroutines of that job.
        eventJob.job?.cancel()
        AppServices.cityNavigator.log("WBEventEmitter", null) { "$event" }
        eventJob.job = scope.launch {
            EventJobLauncher(
                scope = this,
                eventJob = eventJob,
                payload = payload
            ).start()
        }
    }
}
