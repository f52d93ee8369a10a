package location

import android.content.Context
import app.AppServices
import com.dortefen.service.api.location.LocationInfo

/**
 * The location fetch under the name the RN city selector calls (app/cityselect/CurrentLocationLambda):
 * the app's location service's last known fix (as app/chat/startup/GeolocationSuspend reads it), null
 * without permission, with the location switch off, or with no fix.
 */
object ParcelWriter {
    @JvmStatic
    suspend fun fetchLocation(context: Context?): LocationInfo? = AppServices.locationPermission.getLastLocation().info
}
