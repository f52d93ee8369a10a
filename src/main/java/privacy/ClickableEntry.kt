/*
 * A dialog route whose content builds one click handler and passes it to
 * MiscUtils.ObserveViewModelState, with no view model and navigation and popping turned off. The
 * handler launches ConsentLoadCoroutine in the composition's scope.
 */
package privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import core.MiscUtils
import kotlinx.coroutines.launch
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute

/** The `dialog/core/privacy` route: the consent dialog; accepting closes it through the router. */
class ClickableEntry(
    namespace: String,
    options: BundleOptions
) : SerializableRoute<Unit>(namespace, null, options) {
    @Composable
    override fun Content(
        pathName: String,
        params: Unit?,
        commonParams: CommonParams
    ) {
        val scope = rememberCoroutineScope()
        // Keyed on scope, so recomposition reuses the same lambda and only a new scope builds a
        // new one.
        val onClick: () -> Unit = remember(scope) {
            { scope.launch(block = ConsentLoadCoroutine()) }
        }

        MiscUtils.ObserveViewModelState(
            viewModel = null,
            shouldNavigate = false,
            shouldPop = false,
            onNavigate = null,
            onNavigateTab = null,
            onClick,
            currentComposer,
            0
        )

    }

}
