/*
 * load collects the controller's back stack entry flow with a MapEventCollector over a new
 * StateResetObserver, suspending meanwhile.
 */
package app.router

import androidx.navigation.NavHostController
import app.map2.MapEventCollector
import app.map2.StateResetObserver

class BackDataLoader(private val scope: NavHostController) {
    suspend fun load() {
        val observer = StateResetObserver()
        scope.currentBackStackEntryFlow.collect(MapEventCollector(observer,1))
    }
}
