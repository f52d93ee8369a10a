package app.router

import android.app.Activity
import app.di.DispatchingFlow
import androidx.navigation.NavHostController
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

object RouterState {
    /**
     * Suspends until a nav controller and its activity are stored and both are still reachable.
     */
    suspend fun awaitState(): Pair<NavHostController, Activity> {
        // The stored pair (DispatchingFlow 3 drops nulls), resolved by DispatchingCollector 2 (null
        // while either side is gone), and the first one resolved (DispatchingFlow 3 again).
        val resolved = TaskDispatcher(DispatchingFlow(state, 3), 0)
        @Suppress("UNCHECKED_CAST")
        return DispatchingFlow(resolved, 3).first() as Pair<NavHostController, Activity>
    }

    /**
     * Holds null until NavControllerBinder stores its pair of scope and activity.
     */
    val state: MutableStateFlow<Pair<WeakReference<NavHostController>, WeakReference<Activity>>?> =
        MutableStateFlow(null)

}
