package app.chat.dialog

import androidx.lifecycle.viewModelScope
import app.AppServices
import app.util5.SmartBackSource
import kotlinx.coroutines.launch

class ConfirmDialogLambda(
    private val viewModel: CountryViewModel
) {
    /**
     * Both launches return at once, so SmartBackSource runs without waiting for the reset or the
     * tracker notification to finish.
     */
    suspend fun invoke() {
        viewModel.viewModelScope.launch {
            resetCountryState(viewModel)
        }
        viewModel.viewModelScope.launch {
            notifyRegionChangeTracker()
        }
        AppServices.resolveResource().SmartBackSource(
            hashMapOf("ConfirmDialogBackType" to "OnConfirm")
        )
    }
}
