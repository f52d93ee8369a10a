package app.result

import com.dortefen.service.api.location.LocationInfo

/**
 * What a location call returns: its [status] and the fix in [info], null when no fix is known.
 */
data class LocationResult(val status: LocationStatus, val info: LocationInfo? = null) {
    /** A provider's result: the fix in [location], or the [error] why there is none; neither: no fix known. */
    constructor(location: LocationInfo?, error: LocationStatus?) : this(error ?: app.result.Success.INSTANCE, location)

    /** The fix under the name the map picker's repository reads. */
    val locationInfo: LocationInfo? get() = info

    companion object {
        /** The success status, as the map picker's repository compares with it. */
        @JvmStatic
        val Success: LocationStatus get() = app.result.Success.INSTANCE
    }
}
