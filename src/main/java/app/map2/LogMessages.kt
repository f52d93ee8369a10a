package app.map2

import com.dortefen.service.api.location.PlaceInfo
import com.google.android.gms.maps.model.LatLng

/** The map picker's log lines as its callers name them: [LatLngLogMessage] and [PlaceLogMessage] by variant. */
internal fun latLngLogMessage(latLng: LatLng, type: Int): String = LatLngLogMessage(latLng, type).invoke() as String

internal fun placeLogMessage(place: PlaceInfo, type: Int = 0): String = PlaceLogMessage(place, type).invoke() as String

/** A lazy log line under [tag], as the picker's repository and view model pass it. */
internal fun logger.Logger.log(tag: String, message: () -> Any?) = log(tag, null, message)

/** What the picker's view model emits for the map to follow: the point to move the camera to. */
typealias MapLocationUiEvent = com.google.android.gms.maps.model.LatLng

/** The answer to the system location prompt, reported once after the picker showed its own (MapEventCollector kind 0). */
internal fun PermissionResultTask(viewModel: MapLocationViewModel, alertType: String, granted: Boolean): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.trackEvent(alertType, granted) }
