package app.router

import Pk.d0_2
import Pk.n0_2
import app.di.DispatchingFlow

object RouterState {
    suspend fun awaitState(): Any? {
        return d0_2.k(DispatchingFlow(TaskDispatcher(DispatchingFlow(state, 3), 0), 3))
    }

    /**
     * Holds null until NavControllerBinder stores its pair of scope and activity.
     */
    val state: n0_2<Any?> = d0_2.c(null)

}
