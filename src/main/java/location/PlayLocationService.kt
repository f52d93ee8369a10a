/*
 * Provides device location, geocoding and place search on top of Google Play services, the
 * platform Geocoder and the Places SDK. The two fix methods first check location permission and
 * whether location is turned on. They then turn Play services Task callbacks into coroutine
 * results, resuming each continuation at most once. Fused Location objects and Places results are
 * converted into the service's LocationInfo and PlaceInfo models by two shared mapper methods. The
 * fused and Places clients are built lazily on first use and then reused, and the locale from
 * AppServices.siteDataSource sets the geocoder language and the search region.
 */
package location

import base.BaseLocationService
import app.AppServices
import app.locale.api.getLocale
import locationapi.CoordinateSystem
import locationapi.LocationPriority
import locationapi.LocationProvider
import locationapi.LocationProviderType
import locationapi.LocationResult
import locationapi.LocationSource
import locationapi.PermissionDenied
import locationapi.ServiceDisabled
import util.LocationUtils

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.location.Location

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SearchByTextRequest
import com.google.android.libraries.places.api.net.SearchNearbyRequest
import com.dortefen.service.api.location.LocationInfo
import com.dortefen.service.api.location.PlaceInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import kotlin.coroutines.resume

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

/**
 * Implements LocationProvider for builds with Play services; each instance owns its own lazily
 * created fused-location and Places clients, bound to the application context.
 */
class PlayLocationService(private val application: Application) : BaseLocationService(), LocationProvider {

    /**
     * Built on the first fix request rather than at construction, so creating the service does not
     * touch Play services; the same client is used both to register and to remove location
     * callbacks.
     */
    private val fusedLocationClient: kotlin.Lazy<FusedLocationProviderClient> = lazy {
        LocationServices.getFusedLocationProviderClient(application)
    }
    /**
     * Upper bound, in milliseconds, on how long requestLocationUpdates waits for a fresh fix
     * before it gives up with an empty result.
     */
    private val timeoutMillis = 10000L
    /**
     * Places.createClient expects the Places SDK to be initialized already; being lazy, this only
     * runs when a search is first made.
     */
    private val placesClient: kotlin.Lazy<PlacesClient> = lazy {
        Places.createClient(application)
    }

