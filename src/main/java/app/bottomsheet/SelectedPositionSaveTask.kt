package app.bottomsheet

import app.AppServices
import app.util5.ReactUtils

/**
 * Sends the selected position of a [ToggleViewModel], if any, then clears
 * `selectedIndex` and sets `visible` to true.
 */
class SelectedPositionSaveTask(
    private val pickerState: ToggleViewModel
) {
    suspend fun run() {
        val selectedPosition = pickerState.selectedIndex
        // With no selection, params is null rather than an empty map.
        val params = selectedPosition?.let { hashMapOf("selectedPosition" to it.toString()) }
        ReactUtils.navigate(AppServices.resourceProvider, params, null, null)
        // The index is cleared only after navigate returns.
        pickerState.selectedIndex = null
        pickerState.visible.value = true
    }
}
