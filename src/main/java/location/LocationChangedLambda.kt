package location

import app.result.LocationEvent
import app.result.LocationResult

private val EMPTY_STRING = ""

internal fun locationChangedLambda(service: LocationService, it: LocationResult) {
    // A null value is sent as an empty string, so the map never holds null.
    service.dispatch(
        LocationEvent.LOCATION_CHANGED,
        mapOf("location" to (it.info ?: EMPTY_STRING))
    )
}
