package app.router

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import app.executor3.CrashState

class BackDataLoader(private val scope: NavHostController) {
    suspend fun load() {
        // Each call to load creates a fresh observer. As app.map2.StateResetObserver() does, only
        // ON_RESUME clears the five transitions the router keeps in CrashState.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                CrashState.enterAnim = null
                CrashState.exitAnim = null
                CrashState.transition = null
                CrashState.navController = null
                CrashState.navState = null
            }
        }
        // As app.map2.MapEventCollector kind 1: removing first makes the re-added observer catch
        // up to the current entry's state again.
        scope.currentBackStackEntryFlow.collect { entry ->
            entry.lifecycle.removeObserver(observer)
            entry.lifecycle.addObserver(observer)
        }
    }
}
