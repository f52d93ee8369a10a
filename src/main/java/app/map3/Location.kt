/*
 * One map place: its name, icon, coordinates, address and distance text.
 */
package app.map3

import com.google.android.gms.maps.model.LatLng

data class Location(
    val name: String,
    val icon: String,
    val latLng: LatLng,
    val address: String,
    val distance: String
)
