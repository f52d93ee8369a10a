package app.result

import android.content.Context
import app.LazyHolder
import com.google.android.gms.maps.model.LatLng
import location.LocationApi

/**
 * Forwards every call to the service its factory builds.
 */
class LocationPermission : LazyHolder<LocationApi>(), LocationApi {
    override fun hasPermission(context: Context): Boolean = holder.value!!.hasPermission(context)

    override suspend fun requestLocation(priority: LocationPriority): LocationResult =
        holder.value!!.requestLocation(priority)

    override suspend fun getLastLocation(): LocationResult = holder.value!!.getLastLocation()

    override suspend fun getLatLngByName(name: String): LatLng? = holder.value!!.getLatLngByName(name)

    override fun getDefaultLatLng(): LatLng = holder.value!!.getDefaultLatLng()
}
