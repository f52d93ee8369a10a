/*
 * Immutable screen snapshot: a title plus three nullable lists, each replaced wholesale.
 */
package app.mapcard

import app.map.MapAddressData
import app.map.MapSubTypeData
import app.map.MapUIData

data class MapCardScreenState(
    val title: String,
    val mapUiData: List<MapUIData>?,
    val typeList: List<MapSubTypeData>?,
    val addressList: List<MapAddressData>?
)
