/*
 * Wraps a call that hands the resource provider to ReactUtils.dispatch in a suspend lambda over
 * CoroutineScope, and its invoke ignores the scope it is given.
 */
package app.ui2

import app.AppServices
import app.util5.ReactUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun dataLoadingTask() {
    ReactUtils.dispatch(AppServices.resourceProvider)
}

/** ScopeLauncher variant 5's coroutine: [dataLoadingTask]. */
@Suppress("UNUSED_PARAMETER")
internal class DataLoadingTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dataLoadingTask()
}
