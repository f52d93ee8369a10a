package app.result

/** Events the location service dispatches. */
enum class LocationEvent {
    LOCATION_CHANGED,
}
