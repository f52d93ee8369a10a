/*
 * Coroutine block that just runs the owner's load, ignoring its scope.
 */
package app.status

import kotlinx.coroutines.CoroutineScope

class LoadingJob(private val owner: StatusController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(job: CoroutineScope) {
        owner.runLoad()
    }
}
