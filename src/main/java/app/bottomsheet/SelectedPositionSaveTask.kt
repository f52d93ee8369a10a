package app.bottomsheet

import app.AppServices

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
        AppServices.resourceProvider.submit(params)
        // The index is cleared only after submit returns.
        pickerState.selectedIndex = null
        pickerState.visible.value = true
    }
}
