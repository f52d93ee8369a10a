package app.dialog

import app.AppServices
import app.bottomsheet.ToggleViewModel

class SelectedPositionReset(private val host: ToggleViewModel) {

    suspend fun reset() {
        val overrideParams = host.selectedIndex?.let { auth ->
            hashMapOf("selectedPosition" to "$auth")
        }
        // The position is read before it is cleared; when none is set, submit receives null.
        AppServices.resourceProvider.submit(overrideParams)
        host.selectedIndex = null
        host.visible.value = true
    }
}
