package cityswitch

// The city switch confirm's pieces under the names the app's files use: its restart lambda is
// app.action.DialogAction.

import androidx.lifecycle.viewModelScope
import app.AppServices
import app.action.CitySwitchViewModel
import app.action.NavigateAction
import kotlinx.coroutines.launch

typealias ConfirmDialogRestart = app.action.DialogAction

/**
 * A click of the city switch confirm: NavigateAction's case [kind] of the view model (0 tracks the
 * stay, 1 saves the city, 2 starts over), then the dialog's route closes.
 */
class CityDialogAction(private val viewModel: CitySwitchViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        NavigateAction(viewModel, kind).invoke()
        viewModel.viewModelScope.launch { AppServices.router.submit() }
    }
}
