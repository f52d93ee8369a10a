/*
 * Receives fused location updates and turns the first delivery into a single LocationResult:
 * Success with converted info when a location is present, Failure otherwise. Either way it
 * unregisters itself and sets the completed flag, so later callbacks return early.
 */
package location

import android.location.Location
import android.util.Log
import app.dispatch9.LambdaDispatcher
import app.result.Failure
import app.result.LocationResult
import app.result.Success
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import kotlin.jvm.internal.Ref

/**
 * Internal callback for location updates
 */
internal class LocationUpdateCallback(
    private val completed: Ref.BooleanRef,
    private val service: LocationService,
    private val resultCallback: LambdaDispatcher
) : LocationCallback() {

    /**
     * Availability changes are only logged; they neither complete the request nor unregister.
     */
    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        Log.d("WBLocationImpl", "onLocationAvailability: ${locationAvailability.isLocationAvailable}")
    }

    override fun onLocationResult(result: com.google.android.gms.location.LocationResult) {
        if (completed.element) return

        val location: Location? = result.lastLocation
        // Updates are removed before the null check, so a null location still ends the
        // subscription rather than waiting for another fix.
        service.fusedLocationClient.value.removeLocationUpdates(this)

        if (location != null) {
            completed.element = true
            val locationInfo = service.toLocationInfo(location)
            resultCallback.invoke(
                LocationResult(
                    Success.INSTANCE,
                    locationInfo
                )
            )
        } else {
            completed.element = true
            resultCallback.invoke(
                LocationResult(
                    Failure("Location is null")
                )
            )
        }
    }
}
