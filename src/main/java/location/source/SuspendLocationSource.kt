package location.source

import app.events2.EventSource

/**
 * Suspending location source
 */
interface SuspendLocationSource : EventSource {
    suspend fun startUpdates()
    /**
     * The result is untyped; callers must cast it themselves.
     */
    suspend fun fetchLocation(): Any?
}
