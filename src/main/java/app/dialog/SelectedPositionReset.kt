package app.dialog

import app.AppServices
import navigation.updateParams

class SelectedPositionReset(private val host: UiState) {

    suspend fun reset() {
        val overrideParams = host.selectedPosition?.let { auth ->
            hashMapOf("selectedPosition" to "$auth")
        }
        // The position is read before it is cleared; when none is set, updateParams receives null.
        AppServices.resourceProvider.updateParams(overrideParams)
        host.selectedPosition = null
        host.stateFlow.value = true
    }
}
