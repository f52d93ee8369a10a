package app.router

import androidx.navigation.NavHostController
import app.map2.StateResetObserver

class BackDataLoader(private val scope: NavHostController) {
    suspend fun load() {
        // Each call to load creates a fresh StateResetObserver.
        val observer = StateResetObserver()
        // As app.map2.MapEventCollector kind 1: removing first makes the re-added observer catch
        // up to the current entry's state again.
        scope.currentBackStackEntryFlow.collect { entry ->
            entry.lifecycle.removeObserver(observer)
            entry.lifecycle.addObserver(observer)
        }
    }
}
