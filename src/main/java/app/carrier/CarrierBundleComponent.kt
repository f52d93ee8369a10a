package app.carrier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.map2.ScopeLauncher
import navbar.NavigationBarOptions
import privacy.ComposeSlotLambda
import network.SerializableRoute
import nav.params.CommonParams
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The RN page route (`core/RN?params={"bundleid":..,"params":{..}}`, di4 kind 15). */
class CarrierBundleComponent(url: String) : SerializableRoute<JsonObject>(url, JsonObject.serializer()) {

    @Composable
    override fun Content(
        pathName: String,
        params: JsonObject?,
        commonParams: CommonParams
    ) {
        val bundleParams = params?.toString()
        // A missing "bundleid" gives an empty id.
        val bundleId = bundleParams?.let { JSONObject(it).optString("bundleid", "") }.orEmpty()

        // Nothing is shown until the arguments name a bundle.
        if (bundleId.isNotEmpty()) {
            // Recreated only when the page params change.
            val viewModel = koinViewModel<CarrierViewModel>(key = bundleParams) {
                parametersOf(bundleId, commonParams, bundleParams)
            }
            // The first commit's TipsBanner body (ChatComposeUtils, out): the page is the slot
            // privacy.ComposeSlotLambda kind 3, whose back closes the page (ScopeLauncher kind 11) in the
            // view model's scope: the root host keeps these options while another page covers this one.
            val scope = viewModel.viewModelScope
            val context = LocalContext.current
            val options = remember(scope) { mutableStateOf(NavigationBarOptions(null, true, ScopeLauncher(scope, 11))) }
            (remember(viewModel, context) { ComposeSlotLambda(viewModel, context, options, 3) } as @Composable (Any?) -> Unit)(null)
        }
    }
}
