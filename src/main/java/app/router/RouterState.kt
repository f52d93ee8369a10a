package app.router

import android.app.Activity
import androidx.navigation.NavHostController
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object RouterState {
    /**
     * Suspends until a nav controller and its activity are stored and both are still reachable.
     */
    suspend fun awaitState(): Pair<NavHostController, Activity> {
        return state.filterNotNull().map { (controller, activity) ->
            val navController = controller.get()
            val host = activity.get()
            if (navController != null && host != null) Pair(navController, host) else null
        }.filterNotNull().first()
    }

    /**
     * Holds null until NavControllerBinder stores its pair of scope and activity.
     */
    val state: MutableStateFlow<Pair<WeakReference<NavHostController>, WeakReference<Activity>>?> =
        MutableStateFlow(null)

}
