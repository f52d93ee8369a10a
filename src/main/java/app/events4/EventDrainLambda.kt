@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.events4

import o1.F_2
import o1.j

class EventDrainLambda : suspend (F_2) -> Unit {
    // Waits for each event on the initial pass and runs every entry it carries, without end.
    override suspend fun invoke(scope: F_2) {
        // There is no break, so this loop ends only when one of its calls throws.
        while (true) {
            val event = scope.a(j.Initial)
            val callbacks = event.a
            for (callback in callbacks) {
                callback.a()
            }
        }
    }
}
