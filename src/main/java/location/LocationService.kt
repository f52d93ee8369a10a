package location

import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.location.LocationManagerCompat
import app.AppServices
import app.chat.util2.TimeoutTask
import app.dispatch8.CallbackDispatcher
import app.dispatch9.LambdaDispatcher
import app.events2.EventEmitter
import app.result.LocationPriority
import app.result.LocationResult
import app.result.PermissionDenied
import app.result.ServiceDisabled
import com.dortefen.service.api.location.LocationInfo
import com.dortefen.service.api.location.PlaceInfo
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The location service over the fused provider. A fresh fix dispatches
 * [app.result.LocationEvent.LOCATION_CHANGED] to registered listeners.
 */
class LocationService(private val application: Application) : EventEmitter(), LocationApi {

    val fusedLocationClient: Lazy<FusedLocationProviderClient> = lazy {
        LocationServices.getFusedLocationProviderClient(application)
    }
    val timeoutMs = 10000L

    /** Google's provider: the permission check, the last known fix and the default position. */
    private val provider = PlayLocationService(application)

    override fun hasPermission(context: Context): Boolean = provider.hasLocationPermission(context)

    /**
     * Permission, then the system location switch, then the settings check; only then are updates
     * requested, and the first update, error or timeout completes the call.
     */
    override suspend fun requestLocation(priority: LocationPriority): LocationResult {
        if (!hasPermission(application)) return LocationResult(PermissionDenied.INSTANCE)
        val locationManager = application.getSystemService(LocationManager::class.java)!!
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) return LocationResult(ServiceDisabled.INSTANCE)
        val request = LocationRequest.Builder(priority.priority, 5000L).build()
        return suspendCancellableCoroutine { continuation ->
            val listener = ResumeOnceListener(Ref.BooleanRef(), continuation)
            val resultCallback = LambdaDispatcher(4, listener, this)
            LocationServices.getSettingsClient(application)
                .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .addOnSuccessListener { startUpdates(request, resultCallback) }
                // A failure that Play services can resolve answers ResolutionRequired (kind 6); the
                // one listener after it answers any other failure (the first answer wins).
                .addOnFailureListener(CallbackDispatcher(resultCallback, 6))
                .addOnFailureListener(CallbackDispatcher(resultCallback, 7))
        }
    }

    private fun startUpdates(request: LocationRequest, resultCallback: LambdaDispatcher) {
        val completed = Ref.BooleanRef()
        val callback = LocationUpdateCallback(completed, this, resultCallback)
        val handler = Handler(Looper.getMainLooper())
        val timeoutTask = TimeoutTask(completed, this, callback, resultCallback)
        handler.postDelayed(timeoutTask, timeoutMs)
        fusedLocationClient.value.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnSuccessListener { Log.d("WBLocationImpl", "requestLocationUpdates onSuccess") }
            .addOnFailureListener(LocationRequestErrorHandler(completed, handler, timeoutTask, this, callback, resultCallback))
    }

    /** The provider's last known fix: permission, then the system location switch, then the fused client. */
    override suspend fun getLastLocation(): LocationResult = provider.getLastLocation()

    /** Geocodes in the site's locale on the IO dispatcher, since the Geocoder blocks. */
    override suspend fun getLatLngByName(name: String): LatLng? {
        val locale = AppServices.siteDataSource.loadLocale()
        val geocoder = Geocoder(application, Locale(locale.language, locale.country))
        return withContext(Dispatchers.IO) { geocodeLambda(geocoder, name) }
    }

    override fun getDefaultLatLng(): LatLng = provider.getDefaultLatLng()

    override suspend fun searchNearbyPlaces(latLng: LatLng, max: Int?): List<PlaceInfo>? = provider.searchNearbyPlaces(latLng, max)

    override suspend fun searchPlacesByText(latLng: LatLng, query: String, max: Int?): List<PlaceInfo>? =
        provider.searchPlacesByText(latLng, query, max)

    fun toLocationInfo(location: Location): LocationInfo = provider.toLocationInfo(location)
}
