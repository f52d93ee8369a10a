/*
 * Finds places for the search query around the view model's current location, adds distances from
 * that same point, logs each place, then replaces the place list and marks the state type
 * "search".
 */
package app.map2

import app.AppServices
import kotlinx.coroutines.flow.update

/**
 * 根据坐标点搜索附近位置信息
 */
internal class NearbyPlaceSearch(
    private val viewModel: MapLocationViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        val places =
            AppServices.dispatcherProvider.findNearby(
                viewModel.state.value.currentLocation,
                query,
                20
            ) ?: return
        val placesWithDistance =
            repository.getPlacesWithDistance(viewModel.state.value.currentLocation, places)

        placesWithDistance.forEach { place ->
            AppServices.cityNavigator.log("MapLocationScreen", message = { placeLogMessage(place) })
        }

        // selectedPlace is left as it is, even when the new list no longer holds it.
        viewModel.state.update {
            it.copy(
                places = placesWithDistance,
                type = "search"
            )
        }
    }
}
