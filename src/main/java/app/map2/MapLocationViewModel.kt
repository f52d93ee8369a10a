/*
 * Holds the map location picker's state (current point, nearby places, the selected and saved
 * place, and loading and camera flags) and exposes it as read-only flows. Work runs in
 * viewModelScope, so it is cancelled when the view model is cleared. Place lookups go through the
 * repository, and distances from the current location are added before the results replace the
 * list. Helper classes in this package read and update the mutable state directly. Lookups read
 * currentLocation from the state, so setParams changes where later lookups look.
 */
package app.map2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.core.PromiseRequestListener
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import map.location2.MapLocationUiState
import map.location2.PageTransParams

class MapLocationViewModel(
    val repository: MapLocationRepository,
    val host: PromiseRequestListener,
    var pageTransParams: PageTransParams
) :
    ViewModel() {

    @JvmField // read as a field by the lowered app/map2/ViewModelActions
    val state =
        MutableStateFlow(
            MapLocationUiState(
                currentLocation =
                    LatLng(
                        pageTransParams.lat?.toDouble() ?: 0.0,
                        pageTransParams.lng?.toDouble() ?: 0.0
                    ),
                places = emptyList(),
                selectedPlace = null,
                savedPlace = null,
                isLoading = false,
                isCameraMoving = false,
                isExpanded = false,
                locationError = null,
                type = "locate"
            )
        )
    val stateFlow = state.asStateFlow()

    val queryState = MutableStateFlow("")
    val queryStateFlow = queryState.asStateFlow()

    /**
     * Built with default settings, so there is no replay or buffer and an event emitted while
     * nothing collects is lost.
     */
    val events = MutableSharedFlow<MapLocationUiEvent>()

    val eventsFlow = events.asSharedFlow()

    var isAuthorizationLocationShow = false

    fun loadInitial() {
        viewModelScope.launch {
            LocateSuspendLambda(this@MapLocationViewModel)(this)
        }
    }

    fun refresh() {
        // loadInitial only launches the locate coroutine, so isLoading becomes true just after
        // that coroutine is queued, not when it finishes.
        loadInitial()
        state.update {
            it.copy(isLoading = true)
        }
    }

    fun selectLocation(
        latLng: LatLng,
        select: Boolean
    ) {
        viewModelScope.launch {
            val places =
                repository.getNearbyPlaces(latLng)

            AppServices.cityNavigator.log(
                tag = "MapLocationScreen",
                message = { latLngLogMessage(latLng, type = 0) }
            )

            // The lookup point is logged before this check, so a failed lookup still writes a log
            // line but leaves the state untouched.
            if (places == null) return@launch

            // Distances are measured from currentLocation, not from latLng. When the user picks
            // another point, each place's distance is still from the current location.
            val placesWithDistance =
                repository.getPlacesWithDistance(state.value.currentLocation, places)

            placesWithDistance.forEach { place ->
                AppServices.cityNavigator.log("MapLocationScreen", message = { placeLogMessage(place, type = 1) })
            }
            // With select true, the first place in the list becomes selected, or null when the
            // list is empty. Otherwise the old selection stays, even if it is missing from the new
            // list.
            val selectedPlace =
                if (select) placesWithDistance.firstOrNull() else state.value.selectedPlace
            // isCameraMoving is cleared only when a lookup succeeds, so it stays as it was while
            // the lookup runs or after a null result.
            state.update {
                it.copy(
                    places = placesWithDistance,
                    selectedPlace = selectedPlace,
                    isCameraMoving = false
                )
            }
        }
    }

    /** The search field's query (LocationPickerHandlers kind 0): the places it finds around the point. */
    suspend fun loadInitial(query: String) = NearbyPlaceSearch(this, query)()

    /** After a location grant or a settings answer (LocationPickerHandlers kinds 1-3): locate again. */
    fun requestCurrentLocation() = loadInitial()

    /** The answer to the location prompt (LocationPickerHandlers kind 4). */
    suspend fun trackEvent(alertType: String, granted: Boolean) = AuthClickReporter(this, alertType, granted)()

    /** The route's params, once come (UpdateParamsAction): the point they carry becomes the current location. */
    fun setParams(params: PageTransParams) {
        pageTransParams = params
        // Only currentLocation changes here. Places, the selection and the saved place keep their
        // values.
        state.update { it.copy(currentLocation = LatLng(params.lat?.toDouble() ?: 0.0, params.lng?.toDouble() ?: 0.0)) }
    }

    /** The location permission as the map's opening checks it (PermissionCheckSuspendLambda). */
    val locationPermission = LocationPermissionFlag(repository.context)
}
