/*
 * Works out the map's starting coordinates and prepares nearby places for display.
 * getCurrentLocation first needs a successful system location fix. It then prefers the coordinates
 * in pageTransParams, then the fix itself, then the city lookup in getCityLatLng. getNearbyPlaces
 * fetches places and moves exact coordinate matches to the front. getPlacesWithDistance keeps
 * places in the locale's country and labels each with a localized great-circle distance.
 * pageTransParams is mutable, so each getCurrentLocation call reads whatever setPageTransParams
 * stored last.
 */
package app.map2

import android.content.Context
import app.AppServices
import app.result.LocationPriority
import app.result.LocationResult
import app.locale.api.getLocale
import com.ok.intl.R
import com.google.android.gms.maps.model.LatLng
import com.dortefen.service.api.city.CityLaunguageBeanState
import com.dortefen.service.api.location.PlaceInfo
import map.location2.PackageLocationResult
import map.location2.PageTransParams
import java.util.Locale

class MapLocationRepository(
    val context: Context,
    var pageTransParams: PageTransParams,
) {

    /**
     * On a non-success status the result comes back with latLng null and the status recorded. On
     * success latLng is always set, and it falls back to (0.0, 0.0) if the city lookup finds
     * nothing.
     */
    suspend fun getCurrentLocation(): PackageLocationResult {
        val packageResult = PackageLocationResult()
        packageResult.latLng = null
        packageResult.errorWbLocationStatus = null

        // 1. Get system location
        val firstResult = AppServices.dispatcherProvider.getLocation(LocationPriority.ACCURACY)

        // This check runs before the passed coordinates are read, so a route that supplies lat and
        // lng still gets no coordinates when the system location fails.
        if (firstResult.status != LocationResult.Success) {
            // System location failed
            packageResult.errorWbLocationStatus = firstResult.status
            AppServices.cityNavigator.log(
                "MapLocationScreen",
                message = {
                    "map-location location class:${firstResult::class.java}, errorWbLocationStatus:${firstResult.status}"
                })
            return packageResult
        }

        // 2. Determine target location
        val sourceLat = pageTransParams.lat
        val sourceLng = pageTransParams.lng

        // Both values must be present; a lat without a lng falls through to the system fix.
        if (sourceLat != null && sourceLng != null) {
            // Use passed coordinates
            packageResult.latLng = LatLng(sourceLat.toDouble(), sourceLng.toDouble())
        } else {
            // Use system location or default city
            val latLng = firstResult.locationInfo
            // A success status can still carry no locationInfo, and that case triggers the city
            // lookup.
            if (latLng == null) {
                val lastLatLng = getCityLatLng()
                packageResult.latLng = lastLatLng
            } else {
                packageResult.latLng = LatLng(latLng.latitude, latLng.longitude)
            }
        }

        AppServices.cityNavigator.log(
            "MapLocationScreen",
            message = {
                "map-location getCurrentLocation() cost:$packageResult"
            })

        return packageResult
    }

    suspend fun getNearbyPlaces(latLng: LatLng): List<PlaceInfo>? {
        // A null provider response is passed on as null, which callers can tell apart from an
        // empty list.
        val placeInfos = AppServices.dispatcherProvider.getNearbyPlaces(latLng, 20) ?: return null

        val sameCoord = mutableListOf<PlaceInfo>()
        val diffCoord = mutableListOf<PlaceInfo>()

        for (placeInfo in placeInfos) {
            // This is exact double equality, so only places at precisely the queried point move to
            // the front. All others keep their relative order behind them.
            if (placeInfo.latitude == latLng.latitude && placeInfo.longitude == latLng.longitude) {
                sameCoord.add(placeInfo)
            } else {
                diffCoord.add(placeInfo)
            }
        }

        val merged = sameCoord + diffCoord
        return merged
    }

    suspend fun getPlacesWithDistance(
        latLng: LatLng,
        placesByLatLng: List<PlaceInfo>
    ): List<PlaceInfo> {
        val countryCode = AppServices.featureToggles.getLocale().languageInfo.countryName

        // Places whose country differs from the locale's countryName are dropped before any
        // distance is computed.
        return placesByLatLng
            .filter { it.country == countryCode }
            .map { place ->
                val placeLatLng = LatLng(place.latitude, place.longitude)

                // These steps are the haversine formula: c is the central angle in radians between
                // the query point and the place, and multiplying by the 6371009 m Earth radius
                // gives metres.
                val lat1 = Math.toRadians(latLng.latitude)
                val lng1 = Math.toRadians(latLng.longitude)
                val lat2 = Math.toRadians(placeLatLng.latitude)
                val lng2 = Math.toRadians(placeLatLng.longitude)

                val dLat = lat1 - lat2
                val dLng = lng1 - lng2
                val sinDLat = Math.sin(dLat * 0.5)
                val sinDLng = Math.sin(dLng * 0.5)
                val a = sinDLat * sinDLat + Math.cos(lat1) * sinDLng * sinDLng * Math.cos(lat2)
                val c = 2.0 * Math.asin(Math.sqrt(a))
                val distanceMeters = 6371009.0 * c

                val unitM = context.resources.getString(R.string.hz_map_unit_m)
                val unitKm = context.resources.getString(R.string.hz_map_unit_km)

                // Under 1000 m the value is truncated to whole metres, so 850.7 becomes "850" plus
                // the metre unit. Otherwise 2345 m is formatted as "2.3" plus the km unit, using
                // the default locale's decimal separator.
                val distanceStr = if (distanceMeters < 1000) {
                    "${distanceMeters.toInt()}$unitM"
                } else {
                    String.format(Locale.getDefault(), "%.1f$unitKm", distanceMeters / 1000)
                }

                // copy leaves the input PlaceInfo unchanged and returns a new one with only
                // distance replaced.
                place.copy(distance = distanceStr)
            }.also {
                // Logs only when the input had places but the country filter removed every one of
                // them.
                if (placesByLatLng.isNotEmpty() && it.isEmpty()) {
                    AppServices.cityNavigator.log(
                        "MapLocationScreen",
                        message = { "map-location calculate distance error " })
                }
            }
    }

    suspend fun getCityLatLng(): LatLng {
        val cityController = AppServices.cityApi
        val response = cityController.loadCities()

        // A non-success response yields a blank code, which then falls back to the locale's
        // country name.
        var cityCode = if (response is CityLaunguageBeanState.Success) {
            response.bean.name
        } else {
            ""
        }

        if (cityCode.isBlank()) {
            cityCode = AppServices.featureToggles.getLocale().countryInfo.name
        }

        val lastLocationInfo =
            AppServices.dispatcherProvider.getLatLngByName(
                cityCode
            )

        // When no coordinates are found for the name, (0.0, 0.0) is returned instead of null, so
        // callers always receive a LatLng.
        return lastLocationInfo ?: LatLng(0.0, 0.0)
    }
}

/** The route's params handed on (UpdateParamsAction): the next locate reads them. */
fun MapLocationRepository.setPageTransParams(params: PageTransParams) { pageTransParams = params }
