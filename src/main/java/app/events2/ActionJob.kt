/*
 * Pairs an event action with the Job that runs it, so the run can be cancelled.
 */
package app.events2

import kotlinx.coroutines.Job

data class ActionJob(
    val action: suspend (p: Map<String, Any?>) -> Unit,
    var job: Job? = null
)
