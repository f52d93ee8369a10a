/*
 * Groups an event's registered actions with the Job of its latest dispatch.
 */
package app.events2

import kotlinx.coroutines.Job

data class EventJob(
    val actions: MutableList<ActionJob> = mutableListOf(),
    var job: Job? = null
)
