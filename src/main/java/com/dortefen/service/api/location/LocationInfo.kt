/*
 * Holds one location fix: coordinates, optional altitude and accuracy, timestamp, coordinate
 * system, source, provider type and a text value.
 */
package com.dortefen.service.api.location

import locationapi.CoordinateSystem
import locationapi.LocationProviderType
import locationapi.LocationSource
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. Only latitude and longitude are
 * var, so only they can be reassigned after construction.
 */
@Keep
data class LocationInfo(
    var latitude: Double,
    var longitude: Double,

    val altitude: Double? = null,//海拔
    val accuracy: Double? = null,

    val timeStamp: Long,

    val coordinateType: CoordinateSystem,
    val owner: LocationSource,
    val ltext: String,

    val locationType: LocationProviderType
)
