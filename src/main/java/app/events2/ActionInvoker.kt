package app.events2

import app.AppServices
import kotlinx.coroutines.CoroutineScope

class ActionInvoker(
    private val scope: CoroutineScope,
    private val actionJob: ActionJob,
    private val payload: Map<String, Any?>
) {

    suspend fun invoke() {
        // runCatching catches any Throwable from the action, so by default a failing action ends
        // without reaching its parent scope.
        val failure = runCatching { actionJob.action(payload) }.exceptionOrNull()

        // Failures are swallowed unless the checker asks for them to be rethrown.
        if (failure != null && AppServices.permissionChecker.isEnabled()) {
            throw failure
        }
    }
}
