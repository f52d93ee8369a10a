package app.result

import com.dortefen.service.api.location.LocationInfo

/**
 * What a location call returns: its [status] and the fix in [info], null when no fix is known.
 */
data class LocationResult(val status: LocationStatus, val info: LocationInfo? = null)
