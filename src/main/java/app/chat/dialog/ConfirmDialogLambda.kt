/*
 * On confirm, launches hiding the dialog and running RegionSwitchConfirmTracker, then submits an
 * OnConfirm back-type map without waiting for either launch.
 */
package app.chat.dialog

import androidx.lifecycle.viewModelScope
import app.AppServices
import kotlinx.coroutines.launch

class ConfirmDialogLambda(
    private val viewModel: CountryViewModel
) {
    suspend fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.dialogVisible.value = false
        }
        viewModel.viewModelScope.launch {
            RegionSwitchConfirmTracker().run()
        }
        AppServices.resolveResource().submit(
            hashMapOf("ConfirmDialogBackType" to "OnConfirm")
        )
    }
}
