/*
 * Holds one place as an immutable value: a display name, an address, a required latitude and
 * longitude, an optional distance, and optional address parts from country down to street number
 * that default to null.
 */
package com.dortefen.service.api.location

import androidx.annotation.Keep

@Keep
data class PlaceInfo(
    val disPlayName: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val administrativeAreaLevel1: String? = null,
    val administrativeAreaLevel2: String? = null,
    val administrativeAreaLevel3: String? = null,
    val administrativeAreaLevel4: String? = null,
    val administrativeAreaLevel5: String? = null,
    val administrativeAreaLevel6: String? = null,
    val administrativeAreaLevel7: String? = null,
    val locality: String? = null,
    val postalTown: String? = null,
    val sublocalityLevel1: String? = null,
    val sublocalityLevel2: String? = null,
    val sublocalityLevel3: String? = null,
    val sublocalityLevel4: String? = null,
    val sublocalityLevel5: String? = null,
    val neighborhood: String? = null,
    val route: String? = null,
    val streetAddress: String? = null,
    val streetNumber: String? = null,
    val addressComponentsJson: String? = null
)
