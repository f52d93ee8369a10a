package privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.core.MiscUtils
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute

class ClickableEntry(
    path: String,
    serializer: KSerializer<*>,
    label: String,
    options: BundleOptions?,
    paramsHolder: CommonParamsHolder,
    flags: Int
) : SerializableRoute(path, serializer, label, options, paramsHolder, flags) {
    @Composable
    override fun render(
        pathName: String,
        navController: Any?,
        commonParams: CommonParams?
    ) {
        // The scope belongs to this composition, so work launched from a click is cancelled when
        // the entry leaves composition.
        val scope = rememberCoroutineScope()
        // Keyed on the scope, so one click handler survives recompositions. Each click starts a
        // new consent coroutine.
        val onClick: () -> Unit = remember(scope) {
            { scope.launch(block = ConsentLoadCoroutine()) }
        }

        MiscUtils.ObserveViewModelState(
            viewModel = null,
            shouldNavigate = false,
            shouldPop = false,
            onNavigate = null,
            onNavigateTab = null,
            onClick
        )

    }

}
