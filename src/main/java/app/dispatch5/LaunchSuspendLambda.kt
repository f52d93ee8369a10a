/*
 * Builds three ScopedAction values from the same target scope and scroller state, told apart only
 * by the indices 0, 1 and 2. It then passes them with the owner into a GetBox and runs that as the
 * block of withContext, so invoke suspends until GetBox finishes.
 */
package app.dispatch5

import i0.x_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchSuspendLambda(
    private val owner: TouchControl,
    private val target: CoroutineScope,
    private val scope: x_2<NoSiteState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {

        val layoutCoordinates = ScopedAction(target, scope, 0)
        val containerCoordinates = ScopedAction(target, scope, 1)
        val rootCoordinates = ScopedAction(target, scope, 2)

        // The owner's work runs on the main dispatcher.
        withContext(
            Dispatchers.Main,
            GetBox(
                owner,
                layoutCoordinates, containerCoordinates, rootCoordinates,
            )
        )
    }
}
