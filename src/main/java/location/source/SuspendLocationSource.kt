/*
 * Adds suspending start and fetch operations to an event registry.
 */
package location.source

import app.events2.EventRegistry

/**
 * Suspending location source
 */
interface SuspendLocationSource : EventRegistry {
    suspend fun startUpdates()
    suspend fun fetchLocation(): Any?
}