    /**
     * Flattens a Places result into PlaceInfo. Each address field holds the long name of the first
     * component whose type list contains the given type tag, or null when there are no components
     * or none match.
     */
    fun toPlaceInfo(place: Place): PlaceInfo {
        // The whole component is kept rather than just its name, because country supplies both the
        // long name and the short name used as countryCode.
        val countryComponent =
            place.addressComponents?.asList()?.find { it.types.contains("country") }
        val administrativeAreaLevel1 =
            place.addressComponents?.asList()
                ?.find { it.types.contains("administrative_area_level_1") }?.name
        val administrativeAreaLevel2 =
            place.addressComponents?.asList()
                ?.find { it.types.contains("administrative_area_level_2") }?.name
        val administrativeAreaLevel3 =
            place.addressComponents?.asList()
                ?.find { it.types.contains("administrative_area_level_3") }?.name
        val administrativeAreaLevel4 =
            place.addressComponents?.asList()
                ?.find { it.types.contains("administrative_area_level_4") }?.name
        val administrativeAreaLevel5 =
            place.addressComponents?.asList()
                ?.find { it.types.contains("administrative_area_level_5") }?.name
        val administrativeAreaLevel6 =
            place.addressComponents?.asList()
                ?.find { it.types.contains("administrative_area_level_6") }?.name
        val administrativeAreaLevel7 =
            place.addressComponents?.asList()
                ?.find { it.types.contains("administrative_area_level_7") }?.name
        val locality = place.addressComponents?.asList()?.find { it.types.contains("locality") }?.name
        val postalTown =
            place.addressComponents?.asList()?.find { it.types.contains("postal_town") }?.name
        val sublocalityLevel1 =
            place.addressComponents?.asList()?.find { it.types.contains("sublocality_level_1") }?.name
        val sublocalityLevel2 =
            place.addressComponents?.asList()?.find { it.types.contains("sublocality_level_2") }?.name
        val sublocalityLevel3 =
            place.addressComponents?.asList()?.find { it.types.contains("sublocality_level_3") }?.name
        val sublocalityLevel4 =
            place.addressComponents?.asList()?.find { it.types.contains("sublocality_level_4") }?.name
        val sublocalityLevel5 =
            place.addressComponents?.asList()?.find { it.types.contains("sublocality_level_5") }?.name
        val neighborhood =
            place.addressComponents?.asList()?.find { it.types.contains("neighborhood") }?.name
        val route = place.addressComponents?.asList()?.find { it.types.contains("route") }?.name
        val streetAddress =
            place.addressComponents?.asList()?.find { it.types.contains("street_address") }?.name
        val streetNumber =
            place.addressComponents?.asList()?.find { it.types.contains("street_number") }?.name
        // Latitude and longitude fall back to 0.0 when the place has no location, so callers
        // cannot tell a missing position from a real point at 0,0.
        return PlaceInfo(
            disPlayName = place.displayName,
            address = place.address,
            latitude = place.location?.latitude ?: 0.0,
            longitude = place.location?.longitude ?: 0.0,
            country = countryComponent?.name,
            countryCode = countryComponent?.shortName,
            administrativeAreaLevel1 = administrativeAreaLevel1,
            administrativeAreaLevel2 = administrativeAreaLevel2,
            administrativeAreaLevel3 = administrativeAreaLevel3,
            administrativeAreaLevel4 = administrativeAreaLevel4,
            administrativeAreaLevel5 = administrativeAreaLevel5,
            administrativeAreaLevel6 = administrativeAreaLevel6,
            administrativeAreaLevel7 = administrativeAreaLevel7,
            locality = locality,
            postalTown = postalTown,
            sublocalityLevel1 = sublocalityLevel1,
            sublocalityLevel2 = sublocalityLevel2,
            sublocalityLevel3 = sublocalityLevel3,
            sublocalityLevel4 = sublocalityLevel4,
            sublocalityLevel5 = sublocalityLevel5,
            neighborhood = neighborhood,
            route = route,
            streetAddress = streetAddress,
            streetNumber = streetNumber,
            addressComponentsJson = place.addressComponents?.let { addr ->
                val componentsArray = JSONArray()
                // Serializes every component in order; for example a component named "Paris" with
                // types locality and political becomes
                // {"longText":"Paris","shortText":"Paris","types":["locality","political"]}.
                addr.asList().forEach {
                    val componentObject = JSONObject()
                    componentObject.put("longText", it.name)
                    // org.json removes the key when the value put is null, so a component without
                    // a short name has no shortText entry at all.
                    componentObject.put("shortText", it.shortName)
                    val typesArray = JSONArray()
                    it.types.forEach { type -> typesArray.put(type) }
                    componentObject.put("types", typesArray)
                    componentsArray.put(componentObject)
                }
                // The serialized array keeps the complete raw components, including types not
                // copied into the named fields; an empty string stands for "no components".
                componentsArray.toString()
            } ?: ""
        )
    }

    /**
     * Maps a fused fix to LocationInfo. Altitude and accuracy become null when the fix does not
     * carry them, and accuracy is widened from Float to Double. The time is the fix's own
     * timestamp, not the time of the call.
     */
    fun toLocationInfo(location: Location): LocationInfo {
        return LocationInfo(
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = if (location.hasAltitude()) location.altitude else null,
            accuracy = if (location.hasAccuracy()) location.accuracy.toDouble() else null,
            timeStamp = location.time,
            coordinateType = CoordinateSystem.WGS84,
            owner = LocationSource.Google,
            ltext = "Google Fused Location",
            locationType = LocationProviderType.Default
        )
    }

