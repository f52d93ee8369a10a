package app.map2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import backpress.BackPressHandler
import com.ok.intl.feature.map.location.Params
import kotlinx.serialization.KSerializer
import mapstate.LocationSelection
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute
import routing.RouteResultCallback
import theme.AppTheme

class LocationPickerScreen(
    path: String,
    serializer: KSerializer<out Any>,
    title: String,
    options: BundleOptions,
    holder: CommonParamsHolder,
    flags: Int
) : SerializableRoute(path, serializer, title, options, holder, flags) {

    @Composable
    override fun Content(pathName: String, routeArgs: Any, params: CommonParams) {
        // routeArgs must be a Params; any other type throws ClassCastException before anything is
        // composed.
        val p = routeArgs as Params
        val scope = rememberCoroutineScope()
        // Keyed on scope so the same action object survives recomposition and is rebuilt only when
        // the scope changes.
        val onBack = remember(scope) { ScopedAction(scope, 0) }
        val onResult = remember(scope, this) { RouteResultCallback(1, scope, this) }
        // System back is routed through the same onBack action, so both back paths run one
        // handler.
        val onSystemBack = remember(onBack) { ForwardingAction(0, onBack) }
        BackPressHandler(onBack = onSystemBack)

        // Placeholder for the first frame; the effect below replaces it from p.
        val selection = remember { mutableStateOf(LocationSelection(null, null, null, "post", "")) }
        // Reload the selection whenever the route parameters change.
        LaunchedEffect(p) {
            selection.value = LocationSelection.from(p)
        }
        AppTheme {
            LocationPickerContent(selection, onBack, onResult)
        }
    }
}
