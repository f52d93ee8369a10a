package location

import android.content.Context
import app.result.LocationPriority
import app.result.LocationResult
import com.dortefen.service.api.location.PlaceInfo
import com.google.android.gms.maps.model.LatLng

/**
 * The device location service: permission, fresh and last known fixes, and city name lookup.
 */
interface LocationApi {
    /** True when fine or coarse location permission is granted. */
    fun hasPermission(context: Context): Boolean

    /** Asks the fused provider for one fresh fix at [priority]. */
    suspend fun requestLocation(priority: LocationPriority): LocationResult

    /** The last known fix; Success with null info when the device has none cached. */
    suspend fun getLastLocation(): LocationResult

    /** The coordinates of a place name from the Geocoder; null when it can't be found. */
    suspend fun getLatLngByName(name: String): LatLng?

    /** Where maps start when no fix is known. */
    fun getDefaultLatLng(): LatLng

    /** Places around [latLng], at most [max] of them; null when the search failed. */
    suspend fun searchNearbyPlaces(latLng: LatLng, max: Int?): List<PlaceInfo>?

    /** Places matching [query] near [latLng], at most [max] of them; null when the search failed. */
    suspend fun searchPlacesByText(latLng: LatLng, query: String, max: Int?): List<PlaceInfo>?
}
