package app.router

import e4.G_2
import app.map2.MapEventCollector
import app.map2.StateResetObserver

class BackDataLoader(private val scope: G_2) {
    suspend fun load() {
        // Each call to load creates a fresh StateResetObserver.
        val observer = StateResetObserver()
        scope.D.X.b(MapEventCollector(observer,1))
    }
}
