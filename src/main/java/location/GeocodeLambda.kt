/*
 * Turns a city name into a LatLng with the platform Geocoder, asking for at most one match and
 * returning null whenever no usable coordinate comes out. Each outcome, success or failure, is
 * logged under the WBLocationService tag, and exceptions are caught and logged rather than thrown
 * to the caller.
 */
package location

import android.location.Geocoder
import app.AppServices
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import kotlin.math.abs

internal fun geocodeLambda(
    geocoder: Geocoder,
    cityName: String
): LatLng? {
    try {
        // Check if geocoder is available on this device
        if (!Geocoder.isPresent()) {
            AppServices.logger.log("WBLocationService", null) { "Geocoder not available on this device" }
            return null
        }

        // This can return empty list or null, so need null-safe operations
        @Suppress("DEPRECATION")
        val addresses = geocoder.getFromLocationName(cityName, 1)
        // firstOrNull handles an empty list, and the safe call handles a null one, so both end in
        // the early null return below.
        val address = addresses?.firstOrNull()
        if (address == null) {
            AppServices.logger.log("WBLocationService", null) { "No geocoding results for '$cityName'" }
            return null
        }

        // Validate coordinates are within valid ranges
        if (abs(address.latitude) > 90.0 || abs(address.longitude) > 180.0) {
            AppServices.logger.log("WBLocationService", null) { "Invalid coordinates received from geocoding '$cityName'" }
            return null
        }
        // Get administrative area and country code safely
        val administrativeArea = address.adminArea ?: ""
        // Missing area or country become empty strings, and both are used only in the success log,
        // not in the returned point.
        val countryCode = address.countryCode ?: ""
        return LatLng(address.latitude, address.longitude)
            .also {
                AppServices.logger.log("WBLocationService", null) {
                    "Successfully geocoded '$cityName' to: " +
                            "lat=${it.latitude}, lon=${it.longitude}, " +
                            "adminArea=$administrativeArea, countryCode=$countryCode"
                }
            }
    } catch (e: IOException) {
        AppServices.logger.log("WBLocationService", e) { "Network error while geocoding" }
    } catch (e: IllegalArgumentException) {
        AppServices.logger.log("WBLocationService", e) { "Invalid argument while geocoding" }
    } catch (e: Exception) {
        AppServices.logger.log("WBLocationService", e) { "Unexpected error while geocoding" }
    }
    // Reached only after one of the catch blocks, since every path inside try returns.
    return null
}
