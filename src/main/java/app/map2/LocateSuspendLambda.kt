/*
 * Asks the view model's repository for the current location. When a coordinate comes back, it is
 * stored in state, emitted as an event and selected. A reported error is stored in state
 * separately. Any throwable from these steps is logged under the screen tag instead of being
 * rethrown.
 */
package app.map2

import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LocateSuspendLambda(private val viewModel: MapLocationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        try {
            val n = viewModel
            val locationResult = n.repository.getCurrentLocation()
            val latLng = locationResult.latLng
            if (latLng != null) {
                n.state.update { it.copy(currentLocation = latLng) }
                n.events.emit(latLng)
                n.selectLocation(latLng, true)
            }
            // Checked independently of latLng, so one result can set both the position and the
            // error.
            val error = locationResult.errorWbLocationStatus
            if (error != null) {
                n.state.update { it.copy(locationError = error) }
            }
        } catch (th: Throwable) {
            Logger.log("MapLocationScreen", null, ErrorLogMessage(0, th))
        }
    }
}
