package locationapi

import android.content.Context
import com.dortefen.service.api.location.PlaceInfo
import com.google.android.gms.maps.model.LatLng

/** One source of device locations and places (PlayLocationService: Google's). */
interface LocationProvider {
    /** The coordinates of [address]; null when it can't be found. */
    suspend fun geocodeAddress(address: String): Any?

    /** The last known fix, or why there is none. */
    suspend fun getLastLocation(): LocationResult

    /** Where maps start when no fix is known. */
    fun getDefaultLatLng(): LatLng

    /** True when fine or coarse location permission is granted. */
    fun hasLocationPermission(context: Context): Boolean

    /** One fresh fix at [priority]. */
    suspend fun requestLocationUpdates(priority: LocationPriority): LocationResult

    /** Places around [lng], at most [radius] of them; null when the search failed. */
    suspend fun searchNearbyPlaces(lng: LatLng, radius: Int?): List<PlaceInfo>?

    /** Places matching [query] near [lng], at most [radius] of them; null when the search failed. */
    suspend fun searchPlacesByText(lng: LatLng, query: String, radius: Int?): List<PlaceInfo>?
}

/** How hard a fresh fix is asked for. */
enum class LocationPriority { High, Balanced, Low }

/** A location call's result: the app's own. */
typealias LocationResult = app.result.LocationResult

/** The location permission is not granted. */
val PermissionDenied: app.result.LocationStatus get() = app.result.PermissionDenied.INSTANCE

/** The system location switch is off. */
val ServiceDisabled: app.result.LocationStatus get() = app.result.ServiceDisabled.INSTANCE