    /**
     * Forward-geocodes an address to at most one LatLng, or returns null for blank input or when
     * nothing matches; geocoder exceptions are not caught here and reach the caller.
     */
    override suspend fun geocodeAddress(address: String): Any? {
        // Blank input returns before any logging or geocoder work.
        if (address.isBlank()) return null
        AppServices.logger.log("WBLocationService", null) { "geocodeAddress: $address" }
        val language = AppServices.siteDataSource.getLocale().language
        val country = AppServices.siteDataSource.getLocale().country
        // The geocoder is built with the site's language and country, so matching and result
        // language follow the site locale, not the device locale.
        val geocoder = Geocoder(application, Locale(language, country))
        // Geocoder lookups block on I/O, so the call is moved to Dispatchers.IO rather than run on
        // the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            geocoder.getFromLocationName(address, 1)
                ?.firstOrNull()
                ?.let { LatLng(it.latitude, it.longitude) }
        }
    }

    /**
     * Returns the cached fused fix without requesting a new one and has no timeout of its own. A
     * missing cached fix and a failed task both give location null with error null, so callers
     * cannot tell them apart.
     */
    override suspend fun getLastLocation(): LocationResult {
        return suspendCancellableCoroutine<LocationResult> { continuation ->
            var isCallbackTriggered = false
            // Guard that lets the continuation be resumed only once, since resuming a continuation
            // twice throws IllegalStateException.
            val onCallbackTriggered = { data: LocationResult ->
                if (!isCallbackTriggered) {
                    isCallbackTriggered = true
                    continuation.resume(data)
                }
            }
            val context = application

            val hasFineLocationPermission =
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
            val hasCoarseLocationPermission =
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
            // Permission is granted when either ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is granted
            val hasLocationPermission =
                hasFineLocationPermission == android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    hasCoarseLocationPermission == android.content.pm.PackageManager.PERMISSION_GRANTED

            // Permission is checked before the service setting, so a user with neither gets
            // PermissionDenied rather than ServiceDisabled.
            if (!hasLocationPermission) {
                onCallbackTriggered(
                    LocationResult(
                        location = null,
                        error = PermissionDenied
                    )
                )
                // Leaving the block is safe because the continuation has already been resumed with
                // the error result.
                return@suspendCancellableCoroutine
            }

            val isLocationServiceEnabled = LocationUtils.isLocationEnabled(context)

            if (!isLocationServiceEnabled) {
                onCallbackTriggered(
                    LocationResult(
                        location = null,
                        error = ServiceDisabled
                    )
                )
                return@suspendCancellableCoroutine
            }

            // lastLocation can succeed with a null Location when no recent fix is cached; the
            // success listener turns that into location null.
            val lastLocationTask = fusedLocationClient.value.lastLocation

            lastLocationTask
                .addOnSuccessListener {
                    onCallbackTriggered(
                        LocationResult(
                            location = it?.let { toLocationInfo(it) },
                            error = null
                        )
                    )
                }.addOnFailureListener {
                    onCallbackTriggered(
                        LocationResult(
                            location = null,
                            error = null
                        )
                    )
                }
        }

    }

    /**
     * Fixed fallback coordinates returned whenever a default position is asked for.
     */
    override fun getDefaultLatLng(): LatLng = LatLng(39.919222767328094, 116.3970778888613)

    /**
     * Same rule as the fix methods: either fine or coarse location permission counts as granted.
     */
    override fun hasLocationPermission(context: Context): Boolean {
        val hasFineLocationPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val hasCoarseLocationPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        return hasFineLocationPermission == android.content.pm.PackageManager.PERMISSION_GRANTED || hasCoarseLocationPermission == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for one fresh fix at the given priority and returns as soon as the first result
     * arrives. If no result comes within timeoutMillis (10 s), the coroutine is cancelled and the
     * method returns location null with error null.
     */
    override suspend fun requestLocationUpdates(priority: LocationPriority): LocationResult {
        // On timeout, withTimeoutOrNull cancels the inner suspension, which fires the
        // invokeOnCancellation handler below and unregisters the callback.
        return withTimeoutOrNull(timeoutMillis) {
        suspendCancellableCoroutine<LocationResult> { continuation ->
            var isCallbackTriggered = false
            // One-shot guard, because the location callback, the request failure listener and the
            // settings failure listener may each try to resume the same continuation.
            val onCallbackTriggered = { data: LocationResult ->
                if (!isCallbackTriggered) {
                    isCallbackTriggered = true
                    continuation.resume(data)
                }
            }
            val context = application
            val hasFineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            // Permission is granted when either ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is granted
            val hasLocationPermission =
                hasFineLocationPermission == android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    hasCoarseLocationPermission == android.content.pm.PackageManager.PERMISSION_GRANTED

            if (!hasLocationPermission) {
                onCallbackTriggered(
                    LocationResult(
                        location = null,
                        error = PermissionDenied
                    )
                )
                return@suspendCancellableCoroutine
            }
            val isLocationServiceEnabled = LocationUtils.isLocationEnabled(context)
            if (!isLocationServiceEnabled) {
                onCallbackTriggered(
                    LocationResult(
                        location = null,
                        error = ServiceDisabled
                    )
                )
                return@suspendCancellableCoroutine
            }

            // Each priority maps to its own request. For example, High asks for updates every 5000
            // ms, accepts them as often as every 2000 ms, and allows batching for up to 7000 ms,
            // all at high-accuracy power.
            val locationRequest = when (priority) {
                LocationPriority.High -> {
                    val highAccuracyRequest =
                        LocationRequest.create().apply {
                            setInterval(5000)
                            setFastestInterval(2000)
                            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            setMaxWaitTime(7000)
                        }
                    highAccuracyRequest
                }


                LocationPriority.Balanced -> {
                    val balancedAccuracyRequest =
                        LocationRequest.create().apply {
                            setInterval(5000)
                            setFastestInterval(2000)
                            setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                            setMaxWaitTime(7000)
                        }
                    balancedAccuracyRequest
                }

                // Low doubles the intervals of the other two and uses low-power mode, trading
                // accuracy for battery.
                LocationPriority.Low -> {
                    val lowAccuracyRequest =
                        LocationRequest.create().apply {
                            setInterval(10000)
                            setFastestInterval(5000)
                            setPriority(LocationRequest.PRIORITY_LOW_POWER)
                            setMaxWaitTime(15_000)
                        }
                    lowAccuracyRequest
                }
            }

            // The request is first checked against the device's location settings; if the check
            // fails, the result is ServiceDisabled and no updates are registered.
            val locationSettingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build()
            val settingsResponseTask =
                LocationServices.getSettingsClient(context)
                    .checkLocationSettings(locationSettingsRequest)


            settingsResponseTask
                .addOnSuccessListener {
                    // The callback removes itself on the first delivery, so only one batch is
                    // consumed. lastLocation is the newest fix in that batch.
                    val locationCallback =
                        object : LocationCallback() {
                            override fun onLocationResult(
                                locationResult: com.google.android.gms.location.LocationResult,
                            ) {
                                super.onLocationResult(locationResult)
                                fusedLocationClient.value.removeLocationUpdates(this)
                                onCallbackTriggered(
                                    LocationResult(
                                        location = locationResult.lastLocation?.let { loc -> toLocationInfo(loc) },
                                        error = null
                                    )
                                )
                            }
                        }

                    // A null Looper makes Play services deliver callbacks on the calling thread's
                    // looper, which here is the thread running the Task success listener.
                    fusedLocationClient.value.requestLocationUpdates(
                        locationRequest, locationCallback, null
                    )
                        .addOnFailureListener {
                            // Failing to register updates gives an empty result with no error,
                            // just like a timeout.
                            onCallbackTriggered(
                                LocationResult(
                                    location = null,
                                    error = null
                                )
                            )
                        }
                    // Registered only once updates have actually been requested, so a timeout or
                    // caller cancellation always removes the callback and no location updates
                    // leak.
                    continuation.invokeOnCancellation {
                        fusedLocationClient.value.removeLocationUpdates(locationCallback)
                    }

                }.addOnFailureListener {

                    // Any settings-check failure is reported as ServiceDisabled, whatever the
                    // underlying cause.
                    onCallbackTriggered(
                        LocationResult(
                            location = null,
                            error = ServiceDisabled
                        )
                    )

                }
        }
        } ?: LocationResult(location = null, error = null)
    }

    override suspend fun searchNearbyPlaces(
        lng: LatLng,
        radius: Int?,
    ): List<PlaceInfo>? {
        // Every failure of the search is logged and turned into a null return, while cancellation
        // of the calling coroutine is passed on. Callers must treat null as "search failed" and an empty list as "no places
        // found".
        try {
            // Only these fields are requested, so these are the only Place data that toPlaceInfo
            // can fill; address components are what drive its named address fields.
            val placeFields = listOf(
                Place.Field.ID,
                Place.Field.DISPLAY_NAME,
                Place.Field.ADDRESS,
                Place.Field.TYPES,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS_COMPONENTS
            )
            // Searches a fixed 500 m circle around the given point, and results are limited to the
            // locale's country region.
            val request =
                SearchNearbyRequest.builder(
                    CircularBounds.newInstance(
                        lng,
                        500.0
                    ), placeFields
                )
                    .setMaxResultCount(radius)
                    .setRegionCode(AppServices.siteDataSource.getLocale().country)
                    .build()
            // await suspends on the Places Task and rethrows its failure, which the catch below
            // turns into a null return.
            return placesClient.value.searchNearby(request).await()
                .places
                .map { toPlaceInfo(it) }
        } catch (e: Throwable) {
            // ensureActive rethrows CancellationException if the caller was cancelled, so
            // cancellation is passed on instead of being logged and swallowed as a failure.
            currentCoroutineContext().ensureActive()
            AppServices.logger.log("WBLocationService", e) { "searchNearbyPlaces failed" }
        }
        return null
    }

    /**
     * Text search with the same null-on-failure and cancellation rules as searchNearbyPlaces,
     * biased toward the area around the given point when it can be reverse-geocoded.
     */
    override suspend fun searchPlacesByText(
        lng: LatLng,
        query: String,
        radius: Int?,
    ): List<PlaceInfo>? {
        try {

            val placeFields = listOf(
                Place.Field.ID,
                Place.Field.DISPLAY_NAME,
                Place.Field.ADDRESS,
                Place.Field.TYPES,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS_COMPONENTS
            )
            // The site country name is appended to the query; for example "coffee" with country
            // name "France" is sent as "coffee in France".
            val requestBuilder =
                SearchByTextRequest.builder(
                    query + " in " + AppServices.siteDataSource.getLocale().countryInfo.name,
                    placeFields
                )

            // With a null radius, no result count is set and the Places default applies.
            radius?.let { maxRadius ->
                requestBuilder.setMaxResultCount(maxRadius)
            }

            val locale = Locale(
                AppServices.siteDataSource.getLocale().language,
                AppServices.siteDataSource.getLocale().country
            )
            val geocoder =
                Geocoder(application, locale)
            // The given point is reverse-geocoded off the main thread; if the geocoder finds no
            // address, the request is sent with no location bias.
            withContext(Dispatchers.IO) {
                geocoder.getFromLocation(lng.latitude, lng.longitude, 1)
            }
                ?.firstOrNull()
                ?.let {
                    val latLng = LatLng(
                        it.latitude,
                        it.longitude
                    )
                    // The bias is a 50,000 m circle around the geocoded address's coordinates,
                    // which prefers results there but does not exclude others.
                    requestBuilder.setLocationBias(
                        CircularBounds.newInstance(
                            latLng,
                            50_000.0
                        )
                    )
                }

            // Place results are converted with the same mapper as nearby search, so both searches
            // fill PlaceInfo in the same way.
            return placesClient.value.searchByText(requestBuilder.build()).await()
                .places
                .map { toPlaceInfo(it) }
        } catch (e: Throwable) {
            // Same cancellation pass-through as in searchNearbyPlaces; other failures, including
            // geocoder exceptions from the bias step, are logged with their message.
            currentCoroutineContext().ensureActive()
            AppServices.logger.log("WBLocationService", e) { "searchPlacesByText failed: ${e.message}" }
        }

        // Reached only after a logged failure; a successful search that finds nothing returns an
        // empty list instead.
        return null
    }
}
