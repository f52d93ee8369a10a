package app.result

/**
 * How a location call ended; [code] names the outcome ("0" for [Success]).
 */
abstract class LocationStatus(val code: Any?) {
    companion object {
        /** [app.result.Success.INSTANCE], as LocationStatus.Success. */
        @JvmStatic val Success: LocationStatus get() = app.result.Success.INSTANCE
    }
}
