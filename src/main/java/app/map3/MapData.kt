/*
 * The map's starting position, plus a name and icon URL that both have defaults.
 */
package app.map3

import com.google.android.gms.maps.model.LatLng

data class MapData(
    val initPosition: LatLng,
    val name: String = "楼盘",
    val icon: String = "https://img.example/picasso/ic0u9v0c__w88_h88.png",
)
