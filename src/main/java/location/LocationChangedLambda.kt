/*
 * Sends a LOCATION_CHANGED event carrying the result's info under the key "location", or an empty
 * string when info is null; a wrapper exposes this as a coroutine block.
 */
package location

import app.result.LocationEvent
import app.result.LocationResult

private val EMPTY_STRING = ""

internal fun locationChangedLambda(service: LocationService, it: LocationResult) {
    service.dispatch(
        LocationEvent.LOCATION_CHANGED,
        mapOf("location" to (it.info ?: EMPTY_STRING))
    )
}

/** [locationChangedLambda] as the coroutine block app/dispatch9/LambdaDispatcher kind 4 launches. */
@Suppress("UNUSED_PARAMETER")
fun LocationChangedLambda(service: LocationService, result: LocationResult, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { locationChangedLambda(service, result) }
