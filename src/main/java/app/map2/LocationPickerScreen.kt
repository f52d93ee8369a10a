/*
 * Shows the location picker route. It builds back and result callbacks tied to a coroutine scope
 * that lives as long as the composition, keeps the current selection in remembered state, and
 * renders the picker content with them.
 */
package app.map2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.activity.compose.BackHandler
import com.ok.intl.feature.map.location.Params
import com.dortefen.service.api.location.PlaceInfo
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import map.location2.PageTransParams as LocationSelection
import nav.params.CommonParams
import network.SerializableRoute
import surface.ComposeSurface

/** The map location picker (`core/mapLocation`); built by app/di/modules/ModuleDefinitions kind 3. */
class LocationPickerScreen(
    namespace: String,
    serializer: KSerializer<Params>
) : SerializableRoute<Params>(namespace, serializer) {

    @Composable
    override fun Content(pathName: String, routeArgs: Params?, params: CommonParams) {
        val p = routeArgs
        val scope = rememberCoroutineScope()
        // System back presses and the back callback both launch fetchMine() in that scope; keying
        // remember on scope keeps the same lambda across recompositions.
        val onBack = remember(scope) { { scope.launch(block = fetchMine()); Unit } }
        val onResult = remember(scope, this) { { place: PlaceInfo -> scope.launch(block = uploadPlaceInfo(place)); Unit } }
        BackHandler(onBack = onBack)

        // Starts from an empty selection until the updater fills it from the route arguments; with
        // no keys it survives recomposition but not leaving the composition.
        val selection = remember { mutableStateOf(LocationSelection(null, null, null, "post", "")) }
        // Reload the selection whenever the route parameters change.
        LaunchedEffect(p) {
            LocationStateUpdater(p, selection).update()
        }
        ComposeSurface.render {
            LocationPickerContent(selection, onBack, onResult)
        }
    }
}
