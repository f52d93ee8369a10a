/*
 * Holds a compose page's state in a MutableStateFlow, seeded from the navigation entry's arguments
 * when the view model is built. The params string and the needLogin and clearTop flags are read
 * from the arguments bundle. A missing entry leaves an empty string or false, and so does a
 * missing bundle. stateFlow is a read-only view for observers. state exposes the same mutable flow
 * to writers.
 */
package app.dialogpage

import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nav.params.CommonParams

class ComposePageViewModel(backStackEntry: NavBackStackEntry) : ViewModel() {

    private val _state = MutableStateFlow(
        ComposePageState(
            pageParamsJsonString = "",
            commonParams = CommonParams(),
            dialogPages = null
        )
    )

    val stateFlow: StateFlow<ComposePageState> = _state.asStateFlow()

    /** The state under the name the dialog-page result (app.chat.SwitchLambda kind 16) updates. */
    val state: MutableStateFlow<ComposePageState> get() = _state

    init {
        var argParams = ""
        var argNeedLogin = false
        var argClearTop = false

        backStackEntry.arguments?.let {
            argParams = it.getString("params") ?: ""
        }
        backStackEntry.arguments?.let {
            argNeedLogin = it.getBoolean("needLogin")
        }
        backStackEntry.arguments?.let {
            argClearTop = it.getBoolean("clearTop")
        }

        // copy keeps the initial null dialogPages and replaces only the params and flags.
        _state.update { currentState ->
            currentState.copy(
                pageParamsJsonString = argParams,
                commonParams = CommonParams(
                    needLogin = argNeedLogin,
                    clearTop = argClearTop,
                )
            )
        }
    }

}
