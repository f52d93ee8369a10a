/*
 * Marker data; MapListLambda centres the camera on the first entry whose select flag is set.
 */
package app.map

import com.google.android.gms.maps.model.LatLng

data class MapUIData(
    val name: String?,
    val latLng: LatLng,
    val icon: String?,
    val selectSize: Int?,
    val select: Boolean,
)
