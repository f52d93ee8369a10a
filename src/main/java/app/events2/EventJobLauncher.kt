/*
 * Starts each registered action of an event in its own coroutine and hands the shared payload to
 * ActionInvoker.
 */
package app.events2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventJobLauncher(
    private val scope: CoroutineScope,
    private val eventJob: EventJob,
    private val payload: Map<String, Any?>
) {

    fun start() {
        // The actions run concurrently, and each ActionJob keeps its own job.
        eventJob.actions.forEach { actionJob ->
            actionJob.job = scope.launch {
                ActionInvoker(
                    scope = this,
                    actionJob = actionJob,
                    payload = payload
                ).invoke()
            }
        }
    }
}
