/*
 * Builds a suspend block that, when it runs, flattens a PlaceInfo into a map of 25 string entries
 * and submits it through AppServices.router. A null string field is sent as an empty string, and
 * latitude and longitude are sent as their toString forms. PlaceInfoUploadCoroutine ignores its
 * screen and completion arguments and returns the same block.
 */
package app.map2

import app.AppServices
import com.dortefen.service.api.location.PlaceInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The map is assembled inside the block, so the fields are read when the coroutine runs, not when
 * uploadPlaceInfo is called. The two maps merged into params share no keys, so the second putAll
 * adds 11 entries to the first 14 without overwriting any.
 */
internal fun uploadPlaceInfo(placeInfo: PlaceInfo): suspend CoroutineScope.() -> Unit = {
    val route = AppServices.router
    val baseParams = hashMapOf(
        "displayName" to (placeInfo.disPlayName ?: ""),
        "address" to (placeInfo.address ?: ""),
        "latitude" to placeInfo.latitude.toString(),
        "longitude" to placeInfo.longitude.toString(),
        "country" to (placeInfo.country ?: ""),
        "administrative_area_level_1" to (placeInfo.administrativeAreaLevel1 ?: ""),
        "administrative_area_level_2" to (placeInfo.administrativeAreaLevel2 ?: ""),
        "administrative_area_level_3" to (placeInfo.administrativeAreaLevel3 ?: ""),
        "administrative_area_level_4" to (placeInfo.administrativeAreaLevel4 ?: ""),
        "administrative_area_level_5" to (placeInfo.administrativeAreaLevel5 ?: ""),
        "administrative_area_level_6" to (placeInfo.administrativeAreaLevel6 ?: ""),
        "administrative_area_level_7" to (placeInfo.administrativeAreaLevel7 ?: ""),
        "locality" to (placeInfo.locality ?: ""),
        "addressComponents" to (placeInfo.addressComponentsJson ?: "")
    )
    val params = HashMap<String, String>()
    params.putAll(baseParams)
    params.putAll(
        hashMapOf(
            "postal_town" to (placeInfo.postalTown ?: ""),
            "sublocality_level_1" to (placeInfo.sublocalityLevel1 ?: ""),
            "sublocality_level_2" to (placeInfo.sublocalityLevel2 ?: ""),
            "sublocality_level_3" to (placeInfo.sublocalityLevel3 ?: ""),
            "sublocality_level_4" to (placeInfo.sublocalityLevel4 ?: ""),
            "sublocality_level_5" to (placeInfo.sublocalityLevel5 ?: ""),
            "neighborhood" to (placeInfo.neighborhood ?: ""),
            "route" to (placeInfo.route ?: ""),
            "street_address" to (placeInfo.streetAddress ?: ""),
            "street_number" to (placeInfo.streetNumber ?: ""),
            "countryCode" to (placeInfo.countryCode ?: "")
        )
    )
    route.submit(params)
}

/** The upload as app/dispatch5/LambdaDispatcher kind 1 builds it: for [screen]'s chosen [placeInfo]. */
internal fun PlaceInfoUploadCoroutine(screen: LocationPickerScreen, placeInfo: PlaceInfo, completion: Any?) = uploadPlaceInfo(placeInfo)
