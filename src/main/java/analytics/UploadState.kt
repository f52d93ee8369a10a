/*
 * Runs as a suspending function of a coroutine scope and subscribes the queueing plugin to the
 * analytics client's AppState updates, delivered on the shared dispatcher to the plugin's
 * onAppStateUpdate method; the continuation argument is never read.
 */
package analytics

import analytics.core.AnalyticsClient
import analytics.core.AppState
import app.notify.AppDispatchers
import kotlinx.coroutines.CoroutineScope

/** Subscribes the queueing plugin to the client's state, so queued events replay once it runs. */
class UploadState(
    private val client: AnalyticsClient,
    private val plugin: QueuedEventPlugin,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused; all the work is this one subscribe call.
        client.getDispatcher().subscribe(
            plugin, AppState::class, true, AppDispatchers.shared,
            StateDispatchReference(
                2, plugin, QueuedEventPlugin::class.java, "onAppStateUpdate",
                "onAppStateUpdate(Lcom/dortefen/analytics/AppState;)V", 4, 1
            )
        )
    }
}
