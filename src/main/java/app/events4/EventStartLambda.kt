/*
 * Passes a new EventDrainLambda to the given scope's u0 call.
 */
package app.events4

import o1.H_2

class EventStartLambda : suspend (H_2) -> Unit {
    override suspend fun invoke(scope: H_2) {
        scope.u0(EventDrainLambda())
    }
}
