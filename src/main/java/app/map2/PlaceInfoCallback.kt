/*
 * Reads the saved place from the current UI state at call time and passes it to onPlaceSelected;
 * without one, nothing happens.
 */
package app.map2

import J0.e0_2
import com.dortefen.service.api.location.PlaceInfo
import map.location2.MapLocationUiState

class PlaceInfoCallback(
    val placeState: e0_2<MapLocationUiState>,
    val onPlaceSelected: (PlaceInfo) -> Unit,
) {

    fun run(){
        val place = placeState.value.savedPlace
        if (place != null) {
            onPlaceSelected(place)
        }
    }
}
