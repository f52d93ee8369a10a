package com.dortefen.service.api.location

import locationtypes.InitialUiState
import locationtypes.NoSiteState
import locationtypes.SingleSiteState
import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming or removing this class; latitude and longitude are var, so
 * they can change after construction.
 */
@Keep
data class LocationInfo(
    var latitude: Double,
    var longitude: Double,

    val altitude: Double? = null,//海拔
    val accuracy: Double? = null,

    val timeStamp: Long,

    val coordinateType: NoSiteState,
    val owner: SingleSiteState,
    val ltext: String,

    val locationType: InitialUiState
)
