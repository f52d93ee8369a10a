/*
 * Stand-in for Play services' fused location provider (the Google Play services process behind
 * FusedLocationProviderClient and SettingsClient), which no host here runs. It serves fixes from
 * the platform LocationManager, as the fused provider does from the device's GPS and network
 * providers: the last known fix, updates while a callback is registered, and the settings check
 * from the system location switch. Under Robolectric a fix arrives the way a device delivers one,
 * through the LocationManager (ShadowLocationManager.simulateLocation in a test; the start, when
 * its setting names one). Only the members the app calls are served.
 */
package locationprovider

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

object StandInLocationProvider {
    private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)

    /** The fused client over the LocationManager of the application that [context] gives. */
    @JvmStatic
    fun fusedClient(context: () -> Context): FusedLocationProviderClient =
        serve(FusedLocationProviderClient::class.java, FusedClient(context))

    /** The settings client over the system location switch of the application that [context] gives. */
    @JvmStatic
    fun settingsClient(context: () -> Context): SettingsClient =
        serve(SettingsClient::class.java, SettingsCheck(context))

    /** [type] answered by [target]'s public method of the same name and parameters. */
    private fun <T> serve(type: Class<T>, target: Any): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            val own = runCatching { target.javaClass.getMethod(method.name, *method.parameterTypes) }.getOrNull()
                ?: throw UnsupportedOperationException("${type.simpleName}.${method.name} is not served by the stand-in")
            own.invoke(target, *(args ?: emptyArray()))
        }
    )

    class FusedClient(private val context: () -> Context) {
        private val manager get() = context().getSystemService(LocationManager::class.java)!!
        private val listeners = HashMap<LocationCallback, LocationListener>()
        private val managers = HashMap<LocationListener, LocationManager>()

        /** The newest fix an enabled provider knows; null when none has one. */
        fun getLastLocation(): Task<Location?> = Tasks.forResult(lastFix())

        private fun lastFix(): Location? =
            PROVIDERS.filter { manager.isProviderEnabled(it) }.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }

        /**
         * Listens to the GPS and network providers on [looper] for [callback]; a known fix no
         * older than the request's maximum update age is delivered first, as the fused provider does.
         */
        fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
            removeLocationUpdates(callback)
            val manager = manager
            val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
            listeners[callback] = listener
            managers[listener] = manager
            val target = looper ?: Looper.myLooper() ?: Looper.getMainLooper()
            PROVIDERS.forEach { manager.requestLocationUpdates(it, request.intervalMillis, 0f, listener, target) }
            val maxAge = request.maxUpdateAgeMillis.takeIf { it >= 0 } ?: request.intervalMillis
            lastFix()?.takeIf { System.currentTimeMillis() - it.time <= maxAge }?.let { fix ->
                Handler(target).post { if (listeners[callback] === listener) listener.onLocationChanged(fix) }
            }
            return Tasks.forResult(null)
        }

        fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
            listeners.remove(callback)?.let { registered -> managers.remove(registered)?.removeUpdates(registered) }
            return Tasks.forResult(null)
        }
    }

    class SettingsCheck(private val context: () -> Context) {
        private val manager get() = context().getSystemService(LocationManager::class.java)!!

        /**
         * Succeeds while the system location switch is on; otherwise fails as Play services does,
         * with a resolution that opens the location settings.
         */
        fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
            if (LocationManagerCompat.isLocationEnabled(manager)) {
                val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                val states = LocationSettingsStates(gps, network, false, gps, network, false)
                return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, states)))
            }
            val settings = PendingIntent.getActivity(context(), 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
            return Tasks.forException(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, settings)))
        }
    }
}
