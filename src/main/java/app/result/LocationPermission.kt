/*
 * Implements LocationApi by handing each call to the LocationApi in the inherited holder, and adds
 * three alias methods for the map picker that route through those same overrides. Each call
 * dereferences holder.value with !!, so any call made while the holder is empty throws
 * NullPointerException.
 */
package app.result

import android.content.Context
import app.LazyHolder
import com.dortefen.service.api.location.PlaceInfo
import com.google.android.gms.maps.model.LatLng
import location.LocationApi

/**
 * Forwards every call to the service its factory builds.
 */
class LocationPermission : LazyHolder<LocationApi>(), LocationApi {
    /**
     * Reads holder.value on every call and caches nothing, so each call goes to whatever the
     * holder holds at that moment.
     */
    override fun hasPermission(context: Context): Boolean = holder.value!!.hasPermission(context)

    override suspend fun requestLocation(priority: LocationPriority): LocationResult =
        holder.value!!.requestLocation(priority)

    override suspend fun getLastLocation(): LocationResult = holder.value!!.getLastLocation()

    override suspend fun getLatLngByName(name: String): LatLng? = holder.value!!.getLatLngByName(name)

    override fun getDefaultLatLng(): LatLng = holder.value!!.getDefaultLatLng()

    override suspend fun searchNearbyPlaces(latLng: LatLng, max: Int?): List<PlaceInfo>? =
        holder.value!!.searchNearbyPlaces(latLng, max)

    override suspend fun searchPlacesByText(latLng: LatLng, query: String, max: Int?): List<PlaceInfo>? =
        holder.value!!.searchPlacesByText(latLng, query, max)

    /** The map picker's names (app/map2/MapLocationRepository, NearbyPlaceSearch) for the calls above. */
    suspend fun getLocation(priority: LocationPriority): LocationResult = requestLocation(priority)

    /**
     * The aliases call the overrides, not the holder, so a change to the forwarding above applies
     * to them too.
     */
    suspend fun getNearbyPlaces(latLng: LatLng, max: Int?): List<PlaceInfo>? = searchNearbyPlaces(latLng, max)

    suspend fun findNearby(latLng: LatLng, query: String, max: Int?): List<PlaceInfo>? = searchPlacesByText(latLng, query, max)
}
